/*
 * Shows a two-column grid of conversation quizzes fetched as JSON from one web address, with a
 * banner at the top and native ads mixed into the grid. onCreate sets up an empty grid and starts
 * the Getvideos task. Its background step fills arrayList from the response, and its UI-thread
 * finish swaps in an adapter over that list and wires taps. A tap packs the chosen item's audio
 * link, two image links, five questions with three options and an answer each, and five word and
 * meaning pairs into an Intent for conwithquiz_home. The list, adapters and grid manager are
 * fields shared by the activity and the task.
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

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class conwithquiz_main extends AppCompatActivity {
    /**
     * Scratch slots that the parse loop overwrites for each JSON item before building one
     * phrase_100_class from them, so afterwards they hold the last item's values. image3 to
     * image37 carry quiz and vocabulary text in the order the constructor and getters use.
     */
    String id, title, thumbnail, audio, image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12,
            image13, image14, image15, image16, image17, image18, image19, image20, image21, image22, image23, image24, image25, image26, image27, image28,
            image29, image30, image31, image32, image33, image34, image35, image36, image37, image38, image39, image40, image41, image42, image43, image44,
            image45, image46, image47, image48;
    /**
     * Filled only in the background step, read on the UI thread once that step ends, and indexed
     * by the position a tap reports, so grid and tap handler share this one list.
     */
    ArrayList<phrase_100_class> arrayList = new ArrayList<>();
    RecyclerView recyclerView;
    ProgressDialog progressdialog;
    phrase_100_class describe_class;
    phrase100_adapter describe_image_adapter;
    /**
     * Created once per activity instance; an AsyncTask can be executed only one time, so this
     * screen loads its list once.
     */
    Getvideos getvideos = new Getvideos();
    /**
     * The synchronous client blocks the calling thread until the response handler has run, which
     * is why the request sits inside doInBackground and why arrayList is complete when
     * doInBackground returns.
     */
    SyncHttpClient syncHttpClient = new SyncHttpClient();
    VideoView videoView;
    private final String TAG = real_english_conversation_main.class.getSimpleName();
    GridLayoutManager gd;
    FBNativeAdAdapter fbAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private LinearLayout nativeAdContainer;
    private RelativeLayout nativeBannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conwithquiz_main);


        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Two columns; the same manager is handed to the ad wrapper so its ad rows follow this
        // grid's span setup.
        gd = new GridLayoutManager(this, 2);
        // The adapter starts with an empty list of its own so the RecyclerView has an adapter before
        // the data arrives; arrayList fills in the background and is shown from onPostExecute.
        describe_image_adapter = new phrase100_adapter(this, new ArrayList<phrase_100_class>());

        // The RecyclerView shows this wrapper, not describe_image_adapter directly; onPostExecute
        // builds it again with the same interval of 16 so the ad spacing stays the same after
        // loading.
        fbAdapter = FBNativeAdAdapter.Builder.with("YOUR_NATIVE_PLACEMENT_ID"
                        , describe_image_adapter)
                .adItemInterval(16)
                .enableSpanRow(gd)
                .build();
        recyclerView = findViewById(R.id.recyclerview_id);
        progressdialog = new ProgressDialog(conwithquiz_main.this);
        recyclerView.setLayoutManager(gd);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing); // Refer to dimension values.
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(fbAdapter);
        // Started only after the RecyclerView, dialog and layout manager exist, because
        // onPreExecute and onPostExecute use them; the address arrives in doInBackground as
        // params[0].
        getvideos.execute("http://conversations.example/English_conversations/conversationwithquiz.php");

    }

    /**
     * A screen left or recreated while its list loads drops the load and its dialog, and frees
     * the banner.
     */
    @Override
    protected void onDestroy() {
        // Once cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the adapters
        // are not rebuilt and no click handler is attached for a destroyed activity.
        getvideos.cancel(true);
        progressdialog.dismiss();
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Runs the single network load: dialog on the UI thread, fetch and parse off it, then display
     * back on the UI thread; as an inner class it reads and writes the activity's fields directly.
     */
    public class Getvideos extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss it and use an empty grid; it closes in
            // onPostExecute or onDestroy.
            progressdialog.setCancelable(false); // set cancelable to false
            progressdialog.setMessage("Loading data,Please wait"); // set message
            progressdialog.show(); // show progress dialog

        }

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            // With the synchronous client, onSuccess runs on this background thread before get
            // returns. Only a JSON-object body reaches this override; a failed request or another
            // body type leaves arrayList unchanged, and the grid then shows no items.
            syncHttpClient.get(getApplicationContext() , url, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A missing "data" key or a malformed item throws JSONException, caught
                        // below; items added before the bad one stay in the list and the rest are
                        // skipped.
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            id = jsonObject.getString("id");
                            title = jsonObject.getString("thumbnail");
                            // For an item whose "audio" is c1, the link becomes Constant.Base_Url5
                            // followed by conwithquiz/c1.mp3; image1 and image2 are built the same
                            // way with .png.
                            audio = Constant.Base_Url5.concat("conwithquiz/").concat(jsonObject.getString("audio")).concat(".mp3");
                            image1 = Constant.Base_Url5.concat("conwithquiz/").concat(jsonObject.getString("image1")).concat(".png");
                            image2 = Constant.Base_Url5.concat("conwithquiz/").concat(jsonObject.getString("image2")).concat(".png");
                            // From here on values are kept as sent: each of q1 to q5 takes five
                            // slots (question, three options, answer), so q2 fills image8 to
                            // image12; then five word and meaning pairs fill image28 to image37.
                            image3 = jsonObject.getString("q1");
                            image4 = jsonObject.getString("q1o1");
                            image5 = jsonObject.getString("q1o2");
                            image6 = jsonObject.getString("q1o3");
                            image7 = jsonObject.getString("q1a");

                            image8 = jsonObject.getString("q2");
                            image9 = jsonObject.getString("q2o1");
                            image10 = jsonObject.getString("q2o2");
                            image11 = jsonObject.getString("q2o3");
                            image12 = jsonObject.getString("q2a");

                            image13 = jsonObject.getString("q3");
                            image14 = jsonObject.getString("q3o1");
                            image15 = jsonObject.getString("q3o2");
                            image16 = jsonObject.getString("q3o3");
                            image17 = jsonObject.getString("q3a");

                            image18 = jsonObject.getString("q4");
                            image19 = jsonObject.getString("q4o1");
                            image20 = jsonObject.getString("q4o2");
                            image21 = jsonObject.getString("q4o3");
                            image22 = jsonObject.getString("q4a");

                            image23 = jsonObject.getString("q5");
                            image24 = jsonObject.getString("q5o1");
                            image25 = jsonObject.getString("q5o2");
                            image26 = jsonObject.getString("q5o3");
                            image27 = jsonObject.getString("q5a");

                            image28 = jsonObject.getString("word1");
                            image29 = jsonObject.getString("word1m");
                            image30 = jsonObject.getString("word2");
                            image31 = jsonObject.getString("word2m");
                            image32 = jsonObject.getString("word3");
                            image33 = jsonObject.getString("word3m");
                            image34 = jsonObject.getString("word4");
                            image35 = jsonObject.getString("word4m");
                            image36 = jsonObject.getString("word5");
                            image37 = jsonObject.getString("word5m");
                            // Built from the shared fields just assigned for this item; audio is
                            // passed last, after the 48 image slots.
                            describe_class = new phrase_100_class(id, title, thumbnail, image1, image2, image3, image4, image5, image6, image7,
                                    image8, image9, image10, image11, image12, image13, image14, image15, image16, image17, image18, image19, image20,
                                    image21, image22, image23, image24, image25, image26, image27, image28, image29, image30, image31, image32, image33,
                                    image34, image35, image36, image37, image38, image39, image40, image41, image42, image43, image44, image45, image46,
                                    image47, image48, audio);
                            arrayList.add(describe_class);
                            Log.e("93checck", "onSuccess: " + title);


                        }


                    } catch (JSONException e) {
                        // The error is only printed; the task still finishes and onPostExecute
                        // shows whatever was parsed before it.
                        e.printStackTrace();
                    }

                }
            });

            // No result is returned; the parsed data reaches onPostExecute through arrayList
            // instead.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Guarded so dismiss runs only while the dialog is on screen.
            if (progressdialog.isShowing())
                progressdialog.dismiss();

            // A new adapter over the filled arrayList replaces the empty one from onCreate; the
            // wrapper has to be rebuilt too, because the old one wraps the old adapter.
            describe_image_adapter = new phrase100_adapter(getApplicationContext(), arrayList);

            fbAdapter = FBNativeAdAdapter.Builder.with("YOUR_NATIVE_PLACEMENT_ID"
                            , describe_image_adapter)
                    .adItemInterval(16)
                    .enableSpanRow(gd)
                    .build();

            recyclerView.setAdapter(fbAdapter);
            describe_image_adapter.notifyDataSetChanged();
            // The listener is set on the inner adapter, and pos is used directly as an index into
            // arrayList, so it has to be the item's position in that list rather than a grid
            // position that counts ad rows.
            describe_image_adapter.setOnCustomClickListner(new phrase100_adapter.OnCustomClickListner() {
                @Override
                public void onClick(int pos) {
                    Intent intent = new Intent(conwithquiz_main.this, conwithquiz_home.class);
                    // Extra keys match the JSON field names except audio (a1), image1 (i1) and
                    // image2 (i2); getImage3 to getImage37 carry q1 through word5m in parse order,
                    // and conwithquiz_home has to read these same keys.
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
}
