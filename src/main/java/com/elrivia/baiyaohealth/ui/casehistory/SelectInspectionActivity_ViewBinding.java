/*
 * Binds SelectInspectionActivity's search box, list and refresh layout by id, and unbind releases
 * them.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectInspectionActivity_ViewBinding implements Unbinder {
  private SelectInspectionActivity target;

  @UiThread
  public SelectInspectionActivity_ViewBinding(SelectInspectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or if the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.inspectRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectInspectionActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
