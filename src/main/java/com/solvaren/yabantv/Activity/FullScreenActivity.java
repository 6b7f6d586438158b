/*
 * Shows a list of images full screen in a swipeable pager, with an "n / total" counter and a
 * description line. onCreate takes the image list, start position and title from the launching
 * intent, feeds the list to ImagePagerAdapter, and adds a FullScreenPageListener that was built
 * with this activity. The static updateImageCounter writes the counter for a given activity and
 * zero-based position.
 */
package com.solvaren.yabantv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ImagePagerAdapter;
import app.listener.FullScreenPageListener;

import com.solvaren.yabantv.Model.Images;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class FullScreenActivity extends AppCompatActivity {

    public ArrayList<Images> images = new ArrayList<>();
    public TextView imageCountView, descriptionView;
    public ViewPager viewPager;
    /**
     * Stays -1 only until the intent is read. getIntExtra falls back to 0 when "position" is
     * absent.
     */
    public int position = -1;
    public ImagePagerAdapter imageAdapter;
    public String screenTitle;

    public ViewPager.OnPageChangeListener pageListener = new FullScreenPageListener(this);

    /**
     * posi is zero-based. For example, posi 2 with 5 images shows "3 / 5".
     */
    public static void updateImageCounter(FullScreenActivity activity, int posi) {

        activity.imageCountView.setText((posi + 1) + " / " + activity.images.size());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        viewPager = findViewById(R.id.viewPager2);
        imageCountView = findViewById(R.id.tvImageCount);
        descriptionView = findViewById(R.id.tvDescription);

        Intent i = getIntent();

        if (i != null) {

            // Unchecked cast: the "imageList" extra must have been put as a serializable ArrayList
            // of Images.
            images = (ArrayList<Images>) i.getSerializableExtra("imageList");

            // A failure here is logged, and setup continues with whatever values were already
            // assigned.
            try {
                position = i.getIntExtra("position", 0);
                screenTitle = i.getStringExtra("name");
                Log.e("Position", position + "");
            } catch (Exception e) {
                Log.e("Exception", e + "");
            }


        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is set only when an action bar exists. A missing "name" extra leaves
            // screenTitle null.
            setTitle(screenTitle);
        }


        imageAdapter = new ImagePagerAdapter(FullScreenActivity.this, images);

        viewPager.setAdapter(imageAdapter);

        viewPager.addOnPageChangeListener(pageListener);

        // Page 0 is not reported by the listener, so fill in its counter and description here
        if (position == 0)
        {
            imageCountView.setText((position + 1) + " / " + images.size());
            descriptionView.setText(images.get(position).getResimAciklama());
        }


        // Called after the adapter is set so the page exists. false jumps straight to the page
        // without a smooth-scroll animation.
        viewPager.setCurrentItem(position, false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
