/*
 * Reads six image addresses and one audio address from the launching Intent, loads the images into
 * PhotoViews with Glide, and streams the audio on demand. The MediaPlayer is created once in
 * onCreate and shared by the click handler, the background loading task and playPause. The
 * prepared flag records whether the player is ready, so only the first tap pays the loading cost.
 * onDestroy releases the player.
 */
package com.tortator.conversations;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

/**
 * This screen shows one real conversation: its six images, and its audio, which play_pause
 * streams, plays and pauses.
 */
public class real_english_conversation_home extends AppCompatActivity {
    /**
     * Filled from the Intent extras in onCreate; a missing extra leaves its field null.
     */
    String image1,image2,image3,image4,image5,image6,audio;
    PhotoView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6;
    private ImageView btnplaypause;
    private MediaPlayer mediaPlayer;
    /**
     * Stays false until a background prepare succeeds. Only the main thread writes it, in
     * onPostExecute.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_english_conversation_home);

        imageView1 = findViewById(R.id.image1);
        imageView2 = findViewById(R.id.image2);
        imageView3 = findViewById(R.id.image3);
        imageView4 = findViewById(R.id.image4);
        imageView5 = findViewById(R.id.image5);
        imageView6 = findViewById(R.id.image6);

        // The keys are the ones real_english_conversation_main puts: "a1" for the audio and "i1"
        // to "i6" for the images.
        audio = getIntent().getStringExtra("a1");
        image1 = getIntent().getStringExtra("i1");
        image2 = getIntent().getStringExtra("i2");
        image3 = getIntent().getStringExtra("i3");
        image4 = getIntent().getStringExtra("i4");
        image5 = getIntent().getStringExtra("i5");
        image6 = getIntent().getStringExtra("i6");

        // Glide loads asynchronously and is tied to this activity's lifecycle through with(this),
        // so these calls return at once and the images arrive later.
        Glide.with(this).load(image1).into(imageView1);
        Glide.with(this).load(image2).into(imageView2);
        Glide.with(this).load(image3).into(imageView3);
        Glide.with(this).load(image4).into(imageView4);
        Glide.with(this).load(image5).into(imageView5);
        Glide.with(this).load(image6).into(imageView6);

        mediaPlayer = new MediaPlayer();
        btnplaypause = findViewById(R.id.play_pause);
        btnplaypause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Once the player is prepared, every tap just toggles playback.
                if (prepared) {
                    playPause();
                    return;
                }
                // The first tap streams the audio: it is prepared off the main thread while the
                // dialog is shown, then played.
                final ProgressDialog mDialog = new ProgressDialog(real_english_conversation_home.this);
                new AsyncTask<String, Void, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        mDialog.setMessage("Loading Audio.Please wait");
                        mDialog.show();
                    }

                    @Override
                    protected Boolean doInBackground(String... params) {
                        try {
                            // Runs on a worker thread because prepare() blocks until enough of the
                            // stream is fetched; on the main thread it would freeze the screen.
                            mediaPlayer.setDataSource(params[0]);
                            mediaPlayer.prepare();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }

                    @Override
                    protected void onPostExecute(Boolean ready) {
                        // This runs back on the main thread, so dismissing the dialog and changing
                        // the button are allowed here.
                        mDialog.dismiss();
                        // A false result leaves prepared false, so the next tap takes the loading
                        // path again.
                        prepared = ready;
                        if (prepared) {
                            playPause();
                        }
                    }
                }.execute(audio);
            }
        });
    }

    private void playPause() {
        // The pause icon is shown while audio plays, and the play icon once it is paused.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            btnplaypause.setImageResource(R.drawable.pause);
        } else {
            mediaPlayer.pause();
            btnplaypause.setImageResource(R.drawable.play);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen stops the audio.
        mediaPlayer.release();
        super.onDestroy();
    }
}
