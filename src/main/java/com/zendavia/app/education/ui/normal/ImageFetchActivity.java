/*
 * Runs a short capture chain and returns one cropped image file. onCreate starts the camera or the
 * gallery according to the ACTION_TYPE extra, and onActivityResult sends the chosen file to the
 * system cropper. The crop result ends the activity with RESULT_OK and cropTempUri as data, or
 * with RESULT_CANCELED. Request codes 3, 2 and 4 tie each launched activity to its branch, and
 * imagePath carries the file to crop between steps.
 */
package com.zendavia.app.education.ui.normal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.paths.StoragePaths;
import com.zendavia.app.education.lib.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片获取页面
 * 
 * 
 */
public class ImageFetchActivity extends Activity {

    // 标志位，初始为0，为1则是拍照，为2则是相册获取
    private int actionType = 0;

    // 为true则裁剪头像
    private boolean cropUserHeader = false;

    // 存储图片路径
    private String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_fetcher);

        // A missing extra defaults to 1, the camera; any value other than 1 or 2 launches nothing
        // and leaves the activity open.
        actionType = getIntent().getIntExtra("com.augmentum.ball.common.activity.ImageFetchActivity.ACTION_TYPE", 1);
        cropUserHeader = getIntent().getBooleanExtra("ImageFetchActivity.CROP_TYPE_USER_HEADER", false);

        // Preset to the camera output file, which is the file checked and cropped after a photo;
        // the gallery branch replaces it.
        imagePath = StoragePaths.cameraTempUri.getPath();

        switch (actionType) {
        case 1: // 拍照
            takePhoto();
            break;
        case 2: // 图片
            pickImage();
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any non-OK result, including the user backing out of the camera, gallery or cropper,
        // cancels the whole chain at once.
        if (resultCode != Activity.RESULT_OK) {
            finishWithResult(false);
            return;
        }

        switch (requestCode) {
        case 3: // 拍照
            if (FileUtil.exists(imagePath)) {
                cropImage();
            } else {
                finishWithResult(false);
            }
            break;

        case 2: // 从图库选择图片
            // uri.getPath() is the fallback; when the content resolver returns a row, the file
            // path in its DATA column replaces it.
            Uri uri = data.getData();
            if (uri != null) {
                String path = uri.getPath();
                Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(index);
                }
                // Closed on every path where a cursor was returned, whether or not it had a row.
                if (cursor != null) {
                    cursor.close();
                }
                imagePath = path;
            } else {
                // With no URI the crop temp file is tried instead, so the chain goes on only if
                // that file already exists.
                imagePath = StoragePaths.cropTempUri.getPath();
            }
            if (FileUtil.exists(imagePath)) {
                cropImage();
            } else {
                finishWithResult(false);
            }
            break;

        case 4: // 裁剪图片
            FileOutputStream out = null;
            // If the cropper did not write to cropTempUri, the returned bitmap is saved there as a
            // JPEG at quality 100. With neither, or when the file can't be written, the flow fails.
            if (!FileUtil.exists(StoragePaths.cropTempUri.getPath()) && data != null && data.getParcelableExtra("data") != null) {
                Bitmap photo = data.getParcelableExtra("data");
                try {
                    out = new FileOutputStream(StoragePaths.cropTempUri.getPath());
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Success is judged only by whether the crop file exists, however it got there.
            finishWithResult(FileUtil.exists(StoragePaths.cropTempUri.getPath()));
            break;

        default:
            finishWithResult(false);
            break;
        }
    }

    /**
     * 启动相机拍照
     */
    private void takePhoto() {
        // Request code 3 routes the camera's result to the photo branch in onActivityResult.
        startCamera(3);
        actionType = 3;
    }

    /**
     * 从相册选择图片
     */
    private void pickImage() {
        // Request code 2 routes the pick to the gallery branch, which resolves the chosen URI to a
        // file path.
        startGallery(2);
        actionType = 3;
    }

    /**
     * 裁剪图片
     */
    private void cropImage() {
        // The cropper receives a file URI built from imagePath.
        File file = new File(imagePath);
        Uri uri = Uri.fromFile(file);
        startCrop(uri, 4);
        actionType = 4;
    }

    /**
     * 设置用户的反馈结果
     * 
     */
    private void finishWithResult(boolean isSuccess) {
        // On success the caller gets cropTempUri as the intent data and reads the image from that
        // file.
        if (isSuccess) {
            Intent intent = new Intent();
            intent.setData(StoragePaths.cropTempUri);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * 启动选择图片的Activity
     * 
     * @param requestCode - 请求码
     */
    private void startGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动系统相机
     * 
     * @param requestCode - 请求码
     */
    private void startCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Asks the camera to write to cameraTempUri, the same file imagePath points to, so the
        // photo branch can find it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, StoragePaths.cameraTempUri);
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * 剪切图片
     * 
     * @param uri - 要裁剪的图片对应的URI
     * @param requestCode - 请求码
     */
    private void startCrop(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Without the avatar flag no aspect or size extras are sent, so the user can crop freely.
        if (cropUserHeader) {
            // 头像裁剪为正方形
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // 输出尺寸
            intent.putExtra("outputX", 320);
            intent.putExtra("outputY", 320);
        }
        // Asks the cropper to write a file rather than return data; the crop branch still accepts
        // a returned bitmap when no file appears.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, StoragePaths.cropTempUri);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, requestCode);
    }

}
