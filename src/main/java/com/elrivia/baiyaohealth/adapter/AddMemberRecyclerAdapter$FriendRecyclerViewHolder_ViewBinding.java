/*
 * Binds the six view fields of AddMemberRecyclerAdapter.FriendRecyclerViewHolder to a selectable
 * contact row and nulls them on unbind, which may run only once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.widget.AsyncImageView;

public class AddMemberRecyclerAdapter$FriendRecyclerViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null also marks the binding as cleared.
     */
    private AddMemberRecyclerAdapter.FriendRecyclerViewHolder target;

    @UiThread
    public AddMemberRecyclerAdapter$FriendRecyclerViewHolder_ViewBinding(AddMemberRecyclerAdapter.FriendRecyclerViewHolder target, View view) {
        this.target = target;

        // Each lookup fails at once, naming the quoted field, if its id is absent or the view has
        // another type. The avatar view must be the Rong IM kit's AsyncImageView.
        target.tvLetter = Utils.findRequiredViewAsType(view, R.id.catalog, "field 'tvLetter'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.friendname, "field 'tvTitle'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(view, R.id.frienduri, "field 'mImageView'", AsyncImageView.class);
        // viewLine is a plain View, so it is found without a type check.
        target.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        target.ll_item = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        target.iv_selected = Utils.findRequiredViewAsType(view, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMemberRecyclerAdapter.FriendRecyclerViewHolder target = this.target;
        // The first unbind nulls target, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLetter = null;
        target.tvTitle = null;
        target.mImageView = null;
        target.viewLine = null;
        target.ll_item = null;
        target.iv_selected = null;
    }
}
