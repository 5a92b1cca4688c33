/*
 * Robolectric tests for the share, rate, more-apps and exit actions. Each action is checked from
 * the main screen's navigation drawer and from the options menus of the country page and of the
 * three quiz screens. menuScreens reaches each of those screens by the same taps a user makes,
 * starting from a fresh main screen. assertOpens and assertShares each take the next intent queued
 * on a screen's shadow. Because of that, each helper has to run right after the single action it
 * checks.
 */
package com.dallavan.wordflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.common.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest extends Screens {
    /** The screens whose menus hold the share, rate and more apps items, each opened as the app opens it. */
    static Activity[] menuScreens() {
        // The country page comes from the first category row and then the first country in that
        // list. Each quiz screen comes from QuizTest.quiz with its drawer item.
        ActivityMain main = startMain();
        ((ListView) main.findViewById(R.id.listViewCategory)).performItemClick(null, 0, 0);
        ActivityCountryList list = next(main, ActivityCountryList.class);
        list.countryListView.performItemClick(null, 0, 0);
        // The array order is country page, country quiz, capital quiz, flags quiz. All four are
        // checked with the same menu item ids.
        return new Activity[] {next(list, ActivityCountryInfo.class),
                QuizTest.quiz(main, R.id.nav_country_quiz, ActivityCountryTest.class),
                QuizTest.quiz(main, R.id.nav_capital_quiz, ActivityCapitalTest.class),
                QuizTest.quiz(main, R.id.nav_flag_quiz, ActivityFlagsTest.class)};
    }

    static void assertOpens(Activity screen, String url) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would read a later intent.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        // Rate and more apps must close the screen after opening the link.
        assertTrue(screen.isFinishing());
    }

    static void assertShares(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra, so the text is
        // read one level down.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start of the message and its ending are fixed. The text must end with a period,
        // a blank line and then the store link.
        assertTrue(text.startsWith("Word Flags it's is very good application"));
        assertTrue(text.endsWith(".\n\n" + AppConstants.storeUrl));
        // Unlike rate and more apps, sharing leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void shareSendsTheSentenceAndStoreLink() {
        ActivityMain main = startMain();
        // The drawer is driven through its menu by id; the other screens use clickMenuItem with
        // the matching action_ id.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_share_app, 0);
        assertShares(main);
        for (Activity screen : menuScreens()) {
            shadowOf(screen).clickMenuItem(R.id.action_share_app);
            assertShares(screen);
        }
    }

    /** The drawer's item and each menu's item open the link and close their screen. */
    static void assertEachOpens(int navId, int actionId, String url) {
        ActivityMain main = startMain();
        // The main screen is checked first. After that, every screen from menuScreens gets the
        // same check with its own menu item.
        main.navigationView.getMenu().performIdentifierAction(navId, 0);
        assertOpens(main, url);
        for (Activity screen : menuScreens()) {
            shadowOf(screen).clickMenuItem(actionId);
            assertOpens(screen, url);
        }
    }

    @Test
    public void rateOpensTheStoreAndClosesTheScreen() {
        assertEachOpens(R.id.nav_rate_app, R.id.action_rate_app, AppConstants.storeUrl);
    }

    @Test
    public void moreAppsOpensTheOtherAppAndClosesTheScreen() {
        assertEachOpens(R.id.nav_more_app, R.id.action_more_app, AppConstants.origamiStoreUrl);
    }

    @Test
    public void exitAsksToRateThenYesOpensTheStoreAndNoCloses() {
        // The whole flow runs once per button, each time on a new main screen, so the two answers
        // do not share state.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            ActivityMain main = startMain();
            main.navigationView.getMenu().performIdentifierAction(R.id.nav_exits, 0);
            // The dialog is only looked up after the main looper has run, so it has had time to
            // show.
            idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(AppConstants.appName, shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Please rate 5 stars"));
            // Opening the dialog alone must not close the main screen; it waits for an answer.
            assertFalse(main.isFinishing());
            dialog.getButton(button).performClick();
            idle();
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertOpens(main, AppConstants.storeUrl);
            } else {
                // The negative button starts nothing and only finishes the screen.
                assertNull(shadowOf(main).getNextStartedActivity());
                assertTrue(main.isFinishing());
            }
        }
    }
}
