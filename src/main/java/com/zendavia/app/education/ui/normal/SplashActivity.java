/*
 * Splash screen that closes at once when it was only brought back to the front; otherwise it
 * enables push if the saved preference says so and sets up the update agent. loginWithSavedAccount
 * logs in again with the stored name and password, while restoreCachedLogin rebuilds the user from
 * the saved response JSON without a request. When data is missing, both fall back to the login
 * screen after a 2000 ms delay. An online minimum version code decides which listener handles the
 * update dialog.
 */
package com.zendavia.app.education.ui.normal;

import android.content.Intent;
import android.os.Bundle;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.AppVersionUtil;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.Login;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.umeng.message.PushAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

/**
 * 用于欢迎页
 * 
 */
public class SplashActivity extends BaseActivity {

	private UmengUpdateListener updateListener = new SplashUpdateListener(this);

	private UmengDialogButtonListener noUpdateDialogListener = new SplashUpdateDialogListener(
			this);
	private UmengDialogButtonListener forceUpdateDialogListener = new ForcedUpdateDialogListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the task was only brought to the front, this extra instance closes without touching
		// the push or update setup.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
			setContentView(R.layout.activity_splash);

			// UMeng
			PushAgent mPushAgent = PushAgent.getInstance(this);
			boolean receivePush = PreferenceUtil.getBoolean(this,
					"IS_RECEIVE_PUSH");
			if (receivePush) {
				mPushAgent.enable();
			}

			// UMeng自动更新
			initUpdate();
		}
	}

	/**
	 * 检查是否有已保存的账号密码，进行登录或进入登录页
	 */
	final void loginWithSavedAccount() {
		String username = PreferenceUtil.getString(SplashActivity.this,
				"LOGIN_USER_NAME");
		String password = PreferenceUtil.getString(SplashActivity.this,
				"LOGIN_USER_PWD");
		String deviceToken = PreferenceUtil.getString(SplashActivity.this,
				"LOGIN_USER_DEVICE_TOKEN");
		// The name and password must both be non-empty; the device token is not checked and is
		// sent as read.
		if (StringUtils.isEmpty(password) || StringUtils.isEmpty(username)) {
			// 进入登录页
			enterLoginDelayed();
		} else {
			// 使用保存的账号进行登录
			apiClient.startRequest(SplashActivity.this, new Login(username, password,
					deviceToken), LoginInfoResponse.class, new SplashHandler(
					SplashActivity.this), false, true);
		}
	}

	/**
	 * 用保存的账号直接登录，不再请求网络
	 */
	final void restoreCachedLogin() {
		String userInfo = PreferenceUtil.getString(SplashActivity.this,
				"LOGIN_USER_INFO");
		// Needs both the cached response JSON and a saved gesture; if either is missing, the user
		// goes to the login screen.
		if (StringUtils.isEmpty(userInfo)
				|| !MyApplication.getInstance().getGestureLock().hasSavedGesture()) {
			// 进入登录页
			enterLoginDelayed();
		} else {
			LoginInfoResponse userInfoResponse = (LoginInfoResponse) GsonUtil
					.fromJson(userInfo, LoginInfoResponse.class);
			// A null result from GsonUtil counts as a failed parse: a toast is shown, then the
			// login screen opens after the usual delay.
			if (userInfoResponse == null) {
				// 解析失败
				MyApplication.getInstance().showToast(R.string.login_uninormal_restart);
				enterLoginDelayed();
			} else {
				enterMainDelayed(userInfoResponse.getData(), 2000);
			}
		}
	}

	/**
	 * 延时进入主页
	 */
	void enterMainDelayed(final UserInfo userInfo, int delayMillis) {
		// Each call creates a new SplashHandler only to post the redirect runnable after
		// delayMillis.
		new SplashHandler(SplashActivity.this).postDelayed(new LoginSuccessRedirect(
				this, userInfo), delayMillis);
	}

	/**
	 * 延迟进入登录页
	 */
	private void enterLoginDelayed() {
		// 进入登录页
		new SplashHandler(SplashActivity.this).postDelayed(
				new SplashToLoginRedirect(this), 2000);
	}

	/* --------------------------------版本更新------------------------------- */

	private void initUpdate() {
		// Umeng在线参数
		OnlineConfigAgent.getInstance().updateOnlineConfig(SplashActivity.this);

		// 关闭集成检查
		UmengUpdateAgent.setUpdateCheckConfig(false);

		// 非wifi下也检查更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);

		// 不自动弹出更新提示
		UmengUpdateAgent.setUpdateAutoPopup(false);
		// 更新监听器
		UmengUpdateAgent.setUpdateListener(updateListener);
		// 关闭增量更新
		UmengUpdateAgent.setDeltaUpdate(false);
		// 获取更新信息
		UmengUpdateAgent.update(SplashActivity.this);

		// 在线强制更新
		String str = OnlineConfigAgent.getInstance().getConfigParams(
				SplashActivity.this, "JRZYUpdateVersion");
		// With no online value, or an installed version code at or above it, the normal dialog
		// listener is used; a higher online value selects the forced-update listener. For example,
		// an online value of "12" with installed version code 10 picks forceUpdateDialogListener.
		// A non-numeric value makes Integer.valueOf throw NumberFormatException.
		if (StringUtils.isEmpty(str)
				|| AppVersionUtil.getVersionCode(SplashActivity.this) >= Integer
						.valueOf(str)) {
			// 设置监听器
			UmengUpdateAgent.setDialogListener(noUpdateDialogListener);
		} else {
			// 设置监听器
			UmengUpdateAgent.setDialogListener(forceUpdateDialogListener);
		}
	}
}
