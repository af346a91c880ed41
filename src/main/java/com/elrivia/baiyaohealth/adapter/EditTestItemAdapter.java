/*
 * Shows a list of InspectBean entries as editable RecyclerView rows, each with a name, a value
 * field capped at five characters, a unit and a delete icon. The adapter keeps the caller's list
 * itself and writes each typed value straight back into the item at the row's bound position, so
 * the list is state shared with the caller. Tapping delete empties that item's value and passes
 * the item and position to the OnDeleteListener, if one is set. Removing the row is left to the
 * listener.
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

public class EditTestItemAdapter extends RecyclerView.Adapter<EditTestItemAdapter.EditTestItemHolder> {
    private Context context;
    private List<InspectBean> items;

    /**
     * Stays null until setDeleteListener is called, and while it is null, taps on the delete icon
     * change nothing.
     */
    OnDeleteListener deleteListener;
    public interface OnDeleteListener{
        void onDelete(InspectBean item,int position);
    }
    public void setDeleteListener(OnDeleteListener listener){
        this.deleteListener=listener;
    }


    /**
     * The list is kept by reference, so values typed into rows appear in the caller's list. A null
     * list shows zero rows.
     */
    public EditTestItemAdapter(List<InspectBean> items,Context context) {
        this.items = items;
        this.context=context;
    }

    @NonNull
    @Override
    public EditTestItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // and leaves adding the view to RecyclerView.
        View v= LayoutInflater.from(context).inflate(R.layout.item_edit_test,parent,false);

        return new EditTestItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EditTestItemHolder holder, int position) {
        holder.bindItem(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class EditTestItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_test_name)
        TextView tv_test_name;

        @BindView(R.id.et_value)
        EditText et_value;

        @BindView(R.id.tv_unit)
        TextView tv_unit;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public EditTestItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cap is set once per holder, not per bind, because the holder is reused across
            // items.
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(5)
            };
            et_value.setFilters(filters);

        }

        public void bindItem(final InspectBean item, final int position) {
            String name = item.getName();

            // Setting empty text when the name is null or empty keeps a recycled row from showing
            // the previous item's name. The same holds for the unit below.
            if (!TextUtils.isEmpty(name)) {
                tv_test_name.setText(name);
            }else{
                tv_test_name.setText("");
            }
            String unit=item.getUnit();
            if(!TextUtils.isEmpty(unit)){
                tv_unit.setText(unit);
            }else{
                tv_unit.setText("");
            }
            // The tag holds the watcher from this holder's previous bind. Removing it before
            // setText stops that old watcher, which captured another position, from writing this
            // item's text into the old item.
            if(et_value.getTag()!=null&&et_value.getTag() instanceof TextWatcher){
                et_value.removeTextChangedListener((TextWatcher)et_value.getTag());
                et_value.clearFocus();
            }
            String value=item.getValue();
            if(!TextUtils.isEmpty(value)){
                et_value.setText(value);
                // Moves the cursor to the end, e.g. after the text "5.6" it sits at index 3.
                et_value.setSelection(value.length());
            }else{
                et_value.setText("");
            }

            TextWatcher textWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes the trimmed text into the item at the position captured at bind time,
                    // so typing " 7.2 " stores "7.2". Any exception here is printed and the edit
                    // is not stored.
                    try{
                        String str=s.toString().trim();
                        items.get(position).setValue(str);
                    }catch(Exception e){
                        e.printStackTrace();
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher is added only after setText above, so filling the field during bind does
            // not trigger a write back into the list.
            et_value.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bindItem on this holder can find and remove it.
            et_value.setTag(textWatcher);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's value is cleared only when a listener is set, and it is cleared
                    // before the listener is called.
                    if(null!=deleteListener) {
                        items.get(position).setValue("");
                        deleteListener.onDelete(item, position);
                    }
                }
            });

        }
    }
}
