/*
 * Lets the user enter a contact, a phone number, a region and a street address, then saves them
 * through DoctorApi.saveUserAddress. During setup, message 1 to the handler starts a background
 * thread that parses province.json into three index-aligned lists (provinces, cities per province,
 * counties per city) and then posts message 2, which sets dataLoaded on the handler's thread.
 * Tapping the region row opens a three-level picker only after dataLoaded is set, and the picker
 * stores the chosen province, city and county. Submitting sends either those picks or the ids
 * passed in the launching intent; on success it returns the saved address to the caller and
 * finishes.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserAddressBean;
import com.elrivia.baiyaohealth.model.areamodel.AreasBean;
import com.elrivia.baiyaohealth.model.areamodel.CityListBean;
import com.elrivia.baiyaohealth.model.areamodel.CountryListBean;
import com.elrivia.baiyaohealth.model.areamodel.TotalAreaBean;
import com.elrivia.baiyaohealth.util.AssetReader;
import com.elrivia.baiyaohealth.util.ResponseHandler;
import com.elrivia.baiyaohealth.widget.LastInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddAdressActivity extends BaseTitleBarActivity {


    @BindView(R.id.et_contact)
    LastInputEditText etContact;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.et_phone)
    LastInputEditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_next5)
    ImageView ivNext5;
    @BindView(R.id.rl_adderss)
    RelativeLayout rlAdderss;
    @BindView(R.id.et_detail_adrress)
    LastInputEditText etDetailAdrress;
    @BindView(R.id.sb_default)
    SwitchButton sbDefault;
    @BindView(R.id.rl_adderss_default)
    RelativeLayout rlAdderssDefault;
    @BindView(R.id.reg_button)
    Button regButton;
    @BindView(R.id.ll_shadow)
    LinearLayout llShadow;
    private String className = getClass().getSimpleName();

    private AreasBean selectedArea;
    private CityListBean selectedCity;
    private CountryListBean selectedCountry;
    /**
     * Because this field is static, one value is shared by every instance of the activity rather
     * than held per screen.
     */
    private static boolean isEditMode = false;

    /**
     * The three lists are parallel. areas.get(i) owns cityLists.get(i), and
     * cityLists.get(i).get(c) owns countryLists.get(i).get(c).
     */
    private ArrayList<AreasBean> areas = new ArrayList<>();//省份
    private ArrayList<ArrayList<CityListBean>> cityLists = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<CountryListBean>>> countryLists = new ArrayList<>();//地区

    private Thread loadThread;
    /**
     * Becomes true only once message 2 arrives, which happens after all three lists are fully
     * built. Picker taps before then are ignored.
     */
    private boolean dataLoaded = false;
    /**
     * Ids read from the launching bundle. They default to 0 and serve as the fallback region when
     * no picker selection exists in the edit branch.
     */
    private int provinceId;
    private int cityId;
    private int countryId;
    private int guid;
    /**
     * Passed to setResult as the result code, not as a request code.
     */
    private static int REQUEST_CODE = 1000;

    /**
     * This handler is created while the activity is being constructed, so it handles messages on
     * that thread's looper. Parse results reach dataLoaded through it instead of being set from
     * the worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check lets only one parse run per activity instance. A second run
                    // would append duplicate entries, because parseAreaData adds to cityLists and
                    // countryLists without clearing them.
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseAreaData();
                            }
                        });
                        loadThread.start();
                    }
                    break;

                case 2:
                    dataLoaded = true;
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.add_address_layout;
    }

    @Override
    protected void setupViews() {
        handler.sendEmptyMessage(1);
    }

    private void showAreaPicker() {
        int currentProvinceIndex = 0;
        int currentCityIndex = 0;
        int currentCountryIndex = 0;
        if (provinceId != 0) {
            currentProvinceIndex = provinceId;
        }
        if (cityId != 0) {
            currentCityIndex = cityId;
        }
        if (countryId != 0) {
            currentCountryIndex = countryId;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedArea = areas.get(options1);
                // The picker returns positions in the three parallel lists. For example,
                // options1=2, option2=0 and options3=3 select areas[2], cityLists[2][0] and
                // countryLists[2][0][3].
                selectedCity = (CityListBean) cityLists.get(options1).get(option2);
                selectedCountry = (CountryListBean) countryLists.get(options1).get(option2).get(options3);
                // The three names are joined with no separator, and this same text later becomes
                // the prefix of the saved addressDetail.
                String tx = selectedArea.getPickerViewText() + selectedCity.getPickerViewText() + selectedCountry.getPickerViewText();
                tvAddress.setText(tx);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        /* key** 三级联动效果**/
        pvOptions.setPicker(areas, cityLists, countryLists);
        //show
        pvOptions.show();
    }

    @Override
    protected void initView() {
        setTitleOnly("新增收货地址");
        // Prefilling happens only when the "data" bundle carries a "bean". The three region ids
        // are read whenever the bundle exists, even without a bean.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            UserAddressBean bean = (UserAddressBean) bundle.getSerializable("bean");
            if (bean != null) {
                String name = bundle.getString("name");
                String phone = bundle.getString("phone");
                bundle.getString("address");
                guid = bundle.getInt("guid", 0);
                tvAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getCountyName());
                etContact.setText(name);
                etPhone.setText(phone);
                etDetailAdrress.setText(bean.getAddress());
            }
            provinceId = bundle.getInt("provinceId", 0);
            cityId = bundle.getInt("cityId", 0);
            countryId = bundle.getInt("countryId", 0);
        }
    }

    @OnClick({
            R.id.rl_adderss,
            R.id.reg_button
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_adderss:
                hideSoftKeyboard(view);
                if (dataLoaded) {
                    showAreaPicker();
                }
                break;

            case R.id.reg_button:
                submitAddress();
                break;
        }
    }

    private void submitAddress() {
        // Outside edit mode a picker selection is required. Passing this guard therefore ensures
        // that selectedArea, selectedCity and selectedCountry are non-null in the else branch
        // below, since the picker sets all three together.
        if (selectedArea == null && !isEditMode) {
            showToast("请选择地区");
            return;
        }
        showProgressMessage("保存中..");
        Map params = new HashMap<>();
        String address = etDetailAdrress.getText().toString();
        String username = etContact.getText().toString();
        String phone = etPhone.getText().toString();
        params.put("userName", username);
        params.put("userPhone", phone);
        if (isEditMode) {
            params.put("guid", guid + "");
            if (selectedArea != null) {
                params.put("provinceId", selectedArea.getId() + "");
                params.put("cityId", selectedCity.getId() + "");
                params.put("countyId", selectedCountry.getId() + "");
            } else {
                params.put("provinceId", provinceId + "");
                params.put("cityId", cityId + "");
                params.put("countyId", countryId + "");
            }
        } else {
            params.put("provinceId", selectedArea.getId() + "");
            params.put("cityId", selectedCity.getId() + "");
            params.put("countyId", selectedCountry.getId() + "");
        }
        params.put("address", address);
        DoctorApi.saveUserAddress(params, new ApiCallback<MyResponse<UserAddressBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<UserAddressBean>> response) {
                // Only a body whose success field equals 1000 counts as saved. Any other value is
                // passed to ResponseHandler, and the screen stays open.
                if (response.body().success == 1000) {
                    showToast("添加成功");
                    // REQUEST_CODE is sent back as the result code to the calling screen.
                    // 保存后的地址（服务端的 guid）交回上传处方页，它读 "bean"
                    UserAddressBean saved = response.body().data;
                    // The server's bean is overwritten with the values from the form, and
                    // addressDetail is built as the region text followed by the street address.
                    saved.setUserName(username);
                    saved.setMobile(phone);
                    saved.setAddress(address);
                    saved.setAddressDetail(tvAddress.getText() + address);
                    setResult(REQUEST_CODE, new Intent().putExtra("bean", saved));
                    finish();
                } else {
                    ResponseHandler.handleResponse(AddAdressActivity.this, response.body());
                }
            }

            @Override
            public void onFinish() {
                // Hides the "保存中.." progress message that was shown before the request.
                hideProgress();
            }
        });
    }

    /**
     * Runs on loadThread and reads the bundled province.json asset. Because it touches no views,
     * it only fills the lists and signals completion through the handler.
     */
    private void parseAreaData() {
        AssetReader assetReader = new AssetReader();
        String province = assetReader.readAssetFile(this, "province.json");
        //使用Gson 将JSON转为实体
        Gson gson = new Gson();
        Type type = new TypeToken<TotalAreaBean>() {
        }.getType();
        TotalAreaBean bean = gson.fromJson(province, type);
        ArrayList<AreasBean> provinces = bean.getAreas();
        areas = provinces;
        for (int i = 0; i < provinces.size(); i++) {//遍历省
            ArrayList<CityListBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CountryListBean>> countryList = new ArrayList<>();
            //遍历城市
            for (int c = 0; c < provinces.get(i).getCityList().size(); c++) {
                cityList.add(provinces.get(i).getCityList().get(c));
                //遍历街道
                ArrayList<CountryListBean> countries = new ArrayList<>();
                // A city that is null or has no counties gets a single blank CountryListBean. This
                // gives the third picker column an entry at every city index, so the get(options3)
                // lookup stays aligned.
                if (provinces.get(i).getCityList().get(c) == null || provinces.get(i).getCityList().get(c).getCountryList().size() == 0) { //街道为空
                    countries.add(new CountryListBean());
                } else {
                    countries.addAll(provinces.get(i).getCityList().get(c).getCountryList());
                }
                countryList.add(countries);
            }
            cityLists.add(cityList);
            countryLists.add(countryList);
        }
        // Posted only after every province has been processed, so dataLoaded never becomes true
        // while the lists are partly filled.
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops messages still queued, so none are handled once the activity has been
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
