/*
 * Lets a teacher edit name, gender, signature and mobile, and shows address, school and zip code,
 * with province, city and district popups built like those of BaseInformationUpdateActivity.
 * initTitleViews binds the views and calls loadCitiesAndInfo, which creates the popup helper,
 * loads the area lists from CityDao and fills in the old profile from the TEACHER_OLD_INFO extra,
 * closing the screen when that extra is absent. The popup item listeners are separate same-package
 * classes that work on the package-visible lists, text views and popupWindow. Save runs saveInfo,
 * which sends a ModifyCustRequest answered through saveCallback.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.adapter.CityListAdapter;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.PopupHelper;
import com.zendavia.app.education.db.CityDao;
import com.zendavia.app.education.entity.CityInfos;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.ModifyCustRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse.UserPersonalInfo;

import java.util.ArrayList;

public class TeacherInfomationUpdateActivity extends BaseTitleBarActivity implements OnClickListener{
    String name = "";
    private EditText nameEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private EditText signatureEdit;
    private TextView schoolText;
    private TextView detailAddressText;
    private TextView zipCodeText;
    private EditText mobileEdit;
    private String gender = "";
    private String signature = "";  
    private String mobile = "";  
    /**
     * Package-visible, like the lists and popupWindow below, so the Teacher-prefixed popup
     * listeners can read and update them.
     */
    TextView provinceText ;
    TextView cityText ;
    TextView districtText;
    private Button   saveButton;
    protected ActivityHandler saveCallback = new TeacherUpdateHandler(this, this);
    ArrayList<CityInfos> provinces;
    ArrayList<CityInfos> cities;
    ArrayList<CityInfos> districts;
    PopupHelper popupWindow;
    CityDao cityRepository;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }
        initTitleViews();
    }
    private void initTitleViews() {
        setContentView(R.layout.activity_teacher_infomation_update);
        setTitleText(getString(R.string.student_information_update_title));
        showBackButton();
        nameEdit = (EditText)findViewById(R.id.student_infomation_update_name);
        maleRadio = (RadioButton)findViewById(R.id.student_information_update_male);
        femaleRadio = (RadioButton)findViewById(R.id.student_information_update_female);
        signatureEdit = (EditText)findViewById(R.id.student_infomation_update_signature);
        provinceText = (TextView)findViewById(R.id.teacher_information_update_city);
        cityText = (TextView)findViewById(R.id.teacher_information_update_district);
        districtText = (TextView)findViewById(R.id.teacher_information_update_zone);
        detailAddressText = (TextView)findViewById(R.id.teacher_information_update_address);
        schoolText = (TextView)findViewById(R.id.self_center_personal_school_text);
        zipCodeText =(TextView) findViewById(R.id.teacher_information_update_zonecode);
        mobileEdit = (EditText)findViewById(R.id.student_infomation_update_mobile);
        saveButton = (Button)findViewById(R.id.student_infomation_update_save);
        saveButton.setOnClickListener(this);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        districtText.setOnClickListener(this);
        loadCitiesAndInfo();

    }
    /**
     * Needs at least one province and at least one city under the first province; an empty list
     * makes get(0) throw IndexOutOfBoundsException.
     */
    private void loadCitiesAndInfo(){
        popupWindow = new PopupHelper();
        cityRepository = new CityDao();
        provinces = cityRepository.getProvinces();

        // Cities are loaded for the first province, and districts for that first city's getpCode.
        // Within this method these lists stay as loaded, even when personalInfo then shows another
        // province and city.
        cities = cityRepository.getCities(provinces.get(0).getpCode());

        districts = cityRepository.getCities(cities.get(0).getpCode());
        // The first province and city names are only defaults; a present personalInfo overwrites
        // both a few lines below.
        provinceText.setText(provinces.get(0).getName());

        cityText.setText(cities.get(0).getName());
        UserPersonalInfo personalInfo =
            (UserPersonalInfo)getIntent().getSerializableExtra("TeacherInfomationUpdateActivity.TEACHER_OLD_INFO");
        if(personalInfo != null){
            nameEdit.setText(personalInfo.getCustName());
            // Any gender other than this constant, null included, checks the female radio.
            if("\u7537".equals(personalInfo.getGender())){
                maleRadio.setChecked(true);
            }else{
                femaleRadio.setChecked(true);
            }
            signatureEdit.setText(personalInfo.getSignature());
            provinceText.setText(personalInfo.getProvince());
            cityText.setText(personalInfo.getCity());
            detailAddressText.setText(personalInfo.getDetailAddress());
            zipCodeText.setText(personalInfo.getZipCode());
            schoolText.setText(personalInfo.getSchoolName());
            mobileEdit.setText(personalInfo.getMobile());
        }else{
            finish();
        }
    }
    /**
     * Reads all inputs into fields, then stops with a toast at an empty name, or at a non-empty
     * mobile that is neither a mobile nor a phone number. The customer id comes from the
     * application's cached user info, not from the old profile.
     */
    private void saveInfo() {

        name = nameEdit.getText().toString().trim();
        gender = maleRadio.getText().toString();
        String customerId = MyApplication.getInstance().getUserInfo().getId();
        if(femaleRadio.isChecked()){
            gender = femaleRadio.getText().toString();
        }
        signature = signatureEdit.getText().toString().trim();
        mobile = mobileEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            MyApplication.getInstance().showToast(R.string.student_information_user_name_empty);
            return;
        }
        // an empty mobile is allowed, otherwise it has to be a valid number
        if (!StringUtils.isEmpty(mobile) && !InputUtils.isMobileNumber(mobile) && !InputUtils.isPhoneNumber(mobile)) {
            MyApplication.getInstance().showToast(R.string.phone_format_error);
            return;
        }

        apiClient.startRequest(this, new ModifyCustRequest(customerId, name, gender, signature,mobile),
            BaseHttpResponse.class, saveCallback, true);
    }

    /**
     * Builds a fresh list view on every call, bound through CityListAdapter, and any key on that
     * list dismisses the popup.
     */
    private View createPopupList(ArrayList<CityInfos> datas, OnItemClickListener listener) {
        View cityView = LayoutInflater.from(this).inflate(
            R.layout.popup_city_select, null);
        ListView lv = (ListView) cityView.findViewById(R.id.popup_city_list);
        lv.setOnKeyListener(popupKeyListener);
        CityListAdapter adapter = new CityListAdapter(this,
            datas);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(listener);
        return cityView;
    }

    /**
     * Each listener is created at construction, before onCreate, and only keeps this activity
     * until an event fires.
     */
    private OnKeyListener popupKeyListener = new TeacherDismissPopupKeyListener(this);
    private OnItemClickListener provinceClickListener = new TeacherProvinceItemClickListener(
        this);
    private OnItemClickListener cityClickListener = new TeacherCityItemClickListener(
        this);;
    private OnItemClickListener districtClickListener = new TeacherDistrictItemClickListener(
        this);
    /**
     * Save goes to saveInfo. Each area id opens its matching list under its text view, as wide as
     * that view and as tall as its content.
     */
    @Override
    public void onClick(View arg0) {
        switch(arg0.getId()){
        case R.id.student_infomation_update_save:
            saveInfo();
            break;
        case R.id.teacher_information_update_city:
            popupWindow.show(createPopupList(provinces,provinceClickListener), provinceText, provinceText.getWidth(),
                LayoutParams.WRAP_CONTENT);
            break;
        case R.id.teacher_information_update_district:
            popupWindow.show(createPopupList(cities, cityClickListener), cityText,
                cityText.getWidth(), LayoutParams.WRAP_CONTENT);
            break;
        case R.id.teacher_information_update_zone:
            popupWindow.show(createPopupList(districts, districtClickListener), districtText,
                districtText.getWidth(), LayoutParams.WRAP_CONTENT);
            break;
        }
    }

}
