/*
 * Lists contacts for selection in a RecyclerView with one row type, and shows an index letter
 * above the first contact of each letter group. Sections are character codes:
 * getSectionForPosition returns the first char of a contact's letters, and getPositionForSection
 * scans for the first contact starting with that char. Grouping therefore relies on contacts with
 * the same first character sitting next to each other. Tapping a selectable row flips the
 * contact's selected flag, redraws that row and informs the OnFriendSelectListener. Contacts
 * marked isExitInTag are greyed out and ignore taps.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddMemberRecyclerAdapter extends RecyclerView.Adapter
        implements SectionIndexer {
    private Context context;
    /**
     * This field is package-visible, is set through setSelectListener, and may stay null.
     */
    OnFriendSelectListener listener;
    private List<ContactsBean> contacts;

    public AddMemberRecyclerAdapter(Context context, List<ContactsBean> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    /**
     * Replaces the list and redraws every row. The constructor, by contrast, stores its list
     * without notifying.
     */
    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @NonNull
    public FriendRecyclerViewHolder createFriendViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.selectable_friend_item, parent, false);
        return new FriendRecyclerViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FriendRecyclerViewHolder,
        // whatever viewType is.
        bindFriendViewHolder(((FriendRecyclerViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFriendViewHolder(parent, viewType);
    }

    public void bindFriendViewHolder(@NonNull FriendRecyclerViewHolder holder, int position) {
        holder.bindData(contacts.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (contacts != null) {
            return contacts.size();
        }
        return 0;
    }


    class FriendRecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.friendname)
        TextView tvTitle;
        @BindView(R.id.frienduri)
        AsyncImageView mImageView;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.iv_selected)
        ImageView iv_selected;
        /**
         * Copies contact.isSelected() at bind time. The click toggles it and writes it back to the
         * contact.
         */
        boolean selected;

        public FriendRecyclerViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindData(final ContactsBean contact, final int position) {
            // A row shows its letter only when it is the first contact whose letters start with
            // the same character. For example, with letters A, A, B, position 1 has section 'A',
            // getPositionForSection returns 0, and so position 1 hides its letter.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                tvLetter.setVisibility(View.VISIBLE);
                String letter = contact.getLetters();
                if (!TextUtils.isEmpty(letter)) {
                    // At position 0, a numeric value or one with other symbols is shown as #.
                    // Elsewhere, such values take the last branch, where the text is set but the
                    // letter is made invisible. Otherwise the first character is upper-cased, so
                    // "zhang" at position 0 shows Z.
                    if (isNumeric(letter) && (position == 0)) {
                        letter = "#";
                    } else if (!isAlphanumericOrChinese(letter) && (position == 0)) {
                        letter = "#";
                    } else {
                        if (!isNumeric(letter) && isAlphanumericOrChinese(letter)) {
                            tvLetter.setVisibility(View.VISIBLE);
                        } else {
                            tvLetter.setVisibility(View.INVISIBLE);
                        }
                        char headChar = letter.toUpperCase().charAt(0);
                        letter = String.valueOf(headChar);
                    }
                }
                tvLetter.setText(letter);
            } else {
                // INVISIBLE, unlike GONE, keeps the letter's space in the layout.
                tvLetter.setVisibility(View.INVISIBLE);
            }

            // An empty name clears the row, so a recycled row does not keep the name it showed before.
            if (!TextUtils.isEmpty(contact.getUserName())) {
                tvTitle.setText(contact.getUserName());
            } else {
                tvTitle.setText("");
            }

            ImageLoader.getInstance().displayCircleImage(contact.getSmallNetUrl(), mImageView);
            // Contacts already in the tag cannot be toggled: the row is dimmed and its click
            // listener is removed. The else branch restores alpha, colour and listener, because a
            // recycled row may have been dimmed before.
            if (contact.isExitInTag()) {
                mImageView.setAlpha(0.5f);
                tvTitle.setTextColor(Color.parseColor("#9096A6"));
                iv_selected.setImageResource(R.drawable.cannot_select_bg);
                ll_item.setOnClickListener(null);
            } else {
                mImageView.setAlpha(1f);
                tvTitle.setTextColor(Color.parseColor("#23252F"));
                selected = contact.isSelected();
                if (selected) {
                    iv_selected.setImageResource(R.drawable.selected_bg);
                } else {
                    iv_selected.setImageResource(R.drawable.no_select_bg);
                }
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder flag and the contact are flipped together so the contact
                        // stays the source for the next bind. notifyItemChanged then rebinds the
                        // row so the check icon updates.
                        selected = !selected;
                        contact.setSelected(selected);
                        notifyItemChanged(position);
                        if (listener != null) {
                            listener.onFriendSelected(contact, position);
                        }
                    }
                });


            }
        }
    }

    @Override
    public Object[] getSections() {
        // Returns an empty array. Sections here are character codes, not entries of this array.
        return new Object[0];
    }

    /**
     * 获取首字母字符编码等于 sectionIndex 的第一个 item 的位置，没有时返回 -1。
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Comparing the char with the int sectionIndex compares its code, so 'A' matches 65. The
        // scan walks every contact in order.
        for (int i = 0; i < getItemCount(); i++) {
            if (contacts.get(i).getLetters().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取指定 position item 所属的 section，即其首字母的字符编码。
     */
    @Override
    public int getSectionForPosition(int position) {
        // The first char widens to its int code, so letters "Bob" gives 66.
        return contacts.get(position).getLetters().charAt(0);
    }


    // 判断字符串是否是数字
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // Accepts an optional minus sign and an optional decimal part: "-3.5" and "42" match,
        // while "3." and "" do not. The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isAlphanumericOrChinese(String str) {
        // Requires at least one character, each being an ASCII letter, a digit or a character from
        // U+4E00 to U+9FA5. str must not be null.
        return str.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$");
    }

    public interface OnFriendSelectListener {
        void onFriendSelected(ContactsBean contact, int position);
    }

    /**
     * Setting this is optional; while it is null, taps still toggle selection but notify nobody.
     */
    public void setSelectListener(OnFriendSelectListener listener) {
        this.listener = listener;
    }


}
