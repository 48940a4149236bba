/*
 * Turns a tap on a carousel page into navigation. Kind 0 treats the holder as the highlighted row
 * and the items as HighlightModelItem, opening details with VIDEO_ID. Any other kind treats them
 * as the top row and HomeModel.Video, opening the playlist screen with PLAYLIST_ID, or, without a
 * playlist, details with VIDEO_ID. kind must match the holder and list that HomeAdapter passes, or
 * the casts throw.
 */
package in.bradero.istream.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import androidx.navigation.NavController;

import in.bradero.istream.R;
import in.bradero.istream.models.HighlightModelItem;
import in.bradero.istream.models.HomeModel;

import java.util.List;

import com.synnapps.carouselview.ImageClickListener;

public final class ItemClickListener implements ImageClickListener {

  public final int kind;
  public final RecyclerView.ViewHolder holder;
  public final List items;

  public ItemClickListener(RecyclerView.ViewHolder holder, int kind, List items) {
    this.kind = kind;
    this.holder = holder;
    this.items = items;
  }

  /**
   * index is the tapped page's position and indexes items directly.
   */
  public final void onClick(int index) {
    switch (this.kind) {
      case 0: {
        HomeAdapter.HomeHighlightedViewHolder highlightedHolder = (HomeAdapter.HomeHighlightedViewHolder) this.holder;
        Bundle data = new Bundle();
        data.putString("VIDEO_ID",
            ((HighlightModelItem) this.items.get(index)).getId());
        // Finding the controller from the row's view requires the list to sit inside a navigation
        // host.
        Navigation.findNavController(highlightedHolder.itemView)
            .navigate(R.id.detailsFragment, data, null);
        break;
      }

      default:
        Bundle b;
        NavController navController;
        int destination;
        HomeAdapter.HomeTopViewHolder topHolder = (HomeAdapter.HomeTopViewHolder) this.holder;
        // A null or an empty playlist_id both fall back to the video details screen.
        if (((HomeModel.Video) this.items.get(index)).playlist_id != null && ((HomeModel.Video) this.items
            .get(index)).playlist_id.length() > 0) {
          b = new Bundle();
          b.putString("PLAYLIST_ID", ((HomeModel.Video) this.items.get(index)).playlist_id);
          navController = Navigation.findNavController(topHolder.itemView);
          destination = R.id.playlistFragment;
        } else {
          b = new Bundle();
          b.putString("VIDEO_ID", ((HomeModel.Video) this.items.get(index)).id);
          navController = Navigation.findNavController(topHolder.itemView);
          destination = R.id.detailsFragment;
        }

        navController.navigate(destination, b, null);
    }

  }
}
