package in.bradero.istream.ui.games;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click listener: kind 2 is the games banner of GamesFragment; a tap opens the games page.
 */
public final class GamesBannerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GamesBannerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((Fragment) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/games")));
    }
}
