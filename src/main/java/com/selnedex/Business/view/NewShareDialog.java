/*
 * Shows a share sheet from the bottom of the screen. The settings are gathered through a nested
 * Builder and copied into the dialog by its constructor. show() inflates the share layout,
 * registers this object as the click listener for the five platform rows and the cancel text, and
 * hands the view to a BaseDialog for display. Every click on any of those views goes to onClick,
 * which only dismisses the dialog. Set a non-null context before calling show(), because the
 * inflater is obtained from it.
 */
package com.selnedex.Business.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnedex.Business.R;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.utils.payUtil.UMShareUtil;

public class NewShareDialog implements View.OnClickListener {
    private BaseDialog mBaseDialog;
    private Context context;
    private boolean shareCallback = false;
    private OnCallBackListener mOnCallBackListener;
    private String url;
    private String content;
    private String imgUrl;
    private String title;
    private int imgDrawable;
    private ClipboardManager mClipboard;

    /**
     * Collects share settings through chained setters, each of which returns the same builder. Any
     * value left unset is still null, false or zero when build() copies it.
     */
    public static class Builder<T> {
        private Context context;
        private boolean shareCallback = false;
        private OnCallBackListener mOnCallBackListener;
        private String url;
        private String content;
        private String imgUrl;
        private String title;
        private int imgDrawable;

        public Builder setImgDrawable(int imgDrawable) {
            this.imgDrawable = imgDrawable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setOnCallBackListener(OnCallBackListener onCallBackListener) {
            mOnCallBackListener = onCallBackListener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setShareCallback(boolean shareCallback) {
            this.shareCallback = shareCallback;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public NewShareDialog build() {
            return new NewShareDialog(this);
        }
    }

    /**
     * Copies each builder value into its own field, so setter calls made on the builder after
     * build() do not reach a dialog that already exists.
     */
    public NewShareDialog(Builder tBuilder) {
        this.context = tBuilder.context;
        this.shareCallback = tBuilder.shareCallback;
        this.url = tBuilder.url;
        this.mOnCallBackListener = tBuilder.mOnCallBackListener;
        this.content = tBuilder.content;
        this.imgUrl = tBuilder.imgUrl;
        this.title = tBuilder.title;
        this.imgDrawable = tBuilder.imgDrawable;
        // The display dialog comes from BaseDialog's static getUnInstance() rather than from a
        // constructor. show() configures whatever object that returns, and onClick() dismisses the
        // same object.
        this.mBaseDialog = BaseDialog.getUnInstance();
    }


    public NewShareDialog show() {
        // The layout is inflated with a null parent, so its root layout attributes are not
        // resolved against any container before the dialog receives the view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_new, null);
        LinearLayout rllayour_wechat = view.findViewById(R.id.rllayour_wechat);
        LinearLayout rllayour_friend = view.findViewById(R.id.rllayour_friend);
        LinearLayout rllayour_weibo = view.findViewById(R.id.rllayour_weibo);
        LinearLayout rllayour_qq = view.findViewById(R.id.rllayour_qq);
        LinearLayout rllayour_qq_zone = view.findViewById(R.id.rllayour_qq_zone);
        TextView text_cancel = view.findViewById(R.id.text_cancel);



        rllayour_weibo.setOnClickListener(this);
        rllayour_wechat.setOnClickListener(this);
        rllayour_friend.setOnClickListener(this);
        rllayour_qq.setOnClickListener(this);
        rllayour_qq_zone.setOnClickListener(this);
        text_cancel.setOnClickListener(this);


        // The cancel text is also given to the dialog as its cancel trigger, and the configured
        // dialog is displayed through bottomShow(). Returning this allows show() to be chained
        // straight after build().
        mBaseDialog
                .setLayoutView(view, context)
                .setOnCancelClickListener(text_cancel)
                .isCancelable(true)
                .bottomShow();
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog the same way for all six registered views, whichever one was
        // tapped.
        mBaseDialog.dissmissDialog();
    }

    private void share(UMShareUtil.UMEnum media){
        new UMShareUtil.Builder()
                .context(context)
                .shareType(media)
                .url(url)
                .title(title)
                .content(content)
                .imgDrawable(imgDrawable)
                .build()
                .shareWeb();
    }
}
