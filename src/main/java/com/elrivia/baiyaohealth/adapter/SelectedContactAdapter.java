/*
 * Shows a row of avatars for a list of contacts, with an optional half-transparent look for the
 * last one. A full bind loads the image, sets the alpha and wires a click listener.
 * setLastItemDimmed instead sends a partial change whose payload is the position as a string;
 * bindContactPayloads parses it and passes it to applyDimming, so only the alpha is updated. The
 * stored list's size at bind time decides which item counts as last.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class SelectedContactAdapter extends RecyclerView.Adapter {

    private List<ContactsBean> contacts;
    /**
     * Dimming applies only to the item at index contacts.size() - 1, and only while this is true.
     */
    private boolean dimLastItem;
    /**
     * May stay null; avatar taps are then ignored.
     */
    OnContactClickListener listener;
    private Context context;

    public SelectedContactAdapter(List<ContactsBean> users, Context context) {
        this.contacts = users;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSelectedViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindContact((SelectedViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindContactPayloads((SelectedViewHolder) holder, position, payloads);
    }

    @NonNull
    public SelectedViewHolder createSelectedViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_selected_contacts, parent, false);
        return new SelectedViewHolder(itemView);
    }

    public void bindContact(@NonNull SelectedViewHolder holder, int position) {
        holder.bind(position, contacts.get(position));
    }

    public void bindContactPayloads(@NonNull SelectedViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a String holding an integer, as setLastItemDimmed sends.
        if (payloads.isEmpty()) {
            bindContact(holder, position);
        } else {
            holder.applyDimming(Integer.parseInt((String) payloads.get(0)));
        }
    }

    public void setLastItemDimmed(boolean dimLastItem, int position){
        this.dimLastItem = dimLastItem;
        // Example: setLastItemDimmed(true, 4) on five contacts sends payload "4", and
        // applyDimming(4) matches the last index and sets alpha 0.5. Passing any other position
        // redraws that row at full alpha.
        notifyItemRangeChanged(position, 1, ""+position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return contacts == null ? 0 : contacts.size();
    }

    public void setOnContactClickListener(OnContactClickListener listener){
        this.listener = listener;
    }

    public interface OnContactClickListener{
        void onContactClick(ContactsBean user, int position);
    }

    class SelectedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frienduri)
        AsyncImageView iv_Icon;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final ContactsBean contact) {
            ImageLoader.getInstance().displayCircleImage(contact.getSmallNetUrl(), iv_Icon);
            // Alpha is set on both branches, so a recycled view always gets the right value for
            // its new position.
            applyDimming(position);
            iv_Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onContactClick(contact, position);
                    }
                }
            });
        }

        public void applyDimming(int position){
            if (position == contacts.size() - 1 && dimLastItem) {
                iv_Icon.setAlpha(0.5f);
            }else {
                iv_Icon.setAlpha(1.0f);
            }
        }
    }
}
