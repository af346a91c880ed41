/*
 * Lists plain strings in removable rows, each with a title and a delete icon. It overrides the
 * BaseListAdapter hooks createViewHolder, getLayoutId and bindViewHolder. bindViewHolder passes
 * the row to ViewHolder.bind, which sets the text and attaches a click handler to the delete icon.
 * That handler reports the row's string through the DeleteListener set with setDeleteListener; the
 * adapter itself does not remove the string from items.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;

import java.util.List;

public class DiagnosisItemAdapter extends BaseListAdapter<String> {



        public DiagnosisItemAdapter(List<String> items, Context context) {
        super(items, context);
        }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        // Rows are bound only when the holder is this adapter's own type and items is non-empty.
        if(holder instanceof ViewHolder && items.size()>0 ){
            ((ViewHolder) holder).bind(item,position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnosis_delete_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.view_bottom)
        View viewBottom;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final String item,int position) {
            if(position==items.size()-1){
                viewBottom.setVisibility(View.GONE);
            }else{
                viewBottom.setVisibility(View.GONE);
            }
            tvTitle.setText(item);

            // A new listener replaces the old one on each bind, so a recycled row reports its
            // current string.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, tapping delete does nothing.
                    if(deleteListener!=null){
                        deleteListener.onDelete(item);
                    }
                }
            });
        }
    }
    /**
     * Stays null until setDeleteListener is called. It is read at click time, so it can be set
     * after the rows are bound.
     */
    private DeleteListener deleteListener;

    public interface DeleteListener{
        void onDelete(String t);
    }


    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
