/*
 * Shows push messages through BaseQuickAdapter, which is given item_push_message_layout and calls
 * convert for each item. convert casts the item to PushMessageBean, wraps the row view in a new
 * view-bound ViewHolder and fills in type, title, details and time. The dot image depends on
 * whether the message is among those stored through PushMessageBeanDao. The constructor takes that
 * DAO from the app's DaoSession when a session exists.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.model.PushMessageBeanDao;

import org.greenrobot.greendao.query.Query;

import java.util.List;

public class PushMessAgeAdapter extends BaseQuickAdapter {

    public PushMessAgeAdapter() {
        super(R.layout.item_push_message_layout);
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        // Without a session, messageDao stays null and bindMessage leaves the dot image untouched.
        if (daoSession != null) {
            messageDao = daoSession.getPushMessageBeanDao();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertMessage(helper, (PushMessageBean) item);

    }

    private PushMessageBeanDao messageDao;

    protected void convertMessage(BaseViewHolder helper, PushMessageBean item) {
        View itemView = helper.itemView;
        // Each convert call creates a new holder, and so a new view binding, instead of keeping
        // one with the row.
        new ViewHolder(itemView).bindMessage(item);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_red)
        ImageView ivRed;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindMessage(PushMessageBean entity){
            // getMessageType must be a decimal integer string or parseInt throws; 1 gives the
            // prescription label, and 0 or any other number gives the system label.
            int v = Integer.parseInt(entity.getMessageType());
            switch (v) {
                case 0:
                    tvType.setText("系统消息");
                    break;
                case 1:
                    tvType.setText("处方消息");
                    break;
                default:
                    tvType.setText("系统消息");
                    break;
            }
            tvTitle.setText(entity.getMessageTitle());
            tvDesc.setText(entity.getMessageDetails());
            tvTime.setText(entity.getCreateTime());
            if (messageDao != null){
                // Loads every stored message and tests membership with equals, so a bean found
                // among them gets the gray circle and any other gets the red one.
                Query<PushMessageBean> pushMessageBeanQuery = messageDao.queryBuilder().build();
                List<PushMessageBean> list = pushMessageBeanQuery.list();
                if (list.contains(entity)){
                    ivRed.setImageResource(R.drawable.gray_circle);
                } else {
                    ivRed.setImageResource(R.drawable.red_circle);
                }
            }
        }
    }

}
