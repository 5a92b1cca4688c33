/*
 * Runs a timed flag quiz for one category. onCreate first shows a waiting layout. When online, it
 * loads an interstitial ad and builds the quiz only after the ad closes or fails to load; offline,
 * it builds the quiz at once. setupQuiz loads the category's questions from the SQLite database
 * and calls showQuestion, which restarts the per-question countdown, picks an unshown question at
 * random and loads four flag images from assets. onClick scores a tap, blinks the correct flag and
 * posts the next showQuestion 1.5 s later, while the answered flag ignores further taps in the
 * meantime.
 */
package com.dallavan.wordflags;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import app.common.AppActions;
import app.common.AppConstants;
import app.database.AdBanner;
import app.database.FlagRepository;
import app.database.NetworkChecker;
import app.model.Category;
import app.model.Phrase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements the click listener itself, so the four answer images share onClick and are told apart
 * by view ID.
 */
public class ActivityFlagsTest extends AppCompatActivity implements View.OnClickListener {


    public ImageView answerView1, answerView2, answerView3, answerView4;
    public Category category;
    public TextView questionText, pointsText, timeText, questionCounterText;

    public Animation blinkAnimation;
    public Typeface questionTypeface;
    /**
     * Filled once in setupQuiz; pickRandomQuestion marks its entries visited in place, so the list
     * also records which questions were already shown.
     */
    public ArrayList<Phrase> questions;
    public Phrase currentQuestion;
    /**
     * questionIndex counts questions shown so far, and questionCount is replaced by the list size
     * in setupQuiz. Together they drive the "n/total" counter and the end-of-quiz check in
     * showQuestion.
     */
    public int questionIndex = 0, points = 0, questionCount = 1;
    /**
     * Each question gets this many milliseconds (30000 = 30 s) before the countdown ends the
     * screen.
     */
    public int timeLimitMillis = 30000;
    /**
     * Null until the first showQuestion; the old timer is cancelled before a new one is made, so
     * only one timer ticks at a time.
     */
    public QuestionCountdown countdownTimer = null;
    public SQLiteDatabase database;

    public ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public NetworkChecker networkChecker = new NetworkChecker(this);

    public FrameLayout adContainer;
    public AdBanner adBanner;
    /** Set by the first tap on a question, so later taps wait for the next question. */
    public boolean answered = false;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so the delayed showQuestion runs on the UI thread; onDestroy clears its pending
     * posts.
     */
    public Handler handler = new Handler();

    /**
     * Draws random indexes until it hits an unvisited question, then marks it visited so later
     * draws skip it. showQuestion calls it only while fewer questions have been shown than the
     * list holds; that check also keeps nextInt from getting a size of zero, which would throw.
     */
    public final Phrase pickRandomQuestion() {
        Phrase pickedQuestion = new Phrase();
        boolean searching = true;
        Random randomGen = new Random();
        while (searching) {
            // Get a random index based on question size
            int randomIndex = randomGen.nextInt(questions.size());
            pickedQuestion = questions.get(randomIndex);
            if (!pickedQuestion.isVisited()) {
                searching = false;
                questions.get(randomIndex).setVisited(true);

            }
        }
        return pickedQuestion;
    }

    /**
     * Reads the selected category from the intent and shows its name as title.
     */
    public final void loadCategory() {

        // Expects a Bundle extra named "SelectedCategory" that itself holds the serialized
        // Category under the same key, the shape ActivityMain builds for its favorites list.
        Bundle bundle = this.getIntent().getBundleExtra("SelectedCategory");
        category = (Category) bundle.getSerializable("SelectedCategory");
        getSupportActionBar().setTitle(category.getName());
    }

    /**
     * Initializing the quiz
     */
    public final void setupQuiz() {
        // Replaces the waiting layout set in onCreate, so the toolbar and action bar must be set
        // up again before loadCategory uses getSupportActionBar.
        setContentView(R.layout.activity_flags_test_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        loadCategory();

        questionTypeface = Typeface.createFromAsset(getAssets(), "font/Abenda Bold Italic.ttf");
        getSupportActionBar().setTitle(category.getName());
        answerView1 = findViewById(R.id.imgAnswer1);
        answerView2 = findViewById(R.id.imgAnswer2);
        answerView3 = findViewById(R.id.imgAnswer3);
        answerView4 = findViewById(R.id.imgAnswer4);

        questionCounterText = findViewById(R.id.txtNumQuestion);
        pointsText = findViewById(R.id.txtPoints);
        timeText = findViewById(R.id.txtTime);
        questionText = findViewById(R.id.txtQuestion);
        questionText.setTypeface(questionTypeface);

        // All four images report to onClick, which tells them apart by ID.
        answerView1.setOnClickListener(this);
        answerView2.setOnClickListener(this);
        answerView3.setOnClickListener(this);
        answerView4.setOnClickListener(this);

        FlagRepository flagRepository = new FlagRepository();
        // The connection is used only to read the questions and is closed right after; the quiz
        // then runs from the in-memory list.
        database = this.openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);
        questions = flagRepository.getFlagQuestions(database, category.getId());
        questionCount = questions.size();
        questionCount = questions.size();
        database.close();

        // Starts the first question and its countdown, then shows "Pts: 0".
        showQuestion();
        updatePointsText();

        adContainer = this.findViewById(R.id.ad_view_container);
        // A banner ad is placed in ad_view_container below the quiz.
        adBanner = new AdBanner(this, adContainer);
        adBanner.showAd();

        //Initializing animation
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A waiting screen with the toolbar and category title is shown first, because the quiz
        // layout is built later in setupQuiz, possibly only after an ad.
        setContentView(R.layout.activity_wailt_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        loadCategory();
        getSupportActionBar().setTitle(category.getName());

        // Online, setupQuiz is deferred to the ad listener: a loaded ad is shown and the quiz
        // starts when it closes, while a failed load starts the quiz directly.
        if (networkChecker.isOnline()) {
            showLoadingDialog();
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            // Create the InterstitialAd and set it up.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.adsPopupID));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The dialog exists only if showLoadingDialog ran, hence the null check in
                    // each callback.
                    if (loadingDialog != null) loadingDialog.dismiss();
                    setupQuiz();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    setupQuiz();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    if (interstitialAd.isLoaded()) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        interstitialAd.show();
                    }
                }

            });
        } else {
            // With no network there is no ad step, so the quiz is built immediately.
            this.setupQuiz();
        }
    }

    /**
     * Display a loading dialog.
     */
    public final void showLoadingDialog() {
        // Stored in a field so the ad callbacks and onDestroy can dismiss it later.
        loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setTitle(AppConstants.appName);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setIndeterminate(false);
        loadingDialog.show();
    }

    /**
     * Updating points
     */
    public final void updatePointsText() {

        // For example, with points at 3 the label reads "Pts: 3".
        String pointsString = "Pts: ";
        pointsString += Integer.toString(points);
        pointsText.setText(pointsString);

    }

    /**
     * Shows the next random question, or a message when the quiz is finished.
     */
    public final void showQuestion() {
        // With 10 questions, calls with questionIndex 0 to 9 show a question, and the eleventh
        // call only shows the toast. That branch does not cancel the last countdown, so it still
        // ends the screen when it runs out.
        if (questionIndex < questionCount) {

            if (countdownTimer != null) countdownTimer.cancel();
            // Ticks every 1000 ms for timeLimitMillis, updating timeText through onTick.
            countdownTimer = new QuestionCountdown(timeLimitMillis, 1000, 59);
            countdownTimer.start();
            // Re-enables taps, which onClick blocked after the previous answer.
            answered = false;

            // Stops any blink left over from the previous answer.
            answerView1.clearAnimation();
            answerView2.clearAnimation();
            answerView3.clearAnimation();
            answerView4.clearAnimation();

            currentQuestion = pickRandomQuestion();
            // Picking a questions
            ArrayList<String> answers = currentQuestion.getAnswers();
            questionText.setText(currentQuestion.getQuestion());

            // Showing the answer flags
            String assetsName = "file:///android_asset/flags/" + answers.get(0) + ".png";
            Glide.with(this).load(assetsName).into(answerView1);

            String assetsName2 = "file:///android_asset/flags/" + answers.get(1) + ".png";
            Glide.with(this).load(assetsName2).into(answerView2);

            String assetsName3 = "file:///android_asset/flags/" + answers.get(2) + ".png";
            Glide.with(this).load(assetsName3).into(answerView3);

            String assetsName4 = "file:///android_asset/flags/" + answers.get(3) + ".png";
            Glide.with(this).load(assetsName4).into(answerView4);

            // Incremented after display, so the counter is 1-based: the first question shows
            // "1/10".
            questionIndex++;
            questionCounterText.setText(Integer.toString(questionIndex) + "/" + Integer.toString(questionCount));
        } else {

            AppActions action = new AppActions(this);
            action.showToast("Your quiz is finished!");
        }
    }

    @Override
    public void onClick(View clickedView) {
        // An answer is correct when the question's answer equals the word at the clicked
        // view's index. A correct click blinks that view and adds one point. A wrong click blinks
        // the view holding the correct word instead and adds nothing; if no word matches, nothing
        // blinks. With no question loaded there is nothing to answer.
        if (answered || currentQuestion == null) return;
        // Set before any check, so a second tap before the next question returns at the guard
        // above.
        answered = true;
        ArrayList<String> answers = currentQuestion.getAnswers();
        // We need to check the right answer for the right view
        switch (clickedView.getId()) {

            case R.id.imgAnswer1:
                String probableAnswer = answers.get(0);
                if (currentQuestion.getAnswer().equals(probableAnswer)) {
                    // Right answer
                    answerView1.startAnimation(blinkAnimation);
                    points++;
                    updatePointsText();
                } else {
                    probableAnswer = answers.get(1);
                    if (currentQuestion.getAnswer().equals(probableAnswer)) {
                        answerView2.startAnimation(blinkAnimation);
                    } else {
                        probableAnswer = answers.get(2);
                        if (currentQuestion.getAnswer().equals(probableAnswer)) {
                            answerView3.startAnimation(blinkAnimation);
                        } else {
                            probableAnswer = answers.get(3);
                            if (currentQuestion.getAnswer().equals(probableAnswer)) {
                                answerView4.startAnimation(blinkAnimation);
                            }
                        }

                    }
                }

                // Posted in every outcome, right, wrong or no match, so the blink stays visible
                // for 1.5 s before the next question replaces it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showQuestion();
                    }

                }, 1500);
                break;

            case R.id.imgAnswer2:

                probableAnswer = answers.get(1);
                if (currentQuestion.getAnswer().equals(probableAnswer)) {
                    // Right answer
                    answerView2.startAnimation(blinkAnimation);
                    points++;
                    updatePointsText();
                } else {
                    probableAnswer = answers.get(0);
                    if (currentQuestion.getAnswer().equals(probableAnswer)) {
                        answerView1.startAnimation(blinkAnimation);
                    } else {
                        probableAnswer = answers.get(2);
                        if (currentQuestion.getAnswer().equals(probableAnswer)) {
                            answerView3.startAnimation(blinkAnimation);
                        } else {
                            probableAnswer = answers.get(3);
                            if (currentQuestion.getAnswer().equals(probableAnswer)) {
                                answerView4.startAnimation(blinkAnimation);
                            }
                        }

                    }
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showQuestion();
                    }

                }, 1500);
                break;
            case R.id.imgAnswer3:


                probableAnswer = answers.get(2);
                if (currentQuestion.getAnswer().equals(probableAnswer)) {
                    // Right answer
                    answerView3.startAnimation(blinkAnimation);
                    points++;
                    updatePointsText();
                } else {
                    probableAnswer = answers.get(0);
                    if (currentQuestion.getAnswer().equals(probableAnswer)) {
                        answerView1.startAnimation(blinkAnimation);
                    } else {
                        probableAnswer = answers.get(1);
                        if (currentQuestion.getAnswer().equals(probableAnswer)) {
                            answerView2.startAnimation(blinkAnimation);
                        } else {
                            probableAnswer = answers.get(3);
                            if (currentQuestion.getAnswer().equals(probableAnswer)) {
                                answerView4.startAnimation(blinkAnimation);
                            }
                        }

                    }
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showQuestion();
                    }

                }, 1500);


                break;
            case R.id.imgAnswer4:

                probableAnswer = answers.get(3);
                if (currentQuestion.getAnswer().equals(probableAnswer)) {
                    // Right answer
                    answerView4.startAnimation(blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink));
                    points++;
                    updatePointsText();
                } else {
                    probableAnswer = answers.get(0);
                    if (currentQuestion.getAnswer().equals(probableAnswer)) {
                        answerView1.startAnimation(blinkAnimation);
                    } else {
                        probableAnswer = answers.get(2);
                        if (currentQuestion.getAnswer().equals(probableAnswer)) {
                            answerView3.startAnimation(blinkAnimation);
                        } else {
                            probableAnswer = answers.get(1);
                            if (currentQuestion.getAnswer().equals(probableAnswer)) {
                                answerView2.startAnimation(blinkAnimation);
                            }
                        }
                    }
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showQuestion();
                    }

                }, 1500);

                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_view_info_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        AppActions action = new AppActions(this);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up ends the screen the same way as Back and the countdown, with code 5 and the
                // same slide transition.
                setResult(5);
                finish();
                overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
                return true;
            case R.id.action_rate_app:
                action.openUrl(AppConstants.storeUrl);
                break;
            case R.id.action_share_app:
                action.shareApp();
                break;
            case R.id.action_more_app:
                action.openUrl(AppConstants.origamiStoreUrl);
                break;
            default:
                break;
        }


        // Rate, share and more-apps run their action and then still pass the item to the
        // superclass; only home returns early.
        return super.onOptionsItemSelected(item);
    }

    /** The countdown and the pending next question stop with the screen. */
    @Override
    protected void onDestroy() {
        if (countdownTimer != null) countdownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        // A loading dialog still open when the screen goes away is dismissed here as well.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(5);
            finish();
            overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
        }
        // The Back event is still handed to the superclass after finish has been requested.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One instance is made per question; being an inner class lets its callbacks reach timeText
     * and finish the activity.
     */
    public class QuestionCountdown extends CountDownTimer {

        public QuestionCountdown(long millisInFuture, long countDownInterval, int seconds) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // ActivityMain.onActivityResult maps result code 5 to opening the Flags Quiz.
            setResult(5);
            finish();
            overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, and integer division truncates: 29,400 ms left
            // shows "29".
            int seconds = (int) millisUntilFinished / 1000;
            timeText.setText(String.valueOf(seconds));
        }
    }
}
