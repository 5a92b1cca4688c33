/*
 * Runs a timed capital-city quiz for one category passed in the launching intent. onCreate shows a
 * waiting layout. When online it also loads an interstitial ad, and closing the ad or a failed
 * load calls setupQuiz; offline it calls setupQuiz at once. setupQuiz swaps in the quiz layout,
 * reads the category's questions from the local SQLite database and shows the first one. Each
 * question gets its own 30-second QuizTimer, whose expiry closes the screen with result code 4. A
 * tap locks the question through answered, marks the buttons, and schedules the next question on
 * the shared handler 1500 ms later.
 */
package com.dallavan.wordflags;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import app.model.WordGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class ActivityCapitalTest extends AppCompatActivity implements View.OnClickListener {
    // views
    public TextView timeText, pointsText, questionCounterText;

    public ImageView flagImage;
    public TextView answerButton1, answerButton2, answerButton3, answerButton4;
    public TextView countryNameText;
    public FrameLayout adContainer;
    public AdBanner bannerAd;

    /**
     * Counts questions shown so far. showNextQuestion increments it after choosing one, so it is
     * also the 1-based number of the question on screen.
     */
    public int questionIndex = 0;
    /**
     * Replaced by the list size in setupQuiz. showNextQuestion stops showing questions once
     * questionIndex reaches it.
     */
    public int questionCount = 1;
    public int score = 0;

    /**
     * Length of each question's countdown in milliseconds. Every new question restarts the timer
     * from this value.
     */
    public int timeLimitMillis = 30000;
    // timer and lists
    public QuizTimer timer = null;

    public Category category;
    public WordGroup currentQuestion;
    public ArrayList<WordGroup> questions;
    public SQLiteDatabase database;

    public NetworkChecker networkChecker;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;
    /** Set by the first tap on a question, so later taps wait for the next question. */
    public boolean answered = false;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, which for an activity is the main thread. Its posted callbacks can therefore touch
     * views.
     */
    public Handler handler = new Handler();

    public ActivityCapitalTest() {
        networkChecker = new NetworkChecker(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_view_info_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same result code as the home button and timer expiry.
            setResult(4);
            finish();
            overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The countdown and the pending next question stop with the screen. */
    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        handler.removeCallbacksAndMessages(null);
        // Dismissing here keeps the dialog from staying attached to the window of a destroyed
        // activity.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppActions appActions = new AppActions(this);
        switch (item.getItemId()) {
            case R.id.action_share_app:
                appActions.shareApp();
                break;
            case R.id.action_rate_app:
                appActions.openUrl(AppConstants.storeUrl);
                break;
            // This case has no break and continues into default's break, so like share and rate it
            // then reaches super.
            case R.id.action_more_app:
                appActions.openUrl(AppConstants.origamiStoreUrl);
            default:
                break;
            case android.R.id.home:
                setResult(4);
                finish();
                overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner class, so its callbacks can update timeText and finish the enclosing activity.
     */
    public class QuizTimer extends CountDownTimer {
        public QuizTimer(long startTime, long interval, int i) {
            super(startTime, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, so the shown value is
            // whole seconds rounded down. For example, 29,400 ms shows 29.
            int timeLeft = (int) millisUntilFinished / 1000;
            timeText.setText(String.valueOf(timeLeft));
        }

        @Override
        public void onFinish() {
            // Runs when a question's countdown ends before showNextQuestion replaces the timer. It
            // ends the whole quiz rather than moving on.
            setResult(4);
            finish();
            overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_wailt_layout);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Reads the category so the waiting screen's toolbar can show its name. setupQuiz reads it
        // again after replacing the layout.
        loadCategory();
        getSupportActionBar().setTitle(category.getName());

        // When online, the quiz is built only after the loading dialog is dismissed in callback
        // onAdFailedToLoad or onAdClosed. Offline, it is built at once.
        if(networkChecker.isOnline()){
            // The dialog covers the wait for the ad. Each listener path dismisses it before the
            // quiz or the ad appears.
            showLoadingDialog();
           MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.adsPopupID));
            AdRequest adRequest =
                    new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode){
                    if(loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    setupQuiz();
                }

                @Override
                public void onAdClosed(){
                    if(loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    setupQuiz();
                }

                @Override
                public void onAdLoaded(){
                    // The loading dialog is dismissed and show is called only when isLoaded() returns true.
                    if (interstitialAd.isLoaded()) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Closing the shown ad fires onAdClosed, which then builds the quiz.
                        interstitialAd.show();
                    }
                }
            });
        }else{
            setupQuiz();
        }
    }

    public final void setupQuiz() {
        // Replacing the content view discards the waiting layout, so the toolbar must be found and
        // installed again.
        setContentView(R.layout.activity_capital_test_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        loadCategory();
        getSupportActionBar().setTitle(category.getName());
        answerButton1 = findViewById(R.id.btnA1);
        answerButton2 = findViewById(R.id.btnA2);
        answerButton3 = findViewById(R.id.btnA3);
        answerButton4 = findViewById(R.id.btnA4);
        questionCounterText = findViewById(R.id.txtNumQuestion);
        pointsText = findViewById(R.id.txtPoints);
        timeText = findViewById(R.id.txtTime);
        countryNameText = findViewById(R.id.txtCountryName);
        flagImage = findViewById(R.id.imgCountryFlag);

        answerButton1.setOnClickListener(this);
        answerButton2.setOnClickListener(this);
        answerButton3.setOnClickListener(this);
        answerButton4.setOnClickListener(this);

        database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);
        questions = new FlagRepository().getCapitalQuestions(database, category.getId());
        questionCount = questions.size();
        // The questions are already read into the list, so the database is closed before any
        // question is shown.
        database.close();
        // With an empty list questionCount is 0. showNextQuestion then only shows the finished
        // toast, starts no timer, and leaves currentQuestion null for onClick to ignore.
        showNextQuestion();
        updatePointsText();

        adContainer = this.findViewById(R.id.ad_view_container);
        bannerAd = new AdBanner(ActivityCapitalTest.this, adContainer);
        bannerAd.showAd();
    }

    public final void showLoadingDialog() {
        // Kept in loadingDialog so the ad callbacks and onDestroy can dismiss it.
        loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setTitle(AppConstants.appName);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setIndeterminate(false);
        loadingDialog.show();
    }

    /**
     * Draws random indices until one hits an entry not yet marked selected, then marks it, so no
     * question repeats. showNextQuestion calls this at most questionCount times, each marking one
     * more entry. An unmarked entry therefore remains as long as the list arrives with none
     * marked. With 10 questions and 9 marked, each draw finds the last one with probability 1/10.
     */
    public final WordGroup pickRandomQuestion() {
        boolean searching = true;
        WordGroup selectedRandomQuestion = new WordGroup();
        Random random = new Random();
        while (searching) {
            int randomNumber = random.nextInt(questions.size());
            selectedRandomQuestion = questions.get(randomNumber);
            if (!selectedRandomQuestion.isSelected()) {
                searching = false;
                questions.get(randomNumber).setSelected(true);
            }
        }
        return selectedRandomQuestion;
    }

    /**
     * Read variable from bundle configuration
     */
    public final void loadCategory() {
        // The launching intent must carry a bundle extra under this key that holds a Category
        // under the same key. Without it, the calls below fail.
        Bundle configBundle = this.getIntent().getBundleExtra("SelectedCategory");
        category = (Category) configBundle.getSerializable("SelectedCategory");
        getSupportActionBar().setTitle(category.getName());
    }

    public final void loadFlag(String countryCode) {
        try {
            // The question's getQuestion value is used as the asset file name. A value X loads
            // flags/X.png from the app's assets.
            String flagPath = "file:///android_asset/flags/" + countryCode + ".png";
            Glide.with(this).load(flagPath).into(flagImage);
        } catch (Exception e) {

        }
    }

    /**
     * Update points on screen
     */
    public final void updatePointsText() {
        pointsText.setText("Pts: " + Integer.toString(score));
    }

    public final void showNextQuestion() {
        if (questionIndex < questionCount) {
            // Cancelling first stops the previous question's countdown, so its onFinish cannot
            // close the screen during this question.
            if (timer != null) timer.cancel();
            timer = new QuizTimer(timeLimitMillis, 1000, 59);
            timer.start();
            // Reopens taps for the new question, since onClick set the flag when the previous one
            // was answered.
            answered = false;

            currentQuestion = pickRandomQuestion();
            loadFlag(currentQuestion.getQuestion());
            // The list must hold at least four answers, one per button, in display order.
            ArrayList<String> items = currentQuestion.getAnswers();

            answerButton1.setBackgroundResource(R.drawable.btn_answer);
            answerButton2.setBackgroundResource(R.drawable.btn_answer);
            answerButton3.setBackgroundResource(R.drawable.btn_answer);
            answerButton4.setBackgroundResource(R.drawable.btn_answer);

            answerButton1.setText(items.get(0));
            answerButton2.setText(items.get(1));
            answerButton3.setText(items.get(2));
            answerButton4.setText(items.get(3));
            // Incremented before display, so with twelve questions the first one reads 1/12.
            questionIndex++;
            questionCounterText.setText(Integer.toString(questionIndex) + "/" + Integer.toString(questionCount));

            countryNameText.setText(currentQuestion.getCountryName());
        } else {
            AppActions appActions = new AppActions(ActivityCapitalTest.this);
            appActions.showToast("Your quiz is finished!");
        }
    }

    /**
     * An answer is correct when its trimmed text equals the question's answer. A wrong tap is
     * marked, and the first other button whose text matches is marked correct. The next question
     * follows after 1500 ms.
     */
    @Override
    public void onClick(View v) {
        int curentID = v.getId();
        // With no question loaded there is nothing to answer.
        if (answered || currentQuestion == null) return;
        // Set before the outcome is shown and cleared only by showNextQuestion, so taps during the
        // 1500 ms pause are ignored.
        answered = true;
        switch (curentID) {
            case R.id.btnA1:
                String curButton1 = answerButton1.getText().toString().trim();
                if (currentQuestion.getAnswer().equals(curButton1)) {
                    answerButton1.setBackgroundResource(R.drawable.brg_correctanser);
                    score++;
                    updatePointsText();
                } else {
                    answerButton1.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    // On a wrong tap no point is added. The other buttons are checked in order 2,
                    // 3, 4, and only the first match is marked correct.
                    String curButton2 = answerButton2.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(curButton2)) {
                        answerButton2.setBackgroundResource(R.drawable.brg_correctanser);
                    } else {
                        String curButton3 = answerButton3.getText().toString().trim();
                        if (currentQuestion.getAnswer().equals(curButton3)) {
                            answerButton3.setBackgroundResource(R.drawable.brg_correctanser);
                        } else {
                            String curButton4 = answerButton4.getText().toString().trim();
                            if (currentQuestion.getAnswer().equals(curButton4)) {
                                answerButton4.setBackgroundResource(R.drawable.brg_correctanser);
                            }
                        }
                    }
                }
                // The countdown keeps running during this delay. showNextQuestion then cancels it
                // and starts a fresh one.
                handler.postDelayed(new Runnable() {
                    public void run() {

                        showNextQuestion();
                    }
                }, 1500);
                break;
            case R.id.btnA2:
                String curButton2 = answerButton2.getText().toString().trim();
                if (currentQuestion.getAnswer().equals(curButton2)) {
                    answerButton2.setBackgroundResource(R.drawable.brg_correctanser);
                    score++;
                    updatePointsText();
                } else {
                    answerButton2.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    // Buttons 1, 3 and 4 are checked in that order, stopping at the first match.
                    curButton1 = answerButton1.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(curButton1)) {
                        answerButton1.setBackgroundResource(R.drawable.brg_correctanser);
                    } else {
                        String curButton3 = answerButton3.getText().toString().trim();
                        if (currentQuestion.getAnswer().equals(curButton3)) {
                            answerButton3.setBackgroundResource(R.drawable.brg_correctanser);
                        } else {
                            String curButton4 = answerButton4.getText().toString().trim();
                            if (currentQuestion.getAnswer().equals(curButton4)) {
                                answerButton4.setBackgroundResource(R.drawable.brg_correctanser);
                            }
                        }

                    }
                }
                handler.postDelayed(new Runnable() {
                    public void run() {
                        showNextQuestion();
                    }
                }, 1500);
                break;
            case R.id.btnA3:
                String curButton3 = answerButton3.getText().toString().trim();
                if (currentQuestion.getAnswer().equals(curButton3)) {
                    answerButton3.setBackgroundResource(R.drawable.brg_correctanser);
                    score++;
                    updatePointsText();
                } else {
                    answerButton3.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    // Buttons 1, 2 and 4 are checked in that order, stopping at the first match.
                    curButton1 = answerButton1.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(curButton1)) {
                        answerButton1.setBackgroundResource(R.drawable.brg_correctanser);
                    } else {
                        curButton2 = answerButton2.getText().toString().trim();
                        if (currentQuestion.getAnswer().equals(curButton2)) {
                            answerButton2.setBackgroundResource(R.drawable.brg_correctanser);
                        } else {
                            String curButton4 = answerButton4.getText().toString().trim();
                            if (currentQuestion.getAnswer().equals(curButton4)) {
                                answerButton4.setBackgroundResource(R.drawable.brg_correctanser);
                            }
                        }

                    }
                }
                handler.postDelayed(new Runnable() {
                    public void run() {
                        showNextQuestion();
                    }
                }, 1500);
                break;
            case R.id.btnA4:
                String curButton4 = answerButton4.getText().toString().trim();
                if (currentQuestion.getAnswer().equals(curButton4)) {
                    answerButton4.setBackgroundResource(R.drawable.brg_correctanser);
                    score++;
                    updatePointsText();
                } else {
                    answerButton4.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    // Here the scan runs button 1, then 3, then 2, which only matters if more than
                    // one button carries the answer text.
                    curButton1 = answerButton1.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(curButton1)) {
                        answerButton1.setBackgroundResource(R.drawable.brg_correctanser);
                    } else {
                        curButton3 = answerButton3.getText().toString().trim();
                        if (currentQuestion.getAnswer().equals(curButton3)) {
                            answerButton3.setBackgroundResource(R.drawable.brg_correctanser);
                        } else {
                            curButton2 = answerButton2.getText().toString().trim();
                            if (currentQuestion.getAnswer().equals(curButton2)) {
                                answerButton2.setBackgroundResource(R.drawable.brg_correctanser);
                            }
                        }

                    }
                }
                // Same 1500 ms pause as the other cases before the next question, or the finished
                // toast after the last.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        showNextQuestion();
                    }
                }, 1500);
                break;
            default:
                break;
        }
    }
}
