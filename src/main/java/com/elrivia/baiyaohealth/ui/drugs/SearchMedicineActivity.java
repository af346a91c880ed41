/*
 * Lets the user browse and search a paged list of hospital medicines and hands the chosen one back
 * to the screen that opened it. initView reads the requested medicine type, picks the herbal or
 * regular adapter over the shared medicines list, and registers for EventBus messages. setupViews
 * loads the first page and wires the keyboard search. loadMedicines builds the paged query and
 * sends it to one of two DoctorApi endpoints; its callback refills or extends the list and
 * switches between the list and the empty view. Picking a medicine, or receiving a matching
 * ResultHolder event, ends the screen through returnResult.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.SearchHerbalAdapter;
import com.elrivia.baiyaohealth.adapter.SearchMedicineAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.elrivia.baiyaohealth.widget.RecyclerRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMedicineActivity extends BaseTitleBarActivity implements SearchHerbalAdapter.OnMedicineClickListener,
        SearchMedicineAdapter.OnMedicineActionListener, RecyclerRefreshLayout.OnLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.common_empty)
    CommonEmptyView commonEmpty;
    /**
     * This list is shared by reference with whichever adapter initView creates, so it is changed
     * in place and the adapter is then notified rather than replaced.
     */
    List<MedicineBean> medicines = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    @BindView(R.id.ll_show_search)
    LinearLayout llShowSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * 1-based page number sent with each request. It is reset to 1 for a new search and advanced
     * by onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Defaults to 1 when no extra is passed. The value 3 selects the herbal list, its endpoint and
     * its adapter.
     */
    private  int medicineType = 1;
    private boolean herbalMode;

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchMedicineActivity.class);
        // Request code 1000 pairs with the result code 1000 set in returnResult. Only the
        // two-argument start passes a type.
        context.startActivityForResult(intent, 1000);
    }


    public static void start(Activity context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, SearchMedicineActivity.class);
        intent.putExtra("medicineType", type);
        context.startActivityForResult(intent, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_medicine_layout;
    }


    @Override
    public void setupViews() {
        loadMedicines(false,"");

        //点击键盘搜索
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//软键盘搜索
                    String keyword = etSearch.getText().toString();
                    loadMedicines(true,keyword);//搜索查询
                }
                return false;
            }
        });
    }

    /**
     * When init is true, a new query starts from page 1 and, on success, replaces the list; when
     * false, currentPage is requested and appended. hint is sent as the name filter, and
     * setupViews passes an empty one for the first unfiltered page. For example, after two
     * onLoadMore calls the request carries currentPage 3 with showCount 15.
     */
    private void loadMedicines(boolean init,String hint) {
        if (init) {
            currentPage = 1;
        }
        Map params = new HashMap<>();
        params.put("showCount", "15");
        params.put("currentPage", "" + currentPage);
        params.put("name", hint);
        params.put("type","" + medicineType);

        ApiCallback callback = new ApiCallback<MyResponse<List<MedicineBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<MedicineBean>>> response) {
                // Any exception while reading the response, such as a missing body, lands in the
                // catch and shows the empty view.
                try {
                    if (init) {
                        currentPage = 1;
                        medicines.clear();
                    }
                    List<MedicineBean> list = response.body().data;
                    // A null or empty page adds nothing, so the empty view appears only when the
                    // accumulated list is still empty.
                    if (list != null && list.size() > 0) {
                        medicines.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    if (medicines.size() == 0) {
                        commonEmpty.setEmptyContent("暂无药品", R.drawable.emptyfour);
                        commonEmpty.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        commonEmpty.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    commonEmpty.setEmptyContent("暂无药品", R.drawable.emptyfour);
                    commonEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        // The parameters and callback are the same either way; only the endpoint depends on the
        // type.
        if (medicineType == 3) {
            DoctorApi.getHospitalChineseDrugList(params, callback);
        } else {
            DoctorApi.getHospitalDrugList(params, callback);
        }
    }


    @Override
    public void initView() {
        medicineType = getIntent().getIntExtra("medicineType", 1);
        herbalMode = medicineType == 3;
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // Pull-to-refresh is disabled here, while the activity stays registered as the layout's
        // listener for onLoadMore.
        mRefreshLayout.setEnabled(false);
        if (herbalMode) {
            adapter = new SearchHerbalAdapter(medicines, this, this);
        } else {
            adapter = new SearchMedicineAdapter(medicines, this, this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setTitleOnly("添加药品");
        // This registration is balanced by the unregister in onDestroy, so the bus stops
        // delivering events to this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // A medicine picked elsewhere is returned as this screen's result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder data) {
        // Only events with exactly this code are handled. Other codes, and a matching event
        // without data, are ignored.
        if (data.getCode() == -0x66666667) {
            MedicineBean bean = (MedicineBean) data.getData();
            if (bean != null) {
                returnResult(bean);
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_clean, R.id.ll_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_show_search:
                llSearch.setVisibility(View.VISIBLE);
                llShowSearch.setVisibility(View.GONE);
                setHeadVisibility(View.GONE);
                // Focus and the soft keyboard are requested 500 ms after the layout switch rather
                // than immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etSearch.requestFocus();
                        showSoftKeyBoard(etSearch);
                    }
                }, 500);
                break;
            case R.id.iv_clean:
                etSearch.setText("");
                break;
            // Cancel only collapses the search bar and restores the header. It leaves the typed
            // text and the listed results as they are.
            case R.id.tv_cancel:
                hideSoftKeyboard(etSearch);
                llSearch.setVisibility(View.GONE);
                llShowSearch.setVisibility(View.VISIBLE);
                setHeadVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and the current search text is reused, so the
        // next page belongs to the same query.
        currentPage++;
        loadMedicines(false,etSearch.getText().toString());
    }

    @Override
    public void onAddFooterClick() {

    }

    @Override
    public void onItemClick(MedicineBean item, int position) {
        Map<String, String> event = new HashMap<>();
        event.put("drug_name", item.getGeneralName());
        MobclickAgent.onEvent(this, "D010507", event);
        if (herbalMode) {
            returnResult(item);
        } else {
            MedicineDetailActivity.start(this, item.getGuId().longValue());
        }
    }

    @Override
    public void onItemLongClick(MedicineBean item, int position) {

    }


    @Override
    public void onAddClick(MedicineBean item, int position) {
        Map<String, String> event = new HashMap<>();
        event.put("drug_name", item.getGeneralName());
        MobclickAgent.onEvent(this, "D010506", event);
        returnResult(item);
    }

    /**
     * Sets result code 1000 with the medicine under the extra "bean" and closes the screen.
     */
    private void returnResult(MedicineBean item) {
        Intent intent = new Intent();
        intent.putExtra("bean", item);
        setResult(1000, intent);
        finish();
    }
}
