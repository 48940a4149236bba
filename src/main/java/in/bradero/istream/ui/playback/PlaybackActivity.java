package in.bradero.istream.ui.playback;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import base.BaseApplication;
import data.ApiService;
import in.bradero.istream.R;
import in.bradero.istream.models.DetailsModel;
import in.bradero.istream.models.PlaybackModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays one video full screen: the details screen's playbackActivity destination, with the extras
 * VIDEO_ID, VIDEO_TITLE, CONTINUE and PLAY (the details model). The backend gives the media URL
 * only for a video the user may watch; a refusal or a failed call closes the screen with a toast.
 * Not a BaseActivity: the application's map injects only orderGateway into it.
 */
public class PlaybackActivity extends AppCompatActivity {

    public ApiService orderGateway;
    public SimpleExoPlayer player;
    public DetailsModel details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((BaseApplication) getApplication()).injector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        details = getIntent().getParcelableExtra("PLAY");
        ((TextView) findViewById(R.id.textPlaybackTitle)).setText(getIntent().getStringExtra("VIDEO_TITLE"));
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(player);
        orderGateway.getPlayback(getIntent().getStringExtra("VIDEO_ID")).enqueue(new PlaybackCallback());
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    // Starts the media the backend named; CONTINUE resumes at the position it keeps
    public class PlaybackCallback implements Callback<PlaybackModel> {
        @Override
        public void onResponse(Call<PlaybackModel> call, Response<PlaybackModel> response) {
            PlaybackModel playback = response.body();
            if (response.code() != 200 || playback == null || playback.url == null) {
                onFailure(call, new IllegalStateException("HTTP " + response.code()));
                return;
            }
            if (isDestroyed()) {
                return;
            }
            player.setMediaItem(MediaItem.fromUri(playback.url));
            if (getIntent().getIntExtra("CONTINUE", 0) != 0) {
                player.seekTo(playback.position);
            }
            player.prepare();
            player.setPlayWhenReady(true);
        }

        @Override
        public void onFailure(Call<PlaybackModel> call, Throwable t) {
            if (!isDestroyed()) {
                Toast.makeText(PlaybackActivity.this, "Error loading video", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
