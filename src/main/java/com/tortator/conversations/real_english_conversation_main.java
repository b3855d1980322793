/*
 * Shows a three-column grid of conversations loaded from a JSON endpoint, under a banner ad, and
 * opens a conversation screen when an entry is tapped. onCreate sets up the banner and the grid,
 * then starts the single Getvideos task. The task shows a modal progress dialog and fetches the
 * list with a blocking HTTP client, so the response handler finishes filling arrayList before
 * doInBackground returns. onPostExecute then builds the adapter on the UI thread and wires each
 * tap to an Intent carrying that entry's audio and first six image URLs. The many String fields
 * are scratch values that are overwritten for each JSON element before being copied into a new
 * phrase_100_class.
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

public class real_english_conversation_main extends AppCompatActivity {
    private final String TAG = real_english_conversation_main.class.getSimpleName();
    RecyclerView recyclerView;
    phrase100_adapter describe_image_adapter;
    /**
     * An AsyncTask instance can be executed only once, so this one is created with the activity,
     * started in onCreate and cancelled in onDestroy.
     */
    Getvideos getvideos = new Getvideos();
    /**
     * Filled inside the background task and read later on the UI thread, both by the adapter and
     * by the click handler, which indexes it with the tapped position.
     */
    ArrayList<phrase_100_class> arrayList = new ArrayList<>();
    ProgressDialog progressdialog;
    phrase_100_class describe_class;

    /**
     * Scratch values reused for every JSON element; the loop sets only id, title, audio and image1
     * to image6, so thumbnail and image7 to image48 keep their default null.
     */
    String id;
    String title;
    VideoView videoView;
    String audio;

    String thumbnail;
    String image1;
    String image2;
    String image3;
    String image4;
    String image5;
    String image6;
    String image7;
    String image8;
    String image9;
    String image10;

    String image11;
    String image12;
    String image13;
    String image14;
    String image15;
    String image16;
    String image17;
    String image18;
    String image19;
    String image20;

    String image21;
    String image22;
    String image23;
    String image24;
    String image25;
    String image26;
    String image27;
    String image28;
    String image29;
    String image30;

    String image31;
    String image32;
    String image33;
    String image34;
    String image35;
    String image36;
    String image37;
    String image38;
    String image39;
    String image40;

    String image41;
    String image42;
    String image43;
    String image44;
    String image45;
    String image46;
    String image47;
    String image48;

    /*FaceBook */
    private AdView adView;
    private RelativeLayout nativeBannerAdContainer;
    private InterstitialAd interstitialAd;
    private LinearLayout nativeAdContainer;

    /**
     * SyncHttpClient runs the request and its handler on the calling thread, which is why it is
     * called from doInBackground and why results are ready by onPostExecute.
     */
    SyncHttpClient syncHttpClient = new SyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_real_english_conversation_main);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        adView.loadAd();


        recyclerView = findViewById(R.id.recyclerview_id);
        progressdialog = new ProgressDialog(this);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The dimension resource is converted to pixels before it is given to the decoration.
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));

        // describe_image_adapter is still null at this point; a real adapter is only assigned in
        // onPostExecute once the list has loaded.
        recyclerView.setAdapter(describe_image_adapter);
        // The URL arrives in doInBackground as strings[0].
        getvideos.execute("http://app-content.example/English_Grammar/real_conversation.php");
    }

    /**
     * A screen left or recreated while its list loads drops the load and its dialog, and frees
     * the banner.
     */
    @Override
    protected void onDestroy() {
        // A cancelled AsyncTask does not run onPostExecute, so no adapter or click handler is
        // attached to a destroyed screen.
        getvideos.cancel(true);
        progressdialog.dismiss();
        adView.destroy();
        super.onDestroy();
    }


    /**
     * Takes the URL as its only parameter and reports no progress or result; data reaches the UI
     * thread through the shared arrayList.
     */
    public class Getvideos extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss the dialog while the list is loading.
            progressdialog.setCancelable(false);
            progressdialog.setMessage("Loading data,Please wait");

            progressdialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            syncHttpClient.get(getApplicationContext(), strings[0], new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {

                        // The response must be an object with a "data" array; a missing key or
                        // field throws JSONException, which ends the loop but keeps the entries
                        // already added, e.g. a bad third element leaves two items.
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            id = jsonObject1.getString("id");
                            title = jsonObject1.getString("title");

                            // Builds the full URL from the bare name, e.g. "lesson1" becomes
                            // Constant.Base_Url followed by "real_conversation/lesson1.mp3".
                            audio = Constant.Base_Url
                                    .concat("real_conversation/")
                                    .concat(jsonObject1.getString("audio"))
                                    .concat(".mp3");
                            // Same pattern with a ".png" suffix; each of the six image fields
                            // comes from the key of the same name.
                            image1 = Constant.Base_Url
                                    .concat("real_conversation/")
                                    .concat(jsonObject1.getString("image1")).concat(".png");
                            image2 = Constant.Base_Url
                                    .concat("real_conversation/")
                                    .concat(jsonObject1.getString("image2")).concat(".png");
                            image3 = Constant.Base_Url
                                    .concat("real_conversation/")
                                    .concat(jsonObject1.getString("image3")).concat(".png");
                            image4 = Constant.Base_Url
                                    .concat("real_conversation/")
                                    .concat(jsonObject1.getString("image4")).concat(".png");
                            image5 = Constant.Base_Url
                                    .concat("real_conversation/")
                                    .concat(jsonObject1.getString("image5")).concat(".png");
                            image6 = Constant.Base_Url
                                    .concat("real_conversation/")
                                    .concat(jsonObject1.getString("image6")).concat(".png");

                            // A new object is created for each element, so list entries stay
                            // independent even though the fields feeding them are reused.
                            describe_class = new phrase_100_class(id, title, thumbnail,
                                    image1, image2, image3, image4, image5, image6,
                                    image7, image8, image9, image10,
                                    image11, image12, image13, image14, image15, image16,
                                    image17, image18, image19, image20,
                                    image21, image22, image23, image24, image25, image26,
                                    image27, image28, image29, image30,
                                    image31, image32, image33, image34, image35, image36,
                                    image37, image38, image39, image40,
                                    image41, image42, image43, image44, image45, image46,
                                    image47, image48, audio);

                            arrayList.add(describe_class);
                            Log.e("93checck", "onSuccess: " + title);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // No failure callback is overridden, so on an HTTP error arrayList stays empty and the
            // grid shows nothing.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog may already be gone, for example after onDestroy dismissed it.
            if (progressdialog.isShowing()) {
                progressdialog.dismiss();
            }

            // Passes arrayList itself, so the adapter and the click handler read the same list.
            describe_image_adapter = new phrase100_adapter(getApplicationContext(), arrayList);
            recyclerView.setAdapter(describe_image_adapter);
            describe_image_adapter.notifyDataSetChanged();

            // Set after the adapter is attached; taps report only a position into arrayList.
            describe_image_adapter.setOnCustomClickListner(new phrase100_adapter.OnCustomClickListner() {
                @Override
                public void onClick(int positon) {

                    // The extras keys a1 and i1 to i6 must match what
                    // real_english_conversation_home reads; only the first six images are passed.
                    Intent intent = new Intent(real_english_conversation_main.this, real_english_conversation_home.class);
                    intent.putExtra("a1", arrayList.get(positon).getAudio());
                    intent.putExtra("i1", arrayList.get(positon).getImage1());
                    intent.putExtra("i2", arrayList.get(positon).getImage2());
                    intent.putExtra("i3", arrayList.get(positon).getImage3());
                    intent.putExtra("i4", arrayList.get(positon).getImage4());
                    intent.putExtra("i5", arrayList.get(positon).getImage5());
                    intent.putExtra("i6", arrayList.get(positon).getImage6());

                    // FLAG_ACTIVITY_NEW_TASK starts the conversation screen as a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });


        }
    }
}
