/*
 * Keeps the full-screen image viewer's counter and caption in step with the pager. Each time a
 * page is selected, the activity updates its counter for that position and shows that image's
 * getResimAciklama text in its description view.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.solvaren.yabantv.Activity.FullScreenActivity;

public class FullScreenPageListener implements ViewPager.OnPageChangeListener{
    public final FullScreenActivity activity;

    public FullScreenPageListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        FullScreenActivity.updateImageCounter(activity,position);

        activity.descriptionView.setText(this.activity.images.get(position).getResimAciklama());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
