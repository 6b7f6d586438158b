/*
 * RecyclerView adapter for a program list: one program_single_row per Program, showing its name,
 * an image fetched with Glide into ProgramListImageTarget, and a ProgramClickListener that opens
 * that program's detail screen. The inflater is built once from the constructor's context and
 * reused for every row.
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

import com.solvaren.yabantv.Model.Program;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class ProgramAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<Program> programs;

    public ProgramAdapter(Context context, ArrayList<Program> programs) {
        this.context = context;
        this.programs = programs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View v = inflater.inflate(R.layout.program_single_row, parent, false);
        return new ProgramAdapter.ProgramHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Each bind sets the title, the image or a cleared background, and a new click listener
        // from the program at this position, so a recycled holder opens the program it now shows.
        final Program program = programs.get(position);
        // The check is on getResimIsim(), but the URL comes from getResim400(). Without a name, no
        // image is requested and a recycled holder's background is cleared.
        if (program.getResimIsim() != null){
            Glide.with(context).load(program.getResim400()).into(new ProgramListImageTarget(this, (ProgramHolder) holder));
        } else {
            ((ProgramHolder) holder).image.setBackground(null);
        }
        ((ProgramHolder) holder).titleView.setText(program.getName());
        ((ProgramHolder) holder).layout.setOnClickListener(new ProgramClickListener(this,program));

    }

    /**
     * Binds relProgram, ivProgram and tvProgramTitle from program_single_row;
     * ProgramListImageTarget writes to image.
     */
    public class ProgramHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public ImageView image;
        public TextView titleView;

        public ProgramHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.relProgram);
            image = (ImageView) itemView.findViewById(R.id.ivProgram);
            titleView = (TextView) itemView.findViewById(R.id.tvProgramTitle);
        }
    }
}
