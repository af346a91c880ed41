/*
 * Lists the messages of one category, given by the "type" extra, in a single load with paging
 * turned off. It opens a matching screen when a message is tapped. getTitleText is where type is
 * read, so the base class must call it before loadData or onItemClick use type. A tap on an unread
 * message calls DoctorApi.readRecord; on success, a sticky EventBus event with code 7829367 tells
 * MessageCenterActivity to refresh. Routing goes by messageType first, then by the message URL's
 * scheme, host and path. MobclickAgent logs events for types "1" and "2".
 */
package com.elrivia.baiyaohealth.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.SortMessageAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.SortMessageBean;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageSortListActivity extends BaseRecyclerViewActivity<SortMessageBean> {
    /**
     * Category id from the intent: "1" and "2" have their own titles and analytics events, and any
     * other value is titled as order messages.
     */
    private String type;

    public static void start(Activity context, String type) {
        Intent intent = new Intent(context, MessageSortListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        // The whole category comes from one getSortMessages call, so loading more pages is turned
        // off.
        setLoadMoreEnabled(false);
        type = getIntent().getStringExtra("type");
        String title = "";
        if (type.equals("1")) {
            title = "系统消息";
            MobclickAgent.onEvent(this, "D010101");
        } else if (type.equals("2")) {
            title = "处方消息";
            MobclickAgent.onEvent(this, "D010102");
        } else {
            title = "订单消息";
        }
        return title;
    }

    @Override
    protected void loadData() {
        DoctorApi.getSortMessages(type, new ApiCallback<MyResponse<List<SortMessageBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<SortMessageBean>>> response) {
                List<SortMessageBean> beans = response.body().data;
                bindData(beans);
                // Shows the empty view when nothing is bound after the load.
                if (adapter.getData().size() == 0) {
                    showErrorMessage("您还没有消息", R.drawable.message_empty);
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected BaseQuickAdapter<SortMessageBean, BaseViewHolder> createAdapter() {
        return new SortMessageAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        if (type.equals("1")) {
            MobclickAgent.onEvent(this, "D010103");
        } else if (type.equals("2")) {
            MobclickAgent.onEvent(this, "D010104");
        }
        // The row's dot turns gray at once, before the server confirms the read; markAsRead sets
        // it again on success.
        ImageView imageRed = view.findViewById(R.id.iv_red);
        imageRed.setImageResource(R.drawable.gray_circle);
        SortMessageBean messageBean = (SortMessageBean) this.adapter.getData().get(position);
        String messageUrl = messageBean.getMessageUrl();
        String messageType = messageBean.getMessageType();
        String time = messageBean.getCreateTime();
        String content = messageBean.getMessageDetails();
        Long guId=messageBean.getGuid();
        // Only unread messages are reported to the server, so tapping an already read message
        // sends nothing.
        if(!messageBean.isRead()){
            markAsRead(guId,imageRed);
        }
        // With a null or empty URL, the method stops after marking the message read. A type "0"
        // message without a URL therefore opens no detail screen.
        if (TextUtils.isEmpty(messageUrl)) {
            return;
        }
        Uri uri = Uri.parse(messageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        // guid comes from the URL's query string; push_guid below is the message's own guid turned
        // into a string.
        String guid = uri.getQueryParameter("guid");
        Intent intent = new Intent();
        intent.putExtra("guid", guid);
        intent.putExtra("netUrl", messageUrl);
        intent.putExtra("push_guid", messageBean.getGuid() + "");
        // Type "0" is always shown as a system message, whatever its URL holds.
        if ("0".equals(messageType)) {
            intent.setClass(this, SystemMsgDetailActivity.class);
            intent.putExtra("content", content);
            intent.putExtra("time", time);
            startActivity(intent);
        } else if (scheme.startsWith("ysjk")) {
            // Any path not listed, or any other host, opens nothing because no target class is
            // set.
            if (host.equals("doctor")) {
                // Both prescription paths open TakerDetailActivity with the same extras. The
                // clinic path opens the system message screen with content and time.
                switch (path) {
                    case "/prescriptionpassed": {
                        intent.setClass(this, TakerDetailActivity.class);
                        break;
                    }
                    case "/prescriptionnotpassed": {
                        intent.setClass(this, TakerDetailActivity.class);
                        break;
                    }
                    case "/clinicstoppingadmission":
                        intent.putExtra("content", content);
                        intent.putExtra("time", time);
                        intent.setClass(this, SystemMsgDetailActivity.class);
                        break;
                }
            }
            // A component is set only when one of the cases above called setClass, so unmatched
            // URLs start nothing.
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        }



    }

    /**
     * Reports the message as read and, on success, grays the dot and posts the refresh event for
     * the message center.
     */
    private void markAsRead(long index,ImageView imageView){
        DoctorApi.readRecord(index,new ApiCallback<MyResponse<List<SortMessageBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<SortMessageBean>>> response) {
                imageView.setImageResource(R.drawable.gray_circle);
                // Let the message center refresh its unread state
                EventBus.getDefault().postSticky(new ResultHolder<>(7829367));


            }

            @Override
            public void onFinish() {
            }
        });
    }

}
