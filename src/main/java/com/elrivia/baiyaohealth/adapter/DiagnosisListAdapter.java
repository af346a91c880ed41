/*
 * Shows strings as checkable rows, taking the check state from a list of already selected strings.
 * It overrides BaseListAdapter's createViewHolder, getLayoutId and bindViewHolder. Each bind sets
 * the title and checks the box if selectedItems contains that string. Tapping a row flips its
 * checkbox and passes the string to the ItemClickListener; the adapter itself never changes
 * selectedItems.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisListAdapter extends BaseListAdapter<String> {

    /**
     * Replaced by the constructor argument, which may be null; bind treats null as nothing
     * selected.
     */
    private List<String> selectedItems = new ArrayList<>();



    public DiagnosisListAdapter(List<String> items, List<String> selectedItems, Context context) {
        super(items, context);
        this.selectedItems = selectedItems;

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnosis_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cb_title)
        CheckBox cbTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The checkbox state is set from selectedItems each time a row is bound.
         */
        public void bind(final String item) {
            tvTitle.setText(item);
            // contains compares with String.equals, so duplicate strings in items are all checked
            // or unchecked together.
            cbTitle.setChecked(selectedItems != null && selectedItems.contains(item));
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This flips only the visible box. Unless the listener changes selectedItems,
                    // the next rebind of this row restores the state from that list.
                    cbTitle.setChecked(!cbTitle.isChecked());
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * Read at click time; while it is null, taps only toggle the checkbox.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick(String t);
    }
}
