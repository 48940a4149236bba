package player;

import android.content.Context;

import com.brightcove.player.mediacontroller.BrightcoveMediaController;

/** The app's side of the player: its context, whether casting is offered and on, and the controls it shows. */
public class PlayerController {
    public final Context context;
    public final boolean castEnabled;
    public boolean castActive;
    public BrightcoveMediaController mediaController;

    public PlayerController(Context context, boolean castEnabled) {
        this.context = context;
        this.castEnabled = castEnabled;
    }
}
