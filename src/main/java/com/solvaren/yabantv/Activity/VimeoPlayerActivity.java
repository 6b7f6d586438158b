/*
 * Plays a video whose address comes in the intent's "url" extra. onCreate hides the action bar and
 * hands the url and a VimeoUrlCallback to the instance held in the static field d_2.a. playVideo,
 * also reachable through the static dispatchVideo, runs VideoSetupTask on the UI thread.
 */
package com.solvaren.yabantv.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.VideoSetupTask;
import app.listener.VimeoUrlCallback;

import com.solvaren.yabantv.R;

import h.d_2;

public class VimeoPlayerActivity extends AppCompatActivity  {


    public String url="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vimeo_player);

        Intent i  = getIntent();
        if (i != null) {
           this.url = i.getStringExtra("url");
        }

        getSupportActionBar().hide();

        // Created on first use and then reused across every launch of this screen.
        if (d_2.a == null) {
            d_2.a = new d_2();
        }

        d_2.a.a(url, null,new VimeoUrlCallback(this));

    }


    /**
     * A static entry point that forwards to playVideo on the given activity.
     */
    public static void dispatchVideo(VimeoPlayerActivity context, String url) {

            context.playVideo(url);
    }

    public final void playVideo(String url) {

        // runOnUiThread runs the task at once when already on the UI thread. Otherwise it posts
        // the task there.
        runOnUiThread(new VideoSetupTask(this,url));

    }


}
