package in.bradero.istream.ui.live_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class LiveDetailFragment_ViewBinding implements Unbinder {

    public LiveDetailFragment_ViewBinding(final LiveDetailFragment target, View source) {
        // fragment_live_detail must contain textTitle2, imageThumbnail2 and progressLoading with
        // exactly these view types.
        target.textTitle = p4.c_2.a(p4.c_2.b(source, R.id.textTitle2, "field 'textTitle'"), R.id.textTitle2, "field 'textTitle'", TextView.class);
        target.thumbnail = p4.c_2.a(p4.c_2.b(source, R.id.imageThumbnail2, "field 'thumbnail'"), R.id.imageThumbnail2, "field 'thumbnail'", ImageView.class);
        target.progressBar = p4.c_2.a(p4.c_2.b(source, R.id.progressLoading, "field 'progressBar'"), R.id.progressLoading, "field 'progressBar'", ProgressBar.class);
        // The play button is held in no field; it is only wired to the click listener.
        View view3 = p4.c_2.b(source, R.id.buttonPlayLive, "method 'playLive'");
        view3.setOnClickListener(new PlayButtonListener(target));
    }
}
