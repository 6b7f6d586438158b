/*
 * Shows one program's picture and HTML text, plus an optional clickable ad. onCreateView reads the
 * program id from ProgramDetailActivity.programId, registers the fragment as
 * AppRegistry.thirdSink, asks for the program detail when an api_url is stored, and asks for an
 * ad. Detail replies are handled in showTaggedMessage and ad replies in showMessage. onViewCreated
 * attaches ProgramAdClickListener to the ad view.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import base.registry.AppRegistry;

import app.errors.ProgramDetailHandler;
import app.errors.MessageSink;
import app.errors.TaggedMessageSink;

import com.solvaren.yabantv.Activity.ProgramDetailActivity;
import com.solvaren.yabantv.Model.Ad;
import com.solvaren.yabantv.Model.Program;
import com.solvaren.yabantv.R;

public class ProgramDetailFragment extends Fragment implements TaggedMessageSink, MessageSink {

    public ImageView programImage;
    public ProgressBar progressBar;
    public TextView programText;
    public ImageView adImage;
    /**
     * Stays null until an ad reply is parsed, and ProgramAdClickListener ignores taps while it is
     * null.
     */
    public Ad ad;
    public Program program = null;

    public ProgramDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_program_detail, container, false);
        programImage = (ImageView) view.findViewById(R.id.ivProgramImage);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        adImage = (ImageView) view.findViewById(R.id.ivAdv);
        progressBar.setVisibility(View.VISIBLE);
        programText = (TextView) view.findViewById(R.id.tvProgramText);

        Context context = getActivity();
        // Read from a static field of the activity, so that field must be set before this
        // fragment's view is created.
        int pid = ProgramDetailActivity.programId;

        try {
            // Registered before the request so the catch block can report through thirdSink.
            // ProgramFragment assigns the same slot, so the slot holds whichever fragment assigned
            // it last.
            AppRegistry.thirdSink = this;
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
            String url = preferences.getString("api_url", "N/A");
            if(!url.equals("N/A")) {
                c.b.a.g_2.a_2 request = new c.b.a.g_2.a_2<>(url + "api/public/programs/detail/" + pid);
                request.d = "test";
                request.a = c.b.a.k.HIGH;
                c.b.a.g_2 apiRequest = new c.b.a.g_2<>(request);
                apiRequest.a(new ProgramDetailHandler());
            }

        } catch (Exception ex) {
            // processCode 1 with status 0 reaches the error toast.
            AppRegistry.thirdSink.showTaggedMessage("Bir Hata Oluştu", 0, 1);
        }

        // The ad is requested even when no api_url is stored or the detail request failed.
        AppRegistry.requestAd(getActivity(), this);
        return view;
    }

    @Override
    public void showTaggedMessage(String message, int status, int processCode) {
        if (status == 1) {
            if (processCode == 1) {
                //Success Program Detail come from server then show layout
                Program program = null;
                try {
                    org.json.JSONObject jObject = new org.json.JSONObject(message);
                    // The program object must sit under data.program in the reply, and a missing
                    // key throws JSONException.
                    String data = jObject.getJSONObject("data").getJSONObject("program").toString();
                    Gson _gson = new Gson();
                    program = _gson.fromJson(data, Program.class);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                    // An unreadable reply is reported like a failed request.
                    showTaggedMessage(message, 0, processCode);
                    return;
                }
                this.program = program;
                // With no activity attached, the parsed program is still kept, but nothing is
                // drawn and the progress bar stays visible.
                if (getActivity() != null) {
                    Glide
                            .with(getActivity())
                            .load(this.program.getResimOrj())
                            .into(programImage);

                    // Wrapping the content in a white font tag colours all of it, so content
                    // "<b>Hi</b>" becomes "<font color='white'><b>Hi</b></font>".
                    String html = "<font color='white'>" + this.program.getContent() + "</font>";
                    // The fromHtml overload that takes flags exists from API 24, so older devices
                    // use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        programText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        programText.setText(Html.fromHtml(html));
                    }

                    progressBar.setVisibility(View.GONE);
                }
            }

        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adImage.setOnClickListener(new ProgramAdClickListener(this));
    }

    @Override
    public void showMessage(String message, int status) {
        // Any status other than 1 hides the ad view, and that branch does not check for an
        // activity.
        if (status == 1) {
            //Success Ad come from server then show ad
            ad = Ad.parse(message);
            // An ad without an image leaves adImage's visibility unchanged, but the ad is still
            // stored for the click listener.
            if (ad.getResimOrj() != null) {
                if (getActivity() != null) {

                    adImage.setVisibility(View.VISIBLE);
                    // Loaded into AdBackgroundTarget so the image becomes adImage's background
                    // rather than its content.
                    Glide
                            .with(this)
                            .load(ad.getResimOrj())
                            .into(new AdBackgroundTarget(this));
                }
            }
        } else {
            //Otherwise hide the ad
            adImage.setVisibility(View.GONE);
        }
    }

}
