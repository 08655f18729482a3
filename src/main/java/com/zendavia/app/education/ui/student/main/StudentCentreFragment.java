/*
 * Builds the student's personal centre screen, showing the cached profile, avatar, contact
 * details, version and push setting, and routes every registered tap through one onClick switch.
 * onCreateView runs initViews and then initData, and initData stores the host activity in the
 * activity field used by later uploads, dialogs, preferences and logout. Those actions therefore
 * need the view to have been created first. An avatar change goes from the popup menu to an image
 * fetch, back through onActivityResult into uploadAvatar, and ends in StudentCentreIconHandler.
 * Logout is confirmed by a dialog whose listener calls back into logout.
 */
package com.zendavia.app.education.ui.student.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.paths.StoragePaths;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.common.ui.view.CircleImageView;
import com.zendavia.app.education.common.ui.view.PopupHelper;
import com.zendavia.app.education.lib.image.ImageLoader;
import com.zendavia.app.education.lib.image.StorageDirs;
import com.zendavia.app.education.lib.task.LogoutCleanupTask;
import com.zendavia.app.education.lib.util.FileUtil;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.lib.util.AppVersionUtil;
import com.zendavia.app.education.net.request.FileUploadRequest;
import com.zendavia.app.education.net.request.Logout;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.IconImageShowResponse;
import com.zendavia.app.education.ui.normal.LoginActivity;
import com.zendavia.app.education.ui.normal.mycenter.ConnectUsActivity;
import com.zendavia.app.education.ui.normal.mycenter.EmailBindActivity;
import com.zendavia.app.education.ui.normal.mycenter.EmailUpdateActivity;
import com.zendavia.app.education.ui.normal.mycenter.PasswordResetGesturesActivity;
import com.zendavia.app.education.ui.normal.mycenter.PhoneNumberBindActivity;
import com.zendavia.app.education.ui.normal.mycenter.PhoneNumberUpdateActivity;
import com.zendavia.app.education.ui.normal.mycenter.ResetThePasswordActivity;
import com.zendavia.app.education.ui.normal.mycenter.myinfo.InformationActivity;
import com.zendavia.app.education.ui.normal.notice.MessageCenterActivity;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StudentCentreFragment extends BaseFragment implements View.OnClickListener{
	
	//友盟推送控件
	private RelativeLayout  pushItem;
	private TextView pushStatusText;
	
	
	/**
	 * Package-visible so StudentCentreIconHandler can redisplay the uploaded avatar into it.
	 */
	CircleImageView avatarView;
	
	//个人信息项
	private RelativeLayout infoItem;
	
	// 消息中心
	private RelativeLayout messageItem;
	private LinearLayout messageDetailLayout;
	private RelativeLayout messageToggleItem;
	private ImageView messageArrow;
	/**
	 * Expansion state of the message section; flipped on each toggle tap and read by updateToggle
	 * when type is 0.
	 */
	private boolean messageExpanded = false;
	private TextView logoutButton;
	// 密码设置
	private RelativeLayout passwordItem;
	private RelativeLayout gesturesItem;
	private RelativeLayout accountToggleItem;
	private ImageView accountArrow;
	private LinearLayout accountDetailLayout;
	/**
	 * Expansion state of the account section, read by updateToggle when type is 1.
	 */
	private boolean accountExpanded = false;
	// 联系信息
	private RelativeLayout phoneItem;
	private RelativeLayout emailItem;
    //学号
	private TextView custCodeText;
	private TextView mobileText;
	private TextView mobileLabel;
	private TextView emailLabel;
	private TextView emailText;
    //用户姓名
	private TextView nameText;
	//联系我们
	private RelativeLayout contactItem;
	//清除缓存
	private TextView clearCacheLabel;
	//检查更新
	private RelativeLayout checkUpdateItem;
	//app的版本号
	private TextView versionText;
	//切换头像
	private RelativeLayout menuAnchor;
	//切换头像弹窗
	private PopupHelper menuPopup;
	/**
	 * Set in initData; every navigation, request and preference call below uses it, so it is null
	 * until onCreateView has run.
	 */
	Activity activity;
	/**
	 * Mirrors the IS_RECEIVE_PUSH preference; refreshPushState overwrites it from the stored
	 * value, so the true initializer only matters before initData runs.
	 */
	private boolean pushEnabled = true;

	
	/**
	 * Wires the views before loading data because initData writes into views that initViews looks
	 * up.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_student_centre,null);
		initViews(view);
		initData();
		return view;
		
	}

	
	/**
	 * Resets the host's title bar, which requires the host to be a BaseTitleBarActivity or the
	 * cast throws, then registers this fragment as the single click listener for all rows.
	 */
	private void initViews(View view){
		((BaseTitleBarActivity) getActivity()).resetTitleBar();
		getActivity().setTitle(R.string.center);
		menuAnchor = (RelativeLayout)view.findViewById(R.id.rl_user);
		
		infoItem = (RelativeLayout)view.findViewById(R.id.rl_Info);
	    messageItem = (RelativeLayout) view.findViewById(R.id.rl_message);
		
		messageDetailLayout = (LinearLayout) view.findViewById(R.id.ll_message_detail);
		
		accountDetailLayout = (LinearLayout) view.findViewById(R.id.ll_account_detail);
		
		phoneItem =  (RelativeLayout) view.findViewById(R.id.rl_phone);
		emailItem =  (RelativeLayout) view.findViewById(R.id.rl_email);
		passwordItem = (RelativeLayout) view.findViewById(R.id.rl_password);
		gesturesItem = (RelativeLayout) view.findViewById(R.id.rl_gestures);
		

		messageToggleItem =  (RelativeLayout) view.findViewById(R.id.rl_messagetoggle);
		accountToggleItem =  (RelativeLayout) view.findViewById(R.id.rl_accounttoggle);
		contactItem =  (RelativeLayout) view.findViewById(R.id.rl_contact);
		
		messageArrow = (ImageView) view.findViewById(R.id.iv_messagetoggle_arrow);
		accountArrow = (ImageView) view.findViewById(R.id.iv_accounttoggle_arrow);
		
		custCodeText =(TextView) view.findViewById(R.id.tv_number);
		mobileText =(TextView) view.findViewById(R.id.tv_phone_name);
		mobileLabel = (TextView) view.findViewById(R.id.tv_phone_text);


		emailLabel = (TextView) view.findViewById(R.id.tv_email_text);
		emailText = (TextView) view.findViewById(R.id.tv_email_name);
		
		nameText = (TextView) view.findViewById(R.id.tv_username);
		
		clearCacheLabel = (TextView) view.findViewById(R.id.tv_cache);
		avatarView = (CircleImageView) view.findViewById(R.id.iv_head);
		logoutButton = (TextView) view.findViewById(R.id.tv_logout);
		
		checkUpdateItem = (RelativeLayout) view.findViewById(R.id.rl_checkupdate);
		versionText = (TextView)view.findViewById(R.id.tv_versionname);
		// The version label is formatted once here from the installed version name and is not
		// refreshed on resume.
		versionText.setText(getString(R.string.spread_check, AppVersionUtil.getVersionName(getActivity())));
		
		pushItem = (RelativeLayout) view.findViewById(R.id.rl_push);
		pushStatusText = (TextView)view.findViewById(R.id.tv_push);
		
		menuAnchor.setOnClickListener(this);
		infoItem.setOnClickListener(this);
		messageItem.setOnClickListener(this);
		passwordItem.setOnClickListener(this);
		gesturesItem.setOnClickListener(this);
		clearCacheLabel.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		checkUpdateItem.setOnClickListener(this);
		pushItem.setOnClickListener(this);
		messageToggleItem.setOnClickListener(this);
		accountToggleItem.setOnClickListener(this);
		contactItem.setOnClickListener(this);
		phoneItem.setOnClickListener(this);
		emailItem.setOnClickListener(this);
		
	    // When the application flags email binding as hidden, the whole email row is removed from
	    // the layout, so its click case cannot be reached.
	    if(MyApplication.getInstance().isEmailBindingHidden()){
	    	emailItem.setVisibility(View.GONE);
	    }
		
	}
	
	private void initData(){
		activity = getActivity();
		
		// Popup for choosing the avatar source; createPopupView builds its content view again on
		// each show.
		menuPopup = new PopupHelper(3);

		// Makes sure the picture directory exists before anything is written under it.
		final File picturePath = new File(StorageDirs.getPicturePath());
		// Only users whose cust type is not the literal 老师 get their cust code appended to the
		// number label and shown; append keeps any layout text in front of the code.
		if(!"老师".equals(MyApplication.getInstance().getUserInfo().getCustType())){	
			custCodeText.append(MyApplication.getInstance().getUserInfo().getCustCode());
			custCodeText.setVisibility(View.VISIBLE);
		}
		
		if (!picturePath.exists()) {
			picturePath.mkdirs();
		}
		// The avatar URL is the server base plus the stored relative icon path; with no icon the
		// layout's default image stays.
		String icon = MyApplication.getInstance().getUserInfo().getIcon();
		
		//显示用户头像
		if(!StringUtils.isEmpty(icon)){
			ImageLoader.getInstance().display(com.zendavia.app.education.net.ApiEndpoint.getServer()+icon,avatarView);
		}
		
		// Needs the activity field set above, because the push preference is read through it.
		refreshPushState();
	}
	
	
    /**
     * Redraws one collapsible section from its flag: type 0 reads messageExpanded, type 1 reads
     * accountExpanded, and any other value leaves expand false and collapses the section. For
     * example, after the first tap on the account toggle accountExpanded is true, so the arrow
     * becomes img_topvision and the detail layout turns VISIBLE; a second tap gives img_vision and
     * GONE.
     */
    private void updateToggle(ImageView toggle, LinearLayout detail, int type) {
        // 0 message 1 account
        boolean expand = false;
        switch (type) {
        case 0:
            expand = messageExpanded;
            break;
        case 1:
            expand = accountExpanded;
            break;
        }
        if (expand) {
        	toggle.setImageDrawable(getResources().getDrawable(R.drawable.img_topvision));
            detail.setVisibility(View.VISIBLE);
        } else {
        	toggle.setImageDrawable(getResources().getDrawable(R.drawable.img_vision));
            detail.setVisibility(View.GONE);
        }
    }
	
	 /**
	  * Refreshes name and contact details on every resume so changes made in the info, phone or
	  * email screens appear on return.
	  */
	 @Override
	 public void onResume() {
		 super.onResume();
		 refreshUserName();
	 }
	 
	 private void refreshUserName(){
		// 刷新用户名
		nameText.setText(MyApplication.getInstance().getUserInfo().getCustName());	
		// 刷新用户的邮箱和手机号
		refreshContactInfo();
	 }
	 
	//显示格式化后的手机号和邮箱
	private void refreshContactInfo(){
		// Each value is shown only when it is non-null and non-empty; otherwise nothing here
		// changes, leaving the layout's or an earlier call's state.
		String userMobile = MyApplication.getInstance().getUserInfo().getMobile();
		String userEmail = MyApplication.getInstance().getUserInfo().getEmail();
		if(!"".equals(userMobile ) && userMobile != null ){
			
			mobileLabel.setVisibility(View.VISIBLE);
			mobileText.setText(InputUtils.formatMobile(userMobile));
		}
		if(!"".equals(userEmail) && userEmail != null ){
		
			emailLabel.setVisibility(View.VISIBLE);
			emailText.setText(InputUtils.formatEmail(userEmail));
		}

	}
	
	/**
	 * Builds a new popup content view on each call and sends its camera, gallery and cancel taps
	 * to this fragment's onClick, which dismisses the popup in each case.
	 */
	private View createPopupView() {
		View menuView = LayoutInflater.from(activity).inflate(R.layout.popup_menu_image_fetch, null);
		TextView btnCamera = (TextView) menuView.findViewById(R.id.btn_camera);
		TextView btnGallery = (TextView) menuView.findViewById(R.id.btn_gallery_fetch);
		LinearLayout layoutCancel = (LinearLayout) menuView.findViewById(R.id.layout_cancel);
        btnCamera.setOnClickListener(this);
        btnGallery.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
		return menuView;
	}
	
	/**
	 * Request code 0 comes from the camera fetch and 1 from the gallery fetch started in onClick,
	 * and both lead to uploadAvatar. Results other than OK skip everything here, including the
	 * superclass call.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                case 1:
                	uploadAvatar(requestCode);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
	}
	
	/**
	 * Does nothing unless the crop temp file exists. It copies the crop into the header image
	 * folder under a random UUID name, previews it in avatarView, deletes the temp files, then
	 * uploads the copy with the user id, and iconUploadHandler handles the reply.
	 */
	private void uploadAvatar(int type){
	    if (FileUtil.exists(StoragePaths.cropTempUri.getPath())) {
    	    //图片名字
    	    String fileName = UUID.randomUUID().toString() + ".jpg";
    	    //截取图片后的地址
    	    String filePath = Environment.getExternalStorageDirectory()+"/brightpath/education/images/header/"+fileName;
    	    
    	    //复制截取后的图片
    	    FileUtil.copyFile(StoragePaths.cropTempUri.getPath(), filePath, true);
    	    
    	    //得到截取后的图片
            final File croppedHeader = new File(filePath);
            // 将图片设置为头像
    	    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // Decoding can return null; then the preview is skipped but the upload still goes
            // ahead.
            if (null != bitmap) {
            	avatarView.setImageBitmap(bitmap);
            }
    	    
            //移除temp文件中获取的图片
			FileUtil.deleteFile(StoragePaths.cropTempUri.getPath());
			// Type 0 is the camera path, which also leaves a camera temp file; gallery picks (type
			// 1) have none to delete.
			if (type == 0) {
				FileUtil.deleteFile(StoragePaths.cameraTempUri.getPath());
			}
    	    
    	    //上传文件就是这个文件列表，把刚才的图片文件添加进去即可
    		List<File> fileList = new ArrayList<File>();
    		fileList.add(croppedHeader);
    		
    		//上传图片文件和用户的id
    		((BaseActivity) activity).apiClient.startRequest(
    			    ((BaseActivity) activity),
    			    new FileUploadRequest(MyApplication.getInstance().getUserInfo().getId()), IconImageShowResponse.class, 
    	    		iconUploadHandler, false, fileList);
	    }
	}
	    /**
	     * 显示修改头像的请求的结果
	     */
	    public FragmentHandler iconUploadHandler = new StudentCentreIconHandler(this, this);
	    
	    //打开手机号绑定界面
		private void openPhoneBinding(){
			
			// A non-empty mobile opens the update screen, and a null or empty one opens the bind
			// screen; this is the same test refreshContactInfo uses.
			String userMobile = MyApplication.getInstance().getUserInfo().getMobile();
		    
			if(!"".equals(userMobile ) && userMobile != null ){
				Intent intent = new Intent(activity,PhoneNumberUpdateActivity.class);
			    startActivity(intent);
			}else{
				
				Intent intent = new Intent(activity,PhoneNumberBindActivity.class);
			    startActivity(intent);
			}
		}
		
		//打开邮箱绑定界面
		private void openEmailBinding(){
			
			String userEmail = MyApplication.getInstance().getUserInfo().getEmail();
			
			// Same rule as for the phone: an existing email is updated and a missing one is bound.
			if(!"".equals(userEmail ) && userEmail != null ){
				Intent intent = new Intent(activity,EmailUpdateActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(activity,EmailBindActivity.class);
			    startActivity(intent);
			}
			
		}
		
		//打开退出登录的dialog
		private void showLogoutDialog(){
			// Nothing is cleared here; the positive button's LogoutConfirmListener calls logout
			// and the negative button only dismisses.
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.setTitle(getString(R.string.dialog_title)); 
			builder.setMessage(getString(R.string.confirm_logout)); 
			builder.setPositiveButton(getString(R.string.dialog_ok),new LogoutConfirmListener(this));
			builder.setNegativeButton(getString(R.string.dialog_cancel), new CancelDialogListener(this));
			builder.create().show();
		}

		// 退出
		final void logout(){
			// The user id for the logout request is read before the user info is set to null
			// below; after that point the user info is cleared. The request is sent without
			// waiting for its reply, and cleanup runs in LogoutCleanupTask. The gesture lock and
			// the saved login name, password and info preferences are removed before the login
			// screen opens.
			Logout lr = new Logout(MyApplication.getInstance().getUserInfo().getId());
			((BaseActivity) activity).apiClient.startRequest(((BaseActivity) activity), lr, BaseHttpResponse.class, logoutHandler,
					false);
			//后台线程进行收尾工作
			LogoutCleanupTask task = new LogoutCleanupTask();
			task.execute();
			MyApplication app = MyApplication.getInstance();
			app.setUserInfo(null);
			app.getGestureLock().clear();
			//清除用户名
			PreferenceUtil.remove(activity, "LOGIN_USER_NAME");
			//清除密码
			PreferenceUtil.remove(activity, "LOGIN_USER_PWD");
			//清除用户信息
			PreferenceUtil.remove(activity, "LOGIN_USER_INFO");
			MyApplication.getInstance().setUserInfo(null);		
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivity(intent);
			// Finishing the host means back from the login screen does not return to this
			// activity.
			activity.finish();
			
		}
		
		/**
		 * 注销请求返回的结果
		 */
		private FragmentHandler logoutHandler = new LogoutResponseHandler(this, this);

		//检查更新
		private void checkForUpdate(){
			// Sets up the Umeng update agent to check on any network, with debug on and no
			// automatic popup, then starts the check for this activity; results are delivered to
			// updateListener.
			UmengUpdateAgent.setUpdateCheckConfig(false);
			 	//设置true,开启调试模式
		    UpdateConfig.setDebug(true);
		       
		        // 不限于wifi下提示更新
		    UmengUpdateAgent.setUpdateOnlyWifi(false);
		    
		    //不自动弹出更新提示框
		    UmengUpdateAgent.setUpdateAutoPopup(false);
		    					
		    //设置检查更新结果的监听器
			UmengUpdateAgent.setUpdateListener(updateListener);	
			
			//不设置对话框的监听器
			UmengUpdateAgent.setDialogListener(null);
			
			//开始检查更新
			UmengUpdateAgent.update(activity);
			
		} 
        
        /**
         * Created once with this fragment and registered again on every update check.
         */
        private UmengUpdateListener updateListener = new StudentCentreUpdateListener(this);
		
		// 清除缓存图片和头像
		private void clearCache() {
			// Paths are relative to the SD card root, and each of the five folders, including the
			// header folder that uploadAvatar writes to, is passed to FileUtil.deleteDirectory in
			// turn.
			String[] cacheDirs = { "/brightpath/education/images/download/","/brightpath/education/download/",
					"/brightpath/education/images/temp/","/brightpath/education/images/header/","/brightpath/education/images/cache/"};
			for (int i = 0; i < cacheDirs.length; i++) {
				String dirPath = StorageDirs.getSdCardPath() + cacheDirs[i];
				File oldFile = new File(dirPath);
				FileUtil.deleteDirectory(oldFile);
			}
			// 清除图片缓存
			ImageLoader.getInstance().clearCache();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
			MyApplication.getInstance().showToast("清除缓存成功！");
			
		}
		
		/**
		 * Reloads pushEnabled from the IS_RECEIVE_PUSH preference and picks the on or off label
		 * from it; the value for an unset preference comes from PreferenceUtil.getBoolean.
		 */
		private void refreshPushState(){
			pushEnabled = PreferenceUtil.getBoolean(activity, "IS_RECEIVE_PUSH");
			
			if(pushEnabled){
				pushStatusText.setText(R.string.mypage_text_push_on);
			}else{
				pushStatusText.setText(R.string.mypage_text_push_off);
			}
		}
		
		/**
		 * Flips and stores the flag first so that refreshPushState rereads the new value, then
		 * enables or disables the push agent to match. Example: from on, a tap stores false, shows
		 * the off text and calls disable.
		 */
		private void togglePush(){
			pushEnabled = !pushEnabled;
			PreferenceUtil.putBoolean(activity, "IS_RECEIVE_PUSH", pushEnabled);
			
			refreshPushState();
			
			//同步友盟推送的开关
			if (pushEnabled) {
				PushAgent.getInstance(activity).enable();
			} else {
				PushAgent.getInstance(activity).disable();
			}
		}
		
		@Override
		public void onClick(View v) {
			// Single dispatcher for every registered view on the screen and for the avatar popup
			// rows; unknown ids fall to default and do nothing.
			switch (v.getId()) {
			case R.id.rl_user:
				menuPopup.show(createPopupView(), menuAnchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				break;
			case R.id.rl_Info:
				startActivity(new Intent(activity,InformationActivity.class));
				break;
			case R.id.rl_message:
				// 消息中心
				startActivity(new Intent(activity,MessageCenterActivity.class));
				break;
			case R.id.rl_messagetoggle:
				// 展开隐藏二级列表 消息中心
				messageExpanded = messageExpanded ? false : true;
				updateToggle(messageArrow, messageDetailLayout, 0);
				break;
			case R.id.rl_accounttoggle:
				// 展开隐藏二级列表 账户设置
				accountExpanded = accountExpanded ? false : true;
				updateToggle(accountArrow, accountDetailLayout, 1);
				break;
			case R.id.rl_phone: //  手机
				openPhoneBinding();
				break;
			case R.id.rl_email: // 邮箱
				openEmailBinding();
				break;
			case R.id.rl_password: //密码修改
				startActivity(new Intent(activity,ResetThePasswordActivity.class));
				break;
			case R.id.rl_gestures: // 手势密码
				startActivity(new Intent(activity,PasswordResetGesturesActivity.class));
				break;
			case R.id.rl_contact: // 联系我们
				startActivity(new Intent(activity,ConnectUsActivity.class));
				break;
			case R.id.tv_cache: // 清除缓存
				clearCache();
				break;
			case R.id.tv_logout: //退出登录按钮
				showLogoutDialog();
				break;
			case R.id.rl_checkupdate:
				checkForUpdate();
				break;
			case R.id.btn_camera:
				// Request code 0 marks the camera path for onActivityResult and uploadAvatar; the
				// popup closes after the fetch is launched.
				startImageFetchFromCamera(0, true);
				menuPopup.dismiss();
				break;
				
			case R.id.btn_gallery_fetch:
				// Request code 1 marks the gallery path, which has no camera temp file to delete
				// later.
				startImageFetchFromGallery(1, true);
				menuPopup.dismiss();
				break;
				
			case R.id.layout_cancel:
				menuPopup.dismiss();
				break;	
				
			case R.id.rl_push:
				togglePush();
				break;
			default:
				
				break;
			}
		}
		
}
