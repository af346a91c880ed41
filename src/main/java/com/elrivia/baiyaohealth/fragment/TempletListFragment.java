/*
 * Shows a paged list of prescription templates for the type string passed in the "type" argument,
 * which defaults to "1" when none is set. requestData asks DoctorApi for page currentPage of that
 * type, with this fragment as the callback. onDataReceived passes the reply to showTemplates,
 * which feeds the base class and then picks the empty view or the content view. The type also
 * picks the row adapter, and it is passed as an integer to the detail screen when an item is
 * clicked. An EventBus ResultHolder event with code 6710886 reloads the list.
 */
package com.elrivia.baiyaohealth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.HerbalTempleAdapter;
import com.elrivia.baiyaohealth.adapter.TempletListZAdapter;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseNetRecyclerFragment;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.ListResponse;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.ui.prescribe.TemplteDetailActivity;
import com.elrivia.baiyaohealth.util.ResultHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 处方模版列表
public class TempletListFragment extends BaseNetRecyclerFragment<ListResponse<TempletListBean>> {

    @Override
    public void onDataReceived(ListResponse<TempletListBean> data) {
        showTemplates((ListResponse<TempletListBean>)data);
    }

    /**
     * Factory that stores type in the arguments, where requestData, createAdapter and onItemClick
     * read it back.
     */
    public static TempletListFragment newInstance(String type) {
        TempletListFragment fragment = new TempletListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that onMessageEvent receives ResultHolder posts from the fragment's
        // creation on.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder holder) {
        // Any other code is ignored; a matching code restarts loading through onReload.
        if (holder.getCode() == 6710886) {
            onReload();
        }
    }

    @Override
    protected void requestData() {
        String type = "1";
        if (getArguments() != null) {
            type = getArguments().getString("type", "1");
        }
        // Requests page currentPage for the chosen type, with this fragment as the callback that
        // receives onDataReceived.
        DoctorApi.getTempletListPage(currentPage, type, this);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        if (getArguments() != null) {
            String type = getArguments().getString("type", "1");
            // Type "3" gets HerbalTempleAdapter; every other type, including the default "1", gets
            // TempletListZAdapter.
            if ("3".equals(type)) {
                return new HerbalTempleAdapter(getActivity());
            }
        }
        return new TempletListZAdapter(getActivity());
    }

    public void showTemplates(ListResponse<TempletListBean> response) {
        onDataLoaded(response);

        // This is checked after onDataLoaded, so it tests the adapter's accumulated data,
        // not just the page that just arrived.
        if (adapter.getData().size() == 0) {
            // 无处方
            showEmpty("暂无处方模版", R.drawable.emptyeight);
        } else {
            showContent();
        }
    }

    @Override
    public void onItemClick(int id, long position) {
        super.onItemClick(id, position);
        // The type string goes through Integer.valueOf, so it must be numeric; for example "3"
        // becomes 3.
        String type = getArguments().getString("type", "1");
        // The id argument is used as the index into the adapter's data list.
        TempletListBean bean = (TempletListBean) adapter.getData().get(id);
        TemplteDetailActivity.start(activity, bean, Integer.valueOf(type));
    }
}
