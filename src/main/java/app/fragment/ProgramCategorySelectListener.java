/*
 * Handles a pick in the program category dialog: it shows the chosen name and the progress bar,
 * maps the name to a category id and asks AppRegistry for that category's programs.
 */
package app.fragment;

import android.view.View;

import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.ProgramCategory;

public class ProgramCategorySelectListener implements searchdialog.SelectionListener {

    private final ProgramFragment fragment;

    public ProgramCategorySelectListener(ProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String category, int position) {
        ProgramFragment.getCategoryText(fragment).setText(category);
        ProgramFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
        // Names are matched by text. "Hepsi" maps to id 0, the first category with an equal name
        // wins, and a name that matches nothing sends no request, leaving the progress bar shown.
        if (!category.equals("Hepsi")) {
            for (ProgramCategory pCategory : fragment.programCategories) {
                if (pCategory.getName().equals(category)) {
                    fragment.categoryId = pCategory.getId();
                    AppRegistry.requestPrograms(fragment.getActivity(), fragment, fragment.categoryId);
                    break;
                }
            }
        } else {
            fragment.categoryId = 0;
            AppRegistry.requestPrograms(fragment.getActivity(), fragment, fragment.categoryId);
        }
    }
}
