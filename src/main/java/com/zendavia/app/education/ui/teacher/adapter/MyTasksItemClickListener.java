/*
 * Opens the teacher task-detail screen for one task row, passing that task as an intent extra.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.ui.teacher.message.MyTasksTeacherDetailsActivity;

class MyTasksItemClickListener implements View.OnClickListener {
    final MyTasksAdapter owner;
    final int position;

    MyTasksItemClickListener(MyTasksAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, MyTasksTeacherDetailsActivity.class);
        // Reads the task from owner.tasks when the click happens, not when the row was bound, so
        // the extra is whatever item sits at this index at click time.
        intent.putExtra("MY_TASK_TEARCHER_TAG",
                owner.tasks.get(position));
        owner.context.startActivity(intent);
    }
}
