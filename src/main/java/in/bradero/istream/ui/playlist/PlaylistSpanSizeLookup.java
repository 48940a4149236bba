/*
 * Makes position 0, the header, span both columns of the two-column grid, while each video takes
 * one column.
 */
package in.bradero.istream.ui.playlist;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PlaylistSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
