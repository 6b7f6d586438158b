/*
 * Opens a player for a tapped video. Type 1 goes to the YouTube player screen, and every other
 * type value goes to the Vimeo player screen; both receive the video's getUrlId value under the
 * key url.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.VimeoPlayerActivity;
import com.solvaren.yabantv.Activity.YoutubePlayerActivity;
import com.solvaren.yabantv.Model.Video;

public class VideoClickListener implements View.OnClickListener{
    public final VideoAdapter adapter;
    public final Video video;

    public VideoClickListener(VideoAdapter adapter,Video video){
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {

        Intent i;

        // For example, a video whose type is 0 or 2 opens the Vimeo player.
        if(this.video.getType() == 1) {
            i = new Intent(this.adapter.context, YoutubePlayerActivity.class);
        } else {
            i = new Intent(this.adapter.context, VimeoPlayerActivity.class);
        }

        i.putExtra("url", this.video.getUrlId());
        this.adapter.context.startActivity(i);
    }
}
