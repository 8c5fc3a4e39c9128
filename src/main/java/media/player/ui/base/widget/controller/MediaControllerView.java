package media.player.ui.base.widget.controller;

import android.view.View;
import android.widget.MediaController;

/**
 * A playback controller attached to a player: it drives the player it is given and can be
 * shown, for a while or until hidden, and hidden again.
 */
public interface MediaControllerView {

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    /** Shows the controller for timeout milliseconds (0 = until hide is called). */
    void show(int timeout);

    void hide();

    boolean isShowing();
}
