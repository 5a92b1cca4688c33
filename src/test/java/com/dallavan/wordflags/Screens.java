/*
 * Test helpers for Robolectric screen tests. They start ActivityMain, run the work queued on the
 * main looper, follow each intent a screen starts into the next screen, then read what that screen
 * shows: list rows, pager pages, text, images and the app's database. After every action that
 * posts work, call idle or idleFor, because posted tasks run only when the main looper is idled. A
 * test reaches a later screen by calling next after the current screen has started an intent.
 * Subclasses inherit the Glide teardown that runs after each test.
 */
package com.dallavan.wordflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.common.AppConstants;
import app.model.Category;
import app.model.Country;

/** Starts the app's screens the way the app itself does, and reads what they show. */
abstract class Screens {
    /** Glide keeps its threads and the old application between tests. */
    @After
    public void tearDownGlide() {
        // Runs after every test in each subclass, so the next test gets a fresh Glide bound to its
        // own application.
        Glide.tearDown();
    }

    static ActivityMain startMain() {
        // setup() takes the activity through create, start, postCreate, resume and visible; idle()
        // then runs whatever those steps posted.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now; tasks posted with a delay
        // stay queued until the looper's clock reaches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs what falls due on the way: idleFor(500)
        // runs a task posted with a 300 ms delay, but not one posted with 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, getActiveNetworkInfo returns null, so code that checks
        // connectivity sees no network; call this before the screen makes that check.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Starts the screen that the activity asked for last, from the very intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = startedIntent(from);
        // Fails the test if the activity started a different screen; if nothing was started, or
        // the intent has no component, this line throws a NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen is built from the recorded intent, so its extras reach the new screen's
        // getIntent.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static Intent startedIntent(Activity from) {
        // peek leaves the intent queued, so calling this twice returns the same intent; a start
        // for result is checked first and, when found, wins over a plain start.
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        return forResult != null ? forResult.intent : shadowOf(from).peekNextStartedActivity();
    }

    static void pressBack(Activity activity) {
        // Both events are needed: Activity starts tracking the back key on down and calls
        // onBackPressed only on the matching up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Names come back in adapter order; any item that is not a Country is cast to
            // Category, so an item of another type throws ClassCastException.
            names.add(item instanceof Country ? ((Country) item).getCountryName() : ((Category) item).getName());
        }
        return names;
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static View page(ViewPager pager, String name) {
        // Only pages the pager has already created as child views are searched, and their child
        // order need not match page order; a name on a page not yet created ends in the
        // AssertionError below.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.txtCountryName).equals(name)) return pager.getChildAt(i);
        }
        throw new AssertionError("no page for " + name);
    }

    /** True when the drawable was made from that resource. */
    static boolean shows(Drawable drawable, int resId) {
        Drawable resource = RuntimeEnvironment.getApplication().getDrawable(resId);
        // Drawables loaded from the same resource share one ConstantState, so equal states mean
        // the same image; a null drawable gives false, and an unknown resId throws from
        // getDrawable.
        return drawable != null && drawable.getConstantState() == resource.getConstantState();
    }

    /** Glide decodes on its own threads: idles the main looper until the image view holds what is awaited. */
    static void awaitImage(ImageView view, Predicate<Drawable> loaded) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds. Each round idles the looper so Glide's
        // main-thread callback can set the drawable. The predicate must accept a null drawable,
        // since the view may hold none yet.
        for (int i = 0; i < 250 && !loaded.test(view.getDrawable()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("image not loaded", loaded.test(view.getDrawable()));
    }

    static SQLiteDatabase database() {
        // Opens the file under the app's own database name, so the test reads the same rows the
        // app wrote.
        return RuntimeEnvironment.getApplication()
                .openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);
    }
}
