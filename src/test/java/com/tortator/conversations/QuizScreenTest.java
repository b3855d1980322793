/*
 * Exercises conwithquiz_home the way a user reaches it: each test launches the quiz list, taps its
 * first row and opens the quiz with the resulting Intent, optionally overriding extras. The tests
 * then drive the transcript images, the streaming audio with its seek bar and countdown, option
 * and word taps, the collapsible sections, the ads and teardown. Media players are found in
 * Screens.players by the raw resource they were created from. The main looper is advanced by hand
 * so that timing is deterministic.
 */
package com.tortator.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;

import dmax.dialog.SpotsDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The quiz screen, opened by tapping the first item of the quiz list ("Ordering at a Cafe").
 */
@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {
    /**
     * Runs Screens.mediaInfo before every test; the timing checks below assume a 5000 ms track.
     */
    @Before
    public void setUp() {
        Screens.mediaInfo();
    }

    /** Taps the first quiz of the list; extras given as key, value pairs replace the list's. */
    private conwithquiz_home quiz(String... extras) throws Exception {
        conwithquiz_main list = Screens.launch(conwithquiz_main.class);
        Screens.rows(list.recyclerView);
        Intent intent = Screens.tap(list, list.recyclerView, 0);
        // Extras go in as key, value pairs, so an odd count would throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Screens.open(conwithquiz_home.class, intent);
    }

    private static int color(conwithquiz_home quiz, int textViewId) {
        return ((TextView) quiz.findViewById(textViewId)).getCurrentTextColor();
    }

    /** The player of a raw sound, or with 0 the screen's own. */
    private MediaPlayer player(int rawId) {
        for (MediaPlayer player : Screens.players) {
            // getSourceResId is 0 for a player not created from a raw resource, which here is the
            // screen's streaming player.
            if (shadowOf(player).getSourceResId() == rawId) {
                return player;
            }
        }
        throw new AssertionError("no player for " + rawId);
    }

    @Test
    public void transcriptImagesLoadAndCloseTheDialogAndTheAnswerButtonShowsThem() throws Exception {
        conwithquiz_home quiz = quiz();
        // The dialog stays up until both transcript images have loaded.
        Screens.waitFor(() -> !quiz.progressdialog.isShowing());

        assertNotNull(quiz.imageView1.getDrawable());
        assertNotNull(quiz.imageView2.getDrawable());
        // The transcript stays hidden until the answer button is pressed.
        assertEquals(View.GONE, quiz.imageView1.getVisibility());
        quiz.findViewById(R.id.answer_button).performClick();
        assertEquals(View.VISIBLE, quiz.imageView1.getVisibility());
        assertEquals(View.VISIBLE, quiz.imageView2.getVisibility());
    }

    @Test
    public void missingTranscriptImagesLeaveTheDialogWithTheNetworkMessage() throws Exception {
        String missing = Constant.Base_Url5 + "conwithquiz/no_such_transcript.png";
        conwithquiz_home quiz = quiz("i1", missing, "i2", missing);
        // When the images cannot be reached, the dialog is not dismissed, and its message changes
        // to one starting with "Network Error".
        Screens.waitFor(() -> shadowOf(quiz.progressdialog).getMessage().toString().startsWith("Network Error"));

        assertTrue(quiz.progressdialog.isShowing());
    }

    @Test
    public void audioPlaysPausesFollowsTheSeekBarAndTimerAndResetsOnCompletion() throws Exception {
        conwithquiz_home quiz = quiz();
        ImageView playPause = quiz.findViewById(R.id.play_pause);
        SeekBar seek = quiz.findViewById(R.id.seek);

        playPause.performClick();
        Screens.waitFor(() -> Screens.drawableOf(playPause) == R.drawable.pause);
        // Two seconds of a 5000 ms track is 40 percent. The 3000 ms left shows as minutes:seconds
        // "0:3", with the seconds not zero-padded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(40, seek.getProgress());
        assertEquals("0:3", ((TextView) quiz.findViewById(R.id.timer)).getText().toString());

        // A touch on the bar seeks to its progress, as a share of the length.
        seek.setProgress(50);
        // The touch event is what makes the screen seek: 50 percent of 5000 ms is 2500.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2500, player(0).getCurrentPosition());

        playPause.performClick();
        Screens.waitFor(() -> Screens.drawableOf(playPause) == R.drawable.play);
        // Pausing brings back the play icon and stops the shared player.
        assertFalse(player(0).isPlaying());

        // Played on from about 2500 of 5000 ms, one tick a second counts down what is left.
        TextView timer = quiz.findViewById(R.id.timer);
        // An array is used so that the anonymous watcher can increment a value captured from the
        // enclosing method.
        int[] ticks = {0};
        timer.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                ticks[0]++;
            }
        });
        playPause.performClick();
        Screens.waitFor(() -> Screens.drawableOf(playPause) == R.drawable.pause);
        // After one second, 5000 - 2500 - 1000 = 1500 ms remain, shown in whole seconds as "0:1".
        // Exactly one text change means one timer update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0:1", timer.getText().toString());
        assertEquals(1, ticks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds run past the end of the track, so completion has reset the icon to
        // play.
        assertEquals(R.drawable.play, Screens.drawableOf(playPause));
    }

    @Test
    public void audioStillLoadingWhenTheScreenIsLeftDoesNotStart() throws Exception {
        conwithquiz_home quiz = quiz();

        quiz.findViewById(R.id.play_pause).performClick();
        // The screen is left while the stream is still preparing. The sleep lets the background
        // prepare finish, and idle runs what it posted, which must find the player already
        // released (END) and not start it.
        Screens.controller.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(0)).getState());
    }

    @Test
    public void rightOptionTurnsGreenWithTheCorrectSoundAndWrongOptionShowsTheAnswer() throws Exception {
        conwithquiz_home quiz = quiz();
        int green = quiz.getResources().getColor(R.color.green);
        int red = quiz.getResources().getColor(R.color.red);

        // Question 1: "A large latte" is the first option and the answer.
        quiz.findViewById(R.id.question1option1).performClick();
        // Tapping the right option colours it green and the other two red.
        assertEquals(green, color(quiz, R.id.question1option1));
        assertEquals(red, color(quiz, R.id.question1option2));
        assertEquals(red, color(quiz, R.id.question1option3));
        // The feedback sounds are separate players created from R.raw.correct and R.raw.wrong.
        assertTrue(player(R.raw.correct).isPlaying());
        assertEquals("Correct Answer", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastTextView)).getText());
        // After a right answer, the answer line stays hidden.
        assertEquals(View.GONE, quiz.findViewById(R.id.question1answer).getVisibility());

        // Question 2: the answer is "Large", so "Small" is wrong.
        quiz.findViewById(R.id.question2option1).performClick();
        // A wrong option reveals the answer text instead.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.question2answer).getVisibility());
        assertEquals("Large", ((TextView) quiz.findViewById(R.id.question2answer)).getText().toString());
        assertTrue(player(R.raw.wrong).isPlaying());
    }

    @Test
    public void tappedWordIsSpokenAndTurnsRed() throws Exception {
        conwithquiz_home quiz = quiz();

        quiz.findViewById(R.id.word2).performClick();

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The spoken text comes from the quiz data for word2; the word turns red while its meaning
        // stays black.
        assertEquals("to go", shadowOf(tts).getLastSpokenText());
        assertEquals(quiz.getResources().getColor(R.color.red), color(quiz, R.id.word2));
        assertEquals(quiz.getResources().getColor(R.color.black), color(quiz, R.id.word2meaning));
    }

    @Test
    public void sectionsStartCollapsedAndEachButtonTogglesItsOwn() throws Exception {
        conwithquiz_home quiz = quiz();
        View section1 = quiz.findViewById(R.id.expandableLayout1);
        ViewGroup sections = (ViewGroup) section1.getParent();
        // Each section's toggle button is taken to be the view placed just before it in the same
        // parent.
        View button1 = sections.getChildAt(sections.indexOfChild(section1) - 1);

        assertEquals(View.GONE, section1.getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.expandableLayout2).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.expandableLayout3).getVisibility());
        // Toggling one section leaves the others collapsed.
        button1.performClick();
        assertEquals(View.VISIBLE, section1.getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.expandableLayout2).getVisibility());
        button1.performClick();
        assertEquals(View.GONE, section1.getVisibility());
    }

    @Test
    public void nativeAdFillsItsContainerAndBackShowsTheInterstitialThenLeavesFreeingTheAudio() throws Exception {
        conwithquiz_home quiz = quiz();
        ViewGroup container = quiz.findViewById(R.id.native_ad_container);

        assertEquals(1, container.getChildCount());
        // The native ad fills its container, and the AdChoices view goes into a container of its
        // own.
        assertTrue(((ViewGroup) quiz.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);

        // Audio that plays when the screen is left stops.
        quiz.findViewById(R.id.play_pause).performClick();
        Screens.waitFor(() -> player(0).isPlaying());

        // Back does not finish at once. A "Showing Ad" dialog appears first, and only afterwards
        // does the screen finish, with the dialog gone and the audio stopped.
        quiz.onBackPressed();
        SpotsDialog dialog = (SpotsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Showing Ad", shadowOf(dialog).getMessage().toString());
        assertFalse(quiz.isFinishing());
        Screens.waitFor(quiz::isFinishing);
        assertFalse(dialog.isShowing());
        assertFalse(player(0).isPlaying());

        // Once gone, the screen holds no player or text to speech.
        Screens.controller.pause().stop().destroy();
        // All three players, the stream and both feedback sounds, must be released, and text to
        // speech must be shut down.
        for (int rawId : new int[] {0, R.raw.correct, R.raw.wrong}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(rawId)).getState());
        }
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }
}
