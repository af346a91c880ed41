/*
 * Feeds a grouped contact list into a RecyclerView, with one extra head row for the group name and
 * member actions and one row per ContactsBean showing a catalog letter, name, avatar and delete
 * button. The constructor registers this class with the base adapter as its extra-view callback,
 * so the extra-view methods build the head while the item methods build contact rows. Sections are
 * keyed by the first char of each contact's letters string, and a contact row shows its letter
 * only when it is the first index found for that char. Delete and add-member taps go to listeners
 * set by the caller, while group-name taps open SetGroupNameActivity.
 */
package com.elrivia.baiyaohealth.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.ui.addressbook.SetGroupNameActivity;
import com.elrivia.baiyaohealth.util.ImageLoader;

import io.rong.imkit.widget.AsyncImageView;

import java.util.regex.Pattern;

public class FriendRecyclerAdapter extends BaseRecyclerAdapter<ContactsBean> implements SectionIndexer, BaseRecyclerAdapter.ExtraViewCallback {

    private String groupName;
    private Activity activity;
    /**
     * A value of 1 labels the head's add button for patients, and any other value labels it for
     * pharmacists.
     */
    private int userType;

    public interface AddMemberListener {
        void onAddFooterClick();
    }

    /**
     * Both listeners are optional, and taps are ignored while they are null.
     */
    AddMemberListener addMemberListener;
    ItemDeleteListener itemListener;
    public FriendRecyclerAdapter(Activity activity, int layoutId, int userType) {
        super(activity, layoutId);
        // This registration lets the base adapter call back here for the head view holder.
        super.setExtraViewCallback(this);
        this.activity = activity;
        this.userType = userType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // Only position 0 is refreshed, so the new name appears only if the head row is bound
        // there.
        notifyItemChanged(0);
    }

    /**
     * 查询组名
     */
    public String getGroupName() {
        return groupName;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.candelete_friend_item, parent, false);
        return new FriendRecyclerViewHolderContent(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder itemHolder, final ContactsBean contact, int position) {
        if (itemHolder instanceof FriendRecyclerViewHolderContent) {
            ((FriendRecyclerViewHolderContent) itemHolder).bind(contact, position);
        }
    }

    class FriendRecyclerViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.friendname)
        TextView tvTitle;
        @BindView(R.id.frienduri)
        AsyncImageView mImageView;
        @BindView(R.id.btn_delete)
        TextView mBtnDelete;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public FriendRecyclerViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ContactsBean contact, final int pos) {
            // 获取本组第一个item的位置
            int section = getSectionForPosition(pos);
            // getSectionForPosition yields the char code of this contact's first letters char, and
            // getPositionForSection returns the first index whose letters start with that char.
            // Equality therefore means this row opens its letter group and shows the catalog.
            if (pos == getPositionForSection(section)) {
                tvLetter.setVisibility(View.VISIBLE);
                String letters = contact.getLetters();
                if (!TextUtils.isEmpty(letters)) {
                    // At position 0, a numeric letters value, or one with chars outside a–z, A–Z,
                    // 0–9 and U+4E00–U+9FA5, is shown as "#". At later positions, such values hide
                    // the catalog instead.
                    if (isNumeric(letters) && pos == 0) {
                        letters = "#";
                    } else if (!isLetterOrDigit(letters) && pos == 0) {
                        letters = "#";
                    } else if (isNumeric(letters) || !isLetterOrDigit(letters)) {
                        tvLetter.setVisibility(View.INVISIBLE);
                    } else {
                        tvLetter.setVisibility(View.VISIBLE);
                    }
                    // Only the upper-cased first char is kept. For example, "zhang" becomes "Z"
                    // and "#" stays "#".
                    letters = String.valueOf(letters.toUpperCase().charAt(0));
                }
                tvLetter.setText(letters);
            } else {
                tvLetter.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(contact.getUserName())) {
                tvTitle.setText(contact.getUserName());
            } else {
                tvTitle.setText("");
            }

            ImageLoader.getInstance().displayCircleImage(contact.getSmallNetUrl(), mImageView);
            // The listener captures this bind's contact and position, so each rebind installs a
            // fresh listener with the current values.
            mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onDelete(contact, pos);
                    }
                }
            });

            ll_item.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }));
        }
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from index 0 and compares each contact's first letters char with sectionIndex as a
        // char code, returning -1 when no index up to getItemCount() - 2 matches.
        for (int i = 0; i < getItemCount() - 1; i++) {
            String letters = data.get(i).getLetters();
            char firstChar = letters.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section index is the char code of the first letters char, so 'A' gives 65. Null or
        // empty letters throw here.
        return data.get(position).getLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.candelete_friend_item_head, parent, false);
        return new FriendRecyclerViewHolderHead(view);
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendRecyclerViewHolderHead) {
            ((FriendRecyclerViewHolderHead) holder).bind(groupName);
        }
    }

    class FriendRecyclerViewHolderHead extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_groupName)
        TextView mTvGroupName;
        @BindView(R.id.tv_add_member)
        TextView mTvAddMember;
        @BindView(R.id.groupMember)
        TextView mGroupMember;
        @BindView(R.id.ll_add_member)
        LinearLayout llAddMember;

        public FriendRecyclerViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String groupName) {
            // The add button label depends only on userType, which is fixed at construction.
            if (userType == 1) {
                mTvAddMember.setText("添加患者");
            }else mTvAddMember.setText("添加药师");
            // The count uses data.size(), the contacts alone, so three contacts show 分组成员(3).
            int size = data.size();
            mGroupMember.setText("分组成员(" + size + ")");
            // An empty name shows the placeholder prompt in the hint colour, and a set name uses
            // the title colour.
            if (TextUtils.isEmpty(groupName)) {
                mTvGroupName.setTextColor(activity.getResources().getColor(R.color.font_left_scroll));
                mTvGroupName.setText("请输入分组名称");
            } else {
                mTvGroupName.setTextColor(activity.getResources().getColor(R.color.font_title_color));
                mTvGroupName.setText(groupName);
            }
            mTvGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = mTvGroupName.getText().toString();
                    // The placeholder is recognised by string equality with the text set above. It
                    // is sent as an empty name with the flag true, and any other text is sent as
                    // is with false, so both strings must change together.
                    SetGroupNameActivity.start(activity, s.equals("请输入分组名称") ? "" : s, s.equals("请输入分组名称"));
                }
            });
            llAddMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addMemberListener != null) {
                        addMemberListener.onAddFooterClick();
                    }
                }
            });
        }
    }

    /**
     * Matches an optional minus sign, digits and an optional fraction, so "12" and "-3.5" pass
     * while "1." and "+2" fail. The pattern is compiled on every call.
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$"); //正则表达式
        return pattern.matcher(str).matches();
    }

    private boolean isLetterOrDigit(String str) {
        // True only for a non-empty string made wholly of ASCII letters, digits and CJK ideographs
        // U+4E00–U+9FA5. A null str throws.
        if (str.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$")) {
            return true;
        }
        return false;
    }

    public void setItemListener(ItemDeleteListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setAddMemberListener(AddMemberListener addMemberListener) {
        this.addMemberListener = addMemberListener;
    }

    //删除患者
    public interface ItemDeleteListener {

        void onDelete(ContactsBean friend, int position);
    }
}
