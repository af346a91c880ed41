/*
 * Fills the thirteen view fields of AddMedicineAdapter.ViewHolderHead from the header layout and
 * nulls them again on unbind. Some lookups use plain integer ids and others use R.id names. Both
 * kinds resolve the same way, and each throws with the quoted field name if no view of the given
 * type exists under source.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class AddMedicineAdapter$ViewHolderHead_ViewBinding implements Unbinder {
    private AddMedicineAdapter.ViewHolderHead target;

    @UiThread
    public AddMedicineAdapter$ViewHolderHead_ViewBinding(AddMedicineAdapter.ViewHolderHead target, View source) {
        this.target = target;

        // A literal id goes through the same required lookup as an R.id constant, so a missing
        // view fails here too.
        target.tvName = Utils.findRequiredViewAsType(source, 2131297629, "field 'tvName'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, 2131297647, "field 'tvPhone'", TextView.class);
        // The two LinearLayout groups are bound so the holder can hide the user section or the
        // hospital section as a whole.
        target.llUserInfos = Utils.findRequiredViewAsType(source, R.id.ll_user_infos, "field 'llUserInfos'", LinearLayout.class);
        target.tvHostipal = Utils.findRequiredViewAsType(source, R.id.tv_hostipal, "field 'tvHostipal'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, 2131297562, "field 'tvDoctor'", TextView.class);
        target.tvTakerNum = Utils.findRequiredViewAsType(source, R.id.tv_taker_num, "field 'tvTakerNum'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, 2131297667, "field 'tvResult'", TextView.class);
        target.llHostipalInfos = Utils.findRequiredViewAsType(source, R.id.ll_hostipal_infos, "field 'llHostipalInfos'", LinearLayout.class);
        // bottomItem is looked up without a type check because its field is a plain View.
        target.bottomItem = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItem'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMedicineAdapter.ViewHolderHead target = this.target;
        // Blocks a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvBirthday = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.llUserInfos = null;
        target.tvHostipal = null;
        target.tvRoom = null;
        target.tvRoomNum = null;
        target.tvDoctor = null;
        target.tvTakerNum = null;
        target.tvResult = null;
        target.llHostipalInfos = null;
        target.bottomItem = null;
    }
}
