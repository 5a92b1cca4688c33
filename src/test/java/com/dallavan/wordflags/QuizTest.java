/*
 * Robolectric tests for the country, capital and flags quiz screens. They cover the loading
 * dialog, the first question's counter, timer and score, and how right and wrong answers are
 * marked. A flags run goes through all six questions, and a category with no questions must ignore
 * taps. Leaving a quiz by back, up or timeout returns codes 3 to 5, and the main screen turns
 * those codes back into the matching quiz list. quiz is shared with ActionsTest so other tests
 * reach a quiz screen the way a user does.
 */
package com.dallavan.wordflags;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Category;
import app.ui.quiz.QuizFragment;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends Screens {
    /**
     * The four text buttons of the country and capital quizzes.
     */
    static final int[] ANSWERS = {R.id.btnA1, R.id.btnA2, R.id.btnA3, R.id.btnA4};
    /**
     * The four flag images of the flags quiz, in the same order as the question's answers list, so
     * the index from indexOf picks the matching view.
     */
    static final int[] FLAGS = {R.id.imgAnswer1, R.id.imgAnswer2, R.id.imgAnswer3, R.id.imgAnswer4};

    /** From the start: the drawer's quiz item, then the first quiz that its list shows. */
    static <T extends Activity> T quiz(ActivityMain main, int navId, Class<T> screen) {
        main.navigationView.getMenu().performIdentifierAction(navId, 0);
        idle();
        ((ListView) main.findViewById(R.id.listViewCategory)).performItemClick(null, 0, 0);
        return next(main, screen);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The answer button whose text is (or is not) the right answer. */
    static TextView answer(Activity quiz, String right, boolean isRight) {
        for (int id : ANSWERS) {
            TextView button = quiz.findViewById(id);
            // With isRight false this returns the first button whose text is not the right answer.
            // If no button matches, the helper fails.
            if (button.getText().toString().equals(right) == isRight) return button;
        }
        throw new AssertionError("no such answer");
    }

    /** Taps the right answer twice: it turns green, scores one point, and the second question follows. */
    static TextView answerRightly(Activity quiz, String right) {
        TextView button = answer(quiz, right, true);
        button.performClick();
        // The second tap must not add a second point, so the score still reads 1.
        button.performClick();
        assertTrue(shows(button.getBackground(), R.drawable.brg_correctanser));
        assertEquals("Pts: 1", text(quiz, R.id.txtPoints));
        // The next question follows 1500 ms after an answer, moving the counter from 1/6 to 2/6.
        idleFor(1500);
        assertEquals("2/6", text(quiz, R.id.txtNumQuestion));
        return button;
    }

    @Test
    public void countryQuizWaitsForTheAdThenScoresARightAnswer() {
        ActivityMain main = startMain();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_country_quiz, 0);
        idle();
        ListView list = main.findViewById(R.id.listViewCategory);
        assertEquals(asList("Country Quiz 1"), rows(list));
        list.performItemClick(null, 0, 0);
        ActivityController<ActivityCountryTest> controller =
                Robolectric.buildActivity(ActivityCountryTest.class, startedIntent(main)).create();
        ActivityCountryTest quiz = controller.get();
        // Before start and resume the quiz layout is not set, so the answer button cannot be found
        // yet while the dialog shows.
        assertNull(quiz.findViewById(R.id.btnA1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.start().resume().visible();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1/6", text(quiz, R.id.txtNumQuestion));
        int seconds = Integer.parseInt(text(quiz, R.id.txtTime));
        // The countdown starts from 30. After setup and a looper pass it must read more than 25
        // and at most 30.
        assertTrue(seconds > 25 && seconds <= 30);
        assertEquals("Pts: 0", text(quiz, R.id.txtPoints));
        // Every answer button must be actually on screen, not only present in the layout.
        for (int id : ANSWERS) assertTrue(quiz.findViewById(id).getGlobalVisibleRect(new Rect()));
        TextView right = answerRightly(quiz, quiz.currentQuestion.getAnswer());
        // When the second question appears, the right button's background is reset from green to
        // the plain answer drawable.
        assertTrue(shows(right.getBackground(), R.drawable.btn_answer));
    }

    @Test
    public void capitalQuizAsksForTheCapitalOfTheNamedCountry() {
        ActivityCapitalTest quiz = quiz(startMain(), R.id.nav_capital_quiz, ActivityCapitalTest.class);
        assertEquals("1/6", text(quiz, R.id.txtNumQuestion));
        assertEquals(quiz.currentQuestion.getCountryName(), text(quiz, R.id.txtCountryName));
        answerRightly(quiz, quiz.currentQuestion.getAnswer());
    }

    @Test
    public void flagsQuizBlinksTheRightFlagAndEndsWithAToast() {
        ActivityFlagsTest quiz = quiz(startMain(), R.id.nav_flag_quiz, ActivityFlagsTest.class);
        assertEquals(quiz.currentQuestion.getQuestion(), text(quiz, R.id.txtQuestion));
        // The right answer's position in the answers list gives the flag view to tap.
        int right = quiz.currentQuestion.getAnswers().indexOf(quiz.currentQuestion.getAnswer());
        ImageView flag = quiz.findViewById(FLAGS[right]);
        flag.performClick();
        flag.performClick();
        // The right flag carries the activity's blink animation.
        assertSame(quiz.blinkAnimation, flag.getAnimation());
        assertEquals("Pts: 1", text(quiz, R.id.txtPoints));
        // Questions 2 to 6 each come 1500 ms after the last answer and are answered with the first
        // flag, right or wrong. The sixth answer leads to the finish toast.
        for (int i = 2; i <= 6; i++) {
            idleFor(1500);
            assertEquals(i + "/6", text(quiz, R.id.txtNumQuestion));
            quiz.findViewById(FLAGS[0]).performClick();
        }
        idleFor(1500);
        assertEquals("Your quiz is finished!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText().toString());
    }

    @Test
    public void wrongAnswerMarksItRedAndTheRightOneGreenWithoutAPoint() {
        ActivityMain main = startMain();
        ActivityCountryTest country = quiz(main, R.id.nav_country_quiz, ActivityCountryTest.class);
        ActivityCapitalTest capital = quiz(main, R.id.nav_capital_quiz, ActivityCapitalTest.class);
        Activity[] quizzes = {country, capital};
        String[] rights = {country.currentQuestion.getAnswer(), capital.currentQuestion.getAnswer()};
        for (int i = 0; i < 2; i++) {
            // Any wrong button turns red, the right one turns green and the score stays 0.
            TextView wrong = answer(quizzes[i], rights[i], false);
            wrong.performClick();
            assertTrue(shows(wrong.getBackground(), R.drawable.brg_uncorrectanser));
            assertTrue(shows(answer(quizzes[i], rights[i], true).getBackground(), R.drawable.brg_correctanser));
            assertEquals("Pts: 0", text(quizzes[i], R.id.txtPoints));
        }
        ActivityFlagsTest flags = quiz(main, R.id.nav_flag_quiz, ActivityFlagsTest.class);
        int right = flags.currentQuestion.getAnswers().indexOf(flags.currentQuestion.getAnswer());
        // (right + 1) % 4 is always a wrong flag; for example, right 3 gives 0.
        flags.findViewById(FLAGS[(right + 1) % 4]).performClick();
        assertSame(flags.blinkAnimation, flags.findViewById(FLAGS[right]).getAnimation());
        // Only the right flag blinks; the wrongly tapped one has no animation.
        assertNull(flags.findViewById(FLAGS[(right + 1) % 4]).getAnimation());
        assertEquals("Pts: 0", text(flags, R.id.txtPoints));
    }

    @Test
    public void quizOfACategoryWithNoQuestionsIgnoresTaps() {
        startMain();
        // Going offline after the main screen starts lets each quiz build at once with setup,
        // without the loading wait.
        offline();
        Bundle bundle = new Bundle();
        // Category 999 has no questions. A tap on the first answer must then change nothing, and
        // the points stay at 0.
        bundle.putSerializable("SelectedCategory", new Category(999, "None"));
        Intent intent = new Intent().putExtra("SelectedCategory", bundle);
        for (Class<? extends Activity> screen : asList(ActivityCountryTest.class, ActivityCapitalTest.class, ActivityFlagsTest.class)) {
            Activity quiz = Robolectric.buildActivity(screen, intent).setup().get();
            quiz.findViewById(screen == ActivityFlagsTest.class ? FLAGS[0] : ANSWERS[0]).performClick();
            assertEquals("Pts: 0", text(quiz, R.id.txtPoints));
        }
    }

    @Test
    public void backUpAndCountdownReturnTheQuizCode() {
        ActivityMain main = startMain();
        int[] navIds = {R.id.nav_country_quiz, R.id.nav_capital_quiz, R.id.nav_flag_quiz};
        Class<?>[] screens = {ActivityCountryTest.class, ActivityCapitalTest.class, ActivityFlagsTest.class};
        for (int kind = 0; kind < 3; kind++) {
            for (int exit = 0; exit < 3; exit++) {
                Activity quiz = quiz(main, navIds[kind], screens[kind].asSubclass(Activity.class));
                if (exit == 0) pressBack(quiz);
                if (exit == 1) shadowOf(quiz).clickMenuItem(android.R.id.home);
                // Waiting 30000 ms lets the countdown run out, the third way to leave.
                if (exit == 2) idleFor(30000);
                assertTrue(quiz.isFinishing());
                // Every exit returns the same code per kind: 3 for country, 4 for capital and 5
                // for flags.
                assertEquals(kind + 3, shadowOf(quiz).getResultCode());
            }
        }
    }

    @Test
    public void mainShowsTheQuizListWithItsDrawerItemAfterItsCode() {
        ActivityMain main = startMain();
        String[] titles = {"Country Quiz", "Capital Quiz", "Flags Quiz"};
        for (int code = 3; code <= 5; code++) {
            main.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
            idle();
            ((ListView) main.findViewById(R.id.listViewCategory)).performItemClick(null, 0, 0);
            // Main maps a result code to a quiz list. testType is code minus 2, the checked drawer
            // item is code minus 1, and the title comes from the list; for example, code 4 gives
            // testType 2, item 3 and "Capital Quiz".
            shadowOf(main).receiveResult(startedIntent(main), code, null);
            idle();
            assertTrue(main.currentFragment instanceof QuizFragment);
            assertEquals(code - 2, ((QuizFragment) main.currentFragment).testType);
            assertTrue(main.navigationView.getMenu().getItem(code - 1).isChecked());
            assertEquals(titles[code - 3], main.getSupportActionBar().getTitle());
        }
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_flag_quiz, 0);
        // Picking the flag quiz from the drawer checks item 4, the same item that code 5 checks.
        assertTrue(main.navigationView.getMenu().getItem(4).isChecked());
    }
}
