/*
 * Lists waiting patients from a caller-owned list of WaitPatientBean in list_patient_item rows,
 * and reports diagnosis-button taps to an OnDiagnosisClickListener set after construction.
 * onCreateViewHolder and onBindViewHolder only forward to createPatientViewHolder and
 * bindViewHolder. Each row's bind then chooses the status label and which diagnosis button is
 * visible, based on the bean's status and the adapter's mode. The divider is hidden on the first
 * row, so it only separates rows.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.WaitPatientBean;
import com.elrivia.baiyaohealth.util.FastClickUtil;
import com.elrivia.baiyaohealth.util.ImageLoader;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class WaitPatientAdapter extends RecyclerView.Adapter {
    /**
     * Set through setOnDiagnosisClickListener; while it is null, button taps do nothing.
     */
    OnDiagnosisClickListener listener;
    private final List<WaitPatientBean> patients;
    private Context context;
    /**
     * Only its comparison with 0 is used, and that comparison decides how rows whose status is
     * neither "2" nor "3" look.
     */
    private int mode;

    public WaitPatientAdapter(List<WaitPatientBean> patients, Context context, int mode) {
        this.patients = patients;
        this.context = context;
        this.mode = mode;
    }

    @NonNull
    public ViewHolder createPatientViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.list_patient_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(patients.get(position), position);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a ViewHolder, so the cast holds.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPatientViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    public void setOnDiagnosisClickListener(OnDiagnosisClickListener listener) {
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.patientIcon)
        AsyncImageView patientIcon;
        @BindView(R.id.patientName)
        TextView patientName;
        @BindView(R.id.patientStatus)
        TextView patientStatus;
        @BindView(R.id.interNum)
        TextView interNum;
        @BindView(R.id.diagnosisBtn)
        TextView diagnosisBtn;
        @BindView(R.id.diagnosisGrayBtn)
        TextView diagnosisBtnGray;
        @BindView(R.id.view_line)
        View viewline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void bind(final WaitPatientBean bean, final int position) {
            // Row 0 has no divider above it; later rows show it again, which matters when a
            // recycled row moves to another position.
            if (position == 0) {
                viewline.setVisibility(View.GONE);
            } else {
                viewline.setVisibility(View.VISIBLE);
            }
            bean.getSex();
            bean.getSmallNetUrl();
            String memberSmallNetUrl = bean.getMemberSmallNetUrl();
            ImageLoader.getInstance().displayCircleImage(memberSmallNetUrl, patientIcon);
            patientName.setText(bean.getMemberName());
            // The number text is a fixed label followed by the bean's sequence number.
            interNum.setText("问诊编号:    " + bean.getSequenceNumber());
            String status = bean.getStatus();
            // The gray button is hidden first for every row, so only the last branch below can
            // show it.
            diagnosisBtnGray.setVisibility(View.GONE);
            // Status "3" shows the gray-backed label and no button, and "2" shows the green label
            // with the active button; any other status hides the label.
            if (status.equals("3")) {
                patientStatus.setVisibility(View.VISIBLE);
                patientStatus.setBackgroundResource(R.drawable.gray_color_radius_2);
                patientStatus.setText("已完成");
                // For "3" only diagnosisBtn is hidden here; diagnosisBtnGray is already hidden
                // before the status checks, so a recycled row shows no gray button.
                diagnosisBtn.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                patientStatus.setVisibility(View.VISIBLE);
                patientStatus.setBackgroundResource(R.drawable.green_color_radius_4);
                patientStatus.setText("进行中");
                diagnosisBtn.setVisibility(View.VISIBLE);
            } else {
                // For such statuses, mode 0 shows the active button, while any other mode shows
                // only the gray one; both buttons report the same bean.
                if (mode == 0) {
                    patientStatus.setVisibility(View.GONE);
                    diagnosisBtn.setVisibility(View.VISIBLE);
                } else {
                    patientStatus.setVisibility(View.GONE);
                    diagnosisBtn.setVisibility(View.GONE);
                    diagnosisBtnGray.setVisibility(View.VISIBLE);
                }
            }
            // Listeners are set on every bind, so a recycled row reports the bean it shows now; a
            // tap passes only when a listener is set and FastClickUtil.isFastClick() returns true.
            diagnosisBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && FastClickUtil.isFastClick()) {
                        listener.onDiagnosisClick(bean);
                    }
                }
            });
            diagnosisBtnGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && FastClickUtil.isFastClick()) {
                        listener.onDiagnosisClick(bean);
                    }
                }
            });
        }

    }

    /**
     * Receives the bean of the row whose active or gray diagnosis button was tapped.
     */
    public interface OnDiagnosisClickListener {
        void onDiagnosisClick(WaitPatientBean bean);
    }
}
