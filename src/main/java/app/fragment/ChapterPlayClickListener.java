/*
 * Play-button handler that starts a video player for the fragment's chapter. It picks the activity
 * by chapter type and passes the video URL as the url extra.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.VimeoPlayerActivity;
import com.solvaren.yabantv.Activity.YoutubePlayerActivity;

public class ChapterPlayClickListener implements View.OnClickListener {


    public final ChapterDetailFragment fragment;


    public ChapterPlayClickListener(ChapterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        // Does nothing until ChapterDetailFragment has stored a parsed chapter.
        if (fragment.chapter != null){

            Intent intent = null;

            switch (fragment.chapter.getType()){
                //Youtube Player
                case 1: intent = new Intent(fragment.getActivity(), YoutubePlayerActivity.class); break;
                //Vimeo Player
                case 2: intent = new Intent(fragment.getActivity(), VimeoPlayerActivity.class); break;

                // Any type other than 1 or 2 returns before the intent is used, so intent is never
                // null below.
                default: return;
            }
            intent.putExtra("url",fragment.chapter.getVideoUrl());
            fragment.startActivity(intent);
        }
    }
}
