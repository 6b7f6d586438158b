/*
 * Routes a tap on a schedule row. A stream that StreamAdapter last marked live opens the live
 * stream screen with no extras. Any other stream opens the program detail screen with its program
 * id and name under the keys id and title.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.LiveStreamActivity;
import com.solvaren.yabantv.Activity.ProgramDetailActivity;
import com.solvaren.yabantv.Model.Stream;

public class StreamClickListener implements View.OnClickListener{
    public final StreamAdapter adapter;
    public final Stream stream;

    public StreamClickListener(StreamAdapter adapter, Stream stream){
        this.adapter = adapter;
        this.stream = stream;
    }

    public void onClick(View v) {
        if (this.stream.getIsLive()) {
            this.adapter.context.startActivity(new Intent(this.adapter.context, LiveStreamActivity.class));
        } else {
            Intent i = new Intent(this.adapter.context, ProgramDetailActivity.class);
            i.putExtra("id", this.stream.getProgramId());
            i.putExtra("title", this.stream.getName());
            this.adapter.context.startActivity(i);
        }
    }
}
