/*
 * Shows a paged news list that can be filtered by category, and takes server replies in
 * showCodedMessage after registering itself as AppRegistry.codedSink. onCreateView builds the
 * views and a searchable category dialog, and onViewCreated asks for the category list and the
 * first page. Replies with processCode 0 carry news pages: page 1 creates the adapter and scroll
 * listener, while later pages go to NewsLoadRunnable after a delay. Replies with processCode 3
 * append category names to the dialog's list, and helper classes read and change the paging state
 * through the static accessors.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NewsAdapter;
import app.errors.CodedMessageSink;
import app.errors.NewsCategoryHandler;

import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.News;
import com.solvaren.yabantv.Model.ProgramCategory;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class NewsFragment extends Fragment implements CodedMessageSink {

    public searchdialog.SearchableDialog categoryDialog;
    public RecyclerView newsList;
    public ProgressBar progressBar;
    public TextView categoryText;
    /**
     * May end with a null entry, the loading placeholder that loadMore adds, until the page it
     * stands for arrives or fails.
     */
    public ArrayList<News> news = new ArrayList<>();
    public ArrayList<News> filteredNews = new ArrayList<>();
    public NewsAdapter newsAdapter;
    public ArrayList<ProgramCategory> programCategories = new ArrayList<>();
    public ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Shared paging state: the listeners read and write loading, categoryId and page through the
     * static accessors, and page is the last page requested, starting at 1.
     */
    public boolean loading = false;
    public int categoryId = 0;
    public int page = 1;

    public NewsFragment() {

    }

    // Adds a loading placeholder to the list and requests the given page
    public static void loadMore(NewsFragment fragment, int pageNumber) {
        // The null entry is a placeholder row at the end of the list. When the list grows from 20
        // to 21 items, index 20 is reported to the adapter so it can draw that row.
        fragment.news.add(null);
        fragment.newsAdapter.notifyItemInserted(fragment.news.size() - 1);
        Log.e("pageNumber", "" + pageNumber);
        // Uses the current categoryId, so later pages stay in the selected category.
        AppRegistry.requestNews(fragment.getActivity(), pageNumber, fragment, fragment.categoryId);
    }

    /**
     * Static accessors used by CategorySelectListener, NewsLoadRunnable, PagingScrollListener and
     * NewsCategoryClickListener.
     */
    public static ArrayList<News> getNews(NewsFragment fragment) {
        return fragment.news;
    }

    public static NewsAdapter getNewsAdapter(NewsFragment fragment) {
        return fragment.newsAdapter;
    }

    public static ArrayList<News> getFilteredNews(NewsFragment fragment) {
        return fragment.filteredNews;
    }

    public static boolean isLoading(NewsFragment fragment) {
        return fragment.loading;
    }

    public static int getPage(NewsFragment fragment) {
        return fragment.page;
    }

    public static TextView getCategoryText(NewsFragment fragment) {
        return fragment.categoryText;
    }

    public static ArrayList<ProgramCategory> getProgramCategories(NewsFragment fragment) {
        return fragment.programCategories;
    }

    public static int getCategoryId(NewsFragment fragment) {
        return fragment.categoryId;
    }

    public static searchdialog.SearchableDialog getCategoryDialog(NewsFragment fragment) {
        return fragment.categoryDialog;
    }

    public static void setFilteredNews(NewsFragment fragment, ArrayList<News> filteredNews) {
        fragment.filteredNews = filteredNews;
    }

    public static void setLoading(NewsFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static void setPage(NewsFragment fragment, int page) {
        fragment.page = page;
    }

    public static void setCategoryId(NewsFragment fragment, int categoryId) {
        fragment.categoryId = categoryId;
    }

    /**
     * Pre-increments and returns the new value, so a page of 2 becomes 3 and 3 is returned.
     */
    public static int incrementPage(NewsFragment fragment) {
        return ++fragment.page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        newsList = (RecyclerView) view.findViewById(R.id.recyclerNews);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        categoryText = view.findViewById(R.id.etCategory);
        categoryText.setOnClickListener(new NewsCategoryClickListener(this));

        // This entry is added before any fetched category, so it always stays first. Fetched names
        // are appended after it. A recreated view starts the list again.
        categoryNames.clear();
        categoryNames.add("Hepsi");
        categoryDialog = new searchdialog.SearchableDialog(getActivity(), categoryNames, "Kategori", R.style.DialogAnimations_SmileWindow, "TAMAM");
        categoryDialog.cancelable = true;

        categoryDialog.autoFocus = false;

        categoryDialog.selectionListener = new CategorySelectListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getActivity();

        try {
            // The sink is registered before anything can throw, so the catch below can report
            // through AppRegistry.codedSink.
            AppRegistry.codedSink = this;
            // The file name is built from the package name plus ".userFile.xml".
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
            // Without a stored api_url the category request is skipped, but the first news page is
            // still requested below.
            String url = preferences.getString("api_url", "N/A");
            if(!url.equals("N/A")) {
                c.b.a.g_2.a_2 request = new c.b.a.g_2.a_2<>(url + "api/public/news/category");
                request.d = "test";
                request.a = c.b.a.k.HIGH;
                c.b.a.g_2 apiRequest = new c.b.a.g_2<>(request);
                apiRequest.a(new NewsCategoryHandler());
            }

        } catch (Exception ex) {
            // Status 0 routes this to the error toast in showCodedMessage.
            AppRegistry.codedSink.showCodedMessage("Bir Hata Oluştu", 0, 3);
        }

        // Runs whether the category request was sent, skipped or failed, and asks for the current
        // page with category 0.
        AppRegistry.requestNews(getActivity(), this.page, this, 0);
    }

    @Override
    public void showCodedMessage(String message, int status, int processCode) {
        // Only status 1 counts as success. Any other value shows the error toast.
        if (status == 1) {
            if (processCode == 0) {
                // Page replies that arrive after the fragment has lost its activity are dropped.
                if (getActivity() != null) {
                    // Later pages are passed to NewsLoadRunnable after 500 ms instead of being
                    // parsed here.
                    if (this.page > 1) {
                        Handler handler = new Handler();
                        handler.postDelayed(new NewsLoadRunnable(this, message), 500);
                    } else if (this.page == 1) {
                        // Page 1 replaces the whole list with a new adapter and attaches the
                        // paging scroll listener.
                        news = News.parse(message);
                        newsAdapter = new NewsAdapter(getActivity(), news);
                        newsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        newsList.setAdapter(newsAdapter);
                        progressBar.setVisibility(View.GONE);
                        newsList.addOnScrollListener(new PagingScrollListener(this));
                    }

                }
            } else if (processCode == 3) {
                // Category names are added after the fixed first entry, in the order the parse
                // returns them, and this branch does not check for an activity.
                programCategories = ProgramCategory.parse(message);
                for (ProgramCategory category : programCategories) {
                    categoryNames.add(category.getName());
                }
            }

        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
            // A failed later page takes its placeholder back and is asked for again on the next
            // scroll.
            if (processCode == 0 && this.page > 1) {
                // Example: if page 3 fails with 20 loaded items plus the placeholder, the
                // placeholder at index 20 is removed and reported, page drops back to 2 and
                // loading becomes false.
                news.remove(news.size() - 1);
                newsAdapter.notifyItemRangeRemoved(news.size(), 1);
                this.page--;
                loading = false;
            }
        }
    }

}
