/*
 * Opens the chapter detail screen when a chapter row is tapped. The chapter's description, video
 * URL, title and id go into the intent as extras under the keys text, url, title and id, and the
 * adapter's context is used both to build and to start the intent.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.ChapterDetailActivity;
import com.solvaren.yabantv.Model.ProgramChapter;

public class ChapterClickListener implements View.OnClickListener {
    public final ProgramChapterAdapter adapter;
    public final ProgramChapter chapter;

    public ChapterClickListener(ProgramChapterAdapter adapter,ProgramChapter chapter){
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.adapter.context, ChapterDetailActivity.class);
        i.putExtra("text", this.chapter.getDescription());
        i.putExtra("url", this.chapter.getVideoUrl());
        i.putExtra("title", this.chapter.getTitle());
        i.putExtra("id", this.chapter.getId());
        this.adapter.context.startActivity(i);
    }
}
