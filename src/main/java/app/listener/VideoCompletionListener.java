package app.listener;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.solvaren.yabantv.R;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoSetupTask setupTask;

    public VideoCompletionListener(VideoSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // The view stops and releases its player before the activity closes, so the view's own
        // teardown does not release it a second time.
        ((VideoView) this.setupTask.activity.findViewById(R.id.videoView)).stopPlayback();

        this.setupTask.activity.finish();
    }
}
