/*
 * Lists the countries of one category, passed in the launching intent, with a banner ad below the
 * list. A search box in the action bar narrows the list as text is typed. The countries come from
 * a local SQLite database through FlagRepository, and the category id decides which query runs.
 * Tapping a row opens ActivityCountryInfo for that country. When that screen returns, the list is
 * reloaded and scrolled to the position it reports, and back or up closes this screen with result
 * 1.
 */
package com.dallavan.wordflags;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import app.common.AppConstants;
import app.adapters.CountryListAdapter;
import app.database.AdBanner;
import app.database.FlagRepository;
import app.model.Category;
import app.model.Country;

import java.util.ArrayList;

public class ActivityCountryList extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemClickListener,SearchView.OnQueryTextListener,SearchView.OnCloseListener {
    public Category category;
    public SearchView searchView;
    public ListView countryListView;
    public CountryListAdapter countryAdapter;
    public ArrayList<Country> countries;
    public SQLiteDatabase database;
    public FrameLayout adContainer;
    public AdBanner adBanner;
    /**
     * The row to scroll to after each reload, taken from the result code ActivityCountryInfo
     * returns.
     */
    public int selectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);      
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);        
        setupViews();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        
        // Associate searchable configuration with the SearchView
        MenuItem searchItem = menu.findItem(R.id.search);
        // The action view is a platform SearchView, tied to this activity's searchable
        // configuration and kept expanded rather than shown as an icon.
        searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false); 
        
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this); 
        
        MenuItemCompat.setOnActionExpandListener(searchItem,new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search item clears the filter so the full list shows again.
                // countryAdapter already exists here because setupViews runs in onCreate.
                countryAdapter.filterByText("");
                return true;
            }
            
        });

        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {        
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(1);                            
                this.finish();
                this.overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);
                return true;            
        }

        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        openCountryInfo(position);
    }

    
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke. Returning false leaves the SearchView's default handling in
        // place.
        countryAdapter.filterByText(newText); 
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        countryAdapter.filterByText(query);
        return false;
    }

    @Override
    public boolean onClose() {
        countryAdapter.filterByText("");
        return false;
    }
    
    
    /**
     * The order matters: loadCountries reads category and sets the adapter on countryListView, so
     * both must be ready before it runs.
     */
    public void setupViews() {
        loadCategory();
        countryListView=findViewById(R.id.listViewCountry);
        countryListView.setOnItemClickListener(this);
        loadCountries();
        adContainer =findViewById(R.id.ad_view_container);
        adBanner = new AdBanner(this,adContainer);
        adBanner.showAd();
    }    
    
    /**
     * Opens the database, picks the query by category id and closes the database before building
     * the adapter. For example, id 9999 gives the favourites, 50 gives every country, 7 gives
     * category 7, and 120 gives type 120. Each call creates a new, unfiltered adapter and then
     * scrolls to selectedPosition.
     */
    public void loadCountries() {        
        FlagRepository flagRepository = new FlagRepository(this);
        database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);          
        if (category.getId()==9999)
        {
            countries = flagRepository.getFavoriteFlags(database);
        } 
        else if (category.getId()<100)
        {
            if (category.getId()==50)
                countries = flagRepository.getFlagSummaries(database); 
            else                    	
                countries = flagRepository.getFlagSummariesByCategory(database,category.getId());  
        }
        else
        {
            countries = flagRepository.getFlagSummariesByType(database,category.getId());  
        }
        database.close();
        countryAdapter = new CountryListAdapter(this, R.layout.item_country_layout, countries);          
        countryListView.setAdapter(countryAdapter);
        countryListView.setSelection(selectedPosition);
    }    
    
    public final void openCountryInfo(int position) {
        Intent intent = new Intent(ActivityCountryList.this,ActivityCountryInfo.class);   
        // countries is the adapter's own list, which the search filter rebuilds, so the position
        // is that of the row shown.
        Country country = countries.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SelectedCategory",category);
        bundle.putSerializable("SelectedCountry",country);        

        intent.putExtra("SelectedCategory",bundle);
        // Uses request code 2; onActivityResult does not check it.
        startActivityForResult(intent, 2);            
        overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);
    }       

    /**
     * Expects a Bundle extra named SelectedCategory that holds the Category under the same key.
     */
    public final void loadCategory() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("SelectedCategory");
        this.category     = (Category)bundle.getSerializable("SelectedCategory");
        getSupportActionBar().setTitle(category.getName());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Any result code is treated as the row to show, including a default of 0.
        // ActivityCountryInfo sends the position it last recorded. The reload reads the database
        // again before scrolling.
        this.selectedPosition = resultCode;
        loadCountries();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            this.finish();
            this.overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);
        } 
        return super.onKeyDown(keyCode, event);
    }
    
     
}
