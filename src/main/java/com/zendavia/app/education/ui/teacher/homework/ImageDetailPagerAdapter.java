/*
 * Pager adapter for the image viewer. It builds one ImageDetailFragment per image URL up front and
 * serves them by index. It also remembers whichever fragment the pager marks as primary, so
 * refreshCurrentFragment rotates only the visible image left.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendavia.app.education.lib.util.ListUtils;

import java.util.ArrayList;

class ImageDetailPagerAdapter extends FragmentStatePagerAdapter {

    final ImageShowActivity activity;
    private ArrayList<ImageDetailFragment> fragments = new ArrayList<ImageDetailFragment>();
    private ImageDetailFragment currentFragment;

    public ImageDetailPagerAdapter(ImageShowActivity activity, FragmentManager fm, ArrayList<String> imageUrls) {
        super(fm);
        this.activity = activity;
        for (String imageUrl : imageUrls) {
            fragments.add(ImageDetailFragment.newInstance(imageUrl));
        }
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This is recorded before the superclass call. refreshCurrentFragment dereferences it, so
        // it must not be called before the pager has set a primary item.
        currentFragment = (ImageDetailFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    final void refreshCurrentFragment() {
        currentFragment.rotateLeft();
    }
}
