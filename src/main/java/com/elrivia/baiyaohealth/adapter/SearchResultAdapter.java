/*
 * Supplies BaseListAdapter with the row layout, a holder factory and a binding step for each
 * PatientInfoBean. Each ViewHolder looks up its views once and hides the catalog header. On every
 * bind it fills the name chosen by inType, the phone and a circular avatar, shows the divider on
 * every row but the last, and installs the click listener.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.PatientInfoBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.util.List;

/**
 * 联系人搜索结果：头像 + 姓名 + 手机号；inType 为 1 时显示患者姓名，否则显示医生姓名。点击行回调 OnItemClickListener。
 */
public class SearchResultAdapter extends BaseListAdapter<PatientInfoBean> {

    public interface OnItemClickListener {
        void onItemClick(PatientInfoBean bean);
    }

    /**
     * Fixed at construction; it selects the name field for every row.
     */
    private final int inType;
    private OnItemClickListener onItemClickListener;

    public SearchResultAdapter(List<PatientInfoBean> items, Context context, int inType) {
        super(items, context);
        this.inType = inType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, PatientInfoBean item, int position) {
        ((ViewHolder) holder).bind(item, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhone;
        final ImageView ivAvatar;
        final View divider;

        ViewHolder(View view) {
            super(view);
            // Views are found once per holder and reused whenever the row is recycled.
            tvName = view.findViewById(R.id.friendname);
            tvPhone = view.findViewById(R.id.friend_id);
            ivAvatar = view.findViewById(R.id.frienduri);
            divider = view.findViewById(R.id.view_line);
            // The catalog view is hidden for good in this list; bind never shows it again.
            view.findViewById(R.id.catalog).setVisibility(View.GONE);
        }

        void bind(final PatientInfoBean bean, int position) {
            // inType 1 shows getUserName; any other value shows getDoctorname.
            tvName.setText(inType == 1 ? bean.getUserName() : bean.getDoctorname());
            tvPhone.setText(bean.getMobilePhone());
            ImageLoader.getInstance().displayCircleImage(bean.getSmallNetUrl(), ivAvatar);
            // With 3 items, position 2 hides its divider while positions 0 and 1 show theirs.
            divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks, and none set means the tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }
}
