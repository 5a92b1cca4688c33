/*
 * Shows the categories read from the app database in a list, filters them from a search view in
 * the options menu, and opens the country list for a tapped category. onCreateView inflates the
 * list, requests an options menu, loads the categories and then shows an ad banner. The adapter
 * built during loading is the one every search callback filters, so the menu callbacks depend on
 * onCreateView having run first. Clearing, closing or collapsing the search resets the filter with
 * an empty string.
 */
package app.ui.category;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import app.adapters.CategoryListAdapter;
import app.common.AppConstants;
import app.database.AdBanner;
import app.database.FlagRepository;
import app.model.Category;

import androidx.core.view.MenuItemCompat;

import com.dallavan.wordflags.ActivityCountryList;
import com.dallavan.wordflags.R;

import java.util.ArrayList;

public class CategoryListFragment extends Fragment implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener, AdapterView.OnItemClickListener {
    public ArrayList<Category> categories;
    public CategoryListAdapter adapter;

    public SearchView searchView;
    public ListView listView;
    public SQLiteDatabase database;

    public FrameLayout adContainer;
    public AdBanner adBanner;

    public CategoryListFragment() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item is looked up here, not inflated, so the menu passed in must already
        // contain R.id.search. Its action view is the SearchView.
        MenuItem menuItem = menu.findItem(R.id.search);
        searchView = (SearchView) menuItem.getActionView();

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Linking the host activity's searchable info means a submitted query can also go out as a
        // search intent, because the submit callback below returns false.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Keeps the search field expanded inside the action view instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);

        MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Collapsing the item clears the filter so the full list returns. Returning true
                // lets the collapse go ahead.
                adapter.filterByText("");
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_layout, container, false);
        listView = view.findViewById(R.id.listViewCategory);
        listView.setOnItemClickListener(this);

        // Without this call, the fragment never receives onCreateOptionsMenu.
        setHasOptionsMenu(true);
        // Runs after listView is set, because loadCategories attaches its adapter to it.
        loadCategories();

        adContainer = view.findViewById(R.id.ad_view_container);
        adBanner = new AdBanner(requireContext(), adContainer);
        adBanner.showAd();
        return view;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView carry on with its own close handling after the
        // filter is reset.
        adapter.filterByText("");
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Category category = categories.get(position);
        openCategory(category);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke, so a submit only repeats the last filter.
        adapter.filterByText(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView, which may also fire the search
        // intent.
        adapter.filterByText(query);
        return false;
    }

    public final void openCategory(Category category) {
        Intent intent = new Intent(getActivity(), ActivityCountryList.class);
        Bundle bundle = new Bundle();
        // The category travels as a Serializable inside a nested Bundle, stored under the same key
        // at both levels. The receiving activity must read the Bundle extra first and then the
        // serializable inside it.
        bundle.putSerializable("SelectedCategory", category);
        intent.putExtra("SelectedCategory", bundle);
        // Request code 1 marks results that come back from the country list.
        startActivityForResult(intent, 1);
        // Sets the slide animations for this transition. It must come straight after starting the
        // activity to take effect.
        getActivity().overridePendingTransition(R.anim.intent_left_to_right_aminaton,
                R.anim.intent_right_to_left_aminaton);
    }

    public void loadCategories() {
        FlagRepository flagRepository = new FlagRepository(getActivity());
        // Opens the private database file named by AppConstants.databaseFileName, creating it if
        // absent, and closes it once the categories are read.
        database = getActivity().openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);

        // The categories are read before the database is closed on the next line.
        categories = flagRepository.getCategories(database);
        database.close();
        // The adapter is replaced on every call, so search callbacks filter the most recent load.
        adapter = new CategoryListAdapter(getActivity(), R.layout.item_category_layout, categories);
        listView.setAdapter(adapter);
    }
}
