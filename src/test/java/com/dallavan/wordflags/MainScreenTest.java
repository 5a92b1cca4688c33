/*
 * Robolectric tests for the main screen. They check the drawer, the five categories loaded from
 * the database and the banner sized to the screen width. They also cover search filtering on the
 * category and country lists, how tapping a category picks its countries, and the result code 1
 * returned by up or back. The remaining tests cover the drawer's home item and the rate dialog
 * shown on back. Tap positions always refer to the rows the list shows at that moment, so after
 * filtering, row 0 is the first match.
 */
package com.dallavan.wordflags;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.model.Category;
import app.model.Country;
import app.ui.category.CategoryListFragment;
import app.ui.quiz.QuizFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {
    /**
     * The fourth category row, which lists all twelve countries.
     */
    static final String ALL = "All Flags";

    @Test
    public void startShowsDrawerCategoriesFromDatabaseAndBanner() {
        ActivityMain main = startMain();
        assertTrue(main.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertTrue(main.navigationView.getMenu().getItem(0).isChecked());
        assertEquals("World Flags", main.getSupportActionBar().getTitle());
        ListView categories = main.findViewById(R.id.listViewCategory);
        assertEquals(asList("Asia", "Europe", "Africa", ALL, "G20 Members"), rows(categories));
        // A positive height and five children show every row was laid out, not only counted by the
        // adapter.
        assertTrue(categories.getHeight() > 0);
        assertEquals(5, categories.getChildCount());
        AdView banner = (AdView) ((FrameLayout) main.findViewById(R.id.ad_view_container)).getChildAt(0);
        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        // The banner width in dp is the screen width in pixels divided by the density, cast to
        // int. For example, 1080 px at density 2.625 gives 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.width);
    }

    @Test
    public void searchFiltersCategoriesAndCollapseBringsThemBack() {
        ActivityMain main = startMain();
        ListView list = main.findViewById(R.id.listViewCategory);
        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("AF", false);
        assertEquals(asList("Africa"), rows(list));
        list.performItemClick(null, 0, 0);
        // Row 0 of the filtered list is Africa. The category travels as a Serializable in a
        // Bundle, with "SelectedCategory" as both the extra key and the key inside the Bundle.
        assertEquals("Africa", ((Category) startedIntent(main).getBundleExtra("SelectedCategory").getSerializable("SelectedCategory")).getName());
        search.collapseActionView();
        // Collapsing the search clears the filter and brings back all five rows.
        assertEquals(5, rows(list).size());
    }

    @Test
    public void categoryOpensItsCountriesByContinentAllFlagsOrType() {
        ActivityMain main = startMain();
        ListView categories = main.findViewById(R.id.listViewCategory);
        categories.performItemClick(null, 0, 0);
        ActivityCountryList asia = next(main, ActivityCountryList.class);
        ListView rows = asia.findViewById(R.id.listViewCountry);
        // Asia's countries in database order, with Vietnam at row 1 as the country page tests
        // expect.
        assertEquals(asList("Japan", "Vietnam", "India", "Thailand"), rows(rows));
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Hanoi", ((TextView) row.findViewById(R.id.txtCapital)).getText().toString());
        assertEquals("Asia", ((TextView) row.findViewById(R.id.txtContinent)).getText().toString());
        // Row 3, All Flags, lists all twelve countries. Row 4, G20 Members, lists five countries
        // drawn from different continents.
        categories.performItemClick(null, 3, 3);
        assertEquals(12, rows(next(main, ActivityCountryList.class).countryListView).size());
        categories.performItemClick(null, 4, 4);
        assertEquals(asList("Japan", "India", "France", "Germany", "Italy"), rows(next(main, ActivityCountryList.class).countryListView));
    }

    @Test
    public void countrySearchFiltersByNameAndTapOpensTheFilteredCountry() {
        ActivityMain main = startMain();
        ((ListView) main.findViewById(R.id.listViewCategory)).performItemClick(null, 3, 3);
        ActivityCountryList list = next(main, ActivityCountryList.class);
        MenuItem search = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Ger", false);
        // "Ger" matches anywhere in the name, so Nigeria matches through "ger" as well as Germany.
        assertEquals(asList("Germany", "Nigeria"), rows(list.countryListView));
        list.countryListView.performItemClick(null, 1, 1);
        // The country is stored under "SelectedCountry" inside the Bundle that is itself under
        // "SelectedCategory".
        assertEquals("Nigeria", ((Country) startedIntent(list).getBundleExtra("SelectedCategory").getSerializable("SelectedCountry")).getCountryName());
        search.collapseActionView();
        assertEquals(12, rows(list.countryListView).size());
    }

    @Test
    public void upOrBackReturnsOneAndMainShowsCategoriesAgain() {
        ActivityMain main = startMain();
        ((ListView) main.findViewById(R.id.listViewCategory)).performItemClick(null, 0, 0);
        ActivityCountryList list = next(main, ActivityCountryList.class);
        // Main is switched to the country quiz while the list is open. Result code 1 must then
        // restore the category list and check the home item.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_country_quiz, 0);
        idle();
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertEquals(1, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
        shadowOf(main).receiveResult(startedIntent(main), 1, null);
        idle();
        assertTrue(main.currentFragment instanceof CategoryListFragment);
        assertTrue(main.navigationView.getMenu().getItem(0).isChecked());

        ActivityCountryList again = next(main, ActivityCountryList.class);
        // Back from a list returns the same code 1 as the up button.
        pressBack(again);
        assertEquals(1, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void drawerHomeShowsCategoriesAgain() {
        ActivityMain main = startMain();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_capital_quiz, 0);
        idle();
        assertTrue(main.currentFragment instanceof QuizFragment);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        idle();
        assertTrue(main.currentFragment instanceof CategoryListFragment);
        assertEquals(5, rows(main.findViewById(R.id.listViewCategory)).size());
        assertTrue(main.navigationView.getMenu().getItem(0).isChecked());
    }

    @Test
    public void backShowsRateDialogAndWaitsForAnAnswer() {
        ActivityMain main = startMain();
        // Back on the main screen shows the rate dialog and leaves the screen open until an answer
        // comes.
        pressBack(main);
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(main.isFinishing());
    }
}
