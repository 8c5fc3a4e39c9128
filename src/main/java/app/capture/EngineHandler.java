/*
 * Subclass of android.os.Handler that adds no members of its own.
 */
package app.capture;

import android.os.Handler;

public class EngineHandler extends Handler{
}
