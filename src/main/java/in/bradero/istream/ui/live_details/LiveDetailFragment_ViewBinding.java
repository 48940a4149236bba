/*
 * Binds LiveDetailFragment's title, thumbnail and progress bar fields to their views, and routes
 * clicks on buttonPlayLive to playLive through a PlayButtonListener. unbind clears the three view
 * fields and the stored target.
 */
package in.bradero.istream.ui.live_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class LiveDetailFragment_ViewBinding implements Unbinder {

    private LiveDetailFragment target;

    public LiveDetailFragment_ViewBinding(final LiveDetailFragment target, View source) {
        this.target = target;
        target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.textTitle2, "field 'textTitle'"), R.id.textTitle2, "field 'textTitle'", TextView.class);
        target.thumbnail = Utils.castView(Utils.findRequiredView(source, R.id.imageThumbnail2, "field 'thumbnail'"), R.id.imageThumbnail2, "field 'thumbnail'", ImageView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressBar'"), R.id.progressLoading, "field 'progressBar'", ProgressBar.class);
        // The button is not kept in a field. It is looked up only to attach the listener, and a
        // missing buttonPlayLive fails the whole binding.
        View view3 = Utils.findRequiredView(source, R.id.buttonPlayLive, "method 'playLive'");
        view3.setOnClickListener(new PlayButtonListener(target));
    }

    @Override
    public void unbind() {
        LiveDetailFragment target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textTitle = null;
        target.thumbnail = null;
        target.progressBar = null;
    }
}
