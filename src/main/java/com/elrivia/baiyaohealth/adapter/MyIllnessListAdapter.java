/*
 * Lists a user's case-history records, one row each with visit time, doctor, hospital and
 * department. Tapping the row or its detail link opens one of two detail screens, chosen by
 * whether the record has a prescription number. The list and the activity come from the
 * constructor; the activity is used to inflate rows and as the context for starting the detail
 * screens.
 */
package com.elrivia.baiyaohealth.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.CaseHistoryBean;
import com.elrivia.baiyaohealth.ui.casehistory.CustomIllnessDetailActivity;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;

import java.util.List;

public class MyIllnessListAdapter extends RecyclerView.Adapter<MyIllnessListAdapter.ViewHolder> {

    /**
     * Must not be null: getItemCount calls size() on it directly.
     */
    private List<CaseHistoryBean> items;
    private Activity activity;

    public MyIllnessListAdapter(List<CaseHistoryBean> caseHistoryBeans, Activity activity) {
        items = caseHistoryBeans;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_illness_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_visit_time)
        TextView tv_visit_time;
        @BindView(R.id.tv_visit_doctor)
        TextView tv_visit_doctor;
        @BindView(R.id.tv_visit_hospital)
        TextView tv_visit_hospital;
        @BindView(R.id.tv_visit_department)
        TextView tv_visit_department;
        @BindView(R.id.tv_visit_detail)
        TextView tv_visit_detail;
        @BindView(R.id.illness_item)
        LinearLayout illness_item;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        public void bind(final CaseHistoryBean caseHistory) {
            // An empty doctor name hides the doctor line; the text below is still set either way.
            if (TextUtils.isEmpty(caseHistory.getDoctorName())) {
                tv_visit_doctor.setVisibility(View.GONE);
            } else {
                tv_visit_doctor.setVisibility(View.VISIBLE);
            }
            // With a job title the line reads name, two spaces, title in parentheses; doctor "Li"
            // with job "Chief" shows "Li  (Chief)".
            if (TextUtils.isEmpty(caseHistory.getClinicalJobName())) {
                tv_visit_doctor.setText(caseHistory.getDoctorName());
            } else {
                tv_visit_doctor.setText(caseHistory.getDoctorName() + "  (" + caseHistory.getClinicalJobName() + ")");
            }
            tv_visit_hospital.setText(caseHistory.getHospitalName());
            tv_visit_department.setText(caseHistory.getHospitalDeptName());
            // The prescription date is shown as given, with no formatting.
            tv_visit_time.setText(caseHistory.getPrescriptionDate());
            illness_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records with no prescription number open the custom illness detail by guId;
                    // others open the taker detail with guId as a string plus the customer user
                    // id.
                    if (TextUtils.isEmpty(caseHistory.getPrescriptionNum())) {
                        CustomIllnessDetailActivity.start(activity, caseHistory.getGuId());
                    } else {
                        // Appending "" turns the guId into the String this method takes.
                        TakerDetailActivity.startForUser(activity, caseHistory.getGuId() + "", caseHistory.getCustomerUserId());
                    }

                }
            });
            // Uses the same routing as the row click, so both targets open the same screen for a
            // record.
            tv_visit_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(caseHistory.getPrescriptionNum())) {
                        CustomIllnessDetailActivity.start(activity, caseHistory.getGuId());
                    } else {
                        TakerDetailActivity.startForUser(activity, caseHistory.getGuId() + "", caseHistory.getCustomerUserId());
                    }

                }
            });
        }
    }
}
