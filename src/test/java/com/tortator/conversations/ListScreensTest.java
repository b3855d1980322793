/*
 * Launches each of the four list activities under Robolectric, reads the titles they show through
 * Screens.rows, and checks the grid's column count and the single banner ad. Two tests then tap a
 * row through Screens.tap and inspect the returned Intent: the target activity and the extras the
 * detail screen reads. The last test destroys each screen before its list loads. It checks that
 * the loading dialog closes and that the adapter is not replaced afterwards.
 */
package com.tortator.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The four launcher lists against the backend stand-in: what each shows, and what a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Every list is expected to use a GridLayoutManager; otherwise the cast fails the test with
     * ClassCastException.
     */
    private static GridLayoutManager grid(RecyclerView list) {
        return (GridLayoutManager) list.getLayoutManager();
    }

    private static void assertBanner(LinearLayout bannerContainer) {
        assertEquals(1, bannerContainer.getChildCount());
        assertTrue(bannerContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void quizListPutsAnAdRowAfterSixteenItemsAndOpensTheTappedQuiz() throws Exception {
        conwithquiz_main screen = Screens.launch(conwithquiz_main.class);
        List<String> rows = Screens.rows(screen.recyclerView);

        assertBanner(screen.findViewById(R.id.banner_container));
        // There are 18 items plus one ad row inserted after the sixteenth item, and the ad row's
        // title reads as empty.
        assertEquals(18 + 1, rows.size());
        assertEquals("Ordering at a Cafe", rows.get(0));
        assertEquals("", rows.get(16));
        assertEquals("Joining a Gym", rows.get(17));
        // With two columns, a span size of 2 makes the ad row at position 16 fill the whole row,
        // while position 17, an ordinary item, takes one column.
        assertEquals(2, grid(screen.recyclerView).getSpanCount());
        assertEquals(2, grid(screen.recyclerView).getSpanSizeLookup().getSpanSize(16));
        assertEquals(1, grid(screen.recyclerView).getSpanSizeLookup().getSpanSize(17));

        // The row after the ad is the 17th item, not its neighbour.
        Intent quiz = Screens.tap(screen, screen.recyclerView, 17);
        assertEquals(conwithquiz_home.class.getName(), quiz.getComponent().getClassName());
        // Each expected address is Base_Url5, then the folder conwithquiz, then the file name. The
        // audio adds .mp3, and the images add _1.png and _2.png.
        String media = Constant.Base_Url5 + "conwithquiz/joining_a_gym";
        assertEquals(media + ".mp3", quiz.getStringExtra("a1"));
        assertEquals(media + "_1.png", quiz.getStringExtra("i1"));
        assertEquals(media + "_2.png", quiz.getStringExtra("i2"));
        assertEquals("Why does Paul want to join the gym?", quiz.getStringExtra("q1"));
        assertEquals("A towel", quiz.getStringExtra("q5a"));
        assertEquals("to become healthy and strong", quiz.getStringExtra("word5m"));
    }

    @Test
    public void everydayListShowsThreeColumnsAndOpensTheTappedQuiz() throws Exception {
        conwithquizeveryday_main screen = Screens.launch(conwithquizeveryday_main.class);

        // No ad row here: the three rows are all real titles.
        assertEquals(Arrays.asList("Good Morning at Home", "Small Talk at Work", "Cooking Dinner Together"),
                Screens.rows(screen.recyclerView));
        assertBanner(screen.findViewById(R.id.banner_container));
        assertEquals(3, grid(screen.recyclerView).getSpanCount());

        Intent quiz = Screens.tap(screen, screen.recyclerView, 1);
        assertEquals(conwithquiz_home.class.getName(), quiz.getComponent().getClassName());
        assertEquals(Constant.Base_Url5 + "conwithquiznew/small_talk_at_work.mp3", quiz.getStringExtra("a1"));
        assertEquals("Light green", quiz.getStringExtra("q2a"));
        assertEquals("colleague", quiz.getStringExtra("word2"));
    }

    @Test
    public void dialogueListShowsOneTitleARow() throws Exception {
        dialouge_main screen = Screens.launch(dialouge_main.class);

        assertEquals(Arrays.asList("Introducing Yourself", "Talking About the Weather", "Making an Appointment",
                "Inviting a Friend to Dinner", "Saying Goodbye"), Screens.rows(screen.recyclerView));
        // One column: the dialogue list is a single-column grid.
        assertEquals(1, grid(screen.recyclerView).getSpanCount());
        assertBanner(screen.findViewById(R.id.banner_container));
    }

    @Test
    public void realConversationsListOpensTheTappedConversation() throws Exception {
        real_english_conversation_main screen = Screens.launch(real_english_conversation_main.class);

        assertEquals(Arrays.asList("Meeting a Friend in Town", "Talking About a Holiday", "Calling a Customer Helpline"),
                Screens.rows(screen.recyclerView));
        assertEquals(3, grid(screen.recyclerView).getSpanCount());
        assertBanner(screen.findViewById(R.id.banner_container));

        Intent conversation = Screens.tap(screen, screen.recyclerView, 2);
        assertEquals(real_english_conversation_home.class.getName(), conversation.getComponent().getClassName());
        // Real conversations use Base_Url, not Base_Url5, with six numbered images from _1 to _6.
        String media = Constant.Base_Url + "real_conversation/calling_a_customer_helpline";
        assertEquals(media + ".mp3", conversation.getStringExtra("a1"));
        for (int i = 1; i <= 6; i++) {
            assertEquals(media + "_" + i + ".png", conversation.getStringExtra("i" + i));
        }
    }

    @Test
    public void listsLeftWhileLoadingCloseTheDialogAndDropTheLoad() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(conwithquiz_main.class, conwithquizeveryday_main.class,
                dialouge_main.class, real_english_conversation_main.class)) {
            // Only create() is called, so the screen never resumes and its load is still running
            // when it is destroyed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
            Activity activity = controller.get();
            // recyclerView and getvideos are read by reflection because the test needs the exact
            // objects each screen holds. getvideos is the screen's list-loading AsyncTask.
            RecyclerView list = (RecyclerView) screen.getDeclaredField("recyclerView").get(activity);
            // Kept so the test can show later that a load finishing after destroy does not install
            // a new adapter.
            RecyclerView.Adapter<?> before = list.getAdapter();
            AsyncTask<?, ?, ?> load = (AsyncTask<?, ?, ?>) screen.getDeclaredField("getvideos").get(activity);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), loading.isShowing());

            // As when the device turns: the screen is destroyed before its list arrives.
            controller.destroy();
            assertFalse(screen.getSimpleName(), loading.isShowing());
            // Waits for the task itself to finish, so its completion work has run before the
            // adapter is compared.
            Screens.waitFor(() -> load.getStatus() == AsyncTask.Status.FINISHED);
            assertSame(screen.getSimpleName(), before, list.getAdapter());
        }
    }
}
