/*
 * Lists program chapters in a RecyclerView, with one program_single_row per chapter showing an
 * image and a title. Binding starts a Glide load into a ChapterListImageTarget built from this
 * adapter and the row's holder. It also attaches a ChapterClickListener for the chapter, which
 * uses this adapter's context to open the detail screen. The item count is the size of the list
 * passed to the constructor, which replaces the field's initial empty list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.solvaren.yabantv.Model.ProgramChapter;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class ProgramChapterAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<ProgramChapter> chapters = new ArrayList<>();
    public Context context;

    public ProgramChapterAdapter(Context context, ArrayList<ProgramChapter> chapters){
        this.context = context;
        this.chapters = chapters;

        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=this.inflater.inflate(R.layout.program_single_row,parent,false);

        ProgramChapterViewHolder holder= new ProgramChapterViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every row comes from onCreateViewHolder, so this cast always succeeds.
        ProgramChapterViewHolder holder = (ProgramChapterViewHolder)viewHolder;

        ProgramChapter current = this.chapters.get(i);

        // Chapters without an image path start no image load and clear a recycled row's image.
        if(current.getImgPath() != null){
            Glide.with(this.context).load(current.getImgPath()).into(new ChapterListImageTarget(this, holder));
        } else {
            holder.image.setBackground(null);
        }

        holder.title.setText(current.getTitle());
        // A new listener is attached on each bind, so a recycled row opens the chapter it shows
        // now.
        holder.layout.setOnClickListener(new ChapterClickListener(this, current));
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    /**
     * Holds the row's clickable container, image view and title, which are looked up once for each
     * inflated row.
     */
    public class ProgramChapterViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public ImageView image;
        public TextView title;

        public ProgramChapterViewHolder(View itemView) {
            super(itemView);

            this.layout = (RelativeLayout)itemView.findViewById(R.id.relProgram);
            this.image = (ImageView)itemView.findViewById(R.id.ivProgram);
            this.title = (TextView)itemView.findViewById(R.id.tvProgramTitle);
        }
    }
}
