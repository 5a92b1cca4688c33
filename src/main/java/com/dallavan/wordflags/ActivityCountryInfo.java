/*
 * Shows one country of a category on a screen with a bottom navigation bar that switches between a
 * swipeable flag pager, an animated map and a world map. When the network checker reports a
 * connection, a loading dialog covers the wait while an interstitial ad loads, and the flag pager
 * is added only after that ad closes or fails to load. Offline, the pager is added at once. The
 * category and country come from the launching intent, and onFlagSelected records the position and
 * country it is given. That position is handed back to the caller as the result code when the
 * screen closes by back or up.
 */
package com.dallavan.wordflags;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.common.AppActions;
import app.common.AppConstants;
import app.database.NetworkChecker;
import app.listener.OnFlagSelectedListener;
import app.model.Category;
import app.model.Country;
import app.ui.flags.FlagPagerFragment;
import app.ui.map.MapFragment;
import app.ui.mapanim.MapAnimationFragment;

public class ActivityCountryInfo extends AppCompatActivity implements OnFlagSelectedListener {
    
    public Category category;
    /**
     * Overwritten from the intent each time showFlagsFragment runs, and by onFlagSelected
     * afterwards. The two map tabs pass whichever value is current.
     */
    public Country country;
    public NetworkChecker networkChecker;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;
    /**
     * Returned through setResult on back or up. It holds the position last given to
     * onFlagSelected, or 0 if that was never called.
     */
    public int resultCode=0;
    
    
    
    /**
     * Builds a new flag pager from the intent's category and country and swaps it in. It rereads
     * the intent first, so a country set earlier by onFlagSelected is replaced by the one the
     * intent carries. It is reached from the ad callbacks and from the offline branch of onCreate.
     */
    public final void showFlagsFragment() 
    {
        readIntentExtras();
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategoryID", this.category.getId());
        bundle.putInt("SelectedCountryID", this.country.getId());
        bundle.putString("SelectedCategoryName", this.category.getName());
        Fragment flagsPagerFragment = new FlagPagerFragment(this);
        flagsPagerFragment.setArguments(bundle);
        replaceFragment(flagsPagerFragment);            
    }           


    /**
     * Expects the intent to carry a Bundle extra named SelectedCategory holding a serialized
     * Category and Country under the keys SelectedCategory and SelectedCountry, as
     * ActivityCountryList.openCountryInfo builds it. This is the only place both fields are set,
     * so they stay null until the flags screen is first shown.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("SelectedCategory");
        this.category     = (Category)bundle.getSerializable("SelectedCategory");
        this.country      = (Country)bundle.getSerializable("SelectedCountry");
        getSupportActionBar().setTitle(category.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_info_layout);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);      
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);   
        
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(this.navListener);
                
        this.networkChecker =  new NetworkChecker(this);
        
        // Online, the pager waits for the ad's outcome. Each callback dismisses the dialog before
        // going on.
        if (networkChecker.isOnline()) {
            showLoadingDialog();
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.adsPopupID));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (loadingDialog!=null)
                        loadingDialog.dismiss();                
                    launchFlagsFragment(ActivityCountryInfo.this);
                }
                @Override
                public void onAdLoaded() {
                    if (interstitialAd.isLoaded()) {
                        if (loadingDialog!=null)
                            loadingDialog.dismiss();

                        interstitialAd.show();
                    }
                }                
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (loadingDialog!=null)
                        loadingDialog.dismiss();
                    launchFlagsFragment(ActivityCountryInfo.this);
                } 
                
            });
        } else {
            // Offline there is no ad and no dialog, and the pager is shown straight away.
            showFlagsFragment();
        }
        
        
    }
     
        
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_view_info_menu, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hands resultCode to the caller and closes with the slide animation. The key is
        // still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(resultCode);
            this.finish();
            this.overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);
        } 
        return super.onKeyDown(keyCode, event);
    }    

    @Override
    protected void onDestroy() {
        // Dismisses a loading dialog that is still up so it does not outlive the activity's
        // window.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns the same result as back and consumes the event. The share, more-apps and rate
        // items act first and then fall through to the superclass.
        AppActions appActions= new AppActions(this);
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(resultCode);                            
                this.finish();
                this.overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);
                return true;            
            case R.id.action_share_app:                
                appActions.shareApp();
                break;                
            case R.id.action_more_app:                
                appActions.openUrl(AppConstants.origamiStoreUrl);
                break;
            case R.id.action_rate_app:                
                appActions.openUrl(AppConstants.storeUrl);
                break;                
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    
       
    /**
     * Puts the fragment in nav_host_fragment, replacing whatever was there, and records the change
     * on the back stack with no name. The ad callbacks may call this after the screen has saved its
     * state or gone, so the commit allows state loss.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment); 
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }   
    
    /**
     * Static entry points that take the activity explicitly. The ad listener and the navigation
     * listener call through them with ActivityCountryInfo.this.
     */
    public static void launchFlagsFragment(ActivityCountryInfo activity) 
    {
        activity.showFlagsFragment();                

    }    
    public static void showFragment(ActivityCountryInfo activity,Fragment fragment) 
    {
        activity.replaceFragment(fragment);                
    }  
    
    
    /**
     * Creates a new dialog on every call and keeps it in loadingDialog so the ad callbacks and
     * onDestroy can dismiss it.
     */
    public final void showLoadingDialog()
    {
        loadingDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        loadingDialog.setTitle(AppConstants.appName);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setIndeterminate(false);
        loadingDialog.show();        
    }         
    
    /**
     * Receives a position and a country as the listener passed to FlagPagerFragment. The position
     * becomes the result code, which ActivityCountryList uses as the row to scroll back to.
     */
    @Override
    public void onFlagSelected(int position, Country selectedCountry, boolean bookmarkChanged) 
    {
        resultCode=position;
        this.country = selectedCountry;
    }

    /**
     * Each tab builds a fresh fragment and pushes it with replaceFragment, so every switch adds a
     * back-stack entry. The flags tab passes ids and the category name rather than objects, while
     * both map tabs pass the current Country serialized. Any other item id returns false, which
     * leaves that item unselected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() 
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item ) 
            {
                Bundle bundle;
                Fragment fragment;
                switch (item.getItemId()) 
                {
                case R.id.navigation_flags:
                    bundle = new Bundle();
                    bundle.putInt("SelectedCategoryID", category.getId());
                    bundle.putInt("SelectedCountryID", country.getId());
                    bundle.putString("SelectedCategoryName", category.getName());
                    fragment = new FlagPagerFragment(ActivityCountryInfo.this);
                    fragment.setArguments(bundle);
                    showFragment(ActivityCountryInfo.this,fragment);                        
                    return true;
                case R.id.navigation_map:
                    bundle = new Bundle();
                    bundle.putSerializable("SelectedCountry", country);
                    fragment=new MapAnimationFragment();
                    fragment.setArguments(bundle);
                    showFragment(ActivityCountryInfo.this,fragment);
                    return true;
                case R.id.navigation_map_in_the_world:
                    bundle = new Bundle();
                    bundle.putSerializable("SelectedCountry", country);
                    fragment=new MapFragment();
                    fragment.setArguments(bundle);
                    showFragment(ActivityCountryInfo.this,fragment);
                    return true;                    
                }
                return false;
            }
        };                 
}
