/*
 * Lets the user build the medicine list for a prescription and submit it. The patient record
 * arrives through start. Each medicine picked on the search screen returns through
 * onActivityResult. There it is merged by pharmacy medicine id into medicines and handed to the
 * adapter, which shows it under the patient details. The adapter's callbacks raise or lower a
 * row's count, or remove the row after a confirm dialog. submit flattens the patient record into
 * string fields, adds the medicine list as one JSON string and sends them with
 * DoctorApi.savePrescriptionInfo.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.AddMedicineAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserAddressBean;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMedicineActivity extends BaseTitleBarActivity implements AddMedicineAdapter.OnMedicineActionListener {
    @BindView(R.id.recyclerView)
    RecyclerView mListView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private AddMedicineAdapter adapter;
    /**
     * Medicines chosen so far, one entry per pharmacy medicine id, with getNumber as the quantity;
     * submit serializes this list as it stands.
     */
    private ArrayList<MedicineBean> medicines = new ArrayList<>();
    /**
     * Patient and prescription record read from the "bean" extra in initView; submit and fillSex
     * dereference it, so it must be non-null before the submit button is used.
     */
    private MedicineBean medicine;
    private UserAddressBean userAddress;
    /**
     * onActivityResult accepts a picked medicine only when both the request code and the result
     * code equal this value.
     */
    private final int searchRequestCode = 1000;
    private final int detailRequestCode = 2000;

    /**
     * The extra keys "bean" and "userAddressBean" must match the keys initView reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, MedicineBean bean, UserAddressBean userAddressBean) {
        Intent intent = new Intent();
        intent.setClass(context, AddMedicineActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("userAddressBean", userAddressBean);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {

    }

    @OnClick({
            R.id.tv_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Runs on the submit button and shows a progress message until the request finishes. The
     * numeric prescription id is turned into a string by appending "", and every other value is
     * copied from the patient record as returned.
     */
    private void submit() {
        showProgressMessage("保存中...");
        Map<String, String> params = new HashMap<>();
        params.put("prescriptionBaseId", medicine.getPrescriptionId() + "");
        params.put("mobilePhone", medicine.getPhoneNum());
        params.put("realName", medicine.getNickName());
        fillSex(params);
        params.put("birthDate", medicine.getBirthday());
        params.put("hospitalName", medicine.getHospitalName());
        params.put("hospitalDepartment", medicine.getHospitalRoom());
        params.put("prescriptionDate", medicine.getPrescriptionDate());
        params.put("outpatientNumber", medicine.getOutpatientNum());
        params.put("prescriptionNumber", medicine.getTakerNum());
        params.put("doctor", medicine.getDoctorName());
        params.put("diagnosticInfo", medicine.getResult());
        // The whole medicine list, quantities included, travels as one JSON array string under a
        // single form key.
        params.put("prescriptionMedicine", toJson2(medicines));
        DoctorApi.savePrescriptionInfo(params, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // Only success code 1000 shows the saved toast; any other code leaves the screen
                // as it is, with nothing shown here.
                if (response.body().success == 1000) {
                    showToast("保存成功");
                }
            }

            @Override
            public void onFinish() {
                // Runs whatever the outcome, so the progress message opened at the start of submit
                // is always closed.
                hideProgress();
            }
        });
    }

    /**
     * 填上性别
     */
    private void fillSex(Map<String, String> params) {
        String sex = medicine.getSex(); //0为男 1为女
        if (TextUtils.isEmpty(sex)) {
            params.put("sex", "2");
        } else if ("男".equals(sex)) {
            params.put("sex", "0");
        } else {
            params.put("sex", "1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_medicine_layout;
    }

    @Override
    protected void initView() {
        setTitleOnly("添加药品");
        // Both extras may be null if the screen was opened without them; the adapter receives
        // medicine as given.
        medicine = (MedicineBean) getIntent().getSerializableExtra("bean");
        userAddress = (UserAddressBean) getIntent().getSerializableExtra("userAddressBean");
        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddMedicineAdapter();
        mListView.setAdapter(adapter);
        adapter.setPatientInfo(medicine);
        adapter.setListener(this);
    }


    @Override
    public void onAddFooterClick() {
        // Opening the search screen is refused while no patient record was passed in.
        if (medicine != null)
            SearchMedicineActivity.start(this);
    }

    @Override
    public void onAddMedicine(MedicineBean bean, int position) {
        // Changes the quantity on the bean in place, so the same object held in medicines is
        // updated; no upper bound is checked.
        bean.setNumber(bean.getNumber() + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(MedicineBean medicine, int position) {
        DialogHelper.getInstance().showConfirmDialog(this, "确定删除吗", new DialogHelper
                .ConfirmCallback() {
            @Override
            public void onButtonConfirmClick() {
                medicines.remove(medicine);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDeleteMedicine(MedicineBean bean, int position) {
        int number = bean.getNumber();
        // A quantity of 1 is the floor: the toast is shown and the count is left unchanged, so 3
        // becomes 2 but 1 stays 1.
        if (number == 1) {
            showToast("不能再减少了");
            return;
        }
        bean.setNumber(number - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1000 and data must be present; anything else is passed over after
        // the super call.
        if (requestCode == searchRequestCode && resultCode == searchRequestCode && data != null) {
            MedicineBean bean = (MedicineBean) data.getSerializableExtra("bean");
            if (bean != null) {
                // Picking the same pharmacy medicine twice does not add a second row: the first
                // pick appends it with number 1, and the second finds index 0 and raises it to 2.
                int index = findMedicineIndex(bean.getPharmacyMedicineId());
                if (index == -1) {
                    bean.setNumber(1);
                    medicines.add(bean);
                } else {
                    MedicineBean medicine = medicines.get(index);
                    medicine.setNumber(medicine.getNumber() + 1);
                }
                // The list is handed to the adapter again on each result before the refresh.
                adapter.setMedicines(medicines);
                adapter.notifyDataSetChanged();
            }
            // The submit button is revealed after any accepted result, even one whose bean extra
            // was missing.
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Linear scan returning the position of the first entry with this id, or -1 when the list is
     * empty or has no match.
     */
    public int findMedicineIndex(long pharmacyMedicineId) {
        for (int i = 0; i < medicines.size(); i++) {
            if (medicines.get(i).getPharmacyMedicineId() == pharmacyMedicineId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The TypeToken passes the generic element type to Gson so each MedicineBean is written with
     * its own fields; an empty list gives "[]".
     */
    public static String toJson2(List<MedicineBean> palnLists) {
        // 使用GSON转换数据
        Type type = new TypeToken<List<MedicineBean>>() {
        }.getType();
        Gson gson = new Gson();
        String json = gson.toJson(palnLists, type);
        return json;
    }
}
