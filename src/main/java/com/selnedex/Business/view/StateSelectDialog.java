/*
 * Shows a bottom dialog with a wheel of names parsed from a JSON list, and reports the chosen name
 * when confirm is tapped. Builder collects the context, data, title styling, confirm color and
 * listener, and the constructor copies them. Each show call reparses the JSON, inflates a new
 * layout and Dialog, fills the wheel and selects its first entry. It then registers the wheel and
 * button listeners. selectedItem is the state shared between the wheel listener and the confirm
 * button.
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
import com.selnedex.Business.entity.StateInfo;
import com.selnedex.Business.view.wheelview.WheelView;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态选择器
 */

public class StateSelectDialog {

    /** 选择条目点击事件 */
    private OnItemClickListener itemClickListener;
    private TextView mTvCancel;
    private TextView mTvSure;
    private Context mContext;
    // 底部弹出框
    private Dialog dialog = null;
    private WheelView mWheel;
    private View view;
    /**
     * Names shown in the wheel, rebuilt from dataJson on each show.
     */
    private List<String> mDataList = new ArrayList<>();
    private String dataJson = "";
    private TextView mTvTitle;
    private String title = "";
    private int titleSize = 14;
    /**
     * Color resource id, resolved through the context's resources when the title is styled.
     */
    private int titleColor = R.color.black_text;
    /**
     * Set to the wheel's first entry on each show, then changed through the wheel listener. With
     * no entries, confirm sends the current value.
     */
    private String selectedItem = "全部";
    /**
     * Color resource id for the confirm text; 0 keeps the layout's own color.
     */
    private int sureBtnColor;

    /**
     * Clearing first stops repeated shows from adding the names twice.
     */
    private void setData() {
        mDataList.clear();
        List<StateInfo> stateInfos = FastJsonUtil.getList(dataJson,StateInfo.class);

        for(int i=0;i<stateInfos.size();i++){
            mDataList.add(stateInfos.get(i).getName());
        }

    }

    /**
     * Subclasses override onItemClick; the default body does nothing.
     */
    public static abstract class OnItemClickListener {
        /** 选中条目 */
        public void onItemClick(String time, Dialog dialog ) {
        }
    }

    /**
     * 显示弹框
     */
    public void show() {
        setData();
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_state, null);
        // A new Dialog is created on each call and replaces the reference that dismiss uses.
        dialog = new Dialog(mContext, R.style.SimpleDialogLight);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvSure = (TextView) view.findViewById(R.id.tv_comfirm);
        mWheel = view.findViewById(R.id.wheel_time);
        mTvTitle = view.findViewById(R.id.tv_title);

        // 初始化选项
        fillWheel();

        viewVisible();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        StringUtil.animation(0, view, dialog);
        // Back presses and outside touches don't close it, so closing is left to the button
        // handlers or dismiss.
        dialog.setCancelable(false);
        dialog.show();
        // 监听选中项
        timeSelect();
        // 监听
        viewListener();

    }

    /**
     * 点击事件
     */
    private void viewListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StringUtil.animation(1, view, dialog);
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be set before confirm
                // is tapped; the dialog is handed to it and not dismissed here.
                itemClickListener.onItemClick(selectedItem , dialog );

            }
        });


    }

    /**
     * 监听选中项
     */
    private void timeSelect() {

        mWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                selectedItem = item ;
            }
        });

    }

    /**
     * 初始化选项
     */
    private void fillWheel() {
        // The wheel starts at index 0, so selectedItem matches it even if the user never scrolls.
        mWheel.setItems(mDataList, 0);
        if (!mDataList.isEmpty()) {
            selectedItem = mDataList.get(0);
        }
    }

    /**
     * 设置控件是否显示
     */
    private void viewVisible() {

        mTvTitle.setText(StringUtil.isEmpty(title) ? "" : title);
        // An empty title hides the view instead of leaving blank space.
        mTvTitle.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTvTitle.setTextColor(mContext.getResources().getColor(titleColor));
        // setTextSize with a plain number uses sp units.
        mTvTitle.setTextSize(titleSize);
        if(sureBtnColor != 0){
            mTvSure.setTextColor(mContext.getResources().getColor(sureBtnColor));
        }
    }

    /**
     * @param itemClickListener
     *            the itemClickListener to set
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only copies builder values; the dialog views are created later by show.
     */
    public StateSelectDialog(Builder builder) {
        this.mContext = builder.mContext;
        this.itemClickListener = builder.itemClickListener;
        this.title = builder.title;
        this.dataJson = builder.dataJson;
        this.titleSize = builder.titleSize;
        this.titleColor = builder.titleColor;
        this.sureBtnColor = builder.sureBtnColor;
    }

    public StateSelectDialog dismiss() {
        // dialog stays null until the first show.
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    public static class Builder {
        private Context mContext;
        /** 选择条目点击事件 */
        private OnItemClickListener itemClickListener;
        private String title = "";
        private String dataJson = "";
        private int titleSize = 14;
        private int titleColor = R.color.black_text;
        /**
         * Default confirm color; passing 0 keeps the layout's color.
         */
        private int sureBtnColor = R.color.blue_4cb6ff;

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

        /** 上下文 */
        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        /** 选中条目事件 */
        public Builder setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * 设置data（json格式
         * @param dataJson jsonList
         * @return
         */
        public Builder setDataJson(String dataJson){
            this.dataJson = dataJson;
            return this;
        }



        public StateSelectDialog build() {
            return new StateSelectDialog(this);
        }


    }



}
