/*
 * Click handler for a slider image: opens FullScreenActivity with the adapter's whole image list,
 * the position fixed when the row was bound, and the adapter's name.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.FullScreenActivity;

public class SliderClickListener implements View.OnClickListener {
    public final ImageSliderAdapter adapter;
    public final int position;

    public SliderClickListener(ImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenActivity.class);
        // The ArrayList goes in as a Serializable extra, so each Images entry must be serializable
        // for the intent to be sent.
        intent.putExtra("imageList", adapter.images);
        intent.putExtra("position", position);
        intent.putExtra("name", adapter.name);
        adapter.context.startActivity(intent);
    }
}
