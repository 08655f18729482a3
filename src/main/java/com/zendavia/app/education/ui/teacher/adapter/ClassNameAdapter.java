/*
 * Supplies class names for a spinner-style list, one row per class, with the text built by
 * ClassNameUtils from each record. Rows reuse a ClassNameViewHolder kept in the view's tag. The
 * list is fixed at construction and is only read here.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;

import java.util.ArrayList;

public class ClassNameAdapter extends BaseAdapter {

	private ArrayList<ClassesInfo> classes;
	private Context context;

	public ClassNameAdapter(Context context, ArrayList<ClassesInfo> classes) {
		this.classes = classes;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list is used without a check, so it must be non-null.
		return classes.size();
	}

	@Override
	public Object getItem(int index) {
		// Hands back the position itself rather than the class record, so callers index their own
		// copy of the list to get the record.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ClassNameViewHolder holder;
		if (convertView == null) {
			holder = new ClassNameViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.spinner_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.spinner_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ClassNameViewHolder) convertView.getTag();
		}
		ClassesInfo classesInfo = classes.get(index);
		holder.nameView.setText(ClassNameUtils.getClassName(classesInfo));
		return convertView;
	}

}
