/*
 * Binds ChatActivity's seven @BindView fields to views found by id under a root view, and unbind
 * sets them back to null. The one-argument constructor uses the activity window's decor view as
 * that root.
 */
package com.selnedex.Business.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout_chat, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.cl_messageType = Utils.findRequiredViewAsType(source, R.id.cl_messageType, "field 'cl_messageType'", ConstraintLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_sendMessage, "field 'et_message'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // target is set to null below, so a second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRefreshLayout = null;
    target.sc = null;
    target.rv_message = null;
    target.cl_messageType = null;
    target.et_message = null;
    target.btn_send = null;
  }
}
