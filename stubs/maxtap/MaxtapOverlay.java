// Stand-in for the overlay SDK's (Maxtap's) overlay state (the SDK is not served): the views TaskRunnable
// builds over the player and the captions it downloads.
package maxtap;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import captions.CaptionEntry;

public class MaxtapOverlay {
    public final Context overlayContext;
    public final View parentView;
    public int screenHeight;
    public int screenWidth;
    public ImageView imageView;
    public TextView captionView;
    public FrameLayout container;
    public boolean overlayAdded;
    public JSONArray jsonArray;
    public final List<CaptionEntry> captions = new ArrayList<>();

    public MaxtapOverlay(Context overlayContext, View parentView) {
        this.overlayContext = overlayContext;
        this.parentView = parentView;
    }
}
