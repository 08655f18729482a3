/*
 * Shows a dropdown popup of province, city or district entries when one of three address text
 * views is tapped, with each list wired to its own item listener. The popup, the three CityInfos
 * lists and the three anchor text views are fields shared with same-package listener classes,
 * which read them on key and item events. onCreate only calls the superclass, so popupWindow and
 * the lists must be assigned before onClick runs, or the show call throws a NullPointerException.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.adapter.CityListAdapter;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.PopupHelper;
import com.zendavia.app.education.db.CityDao;
import com.zendavia.app.education.entity.CityInfos;

import java.util.ArrayList;

public class BaseInformationUpdateActivity extends BaseTitleBarActivity implements
        OnClickListener {

    /**
     * Reachable from the same package so DismissPopupKeyListener and DismissPopupClickListener can
     * dismiss it; they read it when an event fires, not when they are built.
     */
    protected PopupHelper popupWindow;
    protected ArrayList<CityInfos> provinceList;
    protected ArrayList<CityInfos> cityList;
    protected ArrayList<CityInfos> districtList;
    protected TextView provinceText;
    protected TextView cityText;
    protected TextView districtText;
    CityDao cityRepository;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each listener is created at construction, before onCreate, and holds this activity; it
     * touches the activity's fields only once an event fires.
     */
    private OnKeyListener popupKeyListener = new DismissPopupKeyListener(this);
    private OnClickListener viewClickListener = new DismissPopupClickListener(this);
    private OnItemClickListener provinceClickListener = new ProvinceItemClickListener(
            this);
    private OnItemClickListener cityClickListener = new CityItemClickListener(
            this);;
    private OnItemClickListener districtClickListener = new EmptyItemClickListener(
            this);

    /**
     * Inflates a fresh popup_city_select view on every call and binds the given list through a
     * CityListAdapter; any key press on the list dismisses the popup through popupKeyListener.
     */
    private View createPopupList(ArrayList<CityInfos> areas, OnItemClickListener listener) {
        View cityView = LayoutInflater.from(this).inflate(
            R.layout.popup_city_select, null);
        ListView lv = (ListView) cityView.findViewById(R.id.popup_city_list);
        lv.setOnKeyListener(popupKeyListener);
        CityListAdapter adapter = new CityListAdapter(this,
                areas);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(listener);
        return cityView;
    }

    /**
     * Each id pairs an anchor with a list: the city id opens provinceList under provinceText, the
     * district id opens cityList under cityText, and the zone id opens districtList under
     * districtText. The popup is as wide as its anchor and as tall as its content; other ids do
     * nothing.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.teacher_information_update_city:
                popupWindow.show(createPopupList(provinceList,provinceClickListener), provinceText, provinceText.getWidth(),
                    LayoutParams.WRAP_CONTENT);
                break;
            case R.id.teacher_information_update_district:
                popupWindow.show(createPopupList(cityList, cityClickListener), cityText,
                    cityText.getWidth(), LayoutParams.WRAP_CONTENT);
                break;
            case R.id.teacher_information_update_zone:
                popupWindow.show(createPopupList(districtList, districtClickListener), districtText,
                    districtText.getWidth(), LayoutParams.WRAP_CONTENT);
                break;
        }
    }


}
