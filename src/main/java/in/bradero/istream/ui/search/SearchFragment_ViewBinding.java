/*
 * Binds SearchFragment's search box, its two lists, the progress bar and the no-results text to
 * views in the fragment layout. It also attaches a SearchEditorActionListener to the search box so
 * keyboard actions reach editSearch. unbind nulls the fields and throws if it is called twice.
 */
package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class SearchFragment_ViewBinding implements Unbinder {

    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment searchFragment, View view) {
        this.target = searchFragment;
        // One lookup serves both the field and the editor-action listener, so the description
        // names both.
        View editTextView = Utils.findRequiredView(view, R.id.editTextSearch, "field 'editTextSearch' and method 'editSearch'");
        searchFragment.editTextSearch = Utils.castView(editTextView, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);


        // EditText extends TextView, so this cast holds for the view just checked above.
        TextView textView = (TextView) editTextView;
        textView.setOnEditorActionListener(new SearchEditorActionListener(searchFragment));

        searchFragment.recyclerSearch = Utils.castView(Utils.findRequiredView(view, R.id.recyclerSearch, "field 'recyclerSearch'"), R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
        searchFragment.recyclerHistory = Utils.castView(Utils.findRequiredView(view, R.id.recyclerHistory, "field 'recyclerHistory'"), R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
        searchFragment.progressLoading = Utils.castView(Utils.findRequiredView(view, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        searchFragment.textNoResults = Utils.castView(Utils.findRequiredView(view, R.id.textNoResults, "field 'textNoResults'"), R.id.textNoResults, "field 'textNoResults'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second call throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editTextSearch = null;
        target.recyclerSearch = null;
        target.recyclerHistory = null;
        target.progressLoading = null;
        target.textNoResults = null;
    }
}
