/*
 * Robolectric tests for the country page reached from Asia's list, where row 1 is Vietnam. They
 * cover the loading dialog online and offline, the four-page pager and its fields, and the page
 * index reported as a result code. They also check the bookmark's writes to the Favorite table and
 * IsFavorite column, the three bottom-bar fragments, and how back or up return the last page to
 * the list. tapVietnam stores main and list in fields. Tests can then build the page themselves
 * from the list's started intent, or send a result back to the list.
 */
package com.dallavan.wordflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.flags.FlagPagerFragment;
import app.ui.map.MapFragment;
import app.ui.mapanim.MapAnimationFragment;

@RunWith(RobolectricTestRunner.class)
public class CountryPageTest extends Screens {
    /**
     * Set by tapVietnam and read later by tests that build the page from list's intent or deliver
     * a result to it.
     */
    ActivityMain main;
    ActivityCountryList list;

    /** From the start, Asia's list, then a tap on its second row, Vietnam. */
    ActivityCountryInfo openVietnam() {
        tapVietnam();
        return next(list, ActivityCountryInfo.class);
    }

    /**
     * Stops after the tap without creating the country page. Tests can then drive that activity's
     * lifecycle step by step through their own controller.
     */
    void tapVietnam() {
        main = startMain();
        ((ListView) main.findViewById(R.id.listViewCategory)).performItemClick(null, 0, 0);
        list = next(main, ActivityCountryList.class);
        list.countryListView.performItemClick(null, 1, 1);
    }

    /**
     * The fragment now in the host container. It is null while nothing has been attached yet.
     */
    Fragment shown(ActivityCountryInfo info) {
        return info.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void onlineLoadingDialogShowsUntilNoAdThenFlags() {
        tapVietnam();
        // Only create has run here, so the loading dialog is already up and no fragment is
        // attached yet.
        ActivityController<ActivityCountryInfo> controller = Robolectric.buildActivity(ActivityCountryInfo.class, startedIntent(list)).create();
        ActivityCountryInfo info = controller.get();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shown(info));
        // After start, resume, visible and a looper pass, the dialog has closed and the flag pager
        // is in place.
        controller.start().resume().visible();
        idle();
        assertFalse(loading.isShowing());
        assertTrue(shown(info) instanceof FlagPagerFragment);
    }

    @Test
    public void leavingWhileTheAdLoadsShowsTheFlagsOnReturn() {
        tapVietnam();
        ActivityController<ActivityCountryInfo> controller = Robolectric.buildActivity(ActivityCountryInfo.class, startedIntent(list)).create();
        // The screen is paused, its state saved and then stopped before the looper runs. Whatever
        // finishes loading while it is stopped must still leave the flag pager in place after
        // restart and resume.
        controller.start().resume().pause().saveInstanceState(new Bundle()).stop();
        idle();
        controller.restart().resume();
        idle();
        assertTrue(shown(controller.get()) instanceof FlagPagerFragment);
    }

    @Test
    public void rotationRebuildsThePagerThatStillReportsPages() {
        tapVietnam();
        ActivityController<ActivityCountryInfo> controller = Robolectric.buildActivity(ActivityCountryInfo.class, startedIntent(list)).setup();
        idle();
        // Recreating builds a new activity and pager. Setting page 3 on the new pager must still
        // update resultCode, so the page listener must be attached again after rotation.
        controller.recreate();
        idle();
        ActivityCountryInfo info = controller.get();
        ((ViewPager) info.findViewById(R.id.viewPagerContent)).setCurrentItem(3);
        // The result code is the pager's page index: page 3 gives 3.
        assertEquals(3, info.resultCode);
    }

    @Test
    public void offlineFlagsShowAtOnce() {
        // Offline is set before opening, so no dialog is shown and the pager appears without
        // waiting.
        offline();
        ActivityCountryInfo info = openVietnam();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shown(info) instanceof FlagPagerFragment);
    }

    @Test
    public void pagerOpensOnTappedCountryOfTheCategoryWithAllItsFields() {
        ActivityCountryInfo info = openVietnam();
        ViewPager pager = info.findViewById(R.id.viewPagerContent);
        // Four pages for the four Asia countries, with the pager opening on index 1, the tapped
        // row.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The action bar shows the category name here, not the country's name.
        assertEquals("Asia", info.getSupportActionBar().getTitle());
        View page = page(pager, "Vietnam");
        assertEquals("Hanoi", text(page, R.id.txtCapital));
        assertEquals("Dong", text(page, R.id.txtCurrency));
        assertEquals("Vietnamese", text(page, R.id.txtLanguage));
        assertEquals("Asia", text(page, R.id.txtContinent));
        assertEquals("331,212 km2", text(page, R.id.txtArea));
        assertEquals("100,300,000", text(page, R.id.txtPopulation));
        assertEquals("303", text(page, R.id.txtDensity));
        assertEquals("+84", text(page, R.id.txtCallingCode));
        assertEquals(".vn", text(page, R.id.txtDomain));
    }

    @Test
    public void swipeReportsThePageToTheActivity() {
        ActivityCountryInfo info = openVietnam();
        ((ViewPager) info.findViewById(R.id.viewPagerContent)).setCurrentItem(3);
        assertEquals(3, info.resultCode);
        // Page 3 is Thailand, the fourth Asia country, and the activity's country follows the
        // page.
        assertEquals("Thailand", info.country.getCountryName());
    }

    @Test
    public void bookmarkAddsAndRemovesTheShownCountry() {
        ActivityCountryInfo info = openVietnam();
        ImageView bookmark = info.findViewById(R.id.btnBookmark);
        assertTrue(shows(bookmark.getDrawable(), R.drawable.unbookmark));
        bookmark.performClick();
        assertTrue(shows(bookmark.getDrawable(), R.drawable.bookmark));
        // "2/1" means Vietnam, ID 2, now has a Favorite row and its IsFavorite column is 1. After
        // the second click, "-/0" means the row is gone and the column is back to 0.
        assertEquals("2/1", favoriteState());
        bookmark.performClick();
        assertTrue(shows(bookmark.getDrawable(), R.drawable.unbookmark));
        assertEquals("-/0", favoriteState());
    }

    /** Vietnam's Favorite row and its IsFavorite column, as "FlagID/IsFavorite". */
    String favoriteState() {
        SQLiteDatabase db = database();
        // The subquery yields null when Vietnam has no Favorite row. Vietnam is ID 2 in both Flags
        // and Favorite.
        Cursor c = db.rawQuery("select (select FlagID from Favorite where FlagID = ?), IsFavorite from Flags where ID = ?", new String[] {"2", "2"});
        c.moveToFirst();
        // A missing row shows as "-", so a bookmarked Vietnam reads "2/1" and an unbookmarked one
        // "-/0".
        String state = (c.isNull(0) ? "-" : c.getString(0)) + "/" + c.getInt(1);
        c.close();
        db.close();
        return state;
    }

    @Test
    public void bottomBarShowsMapAndWorldMapWithTheNameThenFlagsAgain() throws InterruptedException {
        ActivityCountryInfo info = openVietnam();
        BottomNavigationView bar = info.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_map);
        idle();
        assertTrue(shown(info) instanceof MapAnimationFragment);
        // The map tab must have started its animation, not just attached the fragment.
        assertTrue(((MapAnimationFragment) shown(info)).animation.hasStarted());
        assertEquals("Vietnam", info.getSupportActionBar().getTitle());
        // Waits until the map image is neither the loading placeholder nor the no-image icon. The
        // world map tab further down waits instead for a GIF.
        awaitImage(info.findViewById(R.id.imgMap), d -> d != null && !shows(d, R.drawable.loading) && !shows(d, R.drawable.noimageicon));
        bar.setSelectedItemId(R.id.navigation_map_in_the_world);
        idle();
        assertTrue(shown(info) instanceof MapFragment);
        assertEquals("Vietnam", info.getSupportActionBar().getTitle());
        awaitImage(info.findViewById(R.id.imgMap), d -> d instanceof GifDrawable);
        bar.setSelectedItemId(R.id.navigation_flags);
        idle();
        assertTrue(shown(info) instanceof FlagPagerFragment);
    }

    @Test
    public void backOrUpReturnsTheLastPageAndTheListScrollsThere() {
        ActivityCountryInfo info = openVietnam();
        ((ViewPager) info.findViewById(R.id.viewPagerContent)).setCurrentItem(3);
        pressBack(info);
        // Back returns the index of the last page seen, here 3, and finishes the page.
        assertEquals(3, shadowOf(info).getResultCode());
        assertTrue(info.isFinishing());
        // Delivering code 3 to the list selects row 3, so the list lands on the country last
        // shown.
        shadowOf(list).receiveResult(startedIntent(list), 3, null);
        idle();
        assertEquals(3, list.countryListView.getSelectedItemPosition());

        // The second round opens row 0, moves to page 2 and uses the up button. Up must return 2,
        // just as back returned the page index.
        list.countryListView.performItemClick(null, 0, 0);
        ActivityCountryInfo again = next(list, ActivityCountryInfo.class);
        ((ViewPager) again.findViewById(R.id.viewPagerContent)).setCurrentItem(2);
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertEquals(2, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }
}
