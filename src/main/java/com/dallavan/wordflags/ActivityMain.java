/*
 * Hosts the navigation drawer and a single fragment container. onCreate wires the drawer toggle,
 * brings the local SQLite database to version 10 through upgradeDatabase and adds the category
 * list fragment. Drawer choices swap in the category list or a QuizFragment whose "TestType"
 * argument selects the quiz, keeping the drawer's checked item and the toolbar title in step. The
 * favorites entry opens ActivityCountryList only when the database holds favorites.
 * onActivityResult maps result codes from child screens back onto these same screens.
 */
package com.dallavan.wordflags;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import app.common.AppActions;
import app.common.AppConstants;
import app.database.DatabaseHelper;
import app.database.FlagRepository;
import app.model.Category;
import app.ui.category.CategoryListFragment;
import app.ui.quiz.QuizFragment;

public class ActivityMain extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the fragment most recently put into fragment_container.
     */
    public Fragment currentFragment;
    /**
     * Reopened and closed around each use rather than kept open.
     */
    public SQLiteDatabase database;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;

    public AppBarConfiguration appBarConfiguration;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.intent_push_down_in_aminaton, R.anim.intent_push_down_out_aminaton);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Links the toolbar's drawer icon to the drawer, and syncState sets the icon to match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Home, item 0, starts checked because the category list is the first screen.
        navigationView.getMenu().getItem(0).setChecked(true);

        // Loading database offline version if necessary
        upgradeDatabase();

        // Create the category list fragment
        currentFragment = new CategoryListFragment();

        // Showing list item fragment
        addFragment(currentFragment);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the rate dialog and is consumed here, so the screen stays open until the
        // dialog is answered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppActions action = new AppActions(this);
            action.showRateDialog();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Ensures the database exists, then compares its stored version with 10. On a mismatch it runs
     * onUpgrade from the old version (stored 9 gives onUpgrade(db, 9, 10)), then reopens and
     * stamps 10. Any exception ends the method silently; if it happens before setVersion, the
     * stored version is unchanged and the upgrade runs again on the next launch.
     */
    public void upgradeDatabase() {
        // Opening connection to database
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        try {
            // Creating database tables
            databaseHelper.createDatabase();

            // Checking rather we have used new database version
            database = this.openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);
            int oldVersion = database.getVersion();
            if (oldVersion != 10) {
                database.close();
                databaseHelper.onUpgrade(database, oldVersion, 10);

                // Update the database version
                database = this.openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);
                database.setVersion(10);
            }
            database.close();

        } catch (Exception ex) {
        }

    }

    /**
     * Used only in onCreate, where the container is still empty; later swaps go through
     * replaceFragment.
     */
    public final void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.intent_push_down_in_aminaton, R.anim.intent_push_down_out_aminaton);
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Removes whatever fragment the container holds before adding the new one, with the push-down
     * animation; the pending transition applies to activity changes.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.intent_push_down_in_aminaton, R.anim.intent_push_down_out_aminaton);
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
        overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        AppActions action = new AppActions(this);
        switch (item.getItemId()) {
            case R.id.nav_flag_quiz:
                Bundle args3 = new Bundle();
                args3.putInt("TestType", 3);
                currentFragment = new QuizFragment();
                currentFragment.setArguments(args3);
                replaceFragment(currentFragment);
                navigationView.getMenu().getItem(4).setChecked(true);
                getSupportActionBar().setTitle("Flags Quiz");
                break;
            case R.id.nav_country_quiz:
                Bundle args1 = new Bundle();
                args1.putInt("TestType", 1);
                currentFragment = new QuizFragment();
                currentFragment.setArguments(args1);
                replaceFragment(currentFragment);
                navigationView.getMenu().getItem(2).setChecked(true);
                getSupportActionBar().setTitle("Country Quiz");
                break;

            case R.id.nav_capital_quiz:
                Bundle args2 = new Bundle();
                args2.putInt("TestType", 2);
                currentFragment = new QuizFragment();
                currentFragment.setArguments(args2);
                replaceFragment(currentFragment);
                navigationView.getMenu().getItem(3).setChecked(true);
                getSupportActionBar().setTitle("Capital Quiz");
                break;

            case R.id.nav_favorite:
                Bundle categoryBundle = new Bundle();
                FlagRepository repository = new FlagRepository();
                // A short-lived connection just to count favorites, closed before the decision
                // below.
                this.database = this.openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);
                int totalItems = repository.countFavorites(this.database);
                database.close();
                if (totalItems > 0) {
                    Intent countryIntent = new Intent(this, ActivityCountryList.class);
                    Category category = new Category();
                    category.setName("Favorite");
                    // A Category is built in place and packed in the bundle shape that the quiz
                    // and list screens read back with getBundleExtra and getSerializable.
                    category.setId(9999);
                    categoryBundle.putSerializable("SelectedCategory", category);
                    countryIntent.putExtra("SelectedCategory", categoryBundle);
                    // The request code is not used on return; onActivityResult acts on the result
                    // code alone.
                    startActivityForResult(countryIntent, 1);
                    overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
                } else {
                    // With no favorites, the check goes back to home and a toast explains why
                    // nothing opened.
                    navigationView.getMenu().getItem(0).setChecked(true);
                    navigationView.setCheckedItem(R.id.nav_home);
                    action.showToast("It have not favorite country");
                    MenuItem checkedItem = navigationView.getMenu().getItem(0);
                    checkedItem.setChecked(true);
                }
                break;
            case R.id.nav_home:
                currentFragment = new CategoryListFragment();
                // Getting the action bar
                getSupportActionBar().setTitle(AppConstants.appName);

                // Showing list item fragment
                replaceFragment(currentFragment);
                MenuItem homeItem = navigationView.getMenu().getItem(0);
                homeItem.setChecked(true);

                break;

            case R.id.nav_share_app:
                action.shareApp();
                break;
            case R.id.nav_rate_app:
                action.openUrl(AppConstants.storeUrl);
                MenuItem rateItem = navigationView.getMenu().getItem(6);
                rateItem.setChecked(true);
                break;
            case R.id.nav_more_app:
                action.openUrl(AppConstants.origamiStoreUrl);
                break;
            case R.id.nav_exits:
                // Exit behaves like Back and shows the rate dialog instead of closing.
                action.showRateDialog();
                break;
            default:
                break;
        }

        // Close the drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        // Every branch, including default, ends here, so the drawer closes and the selection is
        // reported as handled.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Tries Up through the NavController of R.id.container first and falls back to the default
        // behavior if that does not handle it.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.container), appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Dispatch uses resultCode only, so any child returning 1 to 5 triggers the same navigation.
     * Code 1 returns to the category list, 2 only moves the check, 3 opens the Country Quiz, 4 the
     * Capital Quiz and 5 the Flags Quiz. ActivityFlagsTest returns 5 on back, Up and when its time
     * runs out.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {


            MenuItem checkedItem = navigationView.getMenu().getItem(0);
            checkedItem.setChecked(true);


            currentFragment = new CategoryListFragment();
            // Getting the action bar
            getSupportActionBar().setTitle(AppConstants.appName);

            // Showing list item fragment
            replaceFragment(currentFragment);
            MenuItem homeItem = navigationView.getMenu().getItem(0);
            homeItem.setChecked(true);


        } else if (resultCode == 2) {

            // Code 2 only moves the check to item 1 and leaves the current fragment in place.
            MenuItem favoriteItem = navigationView.getMenu().getItem(1);
            favoriteItem.setChecked(true);

        } else if (resultCode == 3) {

            MenuItem checkedItem = navigationView.getMenu().getItem(2);
            checkedItem.setChecked(true);

            Bundle args = new Bundle();
            // Country Quiz uses TestType 1, matching the drawer's nav_country_quiz branch.
            args.putInt("TestType", 1);

            currentFragment = new QuizFragment();
            currentFragment.setArguments(args);
            replaceFragment(currentFragment);
            navigationView.getMenu().getItem(2).setChecked(true);
            getSupportActionBar().setTitle("Country Quiz");

        } else if (resultCode == 4) {

            MenuItem checkedItem = navigationView.getMenu().getItem(3);
            checkedItem.setChecked(true);

            Bundle args = new Bundle();
            // Capital Quiz uses TestType 2, as in the drawer's nav_capital_quiz branch.
            args.putInt("TestType", 2);

            currentFragment = new QuizFragment();
            currentFragment.setArguments(args);
            replaceFragment(currentFragment);
            navigationView.getMenu().getItem(3).setChecked(true);
            getSupportActionBar().setTitle("Capital Quiz");


        } else if (resultCode == 5) {

            MenuItem checkedItem = navigationView.getMenu().getItem(4);
            checkedItem.setChecked(true);

            Bundle args = new Bundle();
            // Flags Quiz uses TestType 3, so returning from ActivityFlagsTest lands on the flags
            // QuizFragment.
            args.putInt("TestType", 3);

            currentFragment = new QuizFragment();
            currentFragment.setArguments(args);
            replaceFragment(currentFragment);
            navigationView.getMenu().getItem(4).setChecked(true);
            getSupportActionBar().setTitle("Flags Quiz");


        }
    }

}
