/*
 * Backs a ViewPager of full-size images. Each page inflates the pager item layout, loads that
 * image's getResimOrj source into it with Glide and adds the view to the container. The page view
 * itself is the key object handed back to the pager, so destroyItem removes it directly and
 * isViewFromObject compares by identity.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.solvaren.yabantv.Model.Images;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    public static final String TAG = ImagePagerAdapter.class.getSimpleName();

    public ArrayList<Images> images;
    public LayoutInflater inflater;
    public Context context;

    public ImagePagerAdapter(Context context, ArrayList<Images> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up from the context on every page rather than once in the
        // constructor, and the field is overwritten each time.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = this.inflater.inflate(R.layout.view_pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageViewFull);

        try {
            Glide.with(this.context)
                    .load(this.images.get(position).getResimOrj())
                    .into(imageView);

        }catch (Exception ex){
            // A failed load request is only logged; the page is still added to the container, with
            // an empty image.
            Log.e(TAG, "Exception : "+ex);
        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
