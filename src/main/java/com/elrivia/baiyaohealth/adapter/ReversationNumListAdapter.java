/*
 * Shows one row per ReversationListBean, with a reception count, a date, a strip of small images
 * and a button that opens the patient list for that entry. The adapter keeps the caller's list and
 * activity, inflates reversation_num_item for each holder, and passes the bean at each position to
 * the holder's bind. A button click logs an analytics event and then starts
 * ReversPatientListActivity with the bean's guid.
 */
package com.elrivia.baiyaohealth.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ReversationListBean;
import com.elrivia.baiyaohealth.ui.appoint.ReversPatientListActivity;
import com.elrivia.baiyaohealth.util.OverLayLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ReversationNumListAdapter extends RecyclerView.Adapter<ReversationNumListAdapter.ViewHolder> {
    /**
     * Held by reference, so later edits to the caller's list change what getItemCount and
     * onBindViewHolder see once the adapter is notified.
     */
    private List<ReversationListBean> reversationList;
    private Activity activity;

    public ReversationNumListAdapter(List<ReversationListBean> reversationList, Activity activity) {
        this.reversationList = reversationList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ReversationNumListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params, while RecyclerView adds the row itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.reversation_num_item, parent, false);
        return new ReversationNumListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ReversationNumListAdapter.ViewHolder holder, int position) {
        if (holder instanceof ReversationNumListAdapter.ViewHolder) {
            holder.bind(reversationList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return reversationList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jzl)
        TextView tvJzl;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.check_reversation_btn)
        TextView tvCheck;
        @BindView(R.id.flowlayout)
        OverLayLayout flowlayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each call rewires the button and resets the image strip's URLs, so a recycled row
         * reflects the bean it is bound to now.
         */
        public void bind(final ReversationListBean reversationBean, final int position) {
            tvJzl.setText("接诊数量:  " + reversationBean.getReservationNumber());
            tvTime.setText("接诊日期:  " + reversationBean.getDate());
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "D010303");
                    ReversPatientListActivity.start(activity, reversationBean.getGuid());
                }
            });
            flowlayout.setFlag(true);
            flowlayout.setSpWidth(28);
            flowlayout.setUrls(reversationBean.getSmallNetUrls());
        }
    }
}
