/*
 * Shows service records, one row per ServiceRecordBean, with status, doctor, hospital and
 * department, patient, time slot and price. Tapping a row opens ServiceOrderDetailsActivity for
 * that record. BaseRecyclerAdapter calls createItemViewHolder to build rows and bindItemViewHolder
 * to fill them. The holder's views are bound by ButterKnife in its constructor and filled in
 * bindData.
 */
package com.elrivia.baiyaohealth.ui.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.ServiceRecordBean;
import com.elrivia.baiyaohealth.util.ClickFilter;
import com.elrivia.baiyaohealth.util.ImageLoader;

public class ServiceListAdapter extends BaseRecyclerAdapter<ServiceRecordBean> {

    public ServiceListAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. Passing parent
        // still lets the layout params apply.
        View view = inflater.inflate(R.layout.item_service_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, ServiceRecordBean data, int position) {
        // Holders of any other type are left unfilled.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(data, position);
        }
    }

    /**
     * An inner, non-static class, so bindData can use the enclosing adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_service_type)
        TextView tvServiceType;
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_docname)
        TextView tv_docname;
        @BindView(R.id.tv_job)
        TextView tv_job;
        @BindView(R.id.tv_hospital)
        TextView tv_hospital;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_patient_info)
        TextView tv_patient_info;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money)
        TextView tv_money;


        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, failing if the layout lacks one of the
            // ids.
            ButterKnife.bind(this, view);
        }

        /**
         * Status codes 0, 1, 2, 5, 7 and 9 each set a label and a colour. For any other code the
         * label is emptied and setTextColor is not called. getServiceStatus, getSex,
         * getServiceStartHour and getServiceEndHour are dereferenced directly, so none of them may
         * return null.
         */
        public void bindData(final ServiceRecordBean b, int pos) {
            // 状态（1待服务 2已完成  7退款中 9已退款  0待支付）

            if (b.getServiceStatus().equals("0")) {
                tv_status.setText("待支付");
                tv_status.setTextColor(context.getResources().getColor(R.color.app_color_orange2));
            } else if (b.getServiceStatus().equals("1")) {
                tv_status.setText("待服务");
                tv_status.setTextColor(context.getResources().getColor(R.color.app_color_orange3));
            } else if (b.getServiceStatus().equals("2")) {
                tv_status.setText("已完成");
                tv_status.setTextColor(context.getResources().getColor(R.color.font_desc_color7));
            } else if (b.getServiceStatus().equals("5")) {
                tv_status.setText("已取消");
                tv_status.setTextColor(context.getResources().getColor(R.color.font_desc_color7));
            } else if (b.getServiceStatus().equals("7")) {
                tv_status.setText("退款中");
                tv_status.setTextColor(context.getResources().getColor(R.color.font_desc_color7));
            } else if (b.getServiceStatus().equals("9")) {
                tv_status.setText("已退款");
                tv_status.setTextColor(context.getResources().getColor(R.color.font_desc_color7));
            } else {
                tv_status.setText("");
            }

            // The price is appended as returned, with no rounding or formatting.
            tv_money.setText("￥" + b.getServicePackagePrice());

            tv_docname.setText(b.getDoctorName());
            tv_job.setText(b.getDoctorJobTitle());

            tv_hospital.setText(b.getHospitalName() + " | " + b.getDepartmentName());

            tv_no.setText(b.getServiceNo());
            String sex;
            // Sex code "0" and "1" each map to a label; any other value gets the third label.
            if (b.getSex().equals("0")) {
                sex = "男";
            } else if (b.getSex().equals("1")) {
                sex = "女";
            } else {
                sex = "保密";
            }
            b.getDoctorSex().equals("1");
            ImageLoader.getInstance().displayImageWithBorder(b.getDoctorHeadImg(), iv_avatar);

            tvServiceType.setText(b.getServicePackageName());
            tv_patient_info.setText(b.getCustomerUserName() + "  " + sex + "  " + b.getAge() + "岁");

            // The last three characters are cut off, so "08:30:00" becomes "08:30". A string
            // shorter than three characters throws StringIndexOutOfBoundsException.
            String servicestartHour = b.getServiceStartHour();
            String start = servicestartHour.substring(0, servicestartHour.length() - 3);

            String serviceendHour = b.getServiceEndHour();
            String end = serviceendHour.substring(0, serviceendHour.length() - 3);
            tv_time.setText(b.getServiceDateTime() + "  " + b.getWeekTime() + "  " + start + "-" + end);

            // A new listener is set on every bind so that it captures this row's record, because
            // the holder is reused for other records.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ClickFilter drops rapid repeat taps, so one row does not open the details
                    // screen twice.
                    if (ClickFilter.INSTANCE.isRapidClick()) {
                        return;
                    }
                    // The record id is passed as a string built by concatenation, and the second
                    // argument is an empty string.
                    ServiceOrderDetailsActivity.Launcher.start(context, "" + b.getServiceRecordId(), "");
                }
            });
        }
    }
}
