/*
 * Shows a user's groups (tags) with an extra header row for adding a group, on top of
 * BaseRecyclerAdapter. The base class calls createItemViewHolder and bindItemViewHolder for group
 * rows and, through the ExtraViewCallback registered in the constructor, createExtraViewHolder and
 * bindExtraViewHolder for the header. Clicks go to three optional listeners: delete (with the tag
 * id), row click (with the bean) and add-group from the header. Each listener is read when the
 * click happens, so it can be set before or after rows are bound.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.TagBean;

public class MyGroupAdapter extends BaseRecyclerAdapter<TagBean> implements BaseRecyclerAdapter.ExtraViewCallback {
    ItemClickListener itemClickListener2;
    DeleteListener deleteListener;
    AddGroupListener addGroupListener;

    public MyGroupAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        // Registers this adapter as the base class's extra-view callback, so the extra view holder
        // comes from the two methods below.
        super.setExtraViewCallback(this);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Always inflates item_my_groups with the inherited inflater, whatever the viewType
        // argument holds.
        View inflate = inflater.inflate(R.layout.item_my_groups, parent, false);
        return new MyGroupViewHolderContent(inflate);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, TagBean item, int position) {
        // The instanceof check makes a holder of another type a silent no-op rather than a cast
        // error.
        if (holder instanceof MyGroupViewHolderContent) {
            ((MyGroupViewHolderContent) holder).bind(item);
        }
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MyGroupViewHolderHead) {
            ((MyGroupViewHolderHead) holder).bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_my_groups_head, parent, false);
        return new MyGroupViewHolderHead(inflate);
    }

    public void setAddGroupListener(AddGroupListener addGroupListener) {
        this.addGroupListener = addGroupListener;
    }

    class MyGroupViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.item_group_name)
        TextView mItemGroupName;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public MyGroupViewHolderContent(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        public void bind(final TagBean tag) {
            // Name and count join with two spaces and parentheses: a tag named "Family" with 3
            // members shows "Family  (3)".
            mItemGroupName.setText(tag.getName() + "  " + "(" + tag.getTagNum() + ")");
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        // Only the tag's id is passed, so the listener must look the tag up itself
                        // if it needs more.
                        deleteListener.onDelete(tag.getTagId());
                    }
                }
            });
            // Clicking anywhere on the row container reports the whole TagBean to the item-click
            // listener.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener2 != null) {
                        itemClickListener2.onItemClick(tag);
                    }
                }
            });
        }
    }

    /**
     * Despite its name, this sets the delete listener used by the delete button, not the row
     * click.
     */
    public void setOnItemClickCallback(DeleteListener callback) {
        deleteListener = callback;
    }

    /**
     * Stored in itemClickListener2, which the row container's click handler reads.
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener2 = listener;
    }

    class MyGroupViewHolderHead extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_add_group)
        RelativeLayout llAddGroup;

        public MyGroupViewHolderHead(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        public void bind() {
            // Handler is set again on each bind, which only replaces an identical one.
            llAddGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addGroupListener != null) {
                        addGroupListener.onAddFooterClick();
                    }
                }
            });
        }
    }

    public interface AddGroupListener {
        void onAddFooterClick();
    }

    public interface DeleteListener {
        void onDelete(int tagId);
    }

    public interface ItemClickListener {
        void onItemClick(TagBean item);
    }
}
