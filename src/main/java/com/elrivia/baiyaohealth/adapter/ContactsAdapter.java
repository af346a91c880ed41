package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;
import java.util.regex.Pattern;

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<ContactsBean> contacts;

    public ContactsAdapter(Context context, List<ContactsBean> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        if (contacts != null) {
            return contacts.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        if (contacts == null) {
            return null;
        } else if (position >= contacts.size()) {
            return null;
        } else {
            return contacts.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ContactViewHolder viewHolder;
        final ContactsBean bean = contacts.get(position);
        if (convertView == null) {
            viewHolder = new ContactViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.friend_item,
                                                        parent, false);
            viewHolder.nameView = (TextView) view.findViewById(R.id.friendname);
            viewHolder.catalogView = (TextView) view.findViewById(R.id.catalog);
            viewHolder.idView = (TextView) view.findViewById(R.id.friend_id);
            viewHolder.dividerView = view.findViewById(R.id.view_line);
            viewHolder.avatarView = (AsyncImageView) view.findViewById(R.id.frienduri);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ContactViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            String catalog = bean.getLetters();
            if (!TextUtils.isEmpty(catalog)) {
                if (isNumeric(catalog) && position == 0) { //判断字符串是否为数字
                    catalog = "#";
                } else {
                    if (!isAlphaNumeric(catalog) && position == 0) {//判断字符串是否只含数字、字母和汉字
                        catalog = "#";
                    } else {
                        if (!isNumeric(catalog) && isAlphaNumeric(catalog)) {
                            viewHolder.catalogView.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.catalogView.setVisibility(View.INVISIBLE);
                        }
                        catalog = String.valueOf(catalog.toUpperCase().charAt(0));
                    }
                }
            }
            viewHolder.catalogView.setText(catalog);
        } else {
            viewHolder.catalogView.setVisibility(View.INVISIBLE);
        }
        //最后一个item的底部线隐藏
        if (position == contacts.size() - 1) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        ContactsBean contact = contacts.get(position);
        if (!TextUtils.isEmpty(contact.getUserName())) {
            viewHolder.nameView.setText(contact.getUserName());
        } else {
            viewHolder.nameView.setText("");
        }
        ImageLoader.getInstance().displayCircleImage(contact.getSmallNetUrl(), viewHolder.avatarView);
        return view;

    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = contacts.get(i).getLetters();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return contacts.get(position).getLetters().charAt(0);
    }

    /**
     * 判断字符串是否为数字
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断字符串是否只含数字、字母和汉字
     */
    private boolean isAlphaNumeric(String str) {
        return str.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$");
    }


    static final class ContactViewHolder {
        TextView nameView;
        TextView catalogView;
        TextView idView;
        View dividerView;
        AsyncImageView avatarView;
    }
}
