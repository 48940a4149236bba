package in.bradero.istream.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import in.bradero.istream.R;

/**
 * Plays a live stream full screen: the URL comes in the VIDEO_URL extra (LiveDetailFragment.playLive).
 * Not injected: nothing in the injection graph names it.
 */
public class LivePlaybackActivity extends AppCompatActivity {

    public SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_playback);
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.livePlayerView)).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("VIDEO_URL")));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
