/*
 * Starts playback as soon as the video is prepared, giving the video view focus first. The setup
 * task argument is not stored.
 */
package app.listener;

import android.media.MediaPlayer;
import android.widget.VideoView;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoView view;

    public VideoPreparedListener(VideoSetupTask task, VideoView view) {
        this.view = view;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {

        this.view.requestFocus();
        this.view.start();

    }
}
