/*
 * Builds ActivityMain, runs its queued main-looper work so the category list is filled, then
 * prints the action bar title and each row that Screens.rows reads. It does not extend Screens, so
 * no Glide teardown runs after it.
 */
package com.dallavan.wordflags;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches ActivityMain in its host, Robolectric, and prints what its
 * first screen shows. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        for (String category : Screens.rows(main.findViewById(R.id.listViewCategory))) {
            System.out.println("  " + category);
        }
    }
}
