/*
 * Runs a timed flag quiz for one category: each question shows a flag image and four answer
 * buttons. A tap scores a point when its text matches the question's answer, and the next question
 * follows 1.5 seconds later. When online, a waiting layout and a loading dialog stay up while an
 * interstitial ad loads, and the quiz layout replaces them only after the ad closes or fails;
 * offline, the quiz starts at once. Questions are read from the database in one go and then drawn
 * at random, each marked visited so it does not repeat. A 30-second countdown restarts with every
 * question, and if it runs out the whole screen closes with result 3, just as back and up do.
 */
package com.dallavan.wordflags;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.common.AppActions;
import app.common.AppConstants;
import app.database.AdBanner;
import app.database.FlagRepository;
import app.database.NetworkChecker;
import app.model.Category;
import app.model.Phrase;

import java.util.ArrayList;
import java.util.Random;

public class ActivityCountryTest extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled once in setupQuiz. pickRandomQuestion marks entries visited instead of removing them.
     */
    public ArrayList<Phrase> questionList;
    /**
     * Counts the questions shown so far, including the current one. It is compared with
     * questionCount to decide whether another question follows.
     */
    public int questionNumber = 0;
    /**
     * Set to the list size in setupQuiz, so the starting value of 1 is replaced before it is used.
     */
    public int questionCount = 1;
    public int points = 0;
    /**
     * The time limit for each question in milliseconds; 30000 is 30 seconds.
     */
    public int totalTime = 30000;   
    /**
     * Null until the first question is shown, and onClick ignores taps while it is null.
     */
    public Phrase currentQuestion;

    
    /**
     * One countdown per question; showNextQuestion cancels the old one before starting the next.
     */
    public QuestionTimer timer=null;
    public ImageView imgCountry;
    public TextView txtNumQuestion,txtPoints, txtTotalTime;
    public TextView btnA,btnB,btnC,btnD;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;
    public NetworkChecker networkChecker =  new NetworkChecker(this);
    public SQLiteDatabase database;
    public Category category;
    public FrameLayout adContainer;
    public AdBanner adBanner;
    /** Set by the first tap on a question, so later taps wait for the next question. */
    public boolean answered = false;
    /**
     * Created along with the activity on the main thread, so the delayed next-question runnables
     * run on the UI thread.
     */
    public Handler handler = new Handler();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A waiting layout comes first. setupQuiz later swaps in the quiz layout and binds the
        // toolbar again.
        setContentView(R.layout.activity_wailt_layout);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);      
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);    
        
        readCategory();
        getSupportActionBar().setTitle(category.getName());
        
        // Online, setupQuiz is not called here; it runs only from onAdClosed or onAdFailedToLoad.
        if (networkChecker.isOnline()) 
        {
            showLoadingDialog();
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");            
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.adsPopupID));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
        
                @Override
                public void onAdClosed() {
                    if (loadingDialog!=null)
                        loadingDialog.dismiss();
                    setupQuizView(ActivityCountryTest.this);
                }
                @Override
                public void onAdLoaded() {
                    if (interstitialAd.isLoaded()) {
                        if (loadingDialog!=null)
                            loadingDialog.dismiss();
                        interstitialAd.show();
                    }
                }                
        
                @Override
                public void onAdFailedToLoad(int i) {
                    if (loadingDialog!=null)
                        loadingDialog.dismiss();
                    setupQuizView(ActivityCountryTest.this);
                }
        
            });
        } else {
            // Offline there is no ad, so the quiz layout is built straight away.
            setupQuiz();
        }
     
    }
        
    /**
     * Kept in loadingDialog so the ad callbacks and onDestroy can dismiss it.
     */
    public final void showLoadingDialog()
    {
        loadingDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        loadingDialog.setTitle(AppConstants.appName);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setIndeterminate(false);
        loadingDialog.show();        
    }        
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_view_info_menu, menu);
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result 3 and closes with the slide animation. The key is still passed on to
        // the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(3);
            this.finish();
            this.overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);
        } 
        return super.onKeyDown(keyCode, event);
    }
    /** The countdown and the pending next question stop with the screen. */
    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back and consumes the event. The share, more-apps and rate items act
        // first and then fall through to the superclass.
        AppActions appActions= new AppActions(this);
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(3);                            
                this.finish();
                this.overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);
                return true;            
            case R.id.action_share_app:                
                appActions.shareApp();
                break;                
            case R.id.action_more_app:                
                appActions.openUrl(AppConstants.origamiStoreUrl);
                break;
            case R.id.action_rate_app:                
                appActions.openUrl(AppConstants.storeUrl);
                break;                
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }    
    /**
     * Static entry points that take the activity explicitly. The ad listener and the delayed
     * runnables call through them.
     */
    public static void setupQuizView(ActivityCountryTest activity) 
    {
        activity.setupQuiz();        
    }     
    
    
    public static void nextQuestion(ActivityCountryTest activity) 
    {
        activity.showNextQuestion();        
    } 
        
    
    /**
     * Replaces the content view, so the toolbar and every view reference are looked up again here.
     * The questions are read before showNextQuestion runs, because that method draws from
     * questionList and shows the counter against questionCount. With an empty list, questionCount
     * is 0 and the first call only shows the finished toast.
     */
    public final void setupQuiz() 
    {
        setContentView(R.layout.activity_country_test_layout);
               
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);      
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);  
        readCategory();
        getSupportActionBar().setTitle(category.getName());
           
        btnA=findViewById(R.id.btnA1);
        btnB=findViewById(R.id.btnA2);
        btnC=findViewById(R.id.btnA3);
        btnD=findViewById(R.id.btnA4);
        txtNumQuestion=findViewById(R.id.txtNumQuestion);
        txtPoints=findViewById(R.id.txtPoints);
        txtTotalTime=findViewById(R.id.txtTime);
        imgCountry=findViewById(R.id.imgCountryFlag);

        btnA.setOnClickListener(this);
        btnB.setOnClickListener(this);
        btnC.setOnClickListener(this);
        btnD.setOnClickListener(this);
        
        FlagRepository flagRepository = new FlagRepository();
        database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);

        // Each Phrase's question is used as the flag code, the first four of its answers fill the
        // buttons, and its answer is the text a tap must match.
        questionList =flagRepository.getCountryQuestions(database, category.getId());
        questionCount =questionList.size(); 
        // Closed before the first question; the questions live only in questionList.
        database.close();
        showNextQuestion();
        updatePoints();
            
    
        adContainer =findViewById(R.id.ad_view_container);
        adBanner = new AdBanner(this,adContainer);
        adBanner.showAd();        
    }
            
    /**
     * Expects a Bundle extra named SelectedCategory holding the Category under the same key. It is
     * called from both onCreate and setupQuiz, so the category is read again when the quiz layout
     * replaces the waiting one.
     */
    public final void readCategory() 
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("SelectedCategory");
        this.category       = (Category)bundle.getSerializable("SelectedCategory");
        getSupportActionBar().setTitle(category.getName());
    }

    /**
     * Ends the whole quiz, not just one question: when the time runs out, the screen closes with
     * result 3.
     */
    public class QuestionTimer extends CountDownTimer
    { 
        
        public QuestionTimer(long millisInFuture, long countDownInterval,int t)
        {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() 
        {
            setResult(3);
            finish();
            overridePendingTransition(R.anim.intent_left_to_right_aminaton,R.anim.intent_right_to_left_aminaton);    
            
        }
        @Override
        public void onTick(long millisUntilFinished) 
        {
            // The long is cast to int and then divided, so the seconds are truncated; for example,
            // 29400 ms left shows 29.
            int seconds = (int) (millisUntilFinished)/1000;
            txtTotalTime.setText(String.valueOf(seconds));
        }
    }
            
    /**
     * Loads the flag from the app's assets into imgCountry through Glide; a code of fr, for
     * instance, reads flags/fr.png. Any exception thrown while starting the load is caught and
     * ignored, so imgCountry keeps its previous image.
     */
    public final void loadFlagImage(String flagCode)
    {
        try{
            String uri = "file:///android_asset/flags/"+flagCode+".png";
            
            Glide.with(this).load(uri).into(imgCountry);   
        } catch (Exception ex)
        {
            
        }
    }    
        
    /**
     * Shows the score in the form "Pts: 3".
     */
    public final void updatePoints()
    {       
        this.txtPoints.setText("Pts: "+Integer.toString(this.points));
    }
        
    @Override
    public void onClick(View view) {
        // A tapped answer is correct when its trimmed text equals the question's answer, and
        // that scores one point. Otherwise the tapped button is marked wrong and the first other
        // button whose text matches is marked correct.
        int id=view.getId();
        String answerText;
        // With no question loaded there is nothing to answer.
        if (answered || currentQuestion == null) return;
        // Set before any scoring so that a second tap during the 1.5-second pause cannot score
        // again. showNextQuestion clears it.
        answered = true;
        switch(id)
        {
            case R.id.btnA1:
                answerText=btnA.getText().toString().trim();     
                // Exact, case-sensitive comparison. Only the button text is trimmed, not the
                // answer.
                if (currentQuestion.getAnswer().equals(answerText))
                {
                    btnA.setBackgroundResource(R.drawable.brg_correctanser);
                    this.points++;
                    updatePoints();
                }
                else
                {
                    // On a wrong answer the tapped button turns red, and the other buttons are
                    // checked in the order B, C, D. If none of them matches, only the red mark
                    // shows.
                    btnA.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    answerText=btnB.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(answerText)) 
                        btnB.setBackgroundResource(R.drawable.brg_correctanser);
                    else 
                    {
                        answerText=btnC.getText().toString().trim();     
                        if (currentQuestion.getAnswer().equals(answerText)) 
                            btnC.setBackgroundResource(R.drawable.brg_correctanser);
                        else 
                        {
                            answerText=btnD.getText().toString().trim();     
                            if (currentQuestion.getAnswer().equals(answerText)) 
                                btnD.setBackgroundResource(R.drawable.brg_correctanser); 
                        }
                            
                    }
                    
                }                
                
                // Runs whether the tap was right or wrong, and after 1.5 s the next question
                // resets the colours and texts. The question's timer keeps running during this
                // pause, so if it ends first the screen closes.
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() 
                        {
                            nextQuestion(ActivityCountryTest.this); 
                        }
                    }, 1500);    
            
                break;
            case R.id.btnA2:
                answerText=btnB.getText().toString().trim();     
                if (currentQuestion.getAnswer().equals(answerText))
                {
                    btnB.setBackgroundResource(R.drawable.brg_correctanser);
                    this.points++;
                    updatePoints();
                }
                else
                {
                    // On a wrong answer the other buttons are checked in the order A, C, D.
                    btnB.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    answerText=btnA.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(answerText)) 
                        btnA.setBackgroundResource(R.drawable.brg_correctanser);
                    else 
                    {
                        answerText=btnC.getText().toString().trim();     
                        if (currentQuestion.getAnswer().equals(answerText)) 
                            btnC.setBackgroundResource(R.drawable.brg_correctanser);
                        else 
                        {
                            answerText=btnD.getText().toString().trim();     
                            if (currentQuestion.getAnswer().equals(answerText)) 
                                btnD.setBackgroundResource(R.drawable.brg_correctanser); 
                        }
                            
                    }
                    
                }                
                
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() 
                        {
                            nextQuestion(ActivityCountryTest.this); 
                        }
                    }, 1500);    
            
                break;
            case R.id.btnA3:
                answerText=btnC.getText().toString().trim();     
                if (currentQuestion.getAnswer().equals(answerText))
                {
                    btnC.setBackgroundResource(R.drawable.brg_correctanser);
                    this.points++;
                    updatePoints();
                }
                else
                {
                    // On a wrong answer the other buttons are checked in the order A, B, D.
                    btnC.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    answerText=btnA.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(answerText)) 
                        btnA.setBackgroundResource(R.drawable.brg_correctanser);
                    else 
                    {
                        answerText=btnB.getText().toString().trim();     
                        if (currentQuestion.getAnswer().equals(answerText)) 
                            btnB.setBackgroundResource(R.drawable.brg_correctanser);
                        else 
                        {
                            answerText=btnD.getText().toString().trim();     
                            if (currentQuestion.getAnswer().equals(answerText)) 
                                btnD.setBackgroundResource(R.drawable.brg_correctanser); 
                        }
                            
                    }
                    
                }                
                
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() 
                        {
                            nextQuestion(ActivityCountryTest.this); 
                        }
                    }, 1500);    
            
                break;
            case R.id.btnA4:
                answerText=btnD.getText().toString().trim();     
                if (currentQuestion.getAnswer().equals(answerText))
                {
                    btnD.setBackgroundResource(R.drawable.brg_correctanser);
                    this.points++;
                    updatePoints();
                }
                else
                {
                    // On a wrong answer the other buttons are checked in the order A, C, B.
                    btnD.setBackgroundResource(R.drawable.brg_uncorrectanser);
                    answerText=btnA.getText().toString().trim();
                    if (currentQuestion.getAnswer().equals(answerText)) 
                        btnA.setBackgroundResource(R.drawable.brg_correctanser);
                    else 
                    {
                        answerText=btnC.getText().toString().trim();     
                        if (currentQuestion.getAnswer().equals(answerText)) 
                            btnC.setBackgroundResource(R.drawable.brg_correctanser);
                        else 
                        {
                            answerText=btnB.getText().toString().trim();     
                            if (currentQuestion.getAnswer().equals(answerText)) 
                                btnB.setBackgroundResource(R.drawable.brg_correctanser); 
                        }
                            
                    }
                    
                }                

                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() 
                        {
                            nextQuestion(ActivityCountryTest.this);
                        }
                    }, 1500);    
            
                break;
        }
    }
    /**
     * Draws random indices until one lands on an unvisited question, then marks that question
     * visited. The list must be non-empty, since nextInt throws on 0, and must hold at least one
     * unvisited entry for the loop to stop. showNextQuestion calls it only while questionNumber is
     * below questionCount. Draws slow down as questions run out; for the last of ten, each draw
     * hits with a chance of 1 in 10.
     */
    public final Phrase pickRandomQuestion()
    {
        boolean searching = true;
        Phrase question=new Phrase();
        Random random = new Random();
        while (searching)
        {
            int index = random.nextInt(questionList.size());
            question = questionList.get(index);
            if (!question.isVisited())
            {
                searching = false;
                questionList.get(index).setVisited(true); 
            }
        }
        return question;
    } 

    
    /**
     * While questions remain, this restarts the countdown, clears answered and draws a question.
     * It then loads the flag, resets all four buttons, fills them from the first four answers and
     * advances the counter, so the third of ten shows 3/10. The answer list needs at least four
     * entries. Once every question has been shown it only displays a toast, and the last
     * question's timer still runs there and closes the screen when it ends.
     */
    public final void showNextQuestion()
    {
        
        if (questionNumber<questionCount)
        {
            if (timer!= null)
                timer.cancel();
            // Counts down totalTime milliseconds in 1-second ticks.
            timer = new QuestionTimer(totalTime,1000, 59);
            timer.start();
            answered = false;
                
            Phrase question=pickRandomQuestion();
            this.currentQuestion = question;
            loadFlagImage(question.getQuestion());
            ArrayList<String> answers=question.getAnswers();
            btnA.setBackgroundResource(R.drawable.btn_answer);
            btnB.setBackgroundResource(R.drawable.btn_answer);
            btnC.setBackgroundResource(R.drawable.btn_answer);
            btnD.setBackgroundResource(R.drawable.btn_answer);
            btnA.setText(answers.get(0));
            btnB.setText(answers.get(1));
            btnC.setText(answers.get(2));
            btnD.setText(answers.get(3));
            questionNumber++;
            txtNumQuestion.setText(Integer.toString(questionNumber)+"/"+Integer.toString(questionCount));
        }
        else
        {
            AppActions appActions = new AppActions(this);
            appActions.showToast("Your quiz is finished!");            
        }
            
    }

}
