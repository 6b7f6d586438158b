package app.listener;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoSetupTask setupTask;

    public VideoCompletionListener(VideoSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // The player is released before the activity closes and must not be used afterwards.
        mediaPlayer.release();

        this.setupTask.activity.finish();
    }
}
