/*
 * Lists recommended service packages from RecommendBean items on item_service_recommend rows. Each
 * row shows a picture, the package name, the hospital and department, and the package contents.
 * BaseQuickAdapter calls convert for each row. convert wraps the row view in a ButterKnife-bound
 * ViewHolder and fills it.
 */
package com.elrivia.baiyaohealth.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.RecommendBean;

public class ServiceRecommendListAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

  public ServiceRecommendListAdapter() {
    super(R.layout.item_service_recommend);
  }

  @Override
  protected void convert(BaseViewHolder helper, RecommendBean item) {
    bindRecommend(helper, item);
  }

  protected void bindRecommend(BaseViewHolder helper, RecommendBean bean) {
    // A new ViewHolder, with a fresh ButterKnife lookup, is built on every convert call rather
    // than once per row view.
    ViewHolder newsHolder = new ViewHolder(helper.itemView);
    newsHolder.bind(bean, helper.getAdapterPosition());
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_department)
    ImageView imgDepartment;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_content)
    TextView tv_content;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(RecommendBean b, int pos) {

      // mContext is BaseQuickAdapter's context. The placeholder shows until the picture has
      // loaded.
      Glide.with(mContext).load(b.getPicUrl())
        .placeholder(R.drawable.department_default_bg)
        .into(imgDepartment);

      tvName.setText(b.getServicePackageName());
      // The hospital and department are joined with " | ".
      tv_hospital.setText(b.getHospitalName() + " | " + b.getHospitalDepartment());
      // The package contents follow a fixed label prefix.
      tv_content.setText("套餐内容：" + b.getServicePackageContent());
    }
  }
}
