/*
 * Looks up the 720p entry in the config passed in and, only when one exists, hands that URL to
 * VimeoPlayerActivity.dispatchVideo. A missing entry, or a reported Throwable, leads to no action.
 */
package app.listener;

import com.solvaren.yabantv.Activity.VimeoPlayerActivity;

import h.a_2;
import h.e_2;

public class VimeoUrlCallback implements a_2 {
    public final VimeoPlayerActivity activity;

    public VimeoUrlCallback(VimeoPlayerActivity activity){
        this.activity = activity;
    }

    public void a(e_2 config) {
        String hdUrl = config.a.get("720p");
        if(hdUrl != null) {
            VimeoPlayerActivity.dispatchVideo(this.activity, hdUrl);
        }
    }

    public void a(Throwable throwable) {

    }
}
