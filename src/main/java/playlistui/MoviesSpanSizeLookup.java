package playlistui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * For the three-column movies grid: the header at position 0 fills all three columns; each video
 * takes one.
 */
public final class MoviesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 3 : 1;
    }
}
