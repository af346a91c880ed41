/*
 * Binds and releases the three views of a TVideoMsgProvider.ViewHolder. The constructor fills
 * tvContent, ivVideo and root from the item view by id, and unbind clears them; binding happens
 * once per holder, and unbind may run only once.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TVideoMsgProvider$ViewHolder_ViewBinding implements Unbinder {
  private TVideoMsgProvider.ViewHolder target;
  
  @UiThread
  public TVideoMsgProvider$ViewHolder_ViewBinding(TVideoMsgProvider.ViewHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TVideoMsgProvider.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvContent = null;
    target.ivVideo = null;
    target.root = null;
  }
}
