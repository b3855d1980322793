/*
 * Shows a three-column grid of quiz conversations loaded from a backend JSON feed, and opens
 * conwithquiz_home for the tapped entry. onCreate attaches a banner ad, sets up the RecyclerView
 * and starts the Getvideos task. The task's background step makes a blocking HTTP GET. Its
 * callback turns each element of the "data" array into a phrase_100_class and appends it to
 * arrayList. Because the request is synchronous, the list is complete by the time onPostExecute
 * runs on the UI thread, which binds a phrase100_adapter and wires up item clicks. The many String
 * fields are shared scratch space that the parser refills for every record.
 */
package com.tortator.conversations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  conwithquizeveryday_main extends AppCompatActivity {

    /**
     * Filled on the worker thread during parsing and read on the UI thread only after the task
     * finishes. Its indexes match the adapter positions used when handling clicks.
     */
    ArrayList<phrase_100_class> arrayList = new ArrayList<>();
    /**
     * SyncHttpClient runs the request and its response callbacks on the calling thread, which is
     * why it is only called from doInBackground.
     */
    SyncHttpClient syncHttpClient = new SyncHttpClient();
    RecyclerView recyclerView;
    String id;

    /**
     * A one-shot loader: it shows the dialog, fetches and parses on a worker thread, then binds
     * the list. An AsyncTask instance can be executed only once, so the single instance held in
     * getvideos allows one load per activity instance.
     */
    public class Getvideos extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss it while the grid is still empty. It is
            // closed in onPostExecute, or in onDestroy if the screen goes away first.
            progressdialog.setCancelable(false);
            progressdialog.setMessage("Loading data,Please wait");
            progressdialog.show();
        }


        @Override
        protected Void doInBackground(String... p) {
            // This call blocks until the response has been handled. The JSONObject overload of
            // onSuccess runs only when the body parses as a JSON object, so any other response
            // leaves arrayList empty and an empty grid is shown.
            syncHttpClient.get(getApplicationContext(), p[0], new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Expects a top-level "data" array. A missing key or field throws
                        // JSONException, which ends the loop; entries added before the bad record
                        // stay in the list.
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject result = jsonArray.getJSONObject(i);
                            id = result.getString("id");
                            title = result.getString("thumbnail");
                            // Media names become full URLs under the conwithquiznew/ folder of
                            // Constant.Base_Url5. For example, an audio value "a12" becomes
                            // Base_Url5 + "conwithquiznew/a12.mp3", and image1 and image2 get
                            // ".png" in the same way.
                            audio = Constant.Base_Url5.concat("conwithquiznew/").concat(result.getString("audio")).concat(".mp3");
                            image1 = Constant.Base_Url5.concat("conwithquiznew/").concat(result.getString("image1")).concat(".png");
                            image2 = Constant.Base_Url5.concat("conwithquiznew/").concat(result.getString("image2")).concat(".png");
                            // From here on the fields hold plain text. For each of five questions
                            // they store the question, three options and the answer (qNa), then
                            // five words each with its meaning (wordNm), in image3 through
                            // image37.
                            image3 = result.getString("q1");
                            image4 = result.getString("q1o1");
                            image5 = result.getString("q1o2");
                            image6 = result.getString("q1o3");
                            image7 = result.getString("q1a");
                            image8 = result.getString("q2");
                            image9 = result.getString("q2o1");
                            image10 = result.getString("q2o2");
                            image11 = result.getString("q2o3");
                            image12 = result.getString("q2a");
                            image13 = result.getString("q3");
                            image14 = result.getString("q3o1");
                            image15 = result.getString("q3o2");
                            image16 = result.getString("q3o3");
                            image17 = result.getString("q3a");
                            image18 = result.getString("q4");
                            image19 = result.getString("q4o1");
                            image20 = result.getString("q4o2");
                            image21 = result.getString("q4o3");
                            image22 = result.getString("q4a");
                            image23 = result.getString("q5");
                            image24 = result.getString("q5o1");
                            image25 = result.getString("q5o2");
                            image26 = result.getString("q5o3");
                            image27 = result.getString("q5a");
                            image28 = result.getString("word1");
                            image29 = result.getString("word1m");
                            image30 = result.getString("word2");
                            image31 = result.getString("word2m");
                            image32 = result.getString("word3");
                            image33 = result.getString("word3m");
                            image34 = result.getString("word4");
                            image35 = result.getString("word4m");
                            image36 = result.getString("word5");
                            image37 = result.getString("word5m");

                            // The fields are reused on every iteration, so each record must be
                            // captured in a new object before the next pass overwrites them. The
                            // argument order must line up with the constructor and with the
                            // getImageN getters read in the click handler.
                            describe_class = new phrase_100_class(id, title,  thumbnail, image1, image2, image3, image4, image5, image6, image7, image8,
                                    image9, image10, image11, image12, image13, image14, image15, image16, image17, image18, image19, image20,
                                    image21, image22, image23, image24, image25, image26, image27, image28, image29, image30, image31, image32,
                                    image33, image34, image35, image36, image37, image38, image39, image40, image41, image42, image43, image44,
                                    image45, image46, image47, image48, audio);

                            arrayList.add(describe_class);
                            Log.e("93checck", "onSuccess: " + title);
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressdialog.isShowing()) {
                progressdialog.dismiss();
            }
            // A fresh adapter is built over the filled list when the task finishes, replacing the
            // null adapter that onCreate set.
            describe_image_adapter = new phrase100_adapter(getApplicationContext(), arrayList);
            recyclerView.setAdapter(describe_image_adapter);
            describe_image_adapter.notifyDataSetChanged();
            // The click reports an adapter position, which is used directly as an index into
            // arrayList.
            describe_image_adapter.setOnCustomClickListner(new phrase100_adapter.OnCustomClickListner() {
                @Override
                public void onClick(int pos) {
                    // Passes the record field by field as string extras. Each key repeats the JSON
                    // field name the value came from, except a1, i1 and i2, which carry the audio
                    // URL and the two image URLs.
                    Intent intent = new Intent(conwithquizeveryday_main.this, conwithquiz_home.class);
                    intent.putExtra("a1", arrayList.get(pos).getAudio());
                    intent.putExtra("i1", arrayList.get(pos).getImage1());
                    intent.putExtra("i2", arrayList.get(pos).getImage2());
                    intent.putExtra("q1", arrayList.get(pos).getImage3());
                    intent.putExtra("q1o1", arrayList.get(pos).getImage4());
                    intent.putExtra("q1o2", arrayList.get(pos).getImage5());
                    intent.putExtra("q1o3", arrayList.get(pos).getImage6());
                    intent.putExtra("q1a", arrayList.get(pos).getImage7());
                    intent.putExtra("q2", arrayList.get(pos).getImage8());
                    intent.putExtra("q2o1", arrayList.get(pos).getImage9());
                    intent.putExtra("q2o2", arrayList.get(pos).getImage10());
                    intent.putExtra("q2o3", arrayList.get(pos).getImage11());
                    intent.putExtra("q2a", arrayList.get(pos).getImage12());
                    intent.putExtra("q3", arrayList.get(pos).getImage13());
                    intent.putExtra("q3o1", arrayList.get(pos).getImage14());
                    intent.putExtra("q3o2", arrayList.get(pos).getImage15());
                    intent.putExtra("q3o3", arrayList.get(pos).getImage16());
                    intent.putExtra("q3a", arrayList.get(pos).getImage17());
                    intent.putExtra("q4", arrayList.get(pos).getImage18());
                    intent.putExtra("q4o1", arrayList.get(pos).getImage19());
                    intent.putExtra("q4o2", arrayList.get(pos).getImage20());
                    intent.putExtra("q4o3", arrayList.get(pos).getImage21());
                    intent.putExtra("q4a", arrayList.get(pos).getImage22());
                    intent.putExtra("q5", arrayList.get(pos).getImage23());
                    intent.putExtra("q5o1", arrayList.get(pos).getImage24());
                    intent.putExtra("q5o2", arrayList.get(pos).getImage25());
                    intent.putExtra("q5o3", arrayList.get(pos).getImage26());
                    intent.putExtra("q5a", arrayList.get(pos).getImage27());
                    intent.putExtra("word1", arrayList.get(pos).getImage28());
                    intent.putExtra("word1m", arrayList.get(pos).getImage29());
                    intent.putExtra("word2", arrayList.get(pos).getImage30());
                    intent.putExtra("word2m", arrayList.get(pos).getImage31());
                    intent.putExtra("word3", arrayList.get(pos).getImage32());
                    intent.putExtra("word3m", arrayList.get(pos).getImage33());
                    intent.putExtra("word4", arrayList.get(pos).getImage34());
                    intent.putExtra("word4m", arrayList.get(pos).getImage35());
                    intent.putExtra("word5", arrayList.get(pos).getImage36());
                    intent.putExtra("word5m", arrayList.get(pos).getImage37());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);



                }
            });

        }
    }

    phrase_100_class describe_class;
    phrase100_adapter describe_image_adapter;
    Getvideos getvideos = new Getvideos();
    ProgressDialog progressdialog;

    /**
     * Written by the parser for the record currently being read, and passed positionally to the
     * phrase_100_class constructor.
     */
    String image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12, image13, image14, image15, image16, image17, image18, image19, image20, image21, image22,
            image23, image24, image25, image26, image27, image28, image29, image30, image31, image32,
            image33, image34, image35, image36, image37, image38, image39, image40, image41, image42,
            image43, image44, image45, image46, image47, image48, title, audio, thumbnail;
    private LinearLayout nativeAdContainer;
    private InterstitialAd interstitialAd;
    private RelativeLayout nativeBannerAdContainer;
    private AdView adView;

    VideoView videoView;
    private final String TAG = real_english_conversation_main.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conwithquizeveryday_main);
        // The banner is created, attached to banner_container and requested before the list is set
        // up. adView is kept in a field so onDestroy can destroy it.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID_QUIZ", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        recyclerView = findViewById(R.id.recyclerview_id);


        // Must be created before execute, because onPreExecute runs synchronously on this thread
        // and shows the dialog.
        progressdialog = new ProgressDialog(this);
        // Three columns, with SpacesItemDecoration adding the spacing dimension between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // The adapter is still null at this point; the real one is set once loading ends.
        recyclerView.setAdapter(describe_image_adapter);
        // The feed URL is the task's only parameter and is read in doInBackground as p[0].
        getvideos.execute("http://app-backend.example/English_conversations/conversationwithquiz_new.php");

    }

    /**
     * A screen left or recreated while its list loads drops the load and its dialog, and frees
     * the banner.
     */
    @Override
    protected void onDestroy() {
        getvideos.cancel(true);
        progressdialog.dismiss();
        adView.destroy();
        super.onDestroy();
    }
}
