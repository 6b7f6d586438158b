/*
 * Prepares the Vimeo player screen's video view to play a URL. It attaches a media controller
 * anchored to the view and loads the URI. It then registers listeners that start playback once the
 * video is prepared and close the activity when playback completes.
 */
package app.listener;

import android.graphics.Color;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.solvaren.yabantv.Activity.VimeoPlayerActivity;
import com.solvaren.yabantv.R;

public class VideoSetupTask implements Runnable {

    public final VimeoPlayerActivity activity;
    public final String url;

    public VideoSetupTask(VimeoPlayerActivity activity, String url) {

        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {

        final VideoView videoView = (VideoView) this.activity.findViewById(R.id.videoView);

        MediaController mediaController = new MediaController(this.activity);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setBackgroundColor(Color.TRANSPARENT);
        // Playback does not begin here; VideoPreparedListener calls start once the player is
        // prepared.
        videoView.setVideoURI(Uri.parse(this.url));
        videoView.setOnPreparedListener(new VideoPreparedListener(this, videoView));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }
}
