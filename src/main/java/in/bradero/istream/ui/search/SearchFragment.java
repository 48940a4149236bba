/*
 * Search screen that shows saved query history until a search runs, then a result list.
 * onCreateView builds the views once, wires both lists and loads history from the presenter's
 * local storage. A search comes from the keyboard's search action through editSearch, which also
 * stores the query in history, or from performSearch. Both hand the text to
 * SearchFragmentPresenter.search and hide the keyboard. History refreshes go through the
 * presenter's view field and are skipped once the presenter has cleared it.
 */
package in.bradero.istream.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CallbackDispatcher;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import data.BillingGateway;

import in.bradero.istream.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import searchview.SearchView;

public class SearchFragment extends BaseFragment implements SearchView {
    public SearchHistoryAdapter historyAdapter;
    /**
     * historyAdapter is given this same list object, so refreshes clear and refill it in place,
     * then notify.
     */
    public ArrayList historyList;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;
    @BindView(R.id.recyclerHistory)
    RecyclerView recyclerHistory;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    @BindView(R.id.textNoResults)
    TextView textNoResults;
    /**
     * Registered as a lifecycle observer in onCreateView. Its onDestroy nulls its view, and the
     * history refreshes check for that.
     */
    public SearchFragmentPresenter presenter;
    public SearchAdapter searchAdapter;
    /**
     * Kept so later onCreateView calls return the first inflated layout with its bindings.
     */
    public View rootView;

    /**
     * Fills the box with s and runs the search. Unlike editSearch, it does not add s to history.
     */
    public static void performSearch(SearchFragment fragment, String s) {
        fragment.editTextSearch.clearFocus();
        fragment.editTextSearch.setText(s);
        fragment.presenter.search(s);
        // The search has already started before this block. A failure while hiding the keyboard,
        // such as having no attached activity, only prints a stack trace.
        try {
            ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(fragment.editTextSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnEditorAction
    public boolean editSearch(int actionId) {
        // Other actions return false so the TextView applies its default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String searchText = editTextSearch.getText().toString();
        if (searchText == null || searchText.length() <= 0) {
            // Pressing search with an empty box consumes the action but does nothing else.
            return true;
        }
        editTextSearch.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editTextSearch.getWindowToken(), 0);
        SearchFragmentPresenter presenter = this.presenter;
        BillingGateway localStorage = presenter.localStorage;
        // Store the query in the saved history unless it is already there, ignoring case
        ArrayList<String> list = new ArrayList<>();
        SharedPreferences preferences = localStorage.preferences;
        // History is stored as a JSON array string. An absent key gives an empty list.
        String history = preferences.getString("search_history", "");
        if (history.length() > 0) {
            try {
                JSONArray array = new JSONArray(history);
                for (int index = 0; index < array.length(); index++) {
                    list.add(array.getString(index));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        boolean found = false;
        for (String entry : list) {
            // The comparison ignores case. With "Batman" stored, "batman" is not added again and
            // the stored casing stays.
            if (entry.toLowerCase().equals(searchText.toLowerCase())) {
                found = true;
                break;
            }
        }
        if (!found) {
            // New queries are appended, so the stored array runs oldest first.
            list.add(searchText);
            JSONArray array = new JSONArray(list);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("search_history", array.toString());
            editor.apply();
        }
        presenter.search(searchText);
        SearchView view = presenter.view;
        if (view != null) {
            // The refresh reads history back through getSearchHistory after the save above.
            ArrayList savedHistory = localStorage.getSearchHistory();
            SearchFragment fragment = (SearchFragment) view;
            // The list is refilled in place because historyAdapter holds this same object.
            fragment.historyList.clear();
            fragment.historyList.addAll(savedHistory);
            fragment.historyAdapter.notifyDataSetChanged();
        }
        // Returns true so the search action counts as consumed.
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Only the first call inflates and wires the views. Later calls return the same root and
        // keep the list state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, viewGroup, false);
            ButterKnife.bind(this, rootView);
            getLifecycle().addObserver(presenter);
            historyList = new ArrayList();
            // HistoryClickListener reads this dispatcher's target as the fragment to search in.
            historyAdapter = new SearchHistoryAdapter(getActivity(), historyList, new CallbackDispatcher(this, 0));
            recyclerHistory.setHasFixedSize(true);
            recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerHistory.setAdapter(historyAdapter);
            // Results start empty, because the adapter creates its own model.
            searchAdapter = new SearchAdapter(getActivity());
            recyclerSearch.setHasFixedSize(true);
            recyclerSearch.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerSearch.setAdapter(searchAdapter);
            // Show the saved search history in place of the results
            SearchFragmentPresenter presenter = this.presenter;
            SearchView view = presenter.view;
            if (view != null) {
                // This is the same refresh as after a search: clear and refill the shared list,
                // then notify.
                ArrayList list = presenter.localStorage.getSearchHistory();
                SearchFragment fragment = (SearchFragment) view;
                fragment.historyList.clear();
                fragment.historyList.addAll(list);
                fragment.historyAdapter.notifyDataSetChanged();
                SearchFragment historyFragment = (SearchFragment) presenter.view;
                // History is shown and results stay hidden until a search runs.
                historyFragment.recyclerHistory.setVisibility(View.VISIBLE);
                historyFragment.recyclerSearch.setVisibility(View.GONE);
            }
        }
        return rootView;
    }
}
