/*
 * Lists the doctor's push messages from DoctorApi.getDoctorMessages in one load and routes a
 * tapped message to a detail screen. A reply with success code 1000 is bound to the list; any
 * other reply goes to ResponseHandler. The greenDAO dao taken from AppContext in initView gets one
 * row per received guid, but only while it holds no rows. onResume rebinds the rows. A tap grays
 * the row's dot and opens SystemMsgDetailActivity for type "0", or HistoryTakerActivity for the
 * ysjk doctor prescription URLs.
 */
package com.elrivia.baiyaohealth.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.PushMessAgeAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.model.PushMessageBeanDao;
import com.elrivia.baiyaohealth.ui.prescribe.HistoryTakerActivity;
import com.elrivia.baiyaohealth.util.ResponseHandler;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PushMessageActivity extends BaseRecyclerViewActivity<PushMessageBean> {
    /**
     * Set in initView after super.initView, and used in loadData's success callback.
     */
    private PushMessageBeanDao dao;

    @Override
    public void initView() {
        super.initView();
        dao = AppContext.getInstance().getDaoSession().getPushMessageBeanDao();
    }

    @Override
    protected BaseQuickAdapter<PushMessageBean, BaseViewHolder> createAdapter() {
        return new PushMessAgeAdapter();
    }

    @Override
    protected void loadData() {
        // Turned off on every load, because the messages come from one unpaged request.
        setLoadMoreEnabled(false);
        DoctorApi.getDoctorMessages(new ApiCallback<MyResponse<List<PushMessageBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<PushMessageBean>>> response) {
                MyResponse myResponse = response.body();
                // 1000 is the success code here; other codes are passed to
                // ResponseHandler.handleResponse with this activity.
                if (myResponse.success == 1000) {
                    List<PushMessageBean> beans = (List<PushMessageBean>) myResponse.data;
                    bindData(beans);
                    // Seed the local store with the received messages when it is still empty
                    List<PushMessageBean> list = dao.queryBuilder().build().list();
                    // Seeds the store only when it is empty. If the first load returns 3 messages,
                    // 3 rows are inserted; a later load returning 4 inserts none, because the
                    // store already has 3 rows.
                    if ((list == null || list.size() == 0) && beans.size() > 0) {
                        for (PushMessageBean bean : beans) {
                            // Each stored row is built from the message's guid only.
                            dao.insert(new PushMessageBean(bean.getGuid()));
                        }
                    }
                    if (adapter.getData().size() == 0) {
                        showErrorMessage("没有更多数据", R.drawable.emptytwo);
                    }
                } else {
                    ResponseHandler.handleResponse(PushMessageActivity.this,myResponse);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards the case where the adapter has not been created yet; otherwise it rebinds the
        // rows on every return to this screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ImageView imageRed = view.findViewById(R.id.iv_red);
        // The dot is grayed only on screen; unlike MessageSortListActivity, no read call goes to
        // the server here.
        imageRed.setImageResource(R.drawable.gray_circle);
        PushMessageBean messageBean = (PushMessageBean) this.adapter.getData().get(position);
        String messageUrl = messageBean.getMessageUrl();
        String messageType = messageBean.getMessageType();
        String time = messageBean.getCreateTime();
        String content = messageBean.getMessageDetails();
        // A null URL is parsed as an empty one, which has no scheme.
        Uri uri = Uri.parse(messageUrl == null ? "" : messageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        String guid = uri.getQueryParameter("guid");
        Intent intent = new Intent();
        intent.putExtra("guid", guid);
        intent.putExtra("netUrl", messageUrl);
        intent.putExtra("push_guid", messageBean.getGuid() + "");
        // Type "0" goes to the system message screen before the URL is looked at.
        if ("0".equals(messageType)) {
            intent.setClass(this, SystemMsgDetailActivity.class);
            intent.putExtra("content", content);
            intent.putExtra("time", time);
            startActivity(intent);
        } else if (scheme != null && scheme.startsWith("ysjk")) {
            if (host.equals("doctor")) {
                switch (path) {
                    case "/prescriptionpassed": {
                        // The passed and not-passed paths open the same activity and differ only
                        // in currentPage, 1 or 2.
                        intent.putExtra("currentPage", 1);
                        intent.setClass(this, HistoryTakerActivity.class);
                        break;
                    }
                    case "/prescriptionnotpassed": {
                        intent.putExtra("currentPage", 2);
                        intent.setClass(this, HistoryTakerActivity.class);
                        break;
                    }
                }
            }
            // Any other host or path leaves no target class set, so nothing is started.
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        }


    }

}
