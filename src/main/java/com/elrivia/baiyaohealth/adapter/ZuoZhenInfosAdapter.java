package com.elrivia.baiyaohealth.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.ZuoZhenBean;
import com.elrivia.baiyaohealth.model.ZuoZhenEntryBean;

import java.util.ArrayList;
import java.util.List;

public class ZuoZhenInfosAdapter extends BaseListAdapter<ZuoZhenEntryBean> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder viewHolder, ZuoZhenEntryBean item, int position) {
        if(viewHolder instanceof ViewHolder){
            ((ViewHolder)viewHolder).bind(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zuo_zhen_item;
    }
    protected ZuoZhenInfosAdapter() {
        super(null, null);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_range_time)
        TextView tvRangeTime;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }


        public void bind(ZuoZhenEntryBean bean) {
            List<ZuoZhenBean> timeList = new ArrayList<>();
            List<ZuoZhenBean> allList = bean.getInquiryInfo();
            for (ZuoZhenBean zzb:allList
                    ) {
                if(!timeList.contains(zzb)){
                    timeList.add(zzb);
                }
            }
            ZuoZhenTimeAdapter adapter = new ZuoZhenTimeAdapter(timeList,allList, context);
            recyclerView.setAdapter(adapter);
            tvRangeTime.setText(bean.getWeekDate());
        }
    }
}
