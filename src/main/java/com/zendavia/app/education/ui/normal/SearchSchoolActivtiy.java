/*
 * School picker that drills down from province to city to district to a school list, or jumps
 * straight to schools through a keyword search. currentLevel records which list the ListView shows
 * and decides what a row tap does: at levels 1 to 3 a tap loads the next area list through its
 * handler, and at level 4 it returns the tapped school. The header buttons step back to a level by
 * showing a list already held, without sending a new request.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.entity.AreaInfos;
import com.zendavia.app.education.net.request.AllProvinceRequest;
import com.zendavia.app.education.net.request.ChildAddressRequest;
import com.zendavia.app.education.net.request.FindSchoolLinksRequest;
import com.zendavia.app.education.net.request.SchoolByCountyRequest;
import com.zendavia.app.education.net.response.AreaResponse;
import com.zendavia.app.education.net.response.SearchSchoolRespone;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;
import com.zendavia.app.education.ui.normal.adapter.AreaAdapter;
import com.zendavia.app.education.ui.normal.adapter.SchoolAdapter;

import java.util.ArrayList;

/**
 * 搜索学校
 * 
 */
public class SearchSchoolActivtiy extends BaseTitleBarActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Package-visible because the area handlers replace its adapter directly.
	 */
	ListView schoolListView;
	private EditText searchEdit;
	private Button searchButton;

	private RelativeLayout provinceLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout districtLayout;

	private Button provinceButton;
	private Button cityButton;
	private Button districtButton;

	private ImageView arrowImage;

	/**
	 * The handlers fill these lists and onItemClick reads them by position, so the adapter on
	 * screen has to be built over the same list for the positions to match.
	 */
	ArrayList<AreaInfos> provinces = new ArrayList<AreaInfos>();
	ArrayList<AreaInfos> cities = new ArrayList<AreaInfos>();
	ArrayList<AreaInfos> districts = new ArrayList<AreaInfos>();

	SchoolAdapter schoolAdapter;

	private ActivityHandler provinceHandler = new ProvinceHandler(this, this);
	private ActivityHandler cityHandler = new CityHandler(this, this);
	private ActivityHandler districtHandler = new DistrictHandler(this, this);
	private ActivityHandler schoolHandler = new SearchSchoolHandler(this, this);

	// ======search result code
	protected static final int SEARCH_SCHOOL_RESULT_CODE = 291;
	/**
	 * Extra key under which the chosen SearchSchoolInfo is returned; RegisterActivity reads it
	 * with the same constant.
	 */
	protected static final String SET_RESULT_INFO = "SET_RESULT_VALUE";
	protected static final String SEARCH_KEYWORD = "SEACHER_NAME";

	private String searchKeyword = "";
	ArrayList<SearchSchoolInfo> schoolList;

	/**
	 * 1 = provinces, 2 = cities, 3 = districts, 4 = schools. Each load method sets it when its
	 * request starts, and onItemClick switches on it.
	 */
	private int currentLevel;
	boolean showsDistrictSchools;
	int offset = 0;
	int pageSize = 20;
	int totalPages = 0;
	String selectedDistrictName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleViews();

		searchKeyword = getIntent().getStringExtra(SEARCH_KEYWORD);
		searchEdit.setText(searchKeyword);
		// Provinces load on every open, so the drill-down starts at level 1 even when a keyword is
		// passed in; the keyword only fills the search box.
		loadProvinces();
	}

	private void initTitleViews() {
		setContentView(R.layout.activity_search_school);
		showBackButton();
		setTitleText(getResources().getString(R.string.select_school));
		schoolListView = (ListView) findViewById(R.id.lv_school);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchButton = (Button) findViewById(R.id.bt_search);

		searchButton.setOnClickListener(this);
		schoolListView.setOnItemClickListener(this);

		provinceLayout = (RelativeLayout) findViewById(R.id.rl_province);
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		districtLayout = (RelativeLayout) findViewById(R.id.rl_district);

		provinceButton = (Button) findViewById(R.id.bt_province);
		cityButton = (Button) findViewById(R.id.bt_city);
		districtButton = (Button) findViewById(R.id.bt_district);
		arrowImage = (ImageView) findViewById(R.id.iv_arrow);

		provinceButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		districtButton.setOnClickListener(this);

		schoolListView
				.setOnScrollListener(new SearchSchoolScrollListener(this));
	}

	/**
	 * 搜索学校
	 */
	private void search() {
		String keyword = searchEdit.getText().toString().trim();
		if (("").equals(keyword)) {
			MyApplication.getInstance().showToast(R.string.please_select_school);
		} else {
			// Level 4 and offset 0 start a fresh result list for the keyword; showsDistrictSchools
			// is cleared because onItemClick sets it when a district is picked.
			currentLevel = 4;
			showsDistrictSchools = false;
			offset = 0;
			apiClient.startRequest(this, new FindSchoolLinksRequest(keyword),
					SearchSchoolRespone.class, schoolHandler, false);
		}
	}

	/**
	 * 获取省份
	 */
	private void loadProvinces() {
		currentLevel = 1;
		apiClient.startRequest(this, new AllProvinceRequest(), AreaResponse.class,
				provinceHandler, false);
	}

	/**
	 * 根据省份获取城市
	 * 
	 * @param provinceCode
	 */
	private void loadCities(String provinceCode) {
		currentLevel = 2;
		apiClient.startRequest(this, new ChildAddressRequest(provinceCode),
				AreaResponse.class, cityHandler, false);
	}

	/**
	 * 根据城市获取县区
	 * 
	 * @param cityCode
	 */
	private void loadDistricts(String cityCode) {
		currentLevel = 3;
		apiClient.startRequest(this, new ChildAddressRequest(cityCode),
				AreaResponse.class, districtHandler, false);
	}

	/**
	 * 根据县区获取学校
	 * 
	 * @param county
	 * @param pageNo
	 * @param pageSize
	 */
	void loadSchools(String county, int pageNo, int pageSize) {
		currentLevel = 4;
		// The page number and page size are sent as strings; for example, 0 and 20 become "0" and
		// "20".
		apiClient.startRequest(this, new SchoolByCountyRequest(county, pageNo + "",
				pageSize + ""), SearchSchoolRespone.class, schoolHandler, false);
	}

	/**
	 * 设置省、市、县区
	 * 
	 * @param level
	 * @param visibility
	 * @param text
	 */
	private void setLevelState(int level, int visibility, String text) {
		// Level 1 changes only the arrow image, since the province row is never hidden in this
		// class; levels 2 and 3 hide or show their whole row.
		switch (level) {
		case 1:
			arrowImage.setVisibility(visibility);
			provinceButton.setText(text);
			break;

		case 2:
			cityLayout.setVisibility(visibility);
			cityButton.setText(text);
			break;

		case 3:
			districtLayout.setVisibility(visibility);
			districtButton.setText(text);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_search:
			search();
			break;

		// Going back to provinces hides the arrow and the city and district rows and shows the
		// provinces already held. The cities and districts lists keep their old contents until new
		// responses replace them.
		case R.id.bt_province:
			setLevelState(1, View.INVISIBLE, "请选择");
			setLevelState(2, View.INVISIBLE, "");
			setLevelState(3, View.INVISIBLE, "");

			schoolListView.setAdapter(new AreaAdapter(this, provinces));
			// currentLevel has to match the list just shown, because onItemClick indexes the list
			// for that level.
			currentLevel = 1;
			showsDistrictSchools = false;
			break;

		case R.id.bt_city:
			setLevelState(2, View.INVISIBLE, "");
			setLevelState(3, View.INVISIBLE, "");

			schoolListView.setAdapter(new AreaAdapter(this, cities));
			currentLevel = 2;
			showsDistrictSchools = false;
			break;

		case R.id.bt_district:
			setLevelState(3, View.INVISIBLE, "");

			schoolListView.setAdapter(new AreaAdapter(this, districts));
			currentLevel = 3;
			showsDistrictSchools = false;
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		switch (currentLevel) {
		case 1:// 省级
			showsDistrictSchools = false;
			setLevelState(1, View.VISIBLE, provinces.get(position).getName());
			loadCities(provinces.get(position).getpCode());
			// Setting a null adapter leaves no rows to tap until the handler for the next level
			// installs its own adapter.
			schoolListView.setAdapter(null);
			break;

		case 2:// 市级
			showsDistrictSchools = false;
			setLevelState(2, View.VISIBLE, cities.get(position).getName());
			loadDistricts(cities.get(position).getpCode());
			schoolListView.setAdapter(null);
			break;

		case 3:// 区级
			showsDistrictSchools = true;
			// Picking a district resets paging to offset 0, remembers the district's name and asks
			// for the first page of pageSize (20) schools. The school request gets the district
			// name, not its code.
			offset = 0;
			setLevelState(3, View.VISIBLE, districts.get(position).getName());
			selectedDistrictName = districts.get(position).getName();
			loadSchools(selectedDistrictName, offset, pageSize);
			schoolListView.setAdapter(null);
			break;
		case 4:
			// A tap returns a school only when schoolList has entries; the school at the tapped
			// position goes back with SEARCH_SCHOOL_RESULT_CODE on this activity's own intent.
			if (schoolList != null && schoolList.size() > 0) {
				setResult(SEARCH_SCHOOL_RESULT_CODE,
						getIntent().putExtra(SET_RESULT_INFO,
								schoolList.get(position)));
				finish();
			}
			break;
		default:
			break;
		}
	}

}
