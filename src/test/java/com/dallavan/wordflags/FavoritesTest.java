/*
 * Robolectric tests for the favorites drawer item. With no favorites, the item only shows a toast
 * and leaves the main screen as it was. Favorites written to the database with FlagRepository show
 * up as a country list whose category id is 9999. Opening one of them gives a pager over the
 * favorites alone. The last test checks that a favorite written before a new main screen starts is
 * still listed.
 */
package com.dallavan.wordflags;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.database.FlagRepository;
import app.ui.category.CategoryListFragment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends Screens {
    @Test
    public void noFavoriteShowsToastAndHomeStaysChecked() {
        ActivityMain main = startMain();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast);
        assertEquals("It have not favorite country", toast.getText().toString());
        // The home item stays checked, no activity is started and the category list remains the
        // current fragment.
        assertTrue(main.navigationView.getMenu().getItem(0).isChecked());
        assertNull(startedIntent(main));
        assertTrue(main.currentFragment instanceof CategoryListFragment);
    }

    @Test
    public void bookmarkedCountriesListAndPageThroughJustThem() {
        ActivityMain main = startMain();
        SQLiteDatabase db = database();
        FlagRepository repository = new FlagRepository();
        for (int id : new int[] {6, 11}) {
            // Both repository calls are made for each id, matching the two values the bookmark
            // button changes. Ids 6 and 11 come out as Germany and Nigeria.
            repository.addFavorite(db, id);
            repository.setFavorite(db, id, true);
        }
        // The rows are written and the connection closed before the drawer action reads them.
        db.close();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        ActivityCountryList favorites = next(main, ActivityCountryList.class);
        // The favorites list arrives as a category with id 9999 instead of one of the database
        // categories.
        assertEquals(9999, favorites.category.getId());
        assertEquals(asList("Germany", "Nigeria"), rows(favorites.countryListView));
        favorites.countryListView.performItemClick(null, 1, 1);
        ActivityCountryInfo info = next(favorites, ActivityCountryInfo.class);
        ViewPager pager = info.findViewById(R.id.viewPagerContent);
        // Only the two favorites are paged. Tapping row 1 opens index 1, which is Nigeria.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Nigeria", info.country.getCountryName());
        assertEquals("Naira", text(page(pager, "Nigeria"), R.id.txtCurrency));
    }

    @Test
    public void favoritesOutliveARestart() {
        startMain();
        SQLiteDatabase db = database();
        // Only addFavorite is called here, with no setFavorite, yet India is listed. The favorites
        // list therefore follows the Favorite rows alone.
        new FlagRepository().addFavorite(db, 3);
        db.close();
        // A second startMain builds a new main screen, which must still find the row written
        // above.
        ActivityMain restarted = startMain();
        restarted.navigationView.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        assertEquals(asList("India"), rows(next(restarted, ActivityCountryList.class).countryListView));
    }
}
