/*
 * Shared base for the app's activities. In onCreate it creates a loading dialog, an HTTP request
 * launcher and the fragment manager, and restores the logged-in user from the saved-instance
 * bundle. It reports resume and pause to the analytics agent and registers app start with the push
 * agent. Handlers such as ActivityHandler reach loadingDialog directly and dismiss it when a
 * response arrives. Helpers wrap fragment replacement, the subject-list request, a logged-out
 * redirect, and result-returning launches for gallery, camera and file picking.
 */
package com.zendavia.app.education.common.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.IntentCompat;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.dialog.LoadingDialog;
import com.zendavia.app.education.lib.image.StorageDirs;
import com.zendavia.app.education.net.HttpRequestLauncher;
import com.zendavia.app.education.net.request.GetAllSubjects;
import com.zendavia.app.education.net.response.AllSubjectsResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.ui.normal.SplashActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;

public class BaseActivity extends FragmentActivity {
    /**
     * Assigned in onCreate and null before it, so loadAllSubjects must not run earlier.
     */
    public HttpRequestLauncher apiClient = null;
    public LoadingDialog loadingDialog = null;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();

        // Restore the logged-in user after the process was recreated
        if (savedInstanceState != null) {
            // The saved copy is used only when the application holds no user, so a user still in
            // memory is not overwritten.
            if (MyApplication.getInstance().getUserInfo() == null) {
                UserInfo loginInfo = (UserInfo) savedInstanceState.getSerializable("LOGIN_INFO");
                MyApplication.getInstance().setUserInfo(loginInfo);
            }
        }

        loadingDialog = new LoadingDialog(this, false, true);
        apiClient = new HttpRequestLauncher();
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the same key onCreate reads back; the value is null when nobody is logged
        // in.
        outState.putSerializable("LOGIN_INFO", MyApplication.getInstance().getUserInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * commit() is not allowed after the state has been saved, so call this only while the activity
     * is active.
     */
    public void replaceFragment(int viewId, Fragment fragment) {
        fragmentManager
                .beginTransaction()
                .replace(viewId, fragment)
                .commit();
    }

    /**
     * The parsed AllSubjectsResponse reaches the handler as its message object; SubjectsHandler
     * then stores the subject list in the application.
     */
    public void loadAllSubjects(SubjectsHandler handler) {
        apiClient.startRequest(this, new GetAllSubjects(), AllSubjectsResponse.class, handler, false);
    }

    /**
     * With no user, this opens SplashActivity as a fresh task, finishes this activity and returns
     * true, so callers should stop their own setup. Otherwise it returns false.
     */
    public boolean redirectIfLoggedOut() {
        if (MyApplication.getInstance().getUserInfo() == null) {
            Intent intent = new Intent(MyApplication.getInstance(), SplashActivity.class);
            ComponentName topClass = intent.getComponent();
            // makeRestartActivityTask sets the new-task and clear-task flags. These clear the back
            // stack and also let the application context start the activity.
            intent = IntentCompat.makeRestartActivityTask(topClass);
            MyApplication.getInstance().startActivity(intent);
            finish();
            return true;
        } else {
            return false;
        }
    }

    public void pickImageFromGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    public void captureImage(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to one fixed file in the image directory, so each capture overwrites
        // the previous tmp_camera.jpg.
        Uri imageUri = Uri.fromFile(new File(StorageDirs.getImageDir(),
                "tmp_camera.jpg"));
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, requestCode);
    }

    public void pickFile(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }
}
