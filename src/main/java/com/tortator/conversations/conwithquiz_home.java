/*
 * Shows a listening quiz built from intent extras: two image URLs, one audio URL, five
 * three-option questions with answers, and five word and meaning pairs fill the views in onCreate.
 * Option taps compare the option text with the answer text and give colour, sound and toast
 * feedback, while word taps read text aloud through TextToSpeech. The play/pause tap prepares the
 * shared MediaPlayer on an AsyncTask, toggles playback and starts a one-second Handler chain that
 * moves the seek bar and a countdown label. Ads load at start; back press shows a ready
 * interstitial, and its dismissal closes the screen.
 */
package com.tortator.conversations;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uk.co.senab.photoview.PhotoView;

/**
 * Acts as its own buffering and completion listener for the streaming player and as the
 * interstitial ad listener, so those callbacks further down run directly on this activity's
 * fields.
 */
public class conwithquiz_home extends AppCompatActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, InterstitialAdListener {
    /**
     * Three collapsible sections, collapsed in onCreate and flipped between open and closed by
     * expandableButton1 to expandableButton3.
     */
    ExpandableRelativeLayout expandableLayout1;
    ExpandableRelativeLayout expandableLayout2;
    ExpandableRelativeLayout expandableLayout3;
    /**
     * Text and URLs read from intent extras in onCreate. Option taps test correctness with
     * String.equals between an option and its answer, so a match is exact and case-sensitive, and
     * every option extra must be present: a missing key gives null, and tapping that option then
     * throws NullPointerException.
     */
    String image1,image2,question1,question1Option1,question1Option2,question1Option3,question1Answer,question2,question2Option1,question2Option2,question2Option3,question2Answer,question3,question3Option1,question3Option2,question3Option3,question3Answer,question4,question4Option1,question4Option2,question4Option3,question4Answer,question5,question5Option1,question5Option2,question5Option3,question5Answer,word1,word1Meaning,word2,word2Meaning,word3,word3Meaning,word4,word4Meaning,word5,word5Meaning,image38,image39,image40,image41,image42,image43,image44,image45,image46,image47,image48,id,title,thumbnail,audio;
    /**
     * l1 to l5 hold the five questions and turn white on any option tap of their question; l6
     * holds the word list and turns white on any word or meaning tap.
     */
    LinearLayout l1,l2,l3,l4,l5,l6,l7,l8,l9,l10;
    /**
     * Covers the screen from the start of onCreate until the first of the two images finishes
     * loading; being non-cancelable, it stays up with a network message if loading fails.
     */
    ProgressDialog progressdialog;
    /**
     * Zoomable image views filled from image1 and image2 and made visible by the answer button.
     */
    PhotoView imageView1,imageView2;
    ImageView image_answer;
    /**
     * txt1 to txt20 are the questions in groups of four (question, then options one to three),
     * txt21 to txt30 alternate word and meaning, and txt31 to txt35 are the per-question answer
     * labels revealed by wrong taps.
     */
    TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,txt12,txt13,txt14,txt15,txt16,txt17,txt18,txt19,txt20,txt21,txt22,txt23,txt24,txt25,txt26,txt27,txt28,txt29,txt30,txt31,txt32,txt33,txt34,txt35;
    VideoView videoView;

    /**
     * Created in onCreate with an asynchronous init callback; word taps speak through it, and the
     * callback only logs or toasts the outcome.
     */
    TextToSpeech tts;
    /**
     * Created with the activity on the main thread, so the seek-bar ticks it posts run on the main
     * thread and may touch views; updateSeekBar and onDestroy clear all of its pending messages.
     */
    final Handler handler = new Handler();
    private ProgressBar mProgressBar;
    private int mProgressStatus = 0;
    private TextView text, mLoadingText, tv;
    private SeekBar seekBar;
    private Button login;
    private ImageView btnplaypause;
    /**
     * mediaFileLength is the audio duration in milliseconds, read after each prepare attempt;
     * realTimeLength is the time left in milliseconds, set after each play/pause tap and lowered
     * by 1000 on each tick.
     */
    private int mediaFileLength, realTimeLength;
    /**
     * mediaPlayer streams the audio URL from the intent; the other two play the bundled feedback
     * clips for right and wrong answers.
     */
    private MediaPlayer mediaPlayer, mediaPlayerCorrect, mediaPlayerWrong;
    private Handler mHandler = new Handler();
    private String statusLabel = "";
    /**
     * Set to null once the ad is dismissed, which is how onBackPressed and onDestroy tell that no
     * ad is left to show or destroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Inflated from the native ad layout when the native ad loads, then added to the on-screen
     * container.
     */
    private LinearLayout adView;

    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdContainer;

    /**
     * Sets up ads, feedback players and the progress dialog, binds the views, fills them from the
     * intent, attaches the tap handlers, starts image loading and only then creates the streaming
     * player. Taps arrive only after onCreate returns, so creating the player last still comes
     * before any handler reads mediaPlayer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conwithquiz_home);

        // Interstitial ad
        if (interstitialAd != null) {
            // A freshly created activity starts with a null field, so this only releases an ad if
            // onCreate meets one already held by the instance.
            interstitialAd.destroy();
            interstitialAd = null;

        }

        // Create an InterstitialAd instance.
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");

        // Set the listeners as a callbacks
        interstitialAd.setAdListener(this);

        // Initiate a request to load an ad.
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

        // Native ad

        nativeAd = new NativeAd(this, "NATIVE_PLACEMENT_ID");
        // Only onAdLoaded does work; on an error the container keeps whatever the layout gives it
        // and no ad view is added.
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                // Add the Ad view into the ad container.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                // Inside the listener, this refers to the listener, so the activity is named
                // explicitly as the inflater's context.
                LayoutInflater inflater = LayoutInflater.from(conwithquiz_home.this);
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.activity_native_ad_layout, nativeAdContainer, false);
                // The view was inflated with attachToRoot false so it takes the container's layout
                // parameters without being attached, and it is added here once per load.
                nativeAdContainer.addView(adView);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(conwithquiz_home.this, nativeAd, nativeAdLayout);
                // The choices container is emptied first so a later load replaces the options icon
                // instead of stacking another; index 0 places it before any other child.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
                // action, so the rest of the ad layout does not shift.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Register the CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                // Only the call-to-action button goes into the clickable list handed to the ad
                // SDK.
                clickableViews.add(nativeAdCallToAction);
                // Registration hands the whole ad view, the media view and the icon view to the
                // SDK, which fills the media and icon views for this ad and tracks its
                // interaction.
                nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();


        // Both players are created once and reused by every option tap; onDestroy releases them.
        mediaPlayerCorrect = MediaPlayer.create(this, R.raw.correct);
        mediaPlayerWrong = MediaPlayer.create(this, R.raw.wrong);

        // The dialog is shown before any view is bound and stays up until a Glide callback below
        // dismisses it; setCancelable(false) keeps back presses from closing it meanwhile.
        progressdialog = new ProgressDialog(this);
        progressdialog.setCancelable(false);
        progressdialog.setMessage("Loading Transcript, Please wait");
        progressdialog.show();

        expandableLayout1 = findViewById(R.id.expandableLayout1);
        expandableLayout2 = findViewById(R.id.expandableLayout2);
        expandableLayout3 = findViewById(R.id.expandableLayout3);

        l1 = findViewById(R.id.li1);
        l2 = findViewById(R.id.li2);
        l3 = findViewById(R.id.li3);
        l4 = findViewById(R.id.li4);
        l5 = findViewById(R.id.li5);
        l6 = findViewById(R.id.li6);
        l7 = findViewById(R.id.li7);
        l8 = findViewById(R.id.li8);
        l9 = findViewById(R.id.li9);
        l10= findViewById(R.id.li10);

        // All three sections start collapsed whatever the layout declares; each opens only through
        // its toggle method.
        expandableLayout1.collapse();
        expandableLayout2.collapse();
        expandableLayout3.collapse();

        imageView1 = findViewById(R.id.image1);
        imageView2 = findViewById(R.id.image2);
        txt1 = findViewById(R.id.question1);
        txt2 = findViewById(R.id.question1option1);
        txt3 = findViewById(R.id.question1option2);
        txt4 = findViewById(R.id.question1option3);
        txt5 = findViewById(R.id.question2);
        txt6 = findViewById(R.id.question2option1);
        txt7 = findViewById(R.id.question2option2);
        txt8 = findViewById(R.id.question2option3);
        txt9= findViewById(R.id.question3);
        txt10= findViewById(R.id.question3option1);
        txt11= findViewById(R.id.question3option2);
        txt12= findViewById(R.id.question3option3);
        txt13= findViewById(R.id.question4);
        txt14= findViewById(R.id.question4option1);
        txt15= findViewById(R.id.question4option2);
        txt16= findViewById(R.id.question4option3);
        txt17= findViewById(R.id.question5);
        txt18= findViewById(R.id.question5option1);
        txt19= findViewById(R.id.question5option2);
        txt20= findViewById(R.id.question5option3);
        txt21= findViewById(R.id.word1);
        txt22= findViewById(R.id.word1meaning);
        txt23= findViewById(R.id.word2);
        txt24= findViewById(R.id.word2meaning);
        txt25= findViewById(R.id.word3);
        txt26= findViewById(R.id.word3meaning);
        txt27= findViewById(R.id.word4);
        txt28= findViewById(R.id.word4meaning);
        txt29= findViewById(R.id.word5);
        txt30= findViewById(R.id.word5meaning);

        // image1 and image2 go to Glide, audio becomes the player's data source, and the remaining
        // extras are shown as text; a key the caller did not put yields null and leaves its view
        // blank.
        image1 = getIntent().getStringExtra("i1");
        image2 = getIntent().getStringExtra("i2");
        audio = getIntent().getStringExtra("a1");
        question1 = getIntent().getStringExtra("q1");
        question1Option1 = getIntent().getStringExtra("q1o1");
        question1Option2 = getIntent().getStringExtra("q1o2");
        question1Option3 = getIntent().getStringExtra("q1o3");
        question1Answer = getIntent().getStringExtra("q1a");
        question2 = getIntent().getStringExtra("q2");
        question2Option1 = getIntent().getStringExtra("q2o1");
        question2Option2 = getIntent().getStringExtra("q2o2");
        question2Option3 = getIntent().getStringExtra("q2o3");
        question2Answer = getIntent().getStringExtra("q2a");
        question3 = getIntent().getStringExtra("q3");
        question3Option1 = getIntent().getStringExtra("q3o1");
        question3Option2 = getIntent().getStringExtra("q3o2");
        question3Option3 = getIntent().getStringExtra("q3o3");
        question3Answer = getIntent().getStringExtra("q3a");
        question4 = getIntent().getStringExtra("q4");
        question4Option1 = getIntent().getStringExtra("q4o1");
        question4Option2 = getIntent().getStringExtra("q4o2");
        question4Option3 = getIntent().getStringExtra("q4o3");
        question4Answer = getIntent().getStringExtra("q4a");
        question5 = getIntent().getStringExtra("q5");
        question5Option1 = getIntent().getStringExtra("q5o1");
        question5Option2 = getIntent().getStringExtra("q5o2");
        question5Option3 = getIntent().getStringExtra("q5o3");
        question5Answer = getIntent().getStringExtra("q5a");
        word1 = getIntent().getStringExtra("word1");
        word1Meaning = getIntent().getStringExtra("word1m");
        word2 = getIntent().getStringExtra("word2");
        word2Meaning = getIntent().getStringExtra("word2m");
        word3 = getIntent().getStringExtra("word3");
        word3Meaning = getIntent().getStringExtra("word3m");
        word4 = getIntent().getStringExtra("word4");
        word4Meaning = getIntent().getStringExtra("word4m");
        word5 = getIntent().getStringExtra("word5");
        word5Meaning = getIntent().getStringExtra("word5m");

        txt31 = findViewById(R.id.question1answer);
        txt32 = findViewById(R.id.question2answer);
        txt33 = findViewById(R.id.question3answer);
        txt34 = findViewById(R.id.question4answer);
        txt35 = findViewById(R.id.question5answer);

        // Answer labels get their text up front; the wrong branch of each option tap only changes
        // their visibility, so the answer is ready the moment it is revealed.
        txt31.setText(question1Answer);
        txt32.setText(question2Answer);
        txt33.setText(question3Answer);
        txt34.setText(question4Answer);
        txt35.setText(question5Answer);

        // Question one: txt2 to txt4 are its options, l1 its container and txt31 its answer label;
        // the same arrangement of roles repeats for the other four questions.
        txt1.setText(question1);
        txt2.setText(question1Option1);
        txt3.setText(question1Option2);
        txt4.setText(question1Option3);
        // A correct tap marks the tapped option green and the other two red, whitens the
        // container, plays the correct clip and shows a custom toast; a wrong tap reveals the
        // answer label, whitens the container and plays the wrong clip. Example: with q1o1 "went"
        // and q1a "went" the first branch runs, while "Went" falls to the second.
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question1Option1.equals(question1Answer)) {

                    txt2.setTextColor(getResources().getColor(R.color.green));
                    txt3.setTextColor(getResources().getColor(R.color.red));
                    txt4.setTextColor(getResources().getColor(R.color.red));
                    // start() on a clip that has finished plays it again from the beginning, and
                    // on one still playing it just continues, so quick repeated taps do not
                    // overlap two copies of the sound.
                    mediaPlayerCorrect.start();
                    l1.setBackgroundColor(getResources().getColor(R.color.white));

                    LayoutInflater inflater = getLayoutInflater();
                    // The toast uses a custom inflated layout, so its message is set on that
                    // layout's TextView rather than through Toast.makeText.
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    // Each correct tap builds and shows a new short toast.
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt31.setVisibility(View.VISIBLE);
                    l1.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerWrong.start();

                }
            }
        });
        // Option two of question one: compared against the same answer, and on a match txt3 turns
        // green while txt2 and txt4 turn red.
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question1Option2.equals(question1Answer)) {
                    txt3.setTextColor(getResources().getColor(R.color.green));
                    txt2.setTextColor(getResources().getColor(R.color.red));
                    txt4.setTextColor(getResources().getColor(R.color.red));
                    l1.setBackgroundColor(getResources().getColor(R.color.white));
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                    mediaPlayerCorrect.start();
                } else {
                    txt31.setVisibility(View.VISIBLE);
                    l1.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option three of question one: on a match txt4 turns green and the other two red.
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question1Option3.equals(question1Answer)) {
                    txt4.setTextColor(getResources().getColor(R.color.green));
                    txt2.setTextColor(getResources().getColor(R.color.red));
                    txt3.setTextColor(getResources().getColor(R.color.red));
                    l1.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt31.setVisibility(View.VISIBLE);
                    l1.setBackgroundColor(getResources().getColor(R.color.white));
                    // The wrong branch here turns all three options black, wiping the green and
                    // red marks of an earlier correct tap, so the colours reflect only the latest
                    // tap.
                    txt2.setTextColor(getResources().getColor(R.color.black));
                    txt3.setTextColor(getResources().getColor(R.color.black));
                    txt4.setTextColor(getResources().getColor(R.color.black));

                    mediaPlayerWrong.start();
                }
            }
        });
        // Question two uses txt6 to txt8 as options, l2 as container and txt32 as answer label;
        // every wrong branch from here to question five resets its three options to black before
        // the wrong clip plays.
        txt5.setText(question2);
        txt6.setText(question2Option1);
        txt7.setText(question2Option2);
        txt8.setText(question2Option3);
        // Option one of question two; a correct tap colours it green and txt7 and txt8 red.
        txt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question2Option1.equals(question2Answer)) {
                    txt6.setTextColor(getResources().getColor(R.color.green));
                    txt7.setTextColor(getResources().getColor(R.color.red));
                    txt8.setTextColor(getResources().getColor(R.color.red));
                    l2.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt32.setVisibility(View.VISIBLE);
                    l2.setBackgroundColor(getResources().getColor(R.color.white));
                    txt6.setTextColor(getResources().getColor(R.color.black));
                    txt7.setTextColor(getResources().getColor(R.color.black));
                    txt8.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option two of question two, checked against question2Answer in the same way.
        txt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question2Option2.equals(question2Answer)) {
                    txt7.setTextColor(getResources().getColor(R.color.green));
                    txt6.setTextColor(getResources().getColor(R.color.red));
                    txt8.setTextColor(getResources().getColor(R.color.red));
                    l2.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt32.setVisibility(View.VISIBLE);
                    l2.setBackgroundColor(getResources().getColor(R.color.white));
                    txt6.setTextColor(getResources().getColor(R.color.black));
                    txt7.setTextColor(getResources().getColor(R.color.black));
                    txt8.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option three of question two, checked against question2Answer in the same way.
        txt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question2Option3.equals(question2Answer)) {
                    txt8.setTextColor(getResources().getColor(R.color.green));
                    txt6.setTextColor(getResources().getColor(R.color.red));
                    txt7.setTextColor(getResources().getColor(R.color.red));
                    l2.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt32.setVisibility(View.VISIBLE);
                    l2.setBackgroundColor(getResources().getColor(R.color.white));
                    txt6.setTextColor(getResources().getColor(R.color.black));
                    txt7.setTextColor(getResources().getColor(R.color.black));
                    txt8.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Question three maps to txt10 to txt12 as options, l3 as container and txt33 as answer
        // label.
        txt9.setText(question3);
        txt10.setText(question3Option1);
        txt11.setText(question3Option2);
        txt12.setText(question3Option3);
        txt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question3Option1.equals(question3Answer)) {
                    txt10.setTextColor(getResources().getColor(R.color.green));
                    txt11.setTextColor(getResources().getColor(R.color.red));
                    txt12.setTextColor(getResources().getColor(R.color.red));
                    l3.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt33.setVisibility(View.VISIBLE);
                    l3.setBackgroundColor(getResources().getColor(R.color.white));
                    txt10.setTextColor(getResources().getColor(R.color.black));
                    txt11.setTextColor(getResources().getColor(R.color.black));
                    txt12.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option two of question three; a match colours txt11 green and its two neighbours red.
        txt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question3Option2.equals(question3Answer)) {
                    txt11.setTextColor(getResources().getColor(R.color.green));
                    txt10.setTextColor(getResources().getColor(R.color.red));
                    txt12.setTextColor(getResources().getColor(R.color.red));
                    l3.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt33.setVisibility(View.VISIBLE);
                    l3.setBackgroundColor(getResources().getColor(R.color.white));
                    txt10.setTextColor(getResources().getColor(R.color.black));
                    txt11.setTextColor(getResources().getColor(R.color.black));
                    txt12.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option three of question three; a match colours txt12 green and its two neighbours red.
        txt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question3Option3.equals(question3Answer)) {
                    txt12.setTextColor(getResources().getColor(R.color.green));
                    txt10.setTextColor(getResources().getColor(R.color.red));
                    txt11.setTextColor(getResources().getColor(R.color.red));
                    l3.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt33.setVisibility(View.VISIBLE);
                    l3.setBackgroundColor(getResources().getColor(R.color.white));
                    txt10.setTextColor(getResources().getColor(R.color.black));
                    txt11.setTextColor(getResources().getColor(R.color.black));
                    txt12.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Question four maps to txt14 to txt16 as options, l4 as container and txt34 as answer
        // label.
        txt13.setText(question4);
        txt14.setText(question4Option1);
        txt15.setText(question4Option2);
        txt16.setText(question4Option3);
        txt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question4Option1.equals(question4Answer)) {
                    txt14.setTextColor(getResources().getColor(R.color.green));
                    txt15.setTextColor(getResources().getColor(R.color.red));
                    txt16.setTextColor(getResources().getColor(R.color.red));
                    l4.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt34.setVisibility(View.VISIBLE);
                    l4.setBackgroundColor(getResources().getColor(R.color.white));
                    txt14.setTextColor(getResources().getColor(R.color.black));
                    txt15.setTextColor(getResources().getColor(R.color.black));
                    txt16.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option two of question four, checked against question4Answer.
        txt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question4Option2.equals(question4Answer)) {
                    txt15.setTextColor(getResources().getColor(R.color.green));
                    txt14.setTextColor(getResources().getColor(R.color.red));
                    txt16.setTextColor(getResources().getColor(R.color.red));
                    l4.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt34.setVisibility(View.VISIBLE);
                    l4.setBackgroundColor(getResources().getColor(R.color.white));
                    txt14.setTextColor(getResources().getColor(R.color.black));
                    txt15.setTextColor(getResources().getColor(R.color.black));
                    txt16.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option three of question four, checked against question4Answer.
        txt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question4Option3.equals(question4Answer)) {
                    txt16.setTextColor(getResources().getColor(R.color.green));
                    txt14.setTextColor(getResources().getColor(R.color.red));
                    txt15.setTextColor(getResources().getColor(R.color.red));
                    l4.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt34.setVisibility(View.VISIBLE);
                    l4.setBackgroundColor(getResources().getColor(R.color.white));
                    txt14.setTextColor(getResources().getColor(R.color.black));
                    txt15.setTextColor(getResources().getColor(R.color.black));
                    txt16.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Question five maps to txt18 to txt20 as options, l5 as container and txt35 as answer
        // label.
        txt17.setText(question5);
        txt18.setText(question5Option1);
        txt19.setText(question5Option2);
        txt20.setText(question5Option3);
        txt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question5Option1.equals(question5Answer)) {
                    txt18.setTextColor(getResources().getColor(R.color.green));
                    txt19.setTextColor(getResources().getColor(R.color.red));
                    txt20.setTextColor(getResources().getColor(R.color.red));
                    l5.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt35.setVisibility(View.VISIBLE);
                    l5.setBackgroundColor(getResources().getColor(R.color.white));
                    txt18.setTextColor(getResources().getColor(R.color.black));
                    txt19.setTextColor(getResources().getColor(R.color.black));
                    txt20.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option two of question five, checked against question5Answer.
        txt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question5Option2.equals(question5Answer)) {
                    txt19.setTextColor(getResources().getColor(R.color.green));
                    txt18.setTextColor(getResources().getColor(R.color.red));
                    txt20.setTextColor(getResources().getColor(R.color.red));
                    l5.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt35.setVisibility(View.VISIBLE);
                    l5.setBackgroundColor(getResources().getColor(R.color.white));
                    txt18.setTextColor(getResources().getColor(R.color.black));
                    txt19.setTextColor(getResources().getColor(R.color.black));
                    txt20.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Option three of question five, checked against question5Answer; the colour calls run in
        // a different order from the others with the same result.
        txt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question5Option3.equals(question5Answer)) {
                    txt20.setTextColor(getResources().getColor(R.color.green));
                    txt19.setTextColor(getResources().getColor(R.color.red));
                    txt18.setTextColor(getResources().getColor(R.color.red));
                    l5.setBackgroundColor(getResources().getColor(R.color.white));
                    mediaPlayerCorrect.start();

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast_layout2, findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.toastTextView);
                    text.setText("Correct Answer");

                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    txt35.setVisibility(View.VISIBLE);
                    l5.setBackgroundColor(getResources().getColor(R.color.white));
                    txt18.setTextColor(getResources().getColor(R.color.black));
                    txt19.setTextColor(getResources().getColor(R.color.black));
                    txt20.setTextColor(getResources().getColor(R.color.black));
                    mediaPlayerWrong.start();
                }
            }
        });
        // Word taps speak through tts once this callback has run; a missing or unsupported US
        // English voice is only logged and a failed start shows a toast, so the rest of the screen
        // works either way.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage reports problems through its return code rather than throwing,
                    // so the two failure codes are checked explicitly.
                    int result = tts.setLanguage(Locale.US);

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language is not supported!");
                    } else {
                        Log.i("TTS", "Language Supported.");
                    }
                    Log.i("TTS", "Initialization success.");
                } else {
                    Toast.makeText(conwithquiz_home.this, "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        txt21.setText(word1);
        txt22.setText(word1Meaning);
        // A word tap speaks the word with QUEUE_FLUSH, cutting off anything still being spoken,
        // then colours the word red and its meaning black, so red marks whichever half of the pair
        // was read last; l6 is whitened like the question containers.
        txt21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word1;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt21.setTextColor(getResources().getColor(R.color.red));
                txt22.setTextColor(getResources().getColor(R.color.black));

            }
        });
        // The meaning tap mirrors the word tap: it speaks the meaning and swaps the colours,
        // meaning red and word black.
        txt22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word1Meaning;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt21.setTextColor(getResources().getColor(R.color.black));
                txt22.setTextColor(getResources().getColor(R.color.red));

            }
        });
        // Pairs two to five repeat the same pattern with txt23/txt24, txt25/txt26, txt27/txt28 and
        // txt29/txt30, all sharing l6.
        txt23.setText(word2);
        txt24.setText(word2Meaning);
        txt23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word2;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt23.setTextColor(getResources().getColor(R.color.red));
                txt24.setTextColor(getResources().getColor(R.color.black));
            }
        });
        txt24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word2Meaning;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt23.setTextColor(getResources().getColor(R.color.black));
                txt24.setTextColor(getResources().getColor(R.color.red));
            }
        });
        // Third pair; colours change only within the tapped pair.
        txt25.setText(word3);
        txt26.setText(word3Meaning);
        txt25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word3;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt25.setTextColor(getResources().getColor(R.color.red));
                txt26.setTextColor(getResources().getColor(R.color.black));
            }
        });
        txt26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word3Meaning;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt25.setTextColor(getResources().getColor(R.color.black));
                txt26.setTextColor(getResources().getColor(R.color.red));
            }
        });
        // Fourth pair, same handling as the others.
        txt27.setText(word4);
        txt28.setText(word4Meaning);
        txt27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word4;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt27.setTextColor(getResources().getColor(R.color.red));
                txt28.setTextColor(getResources().getColor(R.color.black));
            }
        });
        txt28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word4Meaning;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt27.setTextColor(getResources().getColor(R.color.black));
                txt28.setTextColor(getResources().getColor(R.color.red));
            }
        });
        // Last pair; because colours change only within a pair, red marks left on other pairs stay
        // until those pairs are tapped again.
        txt29.setText(word5);
        txt30.setText(word5Meaning);
        txt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word5;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt29.setTextColor(getResources().getColor(R.color.red));
                txt30.setTextColor(getResources().getColor(R.color.black));
            }
        });
        txt30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = word5Meaning;
                Log.i("TTS", "button clicked: " + text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                l6.setBackgroundColor(getResources().getColor(R.color.white));
                txt29.setTextColor(getResources().getColor(R.color.black));
                txt30.setTextColor(getResources().getColor(R.color.red));
            }
        });

        // The answer button only makes the two images visible; Glide loads them into the views
        // regardless of visibility.
        image_answer = findViewById(R.id.answer_button);
        image_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
            }
        });


        // The first image to arrive dismisses the dialog; dismissing a dialog that is no longer
        // showing does nothing, so a second success has no further effect.
        Glide.with(this).load(image1).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean b) {
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target; the non-cancelable dialog keeps showing this message.
                progressdialog.setMessage("Network Error, Please check your Internet Connnection");
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean b) {
                // Returning false lets Glide go on to put the drawable into imageView1.
                progressdialog.dismiss();

                return false;
            }
        }).into(imageView1);

        // Same handling for the second image; whichever image succeeds first closes the dialog, so
        // one failure alone does not keep it up.
        Glide.with(this).load(image2).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean b) {
                progressdialog.setMessage("Network Error, Please check your Internet Connnection");
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean b) {
                progressdialog.dismiss();

                return false;
            }
        }).into(imageView2);

        seekBar = findViewById(R.id.seek);
        // Progress is a percentage: updateSeekBar writes 0 to 100 of the position, and with a max
        // of 99 a full 100 is clamped to 99.
        seekBar.setMax(99);
        // The listener runs before the SeekBar handles the event and returns false, so the bar
        // still moves its thumb, and the progress read here is the value before this touch is
        // applied. Example: a 185000 ms file gives 1850 ms per step, and progress 40 seeks to
        // 74000 ms. While not playing, touches move the thumb but seek nothing.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mediaPlayer.isPlaying()) {
                    SeekBar sb = (SeekBar) v;
                    int playPositin = (mediaFileLength / 100) * sb.getProgress();
                    mediaPlayer.seekTo(playPositin);
                }
                return false;
            }
        });

        tv = findViewById(R.id.timer);
        btnplaypause = findViewById(R.id.play_pause);
        // Each tap builds its own dialog and AsyncTask; an AsyncTask instance can be executed only
        // once, so a fresh one per tap is required.
        btnplaypause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final ProgressDialog mDialog = new ProgressDialog(conwithquiz_home.this);
                AsyncTask<String, String, String> mp3play = new AsyncTask<String, String, String>() {
                    @Override
                    protected void onPreExecute() {
                        mDialog.setMessage("Loading Audio.Please wait");
                        mDialog.show();
                    }

                    @Override
                    protected String doInBackground(String... params) {
                        try {
                            mediaPlayer.setDataSource(params[0]);
                            mediaPlayer.prepare();
                        } catch (Exception e) {
                        }
                        // The result is not read; onPostExecute takes what it needs from the
                        // player.
                        return "";
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // A screen left while its audio loaded has released the player.
                        if (isDestroyed()) {
                            return;
                        }
                        // The duration is read after prepare in the background, on every tap of
                        // play/pause. Once the tap has started or paused the player, the countdown
                        // starts from the time left.
                        mediaFileLength = mediaPlayer.getDuration();

                        // A player that is not playing starts, shows the pause icon and starts the
                        // tick chain; a playing one pauses, shows the play icon, and updateSeekBar
                        // then cancels the chain because isPlaying is false.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            btnplaypause.setImageResource(R.drawable.pause);
                            updateSeekBar();
                        } else {
                            mediaPlayer.pause();
                            btnplaypause.setImageResource(R.drawable.play);
                            updateSeekBar();
                        }
                        // Time left is taken after the toggle. Example: duration 185000 ms at
                        // position 74000 ms gives 111000; the first tick lowers it to 110000 and
                        // the label reads 1:50.
                        realTimeLength = mediaFileLength - mediaPlayer.getCurrentPosition();
                        // The dialog closes only after the toggle, so it stays up through the
                        // whole prepare.
                        mDialog.dismiss();
                    }
                };

                // The audio URL from the intent arrives as params[0] in doInBackground.
                mp3play.execute(audio);
            }
        });

        // The streaming player is created once per activity and reused by every play/pause tap;
        // this activity receives its buffering and completion callbacks.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }


    /**
     * Writes the position as a percentage and, while playing, schedules itself again a second
     * later. Example: position 74000 ms of 185000 ms gives 0.4, so progress 40. The float cast
     * keeps the fraction; integer division would give 0 for every position short of the end.
     */
    private void updateSeekBar() {
        seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLength) * 100));
        // A pending tick is dropped, so one chain runs at a time, and another tick is scheduled
        // only while the player is playing. Pausing stops the chain at once; reaching the end
        // stops it after the tick that is already pending.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer.isPlaying()) {
            // Each tick calls updateSeekBar first, which posts the next tick, and then counts down
            // the label, so the chain keeps itself going while playback lasts.
            Runnable notification = new Runnable() {
                @Override
                public void run() {
                    updateSeekBar();
                    // realTimeLength starts at the time left and drops by one second per tick,
                    // so the label counts down rather than showing elapsed time.
                    realTimeLength -= 1000;
                    // Minutes and leftover seconds are formatted without zero padding. Example:
                    // 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as 2:5.
                    tv.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(realTimeLength),
                            TimeUnit.MILLISECONDS.toSeconds(realTimeLength) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(realTimeLength))));
                }
            };
            // The one-second delay matches the 1000 ms taken off realTimeLength on each tick.
            handler.postDelayed(notification, 1000);
        }
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent is how much of the stream has buffered, 0 to 100, drawn as the bar's secondary
        // progress; 100 clamps to the max of 99.
        seekBar.setSecondaryProgress(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the icon is reset here; the tick chain ends at its next tick, since updateSeekBar
        // posts nothing once the player is not playing.
        btnplaypause.setImageResource(R.drawable.play);
    }

    /**
     * Re-reads the section from the layout before toggling it, replacing the field set in onCreate
     * with the same view.
     */
    public void expandableButton1(View view) {
        expandableLayout1 = findViewById(R.id.expandableLayout1);
        expandableLayout1.toggle(); // toggle expand and collapse
    }
    /**
     * Same as expandableButton1, for the second section.
     */
    public void expandableButton2(View view) {
        expandableLayout2 = findViewById(R.id.expandableLayout2);
        expandableLayout2.toggle(); // toggle expand and collapse
    }
    /**
     * Same as expandableButton1, for the third section.
     */
    public void expandableButton3(View view) {
        expandableLayout3 = findViewById(R.id.expandableLayout3);
        expandableLayout3.toggle(); // toggle expand and collapse
    }

    /**
     * Leaving the screen takes one of two paths. With a loaded interstitial it shows a
     * non-cancelable dialog for two seconds, then the ad, and leaves the screen open for
     * onInterstitialDismissed to finish. Otherwise it finishes at once and stops playback, or,
     * when nothing is playing, stops and shuts down text to speech.
     */
    @Override
    public void onBackPressed() {
        // isAdLoaded is false until the load started in onCreate completes, and the field is null
        // after a dismissal, so both cases fall through to leaving at once.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

            // setCancelable(false) keeps back presses from closing the dialog during the wait.
            final SpotsDialog dialog = new SpotsDialog.Builder()
                    .setContext(conwithquiz_home.this)
                    .setTheme(R.style.Custom)
                    .setMessage("Showing Ad")
                    .setCancelable(false)
                    .build();

            dialog.show();
            // The 2 second pause runs on a worker thread, so the main thread can draw the
            // "Showing Ad" dialog in the meantime; the dialog then closes and the ad shows on the
            // main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);

                    } catch (Exception e) {
                        // An interruption only cuts the wait short; the dialog still closes and
                        // the ad still shows below.
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            interstitialAd.show();
                        }
                    });

                }
            }).start();

        } else {
            // super.onBackPressed finishes the activity; the player or text to speech is then
            // stopped, and onDestroy later releases both.
            super.onBackPressed();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                }
            }
            super.onBackPressed();
        }

    }

    /**
     * The interstitial callbacks here are required by InterstitialAdListener; among them only
     * dismissal does any work.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * Activity's pointer-capture callback, overridden with no action.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Runs when the user closes the ad opened by onBackPressed, and completes that back press. The
     * ad is destroyed and the field nulled so a later back press takes the plain path;
     * super.onBackPressed skips this class's override, so closing cannot loop back into showing an
     * ad.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        interstitialAd.destroy();
        interstitialAd = null;
        // Stops a playing stream, or otherwise stops and shuts down text to speech, as the plain
        // back path does.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            super.onBackPressed();
        } else {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The field is null after a dismissal, which already destroyed the ad, so this only
        // destroys an ad still held.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Leaving the screen by any path stops the ticks and frees the players and text to speech.
        handler.removeCallbacksAndMessages(null);
        // Pending ticks were removed just above, so no tick calls into the player after release;
        // none of the three players may be used once released.
        mediaPlayer.release();
        mediaPlayerCorrect.release();
        mediaPlayerWrong.release();
        // Shutting down here also covers exits that never pass through onBackPressed.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

}
