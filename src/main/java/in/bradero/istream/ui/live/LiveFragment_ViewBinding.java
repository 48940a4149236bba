/*
 * Binds LiveFragment's recyclerPlaylist and progressLoading fields to the views with those ids,
 * and unbind nulls both fields and the stored target.
 */
package in.bradero.istream.ui.live;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class LiveFragment_ViewBinding implements Unbinder {

    private LiveFragment target;

    /**
     * Each lookup fails at once if the id is absent or the view has another type, instead of
     * leaving a null field.
     */
    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        this.target = target;
        target.recyclerPlaylist = Utils.castView(Utils.findRequiredView(source, R.id.recyclerPlaylist, "field 'recyclerPlaylist'"), R.id.recyclerPlaylist, "field 'recyclerPlaylist'", RecyclerView.class);
        target.progressLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LiveFragment target = this.target;
        // Unbinding twice is rejected, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerPlaylist = null;
        target.progressLoading = null;
    }
}
