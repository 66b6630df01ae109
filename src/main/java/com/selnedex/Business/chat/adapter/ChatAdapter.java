/*
 * Binds chat messages to rows of item_chat, where each row has a left half for messages from
 * others and a right half for the logged-in user's own messages. convert picks the half by
 * comparing the sender id with the user id from MyApplication. showLeftType or showRightType then
 * reveals one of three content views by message type, and convert fills that view: type "1" is
 * text, "2" is an image URL, and any other type is a JSON card parsed into OrderProItem.
 * setListener wires both bubbles to clickOrderPro, which opens goods details, order details or a
 * full-size image.
 */
package com.selnedex.Business.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selnedex.Business.R;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.chat.bean.MsgItem;
import com.selnedex.Business.chat.bean.OrderProItem;
import com.selnedex.Business.http.Constant;
import com.selnedex.Business.ui.activity.OrderDetailActivity;
import com.selnedex.Business.ui.activity.RetailGoodsDetailActivity;
import com.selnedex.Business.ui.activity.RetailOrderDetailActivity;
import com.selnedex.Business.ui.activity.WholesalersGoodsDetailActivity;
import com.selnedex.Business.utils.GlideLoadImageUtils;
import com.selnedex.Business.utils.ReadBigImageUtil;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<MsgItem, BaseViewHolder> {
    /**
     * Name shown above incoming messages on every row. Rows bound before setKefuName is called
     * keep their old label until they are bound again.
     */
    String kefuName = "";

    public ChatAdapter(List<MsgItem> data) {
        super(R.layout.item_chat, data);
    }

    public void setKefuName(String kefuName) {
        this.kefuName = kefuName;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItem item) {
        helper.setText(R.id.tv_userid_ml, kefuName);
        // In this library, setGone with true makes the view visible and with false makes it GONE,
        // so the label appears only when a name is set.
        helper.setGone(R.id.tv_userid_ml, !kefuName.isEmpty());
        // A sender id that differs from the logged-in user id puts the message on the left.
        // getSendUserId must not return null here.
        showLeft(!item.getSendUserId().equals(MyApplication.getInstance().getUserInfo().getUserId()), helper);

        if (!item.getSendUserId().equals(MyApplication.getInstance().getUserInfo().getUserId())) {
            //左边信息展示
            helper.setText(R.id.timestamp_ml, item.getMsgTime());
            // showLeftType hides all content views before showing one, which matters because
            // recycled holders keep the previous row's visibility.
            showLeftType(item.getMsgType(), helper);
            switch (item.getMsgType()) {
                case "1":
                    helper.setText(R.id.tv_chatcontent_ml, item.getMsgContent());
                    break;
                case "2":
                    GlideLoadImageUtils.glideLoadImage(mContext,
                            item.getMsgContent(), helper.getView(R.id.image_ml));
                    break;
                default:
                    // Any type other than "1" and "2" lands here, so its content must be JSON that
                    // Gson can map to OrderProItem. The title is visible only for type "4"
                    // (order); for type "3" (goods) it is hidden, though its text is still set.
                    helper.setGone(R.id.tv_title_ml, item.getMsgType().equals("4"));
                    OrderProItem orderProItem = new Gson().fromJson(item.getMsgContent(), OrderProItem.class);
                        helper.setText(R.id.tv_title_ml, "订单号:" + orderProItem.getId());

                    GlideLoadImageUtils.glideLoadImage(mContext,
                            orderProItem.getImg(), helper.getView(R.id.iv_pic_ml));
                    helper.setText(R.id.tv_content_ml, orderProItem.getContent());
                    // The price is shown as received with a yuan sign in front, so "12.5" displays
                    // as "￥12.5".
                    helper.setText(R.id.tv_price_ml, "￥" + orderProItem.getPrice());
                    break;
            }
        } else {
            helper.setText(R.id.timestamp_mr, item.getMsgTime());
            showRightType(item.getMsgType(), helper);
            switch (item.getMsgType()) {
                case "1":
                    helper.setText(R.id.tv_chatcontent_mr, item.getMsgContent());
                    break;
                case "2":
                    GlideLoadImageUtils.glideLoadImage(mContext,
                            item.getMsgContent(), helper.getView(R.id.image_mr));
                    break;
                default:
                    // Same card rules as the left side: the title is visible only for type "4".
                    helper.setGone(R.id.tv_title_mr, item.getMsgType().equals("4"));
                    OrderProItem orderProItem = new Gson().fromJson(item.getMsgContent(), OrderProItem.class);
                        helper.setText(R.id.tv_title_mr, "订单号:" + orderProItem.getId());

                    GlideLoadImageUtils.glideLoadImage(mContext,
                            orderProItem.getImg(), helper.getView(R.id.iv_pic_mr));
                    helper.setText(R.id.tv_content_mr, orderProItem.getContent());
                    helper.setText(R.id.tv_price_mr, "￥" + orderProItem.getPrice());
                    break;
            }
        }


        //头像
        GlideLoadImageUtils.glideLoadCircleErrorImage(mContext,
                MyApplication.getInstance().getUserInfo().getUserImg(),
                helper.getView(R.id.iv_userhead_mr), R.drawable.icon_user_img);
        //name展示
        String name = MyApplication.getInstance().getUserInfo().getUserName().trim().isEmpty()
                ? "" : MyApplication.getInstance().getUserInfo().getUserName().trim();
        // The right-side avatar and name come from the logged-in user and are set on every row,
        // including left-side rows where that half is hidden. A name of only spaces trims to
        // empty, so the label is hidden.
        helper.setText(R.id.tv_userid_mr, name);
        helper.setGone(R.id.tv_userid_mr, !name.isEmpty());
        //设置监听
        setListener(helper, item);
    }

    /**
     * Both bubbles get a listener even though only one is visible. Listeners are replaced on every
     * bind, so a click always reaches the item now shown in this holder.
     */
    private void setListener(BaseViewHolder helper, MsgItem item) {
        helper.getView(R.id.bubble_ml).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOrderPro(item);
            }
        });
        helper.getView(R.id.bubble_mr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOrderPro(item);
            }
        });
    }

    /**
     * Types "3" and "4" parse the card JSON and "2" opens the image full size; type "1" and any
     * other type do nothing. The image branch casts mContext to Activity.
     */
    private void clickOrderPro(MsgItem item) {
        if (item.getMsgType().equals("4") || item.getMsgType().equals("3")) {
            OrderProItem orderProItem = new Gson().fromJson(item.getMsgContent(), OrderProItem.class);
            // 3-跳转到商品详情  4--订单详情
            Bundle bundle = new Bundle();
            if (item.getMsgType().equals("3")) {//商品详情
                // Constant.isDealer picks the retail goods page with key "goodsId", or the
                // wholesale page with "GoodsId" and an empty goodsState. Both branches trim the
                // id, so " 42 " arrives as "42".
                if (Constant.isDealer) {
                    bundle.putString("goodsId", orderProItem.getId().trim());
                    mContext.startActivity(new Intent(mContext, RetailGoodsDetailActivity.class).putExtras(bundle));
                } else {
                    //跳转到商品详情
                    mContext.startActivity(new Intent(mContext, WholesalersGoodsDetailActivity.class)
                            .putExtra("GoodsId", orderProItem.getId().trim()).putExtra("goodsState", ""));
                }
            } else {
                // Order ids are passed untrimmed, and no screen opens when the id is empty.
                if (Constant.isDealer) {
                    bundle.putString("OrderNumber", orderProItem.getId());
                    if (!orderProItem.getId().isEmpty())
                        mContext.startActivity(new Intent(mContext, RetailOrderDetailActivity.class).putExtras(bundle));
                } else {
                    //订单详情
                    bundle.putString("OrderNumber", orderProItem.getId());
                    if (!orderProItem.getId().isEmpty())
                        mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtras(bundle));
                }
            }
        } else if (item.getMsgType().equals("2")) {
            //看大图
            ReadBigImageUtil.readingBigImage((Activity) mContext,
                    item.getMsgContent());
        }
    }

    //显示消息左边 or 右边
    private void showLeft(Boolean isLeft, BaseViewHolder helper) {
        // Exactly one half is visible: isLeft true shows ll_message_l and hides ll_message_r, and
        // false does the reverse.
        helper.setGone(R.id.ll_message_l, isLeft);
        helper.setGone(R.id.ll_message_r, !isLeft);
    }

    //显示左边的消息类型
    private void showLeftType(String sufId, BaseViewHolder helper) {
        // Resetting all three views to GONE before the switch keeps a reused holder from showing
        // two content views at once.
        helper.setGone(R.id.tv_chatcontent_ml, false);
        helper.setGone(R.id.image_ml, false);
        helper.setGone(R.id.rl_orderPro_l, false);
        switch (sufId) {
            case "1":
                helper.setGone(R.id.tv_chatcontent_ml, true);
                break;
            case "2":
                helper.setGone(R.id.image_ml, true);
                break;
            default:
                helper.setGone(R.id.rl_orderPro_l, true);
                break;
        }
    }

    //显示右边的消息类型
    private void showRightType(String sufId, BaseViewHolder helper) {
        // Mirrors showLeftType for the right half: an unknown type falls to the card view,
        // matching the default branch in convert.
        helper.setGone(R.id.tv_chatcontent_mr, false);
        helper.setGone(R.id.image_mr, false);
        helper.setGone(R.id.rl_orderPro_r, false);
        switch (sufId) {
            case "1":
                helper.setGone(R.id.tv_chatcontent_mr, true);
                break;
            case "2":
                helper.setGone(R.id.image_mr, true);
                break;
            default:
                helper.setGone(R.id.rl_orderPro_r, true);
                break;
        }
    }
}
