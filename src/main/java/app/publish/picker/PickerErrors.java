/*
 * Holds one public, static, mutable int initialised to -7, shared by every class that reads or
 * writes it.
 */
package app.publish.picker;

public class PickerErrors {
    public  static int errorCode= -7;
}
