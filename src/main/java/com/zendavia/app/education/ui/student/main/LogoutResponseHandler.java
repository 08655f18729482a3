/*
 * Receives the reply to the logout request and passes every message straight to the base
 * FragmentHandler, adding no handling of its own. Logout itself goes ahead locally without waiting
 * for this reply.
 */
package com.zendavia.app.education.ui.student.main;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;

class LogoutResponseHandler extends FragmentHandler{
	
	final StudentCentreFragment fragment;
	
	LogoutResponseHandler(StudentCentreFragment fragment,
			BaseFragment baseFragment) {
		super(baseFragment);
	    this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);		
	}

}
