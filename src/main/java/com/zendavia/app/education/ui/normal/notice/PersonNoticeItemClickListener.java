/*
 * Handles a tap on a conversation: it marks the conversation read on the server and locally,
 * redraws the list, then opens MessagePersonDetailsActvity with the tapped notice.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

final class PersonNoticeItemClickListener implements OnItemClickListener {
	final PersonNoticeFragment fragment;

	PersonNoticeItemClickListener(PersonNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ClassNotic notic = fragment.notices.get(position);
    	fragment.markConversationRead(notic);
    	// The local read flag lets the row redraw as read at once.
    	fragment.notices.get(position).setReadStatus("1");
    	fragment.adapter.notifyDataSetChanged();
    	
    	Intent intent = new Intent(fragment.getActivity(),MessagePersonDetailsActvity.class);
    	intent.putExtra("MESSAGE_DETAILS_TAG", fragment.notices.get(position));
        // Started through the host activity with request code 0, so the result the detail screen
        // sets goes to the activity's onActivityResult, not to this fragment.
        fragment.getActivity().startActivityForResult(intent, 0);
	}
}
