/*
 * Lays out the home list as one top carousel of featured videos, one row per category, and one
 * highlighted carousel row inserted among the categories. Row counts and view types come from the
 * shared HomeModel, which HomeCallback fills in place before calling notifyDataSetChanged.
 * onCreateViewHolder maps each type to its row layout and onBindViewHolder fills it. The top and
 * highlighted carousels share PosterImageLoader and ItemClickListener, told apart by kind 1 and
 * kind 0.
 */
package in.bradero.istream.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synnapps.carouselview.CarouselView;

import in.bradero.istream.R;
import in.bradero.istream.models.HighlightModelItem;
import in.bradero.istream.models.HomeModel;
import in.bradero.istream.ui.horizontal_slider.HorizontalAdapter;

import java.util.ArrayList;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HomeModel model;
    public final Context context;

    /**
     * highlights starts empty, so the highlighted carousel stays hidden until this list gets items
     * and the row is rebound; if it is set to null, binding leaves the row unchanged.
     */
    public List<HighlightModelItem> highlights;

    public HomeAdapter(Context context, HomeModel model) {
        this.context = context;
        this.model = model;
        highlights = new ArrayList<>();
    }


    /**
     * With no featured videos the whole list is empty, categories included. Otherwise there is one
     * top row, one highlighted row, and the categories: 6 categories give 8 rows.
     */
    public int getItemCount() {
        if (model == null) {
            return 0;
        }
        if (model.home_video.size() > 0) {
            return 2 + model.categories.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the top carousel.
        if (position == 0) {
            return 1;
        } else {
            // The highlighted row (type 3) is at position 5, or after the last category when there
            // are fewer than 4. Every other non-zero position is a category row (type 2).
            if (position == Math.min(5, model.categories.size() + 1)) {
                return 3;
            }
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The case values must equal those returned by getItemViewType: 1 is TOP_ID and 2 is
        // CATEGORY_ID. Anything else, in practice 3, gets the highlighted layout.
        switch (viewType) {
            case HomeTopViewHolder.TOP_ID:
                return new HomeTopViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.row_home_top, parent, false));
            case HomeCategoryViewHolder.CATEGORY_ID:
                return new HomeCategoryViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.row_home_cats, parent, false));
            default:
                return new HomeHighlightedViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.row_home_highlighted, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            HomeTopViewHolder topHolder = (HomeTopViewHolder) holder;
            List<HomeModel.Video> videos = model.home_video;
            // Kind 1 makes the loader read Video thumbnails and the click listener open a playlist
            // or video details.
            topHolder.carouselView.setPageCount(videos.size());
            topHolder.carouselView.setImageListener(new PosterImageLoader(videos, 1));
            topHolder.carouselView
                    .setImageClickListener(new ItemClickListener(topHolder, 1, videos));
        } else {
            if (getItemViewType(position) == 2) {
                // Rows after the highlighted row at 5 are offset by 2, rows before it by 1:
                // position 6 binds category index 4, position 3 binds index 2.
                if (position > 4) {
                    ((HomeCategoryViewHolder) holder).bind(model.categories.get(position - 2));
                } else {
                    ((HomeCategoryViewHolder) holder).bind(model.categories.get(position - 1));
                }
            } else {
                HomeHighlightedViewHolder highlightedHolder = (HomeHighlightedViewHolder) holder;
                List<HighlightModelItem> items = highlights;
                // The carousel is made visible again whenever items exist, because an earlier bind
                // with an empty list may have set it GONE.
                if (items != null) {
                    if (items.size() > 0) {
                        highlightedHolder.carouselView.setVisibility(View.VISIBLE);
                        highlightedHolder.carouselView.setPageCount(items.size());
                        highlightedHolder.carouselView.setImageListener(new PosterImageLoader(items, 0));
                        highlightedHolder.carouselView
                                .setImageClickListener(new ItemClickListener(highlightedHolder, 0, items));
                    } else {
                        highlightedHolder.carouselView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Not static because bind needs the adapter's context.
     */
    public class HomeCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textCategoryName)
        TextView textCategoryName;

        @BindView(R.id.horizontalRecycler)
        RecyclerView horizontalRecycler;

        static final int CATEGORY_ID = 2;

        public HomeCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(HomeModel.Category category) {
            textCategoryName.setText(category.cat_name);
            HorizontalAdapter adapter;
            // Only the category names "Movies" and "KIDU" get 3f; every other name gets 2f.
            // cat_name must be non-null or equals throws.
            if (category.cat_name.equals("Movies") || category.cat_name.equals("KIDU")) {
                adapter = new HorizontalAdapter(context, 3f, category.cat_videos);
            } else {
                adapter = new HorizontalAdapter(context, 2f, category.cat_videos);
            }
            // Each bind builds a new adapter and layout manager, so a recycled holder shows the
            // new category without leftover state.
            horizontalRecycler.setHasFixedSize(true);
            horizontalRecycler.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            horizontalRecycler.setAdapter(adapter);
        }
    }

    public static class HomeTopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carouselView)
        CarouselView carouselView;

        /**
         * Must match the value getItemViewType returns for position 0.
         */
        static final int TOP_ID = 1;

        public HomeTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no type constant: the default case of onCreateViewHolder creates it.
     */
    public static class HomeHighlightedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.highlightCarouselView)
        CarouselView carouselView;

        public HomeHighlightedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
