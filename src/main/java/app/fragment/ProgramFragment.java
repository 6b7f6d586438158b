/*
 * Shows a list of programs that can be filtered by category. onCreateView builds the list views
 * and a searchable category dialog whose picks go to ProgramCategorySelectListener. onViewCreated
 * registers the fragment as AppRegistry.thirdSink, asks for the category list when an api_url is
 * stored, and requests programs with category 0. In showTaggedMessage, processCode 0 carries a
 * program list and processCode 3 carries the categories, and each program reply replaces the whole
 * list without paging.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProgramAdapter;
import app.errors.ProgramCategoryHandler;
import app.errors.TaggedMessageSink;

import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.Program;
import com.solvaren.yabantv.Model.ProgramCategory;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class ProgramFragment extends Fragment implements TaggedMessageSink {

    public searchdialog.SearchableDialog categoryDialog;
    public TextView categoryText;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ArrayList<Program> programs = new ArrayList<>();
    public ProgramAdapter programAdapter;
    public ArrayList<ProgramCategory> programCategories = new ArrayList<>();
    public ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * 0 is the value the "Hepsi" entry and the first request use, and
     * ProgramCategorySelectListener sets it from the chosen name.
     */
    public int categoryId = 0;

    public ProgramFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_program, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerProgram);
        categoryText = view.findViewById(R.id.etCategory);
        categoryText.setOnClickListener(new CategoryClickListener(this));
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        // Kept at position 0. ProgramCategorySelectListener maps this name to categoryId 0. A
        // recreated view starts the list again.
        categoryNames.clear();
        categoryNames.add("Hepsi");
        categoryDialog = new searchdialog.SearchableDialog(getActivity(), categoryNames, "Kategori", R.style.DialogAnimations_SmileWindow, "TAMAM");
        categoryDialog.cancelable = true;

        categoryDialog.autoFocus = false;

        categoryDialog.selectionListener = new ProgramCategorySelectListener(this);
        return view;
    }

    /**
     * Static accessors used by ProgramCategorySelectListener.
     */
    public static TextView getCategoryText(ProgramFragment fragment) {
        return fragment.categoryText;
    }

    public static ProgressBar getProgressBar(ProgramFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getActivity();

        try {
            // Set before anything can throw so the catch block can report through thirdSink.
            // ProgramDetailFragment uses the same slot, so the slot holds whichever fragment
            // assigned it last.
            AppRegistry.thirdSink = this;
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
            // Without a stored api_url the category request is skipped and the dialog keeps only
            // its first entry, but programs are still requested below.
            String url = preferences.getString("api_url", "N/A");
            if(!url.equals("N/A")) {
                c.b.a.g_2.a_2 request = new c.b.a.g_2.a_2<>(url + "api/public/programs/category");
                request.d = "test";
                request.a = c.b.a.k.HIGH;
                c.b.a.g_2 apiRequest = new c.b.a.g_2<>(request);
                apiRequest.a(new ProgramCategoryHandler());
            }

        } catch (Exception ex) {
            // Status 0 routes this to the error toast below.
            AppRegistry.thirdSink.showTaggedMessage("Bir Hata Oluştu", 0, 3);
        }

        // Sent whatever happened to the category request, with category 0.
        AppRegistry.requestPrograms(getActivity(), this, 0);
    }

    @Override
    public void showTaggedMessage(String message, int status, int processCode) {
        if (status == 1) {
            if (processCode == 0) {
                // Program replies that arrive without an activity are dropped, and the progress
                // bar stays visible.
                if (getActivity() != null) {
                    // Each reply builds a new list, adapter and layout manager, so switching
                    // category swaps the whole content, and the progress bar shown by the select
                    // listener is hidden here.
                    programs = Program.parse(message);
                    programAdapter = new ProgramAdapter(getActivity(), programs);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(programAdapter);
                    progressBar.setVisibility(View.GONE);
                }

            }
            // This check is separate from the processCode 0 check rather than an else branch, and
            // it runs without an activity check. Names are appended after the fixed first entry.
            if (processCode == 3) {
                programCategories = ProgramCategory.parse(message);
                for (ProgramCategory category : programCategories) {
                    categoryNames.add(category.getName());
                }
            }

        } else if (getActivity() != null) {
            // An error with any processCode only shows the toast: nothing is rolled back, and the
            // progress bar is left as it is.
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }
    }

}
