/*
 * Shows case history entries as a timeline list, one row per CaseHistoryBean. BaseQuickAdapter
 * inflates case_list_item and calls convert for each row. convert hands off to bindItem, which
 * wraps the row view in a fresh ViewHolder and calls bindCase with the row's adapter position.
 * bindCase picks the timeline decoration from that position and the item count, fills the texts,
 * and styles the type badge from the item's isOnline code. clearData and appendCases change the
 * shared mData list and redraw every row.
 */
package com.elrivia.baiyaohealth.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.CaseHistoryBean;

import java.util.List;

public class CaseListAdapter extends BaseQuickAdapter<CaseHistoryBean, BaseViewHolder> {


    public CaseListAdapter() {
        // Row layout handed to BaseQuickAdapter; it must contain every id the ViewHolder binds, or
        // the binding throws.
        super(R.layout.case_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseHistoryBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, CaseHistoryBean item) {
        // A new ViewHolder is built on every bind, so ButterKnife.bind looks the views up again
        // for this itemView each time; the position comes from the holder, not from the item.
        new ViewHolder(holder.itemView).bindCase(item, holder.getAdapterPosition());

    }

    /**
     * 清空数据
     */
    public void clearData() {
        // mData is the list held by BaseQuickAdapter; clearing it in place keeps the same list
        // instance that the adapter reads from.
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; an empty list still triggers a full redraw.
     */
    public void appendCases(List<CaseHistoryBean> cases) {
        if (cases != null) {
            mData.addAll(cases);
            // Every row is rebound, so the old last row loses its end marker as well.
            notifyDataSetChanged();
        }
    }

    /**
     * Declared as an inner, non-static class so that bindCase can call the adapter's getItemCount.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_point)
        ImageView ivPoint;
        @BindView(R.id.view_vertical)
        View viewVertical;
        @BindView(R.id.iv_point_gray)
        ImageView ivPointGray;
        @BindView(R.id.view_head)
        View viewHead;
        @BindView(R.id.view_padding)
        View viewPadding;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_hostipal)
        TextView tvHostipal;
        @BindView(R.id.ll_hostipal)
        LinearLayout llHostipal;
        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.ll_room)
        LinearLayout llRoom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example with 3 items: position 0 hides viewHead and shows ivPoint, position 2 hides
         * viewVertical and shows ivPointGray, and position 1 shows viewHead, viewVertical and
         * ivPointGray.
         */
        public void bindCase(CaseHistoryBean item, int pos) {
            // Timeline decoration: first item, last item and items in between
            if (pos == 0) {
                viewHead.setVisibility(View.INVISIBLE);
                viewVertical.setVisibility(View.VISIBLE);
                viewPadding.setVisibility(View.VISIBLE);
                ivPoint.setVisibility(View.VISIBLE);
                ivPointGray.setVisibility(View.GONE);
            } else if (pos == getItemCount() - 1) {
                ivPoint.setVisibility(View.GONE);
                ivPointGray.setVisibility(View.VISIBLE);
                viewVertical.setVisibility(View.INVISIBLE);
                viewHead.setVisibility(View.VISIBLE);
                viewPadding.setVisibility(View.GONE);
            } else {
                ivPoint.setVisibility(View.GONE);
                ivPointGray.setVisibility(View.VISIBLE);
                viewVertical.setVisibility(View.VISIBLE);
                viewHead.setVisibility(View.VISIBLE);
                viewPadding.setVisibility(View.GONE);
            }

            // These texts are set on every bind, so a recycled row always shows the current item's
            // values.
            tvHostipal.setText(item.getHospitalName());
            tvRoom.setText(item.getDepartmentName());
            tvTime.setText(item.getMedicalDate());
            tvName.setText(item.getDiagnosticInfo());

            String status = item.getIsOnline();
            // The diagnosis row shows only when there is diagnostic text and the status is not
            // "3". For example, status "1" with text shows it, while status "3" with the same text
            // hides it.
            if (!TextUtils.isEmpty(item.getDiagnosticInfo()) && !"3".equals(status)) {
                llName.setVisibility(View.VISIBLE);
            } else {
                llName.setVisibility(View.GONE);
            }
            // A status other than "0" to "3" matches no case and leaves the badge styling this row
            // view last had.
            switch (status) {
                case "0":
                    // Each case sets the background drawable, the text color and the label
                    // together, so a reused view never mixes two styles.
                    tvType.setBackgroundResource(R.drawable.a15bff_border_radius2);
                    tvType.setTextColor(Color.parseColor("#A15BFF"));
                    tvType.setText("自主病历");
                    break;
                case "1":
                    tvType.setBackgroundResource(R.drawable.orange_border_radius_2);
                    tvType.setTextColor(Color.parseColor("#f05522"));
                    tvType.setText("电子病历");
                    break;
                case "2":
                    tvType.setBackgroundResource(R.drawable.appmain_white_border_radius_2);
                    tvType.setTextColor(Color.parseColor("#3E7FFA"));
                    tvType.setText("医院病历");
                    break;
                case "3":
                    tvType.setBackgroundResource(R.drawable.appmain_white_border_green_radius_2);
                    tvType.setTextColor(Color.parseColor("#19B95D"));
                    tvType.setText("问诊单");
                    break;
            }
        }
    }

}
