/*
 * Lists message settings, each row showing a name, an optional sub-name and an on/off switch. When
 * a switch is toggled by the user, the change is passed with the setting's type string to the
 * listener set through setListener. The list given to the constructor is read on every bind and by
 * getItemCount, and the activity is used only to inflate rows.
 */
package com.elrivia.baiyaohealth.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.MessageSettingBean;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class MessageSettingAdapter extends RecyclerView.Adapter<MessageSettingAdapter.MessageSettingViewHolder> {
    private Activity activity;
    /**
     * A null list yields zero rows; a non-null list must keep the size the RecyclerView was last
     * told about, since bind compares positions with its size.
     */
    private List<MessageSettingBean> settings;
    MessageSettingChangeListener listener;

    public MessageSettingAdapter(List<MessageSettingBean> settings, Activity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MessageSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_message_setting, parent, false);
        return new MessageSettingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageSettingViewHolder holder, int position) {
        // The argument order here is bean first, then position, unlike the adapter's constructor.
        holder.bind(settings.get(position), position);
    }

    @Override
    public int getItemCount() {
        return settings == null ? 0 : settings.size();
    }

    public void setListener(MessageSettingChangeListener listener) {
        this.listener = listener;
    }

    class MessageSettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_name)
        TextView message_name;
        @BindView(R.id.message_subname)
        TextView message_subname;
        @BindView(R.id.switch_prescription)
        SwitchButton SwitchButton;
        @BindView(R.id.line)
        View line;

        /**
         * Binding uses this.itemView, which the super constructor has just set to the given view.
         */
        public MessageSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, this.itemView);
        }

        /**
         * The row's look is rebuilt in full on each bind, because the holder may have shown
         * another setting before.
         */
        public void bind(MessageSettingBean settingBean, int position) {

            // The last row hides its divider line; for 4 settings only position 3 hides it.
            if (position == (settings.size() - 1)) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            String name = settingBean.getName();
            String subName = settingBean.getSubName();
            // Captured as final so the switch handler reports this row's type, not a later one.
            final String type = settingBean.getType();
            boolean on = settingBean.isOn();

            // Empty or null name and sub-name hide their text views instead of showing blank
            // space.
            if (TextUtils.isEmpty(name)) {
                message_name.setVisibility(View.GONE);
            } else {
                message_name.setVisibility(View.VISIBLE);
                message_name.setText(name);
            }
            if (TextUtils.isEmpty(subName)) {
                message_subname.setVisibility(View.GONE);
            } else {
                message_subname.setVisibility(View.VISIBLE);
                message_subname.setText(subName);
            }

            // The old listener is cleared before the checked state is set, so a recycled holder
            // cannot fire it with the previous row's type.
            SwitchButton.setOnCheckedChangeListener(null);
            if (on) {
                SwitchButton.setChecked(true);
            } else {
                SwitchButton.setChecked(false);
            }
            // Set after setChecked, so only toggles made after binding reach the listener; the
            // listener field is read at toggle time and may be null.
            SwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onSettingChanged(isChecked, type);
                    }
                }
            });
        }
    }

    /**
     * Receives the new switch state together with the setting's type string.
     */
    public interface MessageSettingChangeListener {
        void onSettingChanged(boolean on, String type);
    }
}
