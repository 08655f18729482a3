/*
 * Handles a tap on a class notice: it marks the notice read on the server and locally, redraws the
 * list, then opens MessageDetailsActivity with that notice.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

final class ClassNoticeItemClickListener implements OnItemClickListener {
	final ClassNoticeFragment fragment;

	ClassNoticeItemClickListener(ClassNoticeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes notices directly, because the adapter was built over the same list.
		ClassNotic notic = fragment.notices.get(position);
    	fragment.markNoticeRead(notic);
    	// Setting the read flag locally lets the row redraw as read without waiting for the server
    	// reply.
    	fragment.notices.get(position).setReadStatus("1");
    	fragment.adapter.notifyDataSetChanged();
    	
    	Intent intent = new Intent(fragment.getActivity(),MessageDetailsActivity.class);
    	// The key must match the one MessageDetailsActivity reads with getSerializableExtra.
    	intent.putExtra("MESSAGE_DETAILS_TAG", fragment.notices.get(position));
    	fragment.getActivity().startActivity(intent);
	}
}
