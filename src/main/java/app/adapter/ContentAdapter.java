/*
 * Fills a vertical list with sections, each made of a title, a "more" link and a horizontal paging
 * carousel. onBindViewHolder builds a HomeAdapter from whichever list the Content carries and
 * attaches it to the row's inner RecyclerView. The "more" link gets a NavClickListener, which
 * calls showFragment to swap the main fragment.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.contact.DotIndicatorDecoration;

import com.solvaren.yabantv.Activity.MainActivity;
import com.solvaren.yabantv.Model.Content;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter {
    public ArrayList<Content> contents;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Rebuilt on every bind from the row's list; this one field is shared by all rows rather than
     * kept per row.
     */
    public HomeAdapter nestedAdapter;

    public ContentAdapter(Context context, ArrayList<Content> contents) {
        this.context = context;
        this.contents = contents;
        inflater = LayoutInflater.from(context);
    }

    //view holder
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, moreView;
        public RecyclerView recyclerView;

        public ContentViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tvCategory);
            moreView = (TextView) itemView.findViewById(R.id.tvMore);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerImageSlider);
            // Once per row view: a list takes only one snap helper, and each decoration adds its
            // own strip, so a row bound again must not add them again.
            androidx.recyclerview.widget.PagerSnapHelper snapHelper= new androidx.recyclerview.widget.PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addItemDecoration(new DotIndicatorDecoration());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.content_single_row, parent, false);
        ContentViewHolder holder = new ContentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;

        // The checks run in order and each later one overwrites nestedAdapter, so when several
        // lists are set the actual news list wins, then the plain news list, then programs.
        if (contents.get(position).getProgramList() != null) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.moreView.setVisibility(View.VISIBLE);
            // The two-argument constructor puts HomeAdapter in program mode.
            nestedAdapter = new HomeAdapter(context, contents.get(position).getProgramList());
        }

        if (contents.get(position).getNewsList() != null) {
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.moreView.setVisibility(View.GONE);
            // The string argument only picks the plain-news overload; news rows show no title and
            // no "more" link.
            nestedAdapter = new HomeAdapter(context, contents.get(position).getNewsList(), "news");
        }

        if (contents.get(position).getActualNewsList() != null) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.moreView.setVisibility(View.VISIBLE);
            // The int argument only picks the featured-news overload.
            nestedAdapter = new HomeAdapter(context, contents.get(position).getActualNewsList(), 1);

        }

        viewHolder.titleView.setText(contents.get(position).getContentTitle());
        // The row position is passed as the listener's type, so a tap navigates only from the rows
        // at positions 1 and 2.
        viewHolder.moreView.setOnClickListener(new NavClickListener(this, position));

        // A new horizontal layout manager is set on each bind so that each row's inner list
        // scrolls sideways through its own items.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.recyclerView.setAdapter(nestedAdapter);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * The adapter's context must be a MainActivity or the cast throws. The given fragment replaces
     * whatever is in frameFragment with no back stack entry, and commit runs the change later
     * rather than at once.
     */
    public static void showFragment(ContentAdapter adapter, Fragment fragmentName) {
        androidx.fragment.app.FragmentTransaction transaction = ((MainActivity) adapter.context).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameFragment, fragmentName, null);
        transaction.commit();
    }
}
