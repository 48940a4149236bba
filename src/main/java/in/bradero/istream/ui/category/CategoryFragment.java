/*
 * Shows one category as a vertical list of rows, each a title over a horizontal strip of videos.
 * newInstance stores the category's id and name in the arguments, and onCreate reads them back.
 * onCreateView builds the list once and registers the presenter as a lifecycle observer; the
 * presenter then fills the adapter's titles and rows and hides the progress bar.
 */
package in.bradero.istream.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import in.bradero.istream.R;
import in.bradero.istream.models.CategoryModel;
import in.bradero.istream.models.HomeModel;
import in.bradero.istream.ui.horizontal_slider.HorizontalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's page of the home tabs: a row of the category's videos, then a row per playlist.
 */
public class CategoryFragment extends BaseFragment {

    /**
     * Must be set before onCreateView, which registers it with this fragment's lifecycle.
     */
    public CategoryFragmentPresenter presenter;
    public int categoryId;
    public String categoryName;
    public View rootView;
    public RecyclerView recyclerCategory;
    public ProgressBar progressLoading;
    public final CategoryAdapter adapter = new CategoryAdapter();

    /**
     * Keeping the values in arguments rather than fields lets them survive the fragment being
     * recreated, since onCreate reads them back from the bundle.
     */
    public static CategoryFragment newInstance(CategoryModel.Category category) {
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", category.id);
        args.putString("CATEGORY_NAME", category.name);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = requireArguments().getInt("CATEGORY_ID");
        categoryName = requireArguments().getString("CATEGORY_NAME", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across onCreateView calls, so the presenter is added only once and rows
        // already loaded stay in place.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_category, container, false);
            recyclerCategory = rootView.findViewById(R.id.recyclerCategory);
            progressLoading = rootView.findViewById(R.id.progressLoading);
            recyclerCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerCategory.setAdapter(adapter);
            // Added after the fragment's ON_CREATE, the presenter still receives ON_CREATE,
            // because a new observer is brought up to the current state; by then the views it uses
            // exist.
            getLifecycle().addObserver(presenter);
        }
        return rootView;
    }

    /**
     * Rows of the page: a title over a horizontal list of videos (the row_home_cats layout).
     */
    public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.RowHolder> {
        /**
         * Entry i of titles names row i, and getItemCount counts rows only, so both lists must
         * stay the same length.
         */
        public final List<String> titles = new ArrayList<>();
        public final List<List<HomeModel.Video>> rows = new ArrayList<>();

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_cats, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            holder.textCategoryName.setText(titles.get(position));
            // A new layout manager and adapter are made on each bind, so a recycled row never
            // shows its previous row's videos.
            holder.horizontalRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.horizontalRecycler.setAdapter(new HorizontalAdapter(requireActivity(), 2f, rows.get(position)));
        }

        public final class RowHolder extends RecyclerView.ViewHolder {
            final TextView textCategoryName;
            final RecyclerView horizontalRecycler;

            RowHolder(View itemView) {
                super(itemView);
                textCategoryName = itemView.findViewById(R.id.textCategoryName);
                horizontalRecycler = itemView.findViewById(R.id.horizontalRecycler);
            }
        }
    }
}
