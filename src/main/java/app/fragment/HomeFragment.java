/*
 * Builds the home feed as a list of Content sections through a chain of replies. onCreateView asks
 * AppRegistry for news page 1 in category 0 and for an ad. A successful type-0 news reply adds the
 * latest-news section and requests popular news. The type-4 reply in showCodedMessage adds a
 * second section and requests popular programs, registering the fragment as AppRegistry.thirdSink.
 * showTaggedMessage type 4 adds the third section and hides the progress bar. showMessage handles
 * the ad reply and loads its picture with Glide into AdImageTarget. Each step rebuilds
 * ContentAdapter over the shared contents list.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContentAdapter;
import app.errors.CodedMessageSink;
import app.errors.MessageSink;
import app.errors.PopularNewsHandler;
import app.errors.TaggedMessageSink;
import app.errors.PopularProgramsHandler;
import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.Ad;
import com.solvaren.yabantv.Model.Content;
import com.solvaren.yabantv.Model.News;
import com.solvaren.yabantv.Model.Program;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements CodedMessageSink, TaggedMessageSink, MessageSink {

    public RecyclerView homeRecycler;
    public ContentAdapter homeAdapter;
    public ProgressBar homeProgressBar;

    public ArrayList<News> news = new ArrayList<>();
    /**
     * The one list that every ContentAdapter instance wraps. Its order is the on-screen section
     * order.
     */
    public ArrayList<Content> contents = new ArrayList<>();
    public ArrayList<News> popularNews = new ArrayList<>();
    public ArrayList<Program> programs = new ArrayList<>();

    public ImageView adImage;
    /**
     * Set by showMessage and read by AdClickListener when the ad is tapped. It stays null until a
     * successful ad reply arrives.
     */
    public Ad ad;

    /**
     * Static accessor used by AdImageTarget. It returns null before onCreateView has run.
     */
    public static ImageView getAdImageView(HomeFragment fragment) {
        return fragment.adImage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        homeRecycler = (RecyclerView) view.findViewById(R.id.recyclerHome);

        homeProgressBar = (ProgressBar) view.findViewById(R.id.progress);

        adImage = (ImageView) view.findViewById(R.id.ivAdv);

        // Shown at the start. Only the popular-programs success path hides it, so a failure
        // earlier in the chain leaves it visible.
        homeProgressBar.setVisibility(View.VISIBLE);

        // The requests start before onViewCreated, but the views they use are already assigned
        // above, so a reply finds them set.
        AppRegistry.requestNews(getActivity(), 1, this, 0);

        AppRegistry.requestAd(getActivity(), this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adImage.setOnClickListener(new AdClickListener(this));
    }

    @Override
    public void showMessage(String response, int status) {

        if (status == 1){

            ad = Ad.parse(response);

            // Only an ad with a non-null original image shows the picture. Otherwise the ad view
            // keeps whatever visibility the layout gave it.
            if (ad.getResimOrj() != null){
                if (getActivity() != null){
                    adImage.setVisibility(View.VISIBLE);

                    com.bumptech.glide.Glide.with(this).load(ad.getResimOrj()).into(new AdImageTarget(this));
                }
            }
        }else{
            // Any status other than 1 hides the ad view. This branch has no attached-activity
            // check.
            adImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCodedMessage(String response, int status, int requestType) {
        if (status == 1){
            // Type 0 is the news reply and type 4 is the popular-news reply. Other types, and any
            // failed status, are ignored here.
            if (requestType == 0) {
                news = News.parse(response);

                Content content = new Content();
                content.setContentTitle("Son Haberler");
                content.setContentType(0);
                content.setNewsList(news);
                // Type 0 starts the chain, so it first drops the sections of an earlier chain. The
                // others are appended, so sections appear in arrival order.
                contents.clear();
                contents.add(content);

                // When the fragment is detached, the section is still stored but the next request
                // in the chain is not sent.
                if (getActivity() != null){
                    homeAdapter = new ContentAdapter(getActivity(), contents);
                    homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    homeRecycler.setAdapter(homeAdapter);

                    final Context context = getActivity();

                    String popularNewsUrl;

                    try {
                        // Registered before the request so the catch block can report through
                        // AppRegistry.codedSink.
                        AppRegistry.codedSink = this;
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
                        String BaseUrl = sharedPreferences.getString("api_url", "N/A");

                        if(!BaseUrl.equals("N/A")){
                            // Appended to the stored base, so the base must end with a slash.
                            popularNewsUrl = BaseUrl + "api/public/news/popularList";

                            c.b.a.g_2.a_2 stringRequest = new c.b.a.g_2.a_2<>(popularNewsUrl);
                            stringRequest.d = "test";
                            stringRequest.a = c.b.a.k.HIGH;

                            new c.b.a.g_2<>(stringRequest).a(new PopularNewsHandler());
                        }

                    }
                    catch (Exception e){
                        // Reports type 4 with status 0, which this method ignores. A failure here
                        // ends the chain silently, with the progress bar still shown.
                        AppRegistry.codedSink.showCodedMessage("Bir Hata Oluştu", 0, 4);
                    }


                }
            }else if (requestType == 4){
                popularNews = News.parse(response);
                Content content = new Content();
                content.setContentTitle("Güncel");
                content.setContentType(1);
                content.setActualNewsList(popularNews);
                // Appended after the type-0 section, so latest news comes first and popular news
                // second.
                contents.add(content);

                if (getActivity() != null){
                    homeAdapter = new ContentAdapter(getActivity(), contents);
                    homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    homeRecycler.setAdapter(homeAdapter);

                    final Context context = getActivity();

                    String popularProgramsUrl;

                    try {
                        // Registered before the request so the catch block can report through AppRegistry.thirdSink.
                        AppRegistry.thirdSink = this;
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
                        String BaseUrl = sharedPreferences.getString("api_url", "N/A");

                        if(!BaseUrl.equals("N/A")){
                            popularProgramsUrl = BaseUrl + "api/public/programs/popular/list";

                            c.b.a.g_2.a_2 stringRequest = new c.b.a.g_2.a_2<>(popularProgramsUrl);
                            stringRequest.d = "test";
                            stringRequest.a = c.b.a.k.HIGH;

                            new c.b.a.g_2<>(stringRequest).a(new PopularProgramsHandler());
                        }

                    }
                    catch (Exception e){
                        // Status 0 reaches showTaggedMessage, which acts only on status 1, so the
                        // chain stops here.
                        AppRegistry.thirdSink.showTaggedMessage("Bir Hata Oluştu", 0, 4);
                    }
                }
            }
        }
    }

    @Override
    public void showTaggedMessage(String response, int status, int requestType) {

        if (status == 1){
            if (requestType == 4){
                programs = Program.parse(response);

                Content content = new Content();
                content.setContentTitle("Popüler Programlar");
                // Section type 2 marks the program list. Types 0 and 1 were used for the two news
                // sections.
                content.setContentType(2);
                content.setProgramList(programs);
                contents.add(content);

                if (getActivity() != null){
                    homeAdapter = new ContentAdapter(getActivity(), contents);
                    homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    homeRecycler.setAdapter(homeAdapter);

                    // The only place where the home progress bar is hidden.
                    homeProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
