/*
 * Opens FullScreenActivity with the adapter's whole image list, the tapped position and the
 * adapter's title.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.FullScreenActivity;

public class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ImageClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FullScreenActivity.class);
        // An ArrayList goes through the Serializable putExtra overload, so every Images in it must
        // be serializable.
        intent.putExtra("imageList", adapter.images);
        intent.putExtra("position", position);
        intent.putExtra("name", adapter.title);
        adapter.context.startActivity(intent);
    }

}
