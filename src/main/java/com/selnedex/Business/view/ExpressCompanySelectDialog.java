/*
 * Shows a bottom-anchored dialog whose wheel lists courier names parsed from a JSON string,
 * optionally led by the fixed 自有物流 entry, and reports the chosen name when the confirm view is
 * tapped. A Builder collects the context, JSON, title styling, button color and listener. show()
 * refills mDataList via setData(), inflates the layout, loads the wheel at index 0, styles the
 * title, positions and animates the window, and then attaches the listeners. selectedItem is the
 * state that links the wheel listener, which updates it on each selection, to the confirm
 * listener, which reads it.
 */
package com.selnedex.Business.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selnedex.Business.R;
import com.selnedex.Business.entity.ExpressCompanyInfo;
import com.selnedex.Business.view.wheelview.WheelView;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择快递公司
 */
public class ExpressCompanySelectDialog {

    private View view;
    private Dialog dialog = null;
    private Context mContext;
    private WheelView mWheelText;
    /**
     * Rebuilt on every show(); its order is the order shown on the wheel.
     */
    private List<String> mDataList = new ArrayList<>();
    private String expressCompaniesJson="";
    private TextView mTvCancel, mTvSure,mTvTitle;
    private String title= "";
    private int titleSize = 14;
    private int titleColor = R.color.black_text;
    /**
     * A color resource id; 0 keeps the layout's own button color.
     */
    private int sureBtnColor;
    /**
     * Overwritten by setData() with the first entry and again by each wheel selection.
     */
    private String selectedItem = "自有物流";
    private boolean isAddCustomExpress = true;

    /**
     * Every field is copied from the builder.
     */
    public ExpressCompanySelectDialog(Builder mBuilder) {
        this.mContext = mBuilder.mContext;
        this.itemClickListener = mBuilder.itemClickListener;
        this.title = mBuilder.title;
        this.expressCompaniesJson = mBuilder.expressCompaniesJson;
        this.isAddCustomExpress = mBuilder.isAddCustomExpress;
        this.titleSize = mBuilder.titleSize;
        this.titleColor = mBuilder.titleColor;
        this.sureBtnColor = mBuilder.sureBtnColor;
    }

    /**
     * 设置数据
     *
     */
    private void setData() {
        mDataList.clear();
        if (isAddCustomExpress) {
            //自有物流默认第一个
            mDataList.add("自有物流");
        }


        List<ExpressCompanyInfo> expressCompanyList = FastJsonUtil.getList(expressCompaniesJson, ExpressCompanyInfo.class);

        // Each parsed entry adds only its logistics name, in JSON order, after the optional fixed
        // entry.
        for (int i = 0; i < expressCompanyList.size(); i++) {
            mDataList.add(expressCompanyList.get(i).getLogisticsName());
        }
        // This matches the wheel's start index 0 in fillWheel(), so confirming without scrolling
        // returns the first entry. With isAddCustomExpress false and no companies, the list is
        // empty and this throws.
        selectedItem = mDataList.get(0);
    }


    /**
     * Defaults match the dialog's field initialisers, except that sureBtnColor defaults to
     * blue_4cb6ff here rather than 0.
     */
    public static class Builder {

        private String title = "";
        private Context mContext;
        private OnItemClickListener itemClickListener;
        private String expressCompaniesJson= "";
        private boolean isAddCustomExpress = true;
        private int titleSize = 14;
        private int titleColor = R.color.black_text;
        private int sureBtnColor = R.color.blue_4cb6ff;
        public Builder() {
        }

        public Builder setSureBtnColor(int sureBtnColor) {
            this.sureBtnColor = sureBtnColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setExpressCompaniesJson(String expressCompaniesJson) {
            this.expressCompaniesJson = expressCompaniesJson;
            return this;
        }

        public Builder setAddCustomExpress(boolean addCustomExpress) {
            isAddCustomExpress = addCustomExpress;
            return this;
        }

        /**
         * The dialog copies these values, so setter calls made after build() don't affect a dialog
         * already built.
         */
        public ExpressCompanySelectDialog build() {
            return new ExpressCompanySelectDialog(this);
        }


    }


    /**
     * 显示
     *
     */
    public void show() {
        // The list must be filled before fillWheel() hands it to the wheel.
        setData();
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_express_company, null);
        // A new Dialog is created on each show(), so dismiss() closes only the most recent one.
        dialog = new Dialog(mContext, R.style.SimpleDialogLight);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvCancel = view.findViewById(R.id.tv_cancle);
        mTvSure = view.findViewById(R.id.tv_sure);
        mWheelText = view.findViewById(R.id.wheel_time);
        mTvTitle = view.findViewById(R.id.tv_title);

        fillWheel();
        viewVisible();
        //从底部显示
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is widened to full screen width to match the content's MATCH_PARENT width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;//设置Dialog距离底部的距离
        dialogWindow.setAttributes(lp);
        StringUtil.animation(0, view, dialog);
        dialog.setCancelable(false); // 设置是否可以通过点击Back键取消
        dialog.show();

        // Listeners are attached after setItems(..., 0), so that initial load fires no selection
        // callback; setData() has already set selectedItem to agree with it.
        textSelect();
        viewListener();
    }

    /**
     * 监听
     */
    private void viewListener() {
        /**
         * 取消
         */
        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel never notifies itemClickListener; closing is left to the animation
                // helper, called with 1 here instead of the 0 used in show().
                StringUtil.animation(1, view, dialog);
            }
        });


        /**
         * 确定
         */
        mTvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is passed on but not dismissed here, so closing after confirm is up
                // to the listener; a listener that was never set throws here.
                itemClickListener.onItemClick(selectedItem, dialog);
            }
        });

    }

    /**
     * 选择数据监听
     */
    private void textSelect() {
        mWheelText.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Only the text is kept and the index is ignored, so duplicate names can't be told
                // apart.
                selectedItem = item;
            }
        });
    }


    /**
     * 添加数据
     */
    private void fillWheel() {
        mWheelText.setItems(mDataList,0);

    }

    /**
     * 视图隐藏处理
     */
    private void viewVisible() {
        // An empty title gets blank text and is hidden with GONE, so it takes no space.
        mTvTitle.setText(StringUtil.isEmpty(title)? "":title);
        mTvTitle.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
        // titleColor must be a color resource id, or getColor() throws
        // Resources.NotFoundException.
        mTvTitle.setTextColor(mContext.getResources().getColor(titleColor));
        // The int is taken as a size in sp, so the default 14 gives 14sp text.
        mTvTitle.setTextSize(titleSize);

        if (sureBtnColor != 0)
            mTvSure.setTextColor(mContext.getResources().getColor(sureBtnColor));

    }

    /**
     * 回调
     */
    private OnItemClickListener itemClickListener;

    /**
     * Works even after show(), because the confirm handler reads the field at tap time.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Has a no-op default, so a subclass that doesn't override onItemClick makes confirm do
     * nothing.
     */
    public static abstract class OnItemClickListener {
        public void onItemClick(String selectedItem, Dialog dialog) {

        }
    }

    /**
     * 关闭dialog
     */
    public ExpressCompanySelectDialog dismiss() {
        // Before the first show() there is no dialog and this does nothing; it returns this so
        // calls can be chained.
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

}
