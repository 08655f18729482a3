/*
 * Fragment base that starts ImageFetchActivity for a result. An action-type extra selects camera
 * (1) or gallery (2), and a flag marks whether the crop is for a user header.
 */
package com.zendavia.app.education.common.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zendavia.app.education.ui.normal.ImageFetchActivity;

public class BaseFragment extends Fragment {

    public void startImageFetchFromCamera(int requestCode, boolean isForUserHeader) {
        Intent intent = new Intent(getActivity(), ImageFetchActivity.class);
        intent.putExtra("com.augmentum.ball.common.activity.ImageFetchActivity.ACTION_TYPE",
                1);
        intent.putExtra("ImageFetchActivity.CROP_TYPE_USER_HEADER", isForUserHeader);
        // The fragment starts the activity itself, so the result comes back to this fragment's
        // onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startImageFetchFromCamera except that the action type is 2, the gallery.
     */
    public void startImageFetchFromGallery(int requestCode, boolean isForUserHeader) {
        Intent intent = new Intent(getActivity(), ImageFetchActivity.class);
        intent.putExtra("com.augmentum.ball.common.activity.ImageFetchActivity.ACTION_TYPE",
                2);
        intent.putExtra("ImageFetchActivity.CROP_TYPE_USER_HEADER", isForUserHeader);
        startActivityForResult(intent, requestCode);
    }
}
