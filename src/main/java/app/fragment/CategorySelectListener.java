/*
 * Handles a pick from NewsFragment's category dialog. It resets paging to page 1, shows the chosen
 * name on the label and requests that page through AppRegistry.requestNews. The item "Hepsi" maps
 * to category id 0.
 */
package app.fragment;

import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.Category;

public class CategorySelectListener implements searchdialog.SelectionListener {
    public final NewsFragment fragment;

    public CategorySelectListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position) {

        NewsFragment.setPage(this.fragment, 1);
        NewsFragment.getCategoryText(this.fragment).setText(item);



        // A name that matches no category updates the label and page, but it sends no request and
        // keeps the previous category id.
        if (!item.equals("Hepsi")){
            for (Category category : NewsFragment.getProgramCategories(this.fragment)){
                if (category.getName().equals(item)){
                    NewsFragment.setCategoryId(this.fragment, category.getId());
                    AppRegistry.requestNews(this.fragment.getActivity(), NewsFragment.getPage(this.fragment), this.fragment, NewsFragment.getCategoryId(this.fragment));
                    break;
                }
            }
        }else{
            NewsFragment.setCategoryId(this.fragment, 0);
            AppRegistry.requestNews(this.fragment.getActivity(), NewsFragment.getPage(this.fragment), this.fragment, 0);
        }

    }
}
