/*
 * Fills the four view fields of NineGridAdapter.MyViewHolder from an inflated item view and clears
 * them again on unbind; ButterKnife.bind in the holder's constructor uses it.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class NineGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NineGridAdapter.MyViewHolder target;

  public NineGridAdapter$MyViewHolder_ViewBinding(NineGridAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mImgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'mImgLoad'", ImageView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'mImgDelete'", ImageView.class);
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
    target.mLlayoutItem = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'mLlayoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NineGridAdapter.MyViewHolder target = this.target;
    // unbind may be called only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLoad = null;
    target.mImgDelete = null;
    target.mImgPlay = null;
    target.mLlayoutItem = null;
  }
}
