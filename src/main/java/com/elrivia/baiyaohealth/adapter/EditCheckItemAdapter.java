/*
 * Lets the user edit a value for each InspectBean in a list, one row per bean, with a name, a text
 * field and a clear icon. onCreateViewHolder and onBindViewHolder delegate to createHolder and
 * bindHolder, which inflate item_edit_check and bind the bean at the position. Typing writes the
 * trimmed text straight back into the bean in the shared inspects list. The clear icon blanks the
 * bean's value and notifies the ClearListener. The list is held by reference, so the caller sees
 * the edits without any explicit save step.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.InspectBean;

import java.util.List;

public class EditCheckItemAdapter extends RecyclerView.Adapter {

    private List<InspectBean> inspects;
    private Context context;

    public EditCheckItemAdapter(List<InspectBean> inspects, Context context) {
        this.inspects = inspects;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only factory here and it always returns an
        // EditTestItemHolder.
        bindHolder((EditTestItemHolder) holder, position);
    }

    @NonNull
    public EditTestItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_check, parent, false);
        return new EditTestItemHolder(view);
    }

    public void bindHolder(@NonNull EditTestItemHolder holder, int position) {
        holder.bind(inspects.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return inspects == null ? 0 : inspects.size();
    }

    class EditTestItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_check_name)
        TextView tv_check_name;
        @BindView(R.id.et_value)
        EditText et_value;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.topLine)
        View topLine;

        public EditTestItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Applied once per created holder; with this filter, text typed or pasted beyond 100
            // characters is cut off.
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            et_value.setFilters(filters);
        }

        public void bind(final InspectBean inspectBean, final int position) {
            // Guard for an emptied list; in that case the row keeps whatever it showed before.
            if (inspects == null || inspects.size() == 0) {
                return;
            }
            String inspectName = inspectBean.getName();
            // An empty name clears the text, so a recycled view does not keep the previous one.
            if (!TextUtils.isEmpty(inspectName)) {
                tv_check_name.setText(inspectName);
            }else{
                tv_check_name.setText("");
            }
            // Remove the watcher left from a previous bind of this recycled view
            if (et_value.getTag() != null && et_value.getTag() instanceof TextWatcher) {
                et_value.removeTextChangedListener(((TextWatcher) et_value.getTag()));
                et_value.clearFocus();
            }

            // The old watcher has already been removed, so setting the text here does not write
            // this value into the previously bound bean.
            String value = inspectBean.getValue();
            if (!TextUtils.isEmpty(value)) {
                et_value.setText(value);
                // Moves the cursor to the end; for example, a value of "12.5" gives a selection of
                // 4.
                et_value.setSelection(value.length());
            } else {
                et_value.setText("");
            }

            // Captures position at bind time. Each keystroke stores the trimmed text, so typing "
            // 7 " saves "7" into the bean at that position.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An exception from the lookup or the setter, such as an index that is no
                    // longer in the list, is printed, and that keystroke is not saved.
                    try {
                        String text = s.toString().trim();
                        inspects.get(position).setValue(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            et_value.addTextChangedListener(watcher);
            // The tag holds this watcher so that the next bind of the same view can find and
            // remove it.
            et_value.setTag(watcher);

            // The value is blanked in the list only when a listener is set. The EditText on screen
            // keeps its text until the row is bound again.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clearListener != null) {
                        inspects.get(position).setValue("");
                        clearListener.onValueCleared(inspectBean, position);
                    }
                }
            });
        }
    }

    /**
     * Read at click time; while it is null, the clear icon has no effect.
     */
    ClearListener clearListener;

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface ClearListener {
        void onValueCleared(InspectBean inspectBean,int position);
    }

}
