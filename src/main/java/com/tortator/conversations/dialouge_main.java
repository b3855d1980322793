/*
 * Shows a single-column list of dialogue entries loaded from a backend JSON feed. onCreate
 * attaches a banner ad, sets up the RecyclerView and the progress dialog, then starts Getvideos.
 * The task's blocking HTTP GET parses each element of the "data" array into a Video_handling_pojo
 * appended to arrayList. onPostExecute then binds an Adapter_dialouge on the UI thread. No click
 * handling is set up here.
 */
package com.tortator.conversations;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class dialouge_main extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<Video_handling_pojo> arrayList = new ArrayList<>();
    SyncHttpClient syncHttpClient = new SyncHttpClient();
    /**
     * The same one-shot load pattern: the dialog is shown first, a synchronous fetch runs on the
     * worker thread, and the adapter is bound on the UI thread.
     */
    public class Getvideos extends AsyncTask<String,Void,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressdialog.setCancelable(false);
            progressdialog.setMessage("Loading data, Please wait");
            progressdialog.show();
        }


        @Override
        protected Void doInBackground(String... p) {
            // Blocks until onSuccess has finished, so arrayList is fully populated before
            // onPostExecute reads it. A body that is not a JSON object leaves the list empty.
            syncHttpClient.get(getApplicationContext(), p[0], new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject result = jsonArray.getJSONObject(i);
                            // Only id and title are read from each record. The id and name fields
                            // are overwritten on every pass, so each record is captured in a new
                            // object before the next iteration.
                            id = result.getString("id");
                            name=result.getString("title");

                            // Positional arguments: id, then thumbnail, then the title as the
                            // third argument. The order must match the Video_handling_pojo
                            // constructor.
                            video_handling_pojo = new Video_handling_pojo(id,thumbnail,name,textview1,textview2,textview3,textview4,textview5,
                                    textview6,textview7,textview8,textview9,textview10,textview11,textview12,textview13,textview14,
                                    textview15,textview16,textview17,textview18,textview19,textview20,textview21,textview22,textview23,
                                    textview24,textview25,textview26,textview27,textview28,textview29,textview30,image1,image2,image3,
                                    image4,image5,image6,image7,image8,image9,image10,image11,image12,image13,image14,image15,image16,
                                    image17);
                            arrayList.add(video_handling_pojo);
                            Log.e("93checck","onSuccess: "+ thumbnail);

                        }
                    }


                    catch (JSONException e) {

                        // A JSONException stops parsing, but records added before the failing one
                        // remain in the list.
                        e.printStackTrace();
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if(progressdialog.isShowing())
            {
                progressdialog.dismiss();
            }
            // Replaces the null adapter set in onCreate with one over the loaded list.
            adapter_conversation = new Adapter_dialouge(getApplicationContext(),arrayList);
            recyclerView.setAdapter(adapter_conversation);
            adapter_conversation.notifyDataSetChanged();

        }
    }


    Video_handling_pojo video_handling_pojo;
    Adapter_dialouge adapter_conversation;
    Getvideos getvideos = new Getvideos();
    ProgressDialog progressdialog;
    long timer=10000;
    String id,name,thumbnail;


    Typeface sb,tb;

    int myIntValue;
    String image1,image2,image3,image4,image5,image6,image7,image8,image9,image10,image11,image12,image13,image14,image15,image16,image17;
    String textview1,textview2,textview3,textview4,textview5,textview6,textview7,textview8,textview9,textview10,textview11,textview12,textview13,textview14,textview15,textview16,textview17,textview18,textview19,textview20,textview21,textview22,textview23,textview24,textview25,textview26,textview27,textview28,textview29,textview30;

    VideoView videoView;
    private final String TAG = real_english_conversation_main.class.getSimpleName();

    TextView txt;
    private RelativeLayout nativeBannerAdContainer;
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialouge_main);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID_DIALOGUE", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        recyclerView = findViewById(R.id.recycle1);
        videoView=findViewById(R.id.video_play);
        // A span count of 1 makes the grid behave as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(adapter_conversation);
        // Created before execute, because onPreExecute shows it immediately on this thread.
        progressdialog = new ProgressDialog(this);
        getvideos.execute("http://app-backend.example/English_conversations/dialouge.php");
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
