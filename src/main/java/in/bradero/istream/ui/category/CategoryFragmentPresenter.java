/*
 * Fetches one category's videos when the fragment reaches ON_CREATE and turns the reply into
 * parallel title and row lists on the fragment's adapter. It acts as its own Retrofit callback,
 * and a non-200 or empty reply is handled as a failure. Nulling the view on ON_DESTROY makes any
 * late reply do nothing.
 */
package in.bradero.istream.ui.category;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import in.bradero.istream.models.CategoryVideosModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one category's videos and playlists into CategoryFragment's rows; drops the view on
 * destroy so late answers skip the UI.
 */
public class CategoryFragmentPresenter implements LifecycleObserver, Callback<CategoryVideosModel> {

    public CategoryFragment view;
    public final CategoryRepository repository;

    public CategoryFragmentPresenter(CategoryFragment view, CategoryRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        view.progressLoading.setVisibility(View.VISIBLE);
        // The call is enqueued, so the reply arrives on the main thread after this returns.
        repository.service.getCategoryVideos(view.categoryId).enqueue(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onResponse(Call<CategoryVideosModel> call, Response<CategoryVideosModel> response) {
        CategoryVideosModel body = response.body();
        if (response.code() != 200 || body == null) {
            // Passing null as the throwable is harmless, since onFailure never reads it.
            onFailure(call, null);
            return;
        }
        if (view == null) {
            return;
        }
        CategoryFragment.CategoryAdapter adapter = view.adapter;
        adapter.titles.clear();
        adapter.rows.clear();
        // The category's own videos form the first row under its name, but only when non-empty;
        // playlists with null or empty video lists are skipped, so no row ever shows empty.
        if (!body.videos.isEmpty()) {
            adapter.titles.add(view.categoryName);
            adapter.rows.add(body.videos);
        }
        for (CategoryVideosModel.Playlist playlist : body.playlists) {
            if (playlist.videos != null && !playlist.videos.isEmpty()) {
                adapter.titles.add(playlist.name);
                adapter.rows.add(playlist.videos);
            }
        }
        adapter.notifyDataSetChanged();
        view.progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<CategoryVideosModel> call, Throwable t) {
        if (view != null) {
            view.progressLoading.setVisibility(View.GONE);
            Toast.makeText(view.getContext(), "Unable to load videos", Toast.LENGTH_SHORT).show();
        }
    }
}
