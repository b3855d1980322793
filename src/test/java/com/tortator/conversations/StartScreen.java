/*
 * Prints a screen's content for a person to read rather than asserting anything. The launcher
 * screen named by the screen property is opened with media hooks in place, and its list's rows are
 * printed; rows with no text show as "(ad)". If the tap property holds a row number, the intent
 * from that tap opens the next screen under the same intent. That screen's audio and image extras
 * and every app-identified view are then printed.
 */
package com.tortator.conversations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts one launcher screen under Robolectric and prints what it shows; not a test, so surefire
 * runs it only when named: mvn test -Dtest=StartScreen -Dscreen=NAME [-Dtap=N]
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Must precede launch so that players made while the screen starts are recorded.
        Screens.mediaInfo();
        Class<? extends Activity> screen = Class.forName("com.tortator.conversations."
                + System.getProperty("screen", "conwithquiz_main")).asSubclass(Activity.class);
        Activity activity = Screens.launch(screen);
        RecyclerView list = activity.findViewById(activity.getResources()
                .getIdentifier(screen == dialouge_main.class ? "recycle1" : "recyclerview_id", "id", activity.getPackageName()));
        List<String> rows = Screens.rows(list);
        System.out.println(screen.getSimpleName() + " shows " + rows.size() + " rows:");
        for (int i = 0; i < rows.size(); i++) {
            // A row with no text at all is taken to be an ad row.
            System.out.println("  " + i + ": " + (rows.get(i).isEmpty() ? "(ad)" : rows.get(i)));
        }
        String tap = System.getProperty("tap", "");
        if (tap.isEmpty()) {
            return;
        }
        Intent next = Screens.tap(activity, list, Integer.parseInt(tap));
        // The class named in the intent is opened with that same intent, so its extras reach the
        // new screen.
        Activity opened = Screens.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // Lets the images load (Glide) before the screen is printed.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("tap " + tap + " opens " + opened.getClass().getSimpleName() + ":");
        for (String key : next.getExtras().keySet()) {
            // Matches "a1" or "i" followed by exactly one digit, so "i3" is printed as an image
            // and "i10" is skipped.
            if (key.matches("a1|i\\d")) {
                System.out.println("  " + (key.equals("a1") ? "audio" : "image") + " " + key + ": " + next.getStringExtra(key));
            }
        }
        print(opened.findViewById(android.R.id.content));
    }

    /** Prints each named view's text, and whether each named image holds a picture. */
    private static void print(View view) {
        // Only views whose ids come from the app's own resources are printed: 0x7f0a0012 >>> 24 is
        // 0x7f, while framework ids and unset ids are skipped.
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                System.out.println("  " + name + ": " + ((TextView) view).getText());
            } else if (view instanceof ImageView) {
                System.out.println("  " + name + ": " + (((ImageView) view).getDrawable() != null ? "picture" : "no picture"));
            }
        }
        // Children are visited whether or not this view was printed.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
