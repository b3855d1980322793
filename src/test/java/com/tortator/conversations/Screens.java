/*
 * Drives app screens under Robolectric as a device would. ShadowMediaPlayer hooks are installed
 * first, a screen is then built through its lifecycle, and the main looper is pumped until
 * background results arrive. The shown rows are then read and tapped. Two static fields carry
 * state between calls: every MediaPlayer made is added to players, and controller holds the last
 * screen built.
 */
package com.tortator.conversations;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run: what a device does for the screens (media that plays, waiting for the
 * loads, taps), shared by the tests and StartScreen. The backend stand-in must be running.
 */
class Screens {

    /** The media players of the screens, as they are created. */
    static final List<MediaPlayer> players = new ArrayList<>();

    /** Every data source prepares at once and plays for 5 seconds. */
    static void mediaInfo() {
        // players is static and outlives a test; clearing it keeps open from switching players of
        // a screen built earlier in the same run.
        players.clear();
        // MediaInfo(5000, 0) gives every source a 5000 ms duration and no preparation delay,
        // whatever its path, so prepare completes without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Records each player as it is constructed, including those a screen makes during open's
        // setup, which is why mediaInfo must run before open.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The last screen that open started, to take it on through its lifecycle. */
    static ActivityController<? extends Activity> controller;

    /**
     * Starts a screen from its intent as a device would: created, started, resumed, visible. From
     * then on its players, like a device's, throw IllegalStateException on a call in a wrong state.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, postCreate and resume and makes it
        // visible; the controller is kept so later lifecycle steps can be driven.
        controller = Robolectric.buildActivity(screen, intent).setup();
        T activity = screen.cast(controller.get());
        // Only players recorded so far are switched, and only after setup, so calls made while the
        // screen starts are not checked and players made later are never switched.
        for (MediaPlayer player : players) {
            shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }
        return activity;
    }

    /** Starts a launcher screen, after checking that the manifest declares it as one. */
    static <T extends Activity> T launch(Class<T> screen) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.tortator.conversations");
        boolean launcher = false;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // Compares fully qualified class names; |= keeps the flag true once any declared
            // launcher matches.
            launcher |= info.activityInfo.name.equals(screen.getName());
        }
        assertTrue(screen.getSimpleName() + " is a launcher", launcher);
        // Pinning the launcher intent to this class delivers to the screen what a home screen
        // would send.
        return open(screen, main.setClassName("com.tortator.conversations", screen.getName()));
    }

    /** Runs the main looper, letting background loads finish, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Checked only after the condition fails, so a condition met in the last round still
            // passes.
            assertTrue("timed out waiting for the screen", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for a list screen's items and returns each row's texts, as the adapter binds them. */
    static List<String> rows(RecyclerView list) throws Exception {
        // An empty list never meets this and ends in the timeout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a fresh holder of its own view type rather than a laid-out one, so
            // rows off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    /** The texts of a view and its children, joined by " | ". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // The separator goes only between non-empty texts: children "A", "" and "B" give "A |
            // B".
            all.append(all.length() > 0 && !text.isEmpty() ? " | " : "").append(text);
        }
        return all.toString();
    }

    /** The drawable resource that an image shows. */
    static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Scrolls a list to a row, taps it and returns the intent that the tap started. */
    static Intent tap(Activity screen, RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The idle runs the layout the scroll asked for, so the row has a holder to find.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}
