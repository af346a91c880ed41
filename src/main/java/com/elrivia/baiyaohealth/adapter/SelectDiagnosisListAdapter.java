/*
 * Single-line list of diagnosis names: convert puts each string in tv_title and hides the cb_title
 * checkbox, which this list does not use.
 */
package com.elrivia.baiyaohealth.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;

/**
 * 诊断结果选择列表：每行一个诊断名称（点击由所在界面的 onItemClick 处理）。
 */
public class SelectDiagnosisListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectDiagnosisListAdapter() {
        super(R.layout.diagnosis_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        helper.setGone(R.id.cb_title, false);
    }
}
