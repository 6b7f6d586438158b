/*
 * Lists the broadcast schedule in a RecyclerView, with one row per stream showing its start time
 * and name. While binding, each row decides whether its stream is airing now by comparing today's
 * day of month and the current hour and minute with the stream's start and end. It tints live rows
 * with a gradient and records the result on the stream with setIsLive. StreamClickListener later
 * reads that flag, so the flag reflects the most recent bind of that row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.Stream;
import com.solvaren.yabantv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StreamAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<Stream> streams;

    public StreamAdapter(Context context, ArrayList<Stream> streams){
        this.context = context;

        this.inflater=LayoutInflater.from(context);

        this.streams = streams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=this.inflater.inflate(R.layout.stream_single_row,parent,false);

        StreamViewHolder holder= new StreamViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StreamViewHolder holder = (StreamViewHolder)viewHolder;

        Stream current = this.streams.get(i);

        // Both times come from AppRegistry.toHourMinute and are later split on a colon, so each
        // must hold an hour part and a minute part.
        String sStartTime = AppRegistry.toHourMinute(current.getStartEvent());
        String sEndTime = AppRegistry.toHourMinute(current.getEndEvent());

        String eventDate = current.getStartEvent();

        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
        // Only the day of month of the start is kept, as text with no leading zero: for example 7
        // rather than 07.
        SimpleDateFormat newFormat = new SimpleDateFormat("d");

        String date = "";
        try {
            Date oldDate = oldFormat.parse(eventDate);
            date = newFormat.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean isLive = false;

        // The flag is cleared first, so a stream bound earlier as live does not keep that state
        // once its slot has passed.
        current.setIsLive(false);

        // The current local time is read once, so the day, hour and minute all come from the same
        // moment.
        Calendar cal = Calendar.getInstance();

        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        // the stream is live when today's clock falls inside its start/end slot
        if(Integer.valueOf(date) == currentDay){
            String[] splitStart = sStartTime.split(":");
            String[] splitEnd = sEndTime.split(":");

            int startHour = Integer.valueOf(splitStart[0]);
            int endHour = Integer.valueOf(splitEnd[0]);

            int startMin = Integer.valueOf(splitStart[1]);
            int endMin = Integer.valueOf(splitEnd[1]);

            int currentMin = cal.get(Calendar.MINUTE);
            int currentHour = cal.get(Calendar.HOUR_OF_DAY);


            // Example: for slot 14:30–16:15, 16:10 is live via the end-hour branch, and 14:40 and
            // 15:20 via the branch after it.
            if(currentHour >= startHour && currentHour <= endHour){
                // Example: for the slot 14:10–14:50 the stream is live from 14:10 through 14:49,
                // and not at 14:50, because the end minute is exclusive.
                if(startHour == endHour){
                    if(currentMin >= startMin && currentMin < endMin){
                        isLive = true;
                    }
                } else if(endHour == currentHour && currentMin < endMin){
                    isLive = true;
                } else if(endHour > currentHour && (startHour < currentHour || currentMin >= startMin)){
                    // Example: for end 16:15 at 14:40, diff is 2*60+15 = 135, which exceeds 40, so
                    // the row is live; so is any hour between the start and end hours.
                    int diff = ((endHour - currentHour)*60) + endMin;
                    if(diff > currentMin){
                        isLive = true;
                    }
                }
            }
        }

        if(isLive) {
            holder.layout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.gradient_live_list));

            current.setIsLive(true);
        } else {
            // A recycled row that showed a live stream loses its gradient.
            holder.layout.setBackgroundDrawable(null);
        }


        // This replacement runs after the live check, so it only changes the displayed text and
        // not the times used above.
        if(sStartTime.equals("24:00"))
            sStartTime = "00:00";

        holder.hour.setText(sStartTime);

        holder.title.setText(current.getName());

        // A new listener on each bind keeps the click tied to the stream the row shows now.
        holder.layout.setOnClickListener(new StreamClickListener(this, current));
    }

    @Override
    public int getItemCount() {
        return this.streams.size();
    }

    /**
     * Holds the row's title, its start-hour text and the clickable container whose background
     * shows the live gradient.
     */
    public class StreamViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView hour;
        public RelativeLayout layout;

        public StreamViewHolder(View itemView) {
            super(itemView);

            this.title = (TextView)itemView.findViewById(R.id.tvProgramTitle);
            this.hour = (TextView)itemView.findViewById(R.id.tvHour);
            this.layout = (RelativeLayout)itemView.findViewById(R.id.relProgram);
        }
    }
}
