/*
 * Shows one news item: its title, an HTML body in a WebView, a thumbnail, a horizontal photo
 * slider and an ad banner. onCreate reads newsId and url from the intent and sets
 * AppRegistry.firstSink to this activity. If a stored api_url exists, it passes the detail URL to
 * g_2 along with a NewsDetailHandler, and it asks AppRegistry.requestAd for a banner.
 * showLevelMessage handles the detail (requestCode 0) and images (requestCode 1) payloads, and
 * showMessage handles the ad. The images request is sent only from the detail branch, after
 * newsDetail has parsed, so the slider can use its title.
 */
package com.solvaren.yabantv.Activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import base.registry.AppRegistry;

import c.b.a.g_2;
import c.b.a.k;

import app.adapter.ImageSliderAdapter;
import app.contact.DotIndicatorDecoration;
import app.errors.NewsDetailHandler;
import app.errors.LevelMessageSink;
import app.errors.NewsImagesHandler;
import app.errors.MessageSink;
import app.listener.AdBannerTarget;
import app.listener.NewsLinkClickListener;
import app.listener.NewsThumbnailTarget;
import app.listener.NewsWebViewClient;

import com.solvaren.yabantv.Model.Ad;
import com.solvaren.yabantv.Model.Images;
import com.solvaren.yabantv.Model.NewsDetail;
import com.solvaren.yabantv.R;

import org.json.JSONObject;

import java.util.ArrayList;

public class NewsDetailActivity extends AppCompatActivity implements LevelMessageSink, MessageSink {

    public TextView titleView;
    public WebView webView;
    public RecyclerView photoList;
    public ImageSliderAdapter photoAdapter;

    /**
     * Defaults to 0 when the extra is missing, and is appended to both API paths as is.
     */
    public int newsId = 0;
    /**
     * The thumbnail source given to Glide once the detail arrives. It comes from the intent, not
     * from the detail payload.
     */
    public String url = "";

    public NewsDetail newsDetail;
    public ImageView newsImage;
    public ArrayList<Images> images = new ArrayList<>();


    public ImageView adBanner;
    public Ad ad;



    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);


        titleView =  findViewById(R.id.tvTitle);
        webView = findViewById(R.id.webView);
        photoList =  findViewById(R.id.recyclerPhoto);
        newsImage = findViewById(R.id.ivNews);
        adBanner= findViewById(R.id.ivAdv);


        // The transparent background lets the white font wrapped around the body show over the
        // layout behind it.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Along with the touch filter below, this keeps the body fixed inside the outer layout.
        webView.setScrollContainer(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Swallow move events so the content cannot be scrolled
        webView.setOnTouchListener((view, motionEvent) -> motionEvent.getAction() == MotionEvent.ACTION_MOVE);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Haber Detay\u0131");
        }


        if (getIntent() != null) {

            newsId = getIntent().getIntExtra("newsId", 0);
            url  =  getIntent().getStringExtra("url");
        }

        webView.setWebViewClient(new NewsWebViewClient(this));

        try {

            AppRegistry.firstSink = this;
            // The file name is the package name plus ".userFile.xml". SplashActivity passes an
            // editor for this same file to ApiUrlHandler.
            SharedPreferences s = getSharedPreferences(getPackageName() + ".userFile.xml", MODE_PRIVATE);
            String apiUrl =   s.getString("api_url","N/A");
            // "N/A" means no base URL is stored yet. In that case no request is made and no
            // message is shown.
            if (!apiUrl.equals("N/A")) {
                // The path is joined without a separator, so the stored base must end with a
                // slash. For example, a base ending in "/" with newsId 42 gives
                // ".../api/public/news/detail/42".
                String url = apiUrl + "api/public/news/detail/" + newsId;
                g_2.a_2 builder = new g_2.a_2<>(url);
                builder.d = "test";
                builder.a = k.HIGH;

                new g_2<>(builder).a(new NewsDetailHandler());
            }
        } catch (Exception e) {
            // Reported with level 0, so it ends in the toast branch of showLevelMessage.
            AppRegistry.firstSink.showLevelMessage("Bir Hata Olu\u015ftu", 0, 0);
        }

        // A separate request, with this activity passed as both context and sink.
        AppRegistry.requestAd(this, this);

        // The listener is attached whether or not an ad loads. The banner stays hidden by
        // showMessage when none does.
        adBanner.setOnClickListener(new NewsLinkClickListener(this));

    }

    /**
     * Dispatches on level and requestCode. On a parse failure it calls itself again with level 0,
     * which can only reach the toast, so the recursion ends there.
     */
    @Override
    public void showLevelMessage(String message, int level, int requestCode) {

        // level 1 means success, and requestCode 0 is the detail while 1 is the images. The error
        // calls in this class pass level 0, so they end in the toast branch.
        if (level == 1) {

            switch (requestCode) {
                case 0: {

                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(message);
                        // The news object is expected under data → news. A parse failure leaves
                        // newsDetail null and is reported like a failed request, with no image
                        // request.
                        jsonObject = jsonObject.getJSONObject("data");
                        jsonObject = jsonObject.getJSONObject("news");

                        // Gson maps the inner news object onto NewsDetail by field names.
                        newsDetail = gson.fromJson(jsonObject.toString() , NewsDetail.class);


                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                        newsDetail = null;
                        showLevelMessage(message, 0, requestCode);
                        return;
                    }

                    try {

                        // The sink is pointed back at this activity before the images request, as
                        // in onCreate.
                        AppRegistry.firstSink = this;
                        SharedPreferences s = getSharedPreferences(getPackageName() + ".userFile.xml", MODE_PRIVATE);
                        String apiUrl =   s.getString("api_url","N/A");
                        if (!apiUrl.equals("N/A")) {
                            // The images endpoint uses the same base URL and newsId as the detail
                            // request.
                            String url1 = apiUrl + "api/public/news/detail/images/" + newsId;

                            g_2.a_2 builder2 = new g_2.a_2<>(url1);
                            builder2.d = "test";
                            builder2.a = k.HIGH;

                            new g_2<>(builder2).a(new NewsImagesHandler());
                        }
                    } catch (Exception e) {
                        // Uses requestCode 1 but level 0, so only the toast appears.
                        AppRegistry.firstSink.showLevelMessage("Bir Hata Olu\u015ftu", 0, 1);
                    }


                    titleView.setText(newsDetail.getTitle());

                    // Wraps the body in a white font tag so it reads on the transparent
                    // background, then loads it as UTF-8 HTML.
                    String text = "<font color='white'>" + newsDetail.getContent() + "</font>";
                    webView.loadData(text, "text/html", "UTF-8");

                    NewsThumbnailTarget target = new NewsThumbnailTarget(this);

                    com.bumptech.glide.Glide.with(NewsDetailActivity.this).load(url)
                            .into(target);

                    break;
                }
                case 1: {

                    // Images.parse reads the raw response string.
                    images = Images.parse(message);

                    // An empty list hides the slider completely.
                    if (images.size() == 0) {
                        photoList.setVisibility(View.GONE);

                    } else {

                        photoList.setVisibility(View.VISIBLE);
                        // Uses the title set by case 0, which runs before this request is ever
                        // sent.
                        photoAdapter = new ImageSliderAdapter(images, this , newsDetail.getTitle());

                        // Makes each horizontal fling settle on a single photo.
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(photoList);

                        photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        photoList.addItemDecoration(new DotIndicatorDecoration());
                        photoList.setAdapter(photoAdapter);

                    }
                    break;
                }

            }



        }else{
            Toast.makeText(this, "Hata Olu\u015ftu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is destroyed after super.onDestroy so it does not outlive the activity.
        if (webView != null)
            webView.destroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * level 1 carries an ad payload. Any other level hides the banner.
     */
    @Override
    public void showMessage(String message,int level) {

            if(level==1) {

                ad = Ad.parse(message);

                // With no image URL the banner keeps whatever visibility the layout gave it.
                // Otherwise it is shown and AdBannerTarget receives the loaded image.
                if (ad.getResimOrj()!=null) {
                    adBanner.setVisibility(View.VISIBLE);
                    AdBannerTarget tile = new AdBannerTarget(this);
                    com.bumptech.glide.Glide.with(NewsDetailActivity.this).load(ad.getResimOrj())
                            .into(tile);

                }
            }else{

                adBanner.setVisibility(View.GONE);
            }
    }
}
