/*
 * Shows home screen menu tiles, each with an icon, a title and an unread badge, and turns a tap
 * into navigation. The base adapter gets the layout from getLayoutId, wraps rows with
 * createViewHolder and fills them through bindViewHolder. Each tap first checks the stored
 * e-signature flag: if it is not set, a dialog offers to open the signature password screen.
 * Otherwise dispatchClick uses the item's type to log an analytics event and start the matching
 * screen.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.HomeItemBean;
import com.elrivia.baiyaohealth.ui.addressbook.SearchUserActivity;
import com.elrivia.baiyaohealth.ui.appoint.PatientListActivity;
import com.elrivia.baiyaohealth.ui.followup.FollowUpListActivity;
import com.elrivia.baiyaohealth.ui.followup.FollowUpRecordActivity;
import com.elrivia.baiyaohealth.ui.other.DoctorIMActivity;
import com.elrivia.baiyaohealth.ui.other.SetHelloActivity;
import com.elrivia.baiyaohealth.ui.prescribe.HistoryTakerActivity;
import com.elrivia.baiyaohealth.ui.prescribe.TemplteListActivity;
import com.elrivia.baiyaohealth.ui.recommend.ServiceListActivity;
import com.elrivia.baiyaohealth.ui.setting.ResetSignaturePwdActivity;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeItemAdapter extends BaseListAdapter<HomeItemBean>{

    public HomeItemAdapter(List<HomeItemBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, HomeItemBean bean, int position) {
        // Holders of any other class are skipped.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(bean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_layout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_unread)
        TextView tvUnread;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final HomeItemBean bean) {
            tvTitle.setText(bean.getTitle());
            // getImgPtah is used as a drawable resource id.
            ivLogo.setImageResource(bean.getImgPtah());
            // The unread count is cast to int and then shown as a badge. For example, 150 shows
            // "99+", 0 hides the badge, and 5 shows "5". Any other value, including a negative
            // one, is shown as its number.
            int num = (int) bean.getUnReadNumber();
            if (num > 99) {
                tvUnread.setVisibility(View.VISIBLE);
                tvUnread.setText("99+");
            } else if (num == 0) {
                tvUnread.setVisibility(View.GONE);
            } else {
                tvUnread.setVisibility(View.VISIBLE);
                tvUnread.setText(num+"");
            }

            // The listener is replaced on each bind so that it acts on the bean currently shown.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at tap time, not at bind time, so a signature opened later
                    // takes effect without a rebind. A missing flag defaults to false and counts
                    // as not opened.
                    boolean isSuccess = (boolean) SpUtil.get(context,"eSign",false);
                    String name = (String) SpUtil.get(context,"doctorName","");
                    if (!isSuccess) {
                        // The stored doctor name goes into the dialog, and confirming it opens
                        // ResetSignaturePwdActivity with true.
                        DialogHelper.getInstance().showOpenSignDialog(context, name, new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onButtonConfirmClick() {
                                ResetSignaturePwdActivity.start(context, true);
                            }
                        });
                    } else {
                        dispatchClick(bean);
                    }
                }
            });
        }

        /**
         * Types 0 through 8 each log their own analytics event before starting their screen; any
         * other type does nothing.
         */
        private void dispatchClick(HomeItemBean bean) {
            switch (bean.getType()) {
                case 0:
                    MobclickAgent.onEvent(context, "D0102");
                    DoctorIMActivity.start(context);
                    break;
                case 1:
                    MobclickAgent.onEvent(context, "D0103");
                    PatientListActivity.start(context);
                    break;
                case 2:
                    MobclickAgent.onEvent(context, "D0104");
                    HistoryTakerActivity.start(context,false);
                    break;
                case 3:
                    MobclickAgent.onEvent(context, "D0105");
                    SearchUserActivity.start(context);
                    break;
                case 4:
                    MobclickAgent.onEvent(context, "D0106");
                    TemplteListActivity.start(context);
                    break;
                case 5:
                    MobclickAgent.onEvent(context, "D0107");
                    FollowUpRecordActivity.start(context);
                    break;
                case 6:
                    MobclickAgent.onEvent(context, "D0108");
                    FollowUpListActivity.start(context);
                    break;
                case 7:
                    MobclickAgent.onEvent(context, "D0109");
                    SetHelloActivity.start(context);
                    break;
                case 8:
                    MobclickAgent.onEvent(context, "D0110");
                    // ServiceListActivity exposes start through its Companion object rather than a
                    // static method.
                    ServiceListActivity.Companion.start(context);
                    break;
            }
        }
    }
}
