package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class SearchFragment_ViewBinding implements Unbinder {

    public SearchFragment_ViewBinding(SearchFragment searchFragment, View view) {
        // The search box is looked up once and used both for the field and for the editor action
        // listener.
        View editTextView = p4.c_2.b(view, R.id.editTextSearch, "field 'editTextSearch' and method 'editSearch'");
        searchFragment.editTextSearch = p4.c_2.a(editTextView, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);


        TextView textView = (TextView) editTextView;
        // Every editor action on the search box goes to editSearch, which handles only the search
        // action.
        textView.setOnEditorActionListener(new SearchEditorActionListener(searchFragment));

        searchFragment.recyclerSearch = p4.c_2.a(p4.c_2.b(view, R.id.recyclerSearch, "field 'recyclerSearch'"), R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
        searchFragment.recyclerHistory = p4.c_2.a(p4.c_2.b(view, R.id.recyclerHistory, "field 'recyclerHistory'"), R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
        searchFragment.progressLoading = p4.c_2.a(p4.c_2.b(view, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        searchFragment.textNoResults = p4.c_2.a(p4.c_2.b(view, R.id.textNoResults, "field 'textNoResults'"), R.id.textNoResults, "field 'textNoResults'", TextView.class);
    }
}
