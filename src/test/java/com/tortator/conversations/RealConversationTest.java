/*
 * Opens the real conversation screen from the list's first row and waits for each PhotoView to
 * receive a drawable. It then checks that play and pause switch both the icon and the first player
 * in Screens.players.
 */
package com.tortator.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The real conversation screen, opened by tapping the first item of the real conversations list.
 */
@RunWith(RobolectricTestRunner.class)
public class RealConversationTest {

    @Test
    public void showsTheSixImagesAndPlayPauseTogglesTheAudio() throws Exception {
        Screens.mediaInfo();
        real_english_conversation_main list = Screens.launch(real_english_conversation_main.class);
        Screens.rows(list.recyclerView);
        real_english_conversation_home screen = Screens.open(real_english_conversation_home.class,
                Screens.tap(list, list.recyclerView, 0));

        ImageView[] images = {screen.imageView1, screen.imageView2, screen.imageView3, screen.imageView4,
                screen.imageView5, screen.imageView6};
        for (ImageView image : images) {
            // Glide loads asynchronously, so each image is polled and not checked at once.
            Screens.waitFor(() -> image.getDrawable() != null);
        }

        ImageView playPause = screen.findViewById(R.id.play_pause);
        playPause.performClick();
        Screens.waitFor(() -> Screens.drawableOf(playPause) == R.drawable.pause);
        assertTrue(Screens.players.get(0).isPlaying());
        // The second tap toggles at once with no wait, because the player is already prepared.
        playPause.performClick();
        assertEquals(R.drawable.play, Screens.drawableOf(playPause));
        assertFalse(Screens.players.get(0).isPlaying());
    }
}
