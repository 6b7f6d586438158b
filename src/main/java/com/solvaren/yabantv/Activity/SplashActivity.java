/*
 * Shows the splash screen. It hides the action bar and passes a configuration URL to g_2 with an
 * ApiUrlHandler, which gets an editor for the preferences file that NewsDetailActivity later reads
 * api_url from. Then it posts SplashVideoTask with this activity.
 */
package com.solvaren.yabantv.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.g_2;
import c.b.a.k;

import app.errors.ApiUrlHandler;
import app.listener.SplashVideoTask;

import com.solvaren.yabantv.R;

public class SplashActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();


        try {

            SharedPreferences.Editor s = getSharedPreferences(getPackageName() + ".userFile.xml", MODE_PRIVATE).edit();
            // A "yabantv.config.url" system property, when set, overrides the built-in default.
            String url = System.getProperty("yabantv.config.url", "https://app.vendor.example/api/v1/samplechannel");

            g_2.a_2 builder = new g_2.a_2<>(url);
            builder.d = "test";
            builder.a = k.HIGH;

            new g_2<>(builder).a(new ApiUrlHandler(s,this));

        } catch (Exception e) {
        }

        // Reached whether or not the block above threw. Any exception there is dropped without a
        // message.
        videoView = (VideoView) findViewById(R.id.videoView);


        Handler handler = new Handler();
        // Even with a zero delay, the task runs only after onCreate returns and the main looper
        // picks it up, so videoView is already assigned.
        handler.postDelayed(new SplashVideoTask(this), 0);



    }


}
