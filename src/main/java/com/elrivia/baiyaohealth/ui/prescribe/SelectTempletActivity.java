/*
 * Lets the user pick a prescription template of one type and returns it to the calling activity.
 * The type extra set by start decides two things: which adapter createAdapter builds (the herbal
 * adapter for "3", the general list adapter otherwise) and which template list loadData requests
 * for each page. Tapping a row opens that template's detail screen, and an EventBus event with one
 * specific code reloads the list. The bottom-button handler reads the selected position from the
 * active adapter and finishes with that template as the result.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.SelectHerbalTempletAdapter;
import com.elrivia.baiyaohealth.adapter.SelectTempletListAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTempletActivity extends BaseRecyclerViewActivity<TempletListBean> {
    /**
     * Only one of these two fields is non-null, matching the type extra. onButtomItemClick chooses
     * between them with the same test.
     */
    private SelectTempletListAdapter listAdapter;
    private SelectHerbalTempletAdapter herbalAdapter;

    public static void start(Activity activity, String templateType) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectTempletActivity.class);
        intent.putExtra("type", templateType);
        // setResult in onButtomItemClick also passes 3000, so the caller receives 3000 as both the
        // request code and the result code.
        activity.startActivityForResult(intent, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, and the activity stays
        // subscribed until then.
        EventBus.getDefault().register(this);
        getBottomTextView().setVisibility(View.GONE);
        setDividerVisible(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder eventMsg) {
        // A ResultHolder with any other code is ignored; a matching code reloads the list through
        // refresh.
        if (eventMsg.getCode() == 6710886) {
            refresh();
        }
    }

    @Override
    protected String getTitleText() {
        return "选择处方模版";
    }

    @Override
    public void onButtomItemClick(View v) {
        int position;
        TempletListBean bean;
        // Applies the same type test as createAdapter, so the adapter read here is the one that
        // was actually built.
        if ("3".equals(getIntent().getStringExtra("type"))) {
            position = herbalAdapter.getSelectedPosition();
            bean = herbalAdapter.getData().get(position);
        } else {
            position = listAdapter.getSelectedPosition();
            bean = listAdapter.getData().get(position);
        }
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // The template is passed as the "bean" extra, which requires TempletListBean to be a
        // Parcelable or Serializable type accepted by putExtra.
        setResult(3000,intent);
        finish();
    }

    @Override
    protected void loadData() {
        String type = getIntent().getStringExtra("type");
        DoctorApi.getTempletList(pageIndex, type, new ApiCallback<MyResponse<List<TempletListBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<TempletListBean>>> response) {
                List<TempletListBean> data = response.body().data;
                if (data != null) {
                    for (TempletListBean bean : data) {
                        List<MedicineBean> templateDetails = bean.getTemplateDetails();
                        // Copies each medicine's num into number before binding, so code that
                        // reads number sees the count the server returned.
                        for (MedicineBean medicineBean : templateDetails) {
                            medicineBean.setNumber(medicineBean.getNum());
                        }
                    }
                }
                bindData(data);
                if (adapter.getData().size() == 0) {
                    showErrorMessage("暂无处方模版", R.drawable.emptyeight);
                } else {
                    showContent();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        if ("3".equals(getIntent().getStringExtra("type"))) {
            herbalAdapter = new SelectHerbalTempletAdapter();
            return herbalAdapter;
        }else{
            listAdapter = new SelectTempletListAdapter();
            return listAdapter;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        String type = getIntent().getStringExtra("type");
        TempletListBean bean = this.adapter.getData().get(position);
        // Integer.valueOf parses the type extra here, so that extra must be a numeric string.
        TemplteDetailActivity.startEditable(context, bean, false, Integer.valueOf(type));
    }
}
