/*
 * Info screen that wires two click listeners in onCreateView. The developer image opens one fixed
 * web page through DeveloperSiteListener, and the tvText3 label opens another through
 * WebsiteListener. Both listeners are attached before the view is returned.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvaren.yabantv.R;

public class InfoFragment extends Fragment {

    public ImageView developerImage;
    public TextView websiteText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_info, container, false);

        developerImage = (ImageView) view.findViewById(R.id.ivDeveloper);

        websiteText = (TextView) view.findViewById(R.id.tvText3);

        developerImage.setOnClickListener(new DeveloperSiteListener(this));

        websiteText.setOnClickListener(new WebsiteListener(this));

        return view;
    }
}
