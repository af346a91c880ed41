/*
 * Shows patient evaluations in a RecyclerView, one item_patient_evaluate row per EvaluationBean.
 * onCreateViewHolder inflates a row and wraps it in an EvaluateHolder, whose fields are filled by
 * view binding. onBindViewHolder hands the bean at that position to the holder's bindEvaluation.
 * The caller's list is kept by reference, so the row count follows that list each time the
 * RecyclerView asks for it.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.EvaluationBean;
import com.elrivia.baiyaohealth.util.DateUtil;

import java.util.List;

public class PatientEvaluateAdapter extends RecyclerView.Adapter {

    private List<EvaluationBean> evaluations;

    private final LayoutInflater inflater;

    private Context context;

    public PatientEvaluateAdapter(List<EvaluationBean> evaluations, Context context) {
        this.evaluations = evaluations;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createEvaluateHolder builds every holder this adapter returns,
        // whatever viewType is.
        bindEvaluateHolder((EvaluateHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createEvaluateHolder(parent, viewType);
    }

    @NonNull
    public EvaluateHolder createEvaluateHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets parent's layout params while RecyclerView does
        // the attaching.
        View inflate = inflater.inflate(R.layout.item_patient_evaluate, parent,false);
        return new EvaluateHolder(inflate);
    }

    public void bindEvaluateHolder(@NonNull EvaluateHolder holder, int position) {
        holder.bindEvaluation(evaluations.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return evaluations == null? 0 : evaluations.size();
    }

    class EvaluateHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.rating)
        RatingBar rating;
        @BindView(R.id.topLine)
        View topLine;

        public EvaluateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindEvaluation(EvaluationBean evaluationBean, int position) {
            // Both branches set visibility because holders are reused; without the else, a row
            // rebound away from position 0 would keep topLine hidden.
            if (position == 0){
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
            String phone = evaluationBean.getMobilePhone();
            // getStar must hold a decimal integer string: "4" gives 4, while other text makes
            // parseInt throw before any view is updated.
            int star = Integer.parseInt(evaluationBean.getStar());
            String content = evaluationBean.getContent();
            String time = evaluationBean.getCreateTime();
            String tagValue = evaluationBean.getTagValue();
            if (!TextUtils.isEmpty(phone)){
                phone = DateUtil.maskPhone(phone);
                tv_phone.setText(phone);
            } else {
                tv_phone.setText("");
            }
            // Example: star 3 shows a bar with three stars, and 0 or a negative value hides the
            // bar.
            if (star > 0){
                rating.setNumStars(star);
                rating.setVisibility(View.VISIBLE);
            } else {
                rating.setVisibility(View.GONE);
            }
            // Empty values are written as "" so a recycled row does not keep text from its
            // previous bean.
            if (!TextUtils.isEmpty(content)) tv_content.setText(content); else tv_content.setText("");
            if (!TextUtils.isEmpty(tagValue)) tv_label.setText(tagValue); else tv_label.setText("");
            if (!TextUtils.isEmpty(time)) tv_time.setText(time); else tv_time.setText("");

        }
    }
}
