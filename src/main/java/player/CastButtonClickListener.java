/*
 * Toggles the player's casting flag when the cast button is tapped.
 */
package player;

import android.content.Context;
import android.view.View;

/** The player's cast button: kind 0 turns casting on or off. */
public final class CastButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerController player;
    public final Context context;

    public CastButtonClickListener(int kind, PlayerController player, Context context) {
        this.kind = kind;
        this.player = player;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A kind other than 0, or a player that does not offer casting, leaves the state alone;
        // otherwise each tap flips castActive, for example false to true and back to false.
        if (kind == 0 && player.castEnabled) {
            player.castActive = !player.castActive;
        }
    }
}
