/*
 * Pager adapter that serves fragments from a list the caller supplies, held by reference rather
 * than copied. The page count and each page come straight from that list, so changes to it should
 * be followed by notifying the pager.
 */
package com.zendavia.app.education.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter implements Serializable {

    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to size minus one, within what getCount reports.
        return fragments.get(position);
    }

    /**
     * Passes straight through to the superclass, adding nothing.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
