/*
 * Click handler for a program row: starts ProgramDetailActivity from the adapter's context,
 * passing the program's name as the title extra and its id as the id extra, both read when the
 * click happens.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.ProgramDetailActivity;
import com.solvaren.yabantv.Model.Program;

public class ProgramClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final Program program;

    public ProgramClickListener(ProgramAdapter adapter, Program program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ProgramDetailActivity.class);
        intent.putExtra("title", program.getName());
        intent.putExtra("id", program.getId());
        adapter.context.startActivity(intent);
    }
}
