/*
 * Item click listener with an empty body, so clicks on the list it is set on change no state.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final BaseInformationUpdateActivity activity;
	
	EmptyItemClickListener(BaseInformationUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {}

}
