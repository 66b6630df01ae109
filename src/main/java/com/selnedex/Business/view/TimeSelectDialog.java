/*
 * Shows a bottom-anchored, non-cancelable dialog of scroll wheels for picking a date and,
 * optionally, an hour, minute and second, configured through the nested Builder. show() fills the
 * option lists, reads the clock into the mNow fields, positions each wheel on those values, and
 * only then attaches listeners. Each date-wheel change goes through selectDay, which clamps the
 * day to the month length, writes the padded date into the left or right label depending on type,
 * and rebuilds the day wheel through dayData and dayLength. The confirm button formats the result
 * for the SelectTimeEnum mode, optionally validates it, and passes it with the Dialog to one
 * OnYearClickListener callback.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnedex.Business.R;
import com.selnedex.Business.utils.TimeFormatUtil;
import com.selnedex.Business.view.wheelview.WheelView;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSelectDialog {
    private Context mContext;
    private WheelView mWheelYear, mWheelMonth, mWheelDay, mWheelH, mWheelM, mWheelS;
    private LinearLayout llayoutTitle, llayoutRight;
    private Dialog dialog = null;
    private OnYearClickListener yearMyClickListener;
    /**
     * The constructor overwrites this initializer with the Builder's value, which is null unless
     * setSelectTimeEnum was called; a null mode falls into the else branches of viewVisible and
     * the confirm handler, the same path as BETWEEN_ONE_DATES.
     */
    private SelectTimeEnum selectTimeEnum = SelectTimeEnum.BETWEEN_TWO_GONS;
    private List<String> mListYear = new ArrayList<>();
    private List<String> mListMonth = new ArrayList<>();
    private List<String> mListDay = new ArrayList<>();
    private List<String> mListH = new ArrayList<>();
    private List<String> mListM = new ArrayList<>();
    private List<String> mListS = new ArrayList<>();
    private TextView mTvTag, mTvLeft, mTvRight, mTvTitle, mTvCancel, mTvSure;
    private View view, mView1, mView2;
    private String title = "";
    private int titleSize = 14;
    /**
     * Holds a color resource id, not a color value; viewVisible resolves it through
     * getResources().getColor.
     */
    private int titleColor = R.color.black_text;
    /**
     * Zero means the confirm button keeps its color from the layout; viewVisible skips the lookup
     * in that case.
     */
    private int sureBtnColor;
    private boolean itemHVisible,itemMVisible,itemSVisible;
    private boolean isTimeCheck = false;
    private String errorTimeToast;
    /**
     * The current date selection, seeded from the clock by getNowTime and replaced by selectDay;
     * dayData reads mNowMonth and mNowYear to size the day wheel, and dayLength reads mNowDay to
     * position it.
     */
    private int mNowYear, mNowMonth, mNowDay;
    /**
     * Kept as two-digit strings so they equal list entries once the suffix is stripped, which is
     * how hmsData finds the starting index.
     */
    private String mNowH, mNowM,mNowS;
    /**
     * Routes wheel changes in selectDay: 0 writes to the left label, 1 to the right one; the label
     * clicks set it, and the confirm handler resets it to 0 in two of the modes.
     */
    private int type = 0;

    /**
     * Builds the full option lists that every wheel draws from; each list is cleared before
     * refilling, so calling show() again keeps 24 hours rather than 48.
     */
    private void setData() {
        mListYear.clear();
        mListMonth.clear();
        mListDay.clear();
        // The counter is incremented before each add, so the 200 entries run from 1901 to 2100
        // inclusive.
        int number = 1900;
        for (int i = 0; i < 200; i++) {
            number++;
            mListYear.add(number + "年");
        }
        for (int i = 1; i < 13; i++) {
            mListMonth.add(i + "月");
        }
        // All 31 day entries are kept here; dayLength hands the wheel only the prefix that fits
        // the selected month.
        for (int i = 1; i < 32; i++) {
            mListDay.add(i + "日");
        }
        mListH.clear();
        mListM.clear();
        mListS.clear();

        for (int i = 0; i < 24; i++) {
            // Pads to two digits, e.g. 7 becomes "07" before the suffix, matching the strings
            // getNowTime produces.
            if (i < 10) {
                mListH.add("0" + i + "时");
            } else {
                mListH.add(i + "时");
            }

        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mListM.add("0" + i + "分");
            } else {
                mListM.add(i + "分");
            }

        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mListS.add("0" + i + "秒");
            } else {
                mListS.add(i + "秒");
            }

        }

    }

    /**
     * Each call inflates a fresh view and Dialog and replaces the previous references, so
     * dismiss() afterwards acts only on the latest one; the Builder must have supplied a Context
     * because inflation and color lookups use it.
     */
    public void show() {
        setData();
        getNowTime();
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_interval, null);
        dialog = new Dialog(mContext, R.style.SimpleDialogLight);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSure = view.findViewById(R.id.tv_sure);
        mWheelYear = view.findViewById(R.id.wheel_time);
        mWheelMonth = view.findViewById(R.id.wheel_minute);
        mWheelDay = view.findViewById(R.id.wheel_right);

        mWheelH = view.findViewById(R.id.wheel_h);
        mWheelM = view.findViewById(R.id.wheel_m);
        mWheelS = view.findViewById(R.id.wheel_s);

        llayoutTitle = view.findViewById(R.id.llayout_title);
        mTvTag = view.findViewById(R.id.tv_zhi);
        llayoutRight = view.findViewById(R.id.llayout_tag_right);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvLeft = view.findViewById(R.id.tv_time_left);

        mTvRight = view.findViewById(R.id.tv_time_right);
        mView1 = view.findViewById(R.id.time_left);
        mView2 = view.findViewById(R.id.time_minute);

        // Year and month wheels are positioned first because dayData reads mNowMonth and mNowYear,
        // already set by getNowTime, to decide how many days the day wheel gets.
        yearData();
        monthData();
        dayData();

        hmsData();


        viewVisible();
        // These labels start unpadded, e.g. month 3 and day 5 appear as "-3-5", while selectDay
        // later writes "03" and "05"; both forms parse under the yyyy-MM-dd pattern in timeCompare
        // because SimpleDateFormat ignores field width when numeric fields are separated.
        mTvLeft.setText(mNowYear + "-" + mNowMonth + "-" + mNowDay);
        // The right label starts equal to the left one, so an untouched range compares as zero
        // minutes apart.
        mTvRight.setText(mNowYear + "-" + mNowMonth + "-" + mNowDay );

        Window win = dialog.getWindow();
        // Anchors the dialog to the bottom edge at full width with no vertical offset.
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        win.setAttributes(lp);
        StringUtil.animation(0, view, dialog);
        // Back presses and outside touches do not close the dialog; only the cancel and confirm
        // handlers act on it.
        dialog.setCancelable(false);

        dialog.show();
        // Listeners are attached after the wheels are positioned, so the setItems calls made by
        // yearData, monthData, dayData and hmsData run before any selection listener exists.
        timeSelect();
        viewListener();

    }


    /**
     * Each wheel is first given its items at index 0 so it is populated even without a match, then
     * moved to the current time; e.g. mNowH "09" equals "09时" stripped of its suffix, at index 9.
     */
    private void hmsData() {
        mWheelH.setItems(mListH,0);
        mWheelM.setItems(mListM,0);
        mWheelS.setItems(mListS,0);
        for (int i = 0; i < mListH.size(); i++) {
            if (mListH.get(i).replace("时", "").equals(mNowH)) {
                mWheelH.setItems(mListH,i);
                break;
            }
        }
        for (int i = 0; i < mListM.size(); i++) {
            if (mListM.get(i).replace("分", "").equals(mNowM)) {
                mWheelM.setItems(mListM,i);
                break;
            }
        }
        for (int i = 0; i < mListS.size(); i++) {
            if (mListS.get(i).replace("秒", "").equals(mNowS)) {
                mWheelS.setItems(mListS,i);
                break;
            }
        }
    }

    private void viewListener() {
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLeft.setTextColor(mContext.getResources().getColor(R.color.ch_backgound));
                mView1.setBackgroundColor(mContext.getResources().getColor(R.color.ch_backgound));
                mTvRight.setTextColor(mContext.getResources().getColor(R.color.ch_backgound));
                mView2.setBackgroundColor(mContext.getResources().getColor(R.color.ch_backgound));
                // Later wheel changes now write into the left label; unlike the right click, the
                // label text is not refreshed here.
                type = 0;
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLeft.setTextColor(mContext.getResources().getColor(R.color.ch_backgound));
                mView1.setBackgroundColor(mContext.getResources().getColor(R.color.ch_backgound));
                mTvRight.setTextColor(mContext.getResources().getColor(R.color.ch_backgound));
                mView2.setBackgroundColor(mContext.getResources().getColor(R.color.ch_backgound));
                // The right label takes the current wheel date at once, built from the wheel text
                // without padding, so month item "3月" contributes "3".
                mTvRight.setText(mWheelYear.getSelectedItem().replace("年", "") + "-"
                        + mWheelMonth.getSelectedItem().replace("月", "") + "-"
                        + mWheelDay.getSelectedItem().replace("日", "") );
                type = 1;

            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only runs StringUtil.animation in mode 1 with the view and dialog; no
                // listener callback is made.
                StringUtil.animation(1, view, dialog);
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirming does nothing at all.
                if (yearMyClickListener != null) {
                    String strH="";
                    String strM="";
                    String strS="";
                    // Each time part is included only when its wheel is visible: the hour gets a
                    // leading space, minute and second a leading colon, so all three give "
                    // 09:05:30" and only the hour gives " 09".
                    if(itemHVisible){
                        strH = " "+mWheelH.getSelectedItem().replace("时", "");
                    }else {
                        strH = "";
                    }
                    if(itemMVisible){
                        strM = ":"+mWheelM.getSelectedItem().replace("分", "");
                    }else {
                        strM = "";
                    }
                    if(itemSVisible){
                        strS= ":"+mWheelS.getSelectedItem().replace("秒", "");
                    }else {
                        strS = "";
                    }

                    // 是否对结束时间小于开始时间做提示
                    if (selectTimeEnum== SelectTimeEnum.BETWEEN_TWO_DATES) {
                        // Checked only when isTimeCheck is set; on failure the toast shows
                        // errorTimeToast, or the built-in message when that is empty, and the
                        // return keeps the dialog open without calling the listener.
                        if (isTimeCheck && !timeCompare(mTvLeft.getText().toString().trim(),
                                mTvRight.getText().toString().trim())) {
                            ToastUtil.toast(StringUtil.isEmpty(errorTimeToast)? "结束时间不能小于起始时间！": errorTimeToast);
                            return;
                        }
                        type = 0;
                        // The same time suffix is appended to both ends, giving left date, suffix,
                        // the separator, right date, suffix; the last two arguments carry only the
                        // label dates.
                        yearMyClickListener.onModeTwoTextLiftRight(mTvLeft.getText().toString().trim()+
                                strH+strM+strS +" 至 " + mTvRight.getText().toString().trim()
                                + strH+strM+strS, dialog,
                                mTvLeft.getText().toString().trim(), mTvRight.getText().toString().trim());
                    } else if (selectTimeEnum == SelectTimeEnum.BETWEEN_TWO_GONS) {
                        // This mode reads the wheels directly instead of the labels and pads month
                        // and day, so month 3 becomes "03".
                        String strMonth =  mWheelMonth.getSelectedItem().replace("月", "");
                        String strDay =  mWheelDay.getSelectedItem().replace("日", "");
                        //月份小于10，拼0
                        if(Integer.parseInt(strMonth)<10){
                            strMonth = "0"+strMonth;
                        }
                        //日期小于10，拼0
                        if(Integer.parseInt(strDay)<10){
                            strDay = "0"+strDay;
                        }

                        //是否对时间做校验
                        if(isTimeCheck){
                            // Rejects a selection later than the current clock, using the
                            // yyyy-MM-dd HH:mm:ss pattern on the assembled text.
                            long selectTimeStamp = TimeFormatUtil.dateTimeStamp(mWheelYear.getSelectedItem().replace("年", "")
                                    +"-" +strMonth
                                            + "-" +strDay + strH+strM+strS,"yyyy-MM-dd HH:mm:ss");
                            long now = System.currentTimeMillis();
                            if(selectTimeStamp-now>0){
                                ToastUtil.toast(StringUtil.isEmpty(errorTimeToast)? "结束时间不能小于起始时间！": errorTimeToast);
                                return;
                            }

                        }

                        // Content is the padded date plus the time suffix, e.g. year-03-05
                        // followed by " 09:05:30" when all time wheels are visible.
                        yearMyClickListener.onModeTopGonText(mWheelYear.getSelectedItem().replace("年", "") + "-"
                                + strMonth + "-"
                                + strDay
                                +strH+strM+strS, dialog);
                    } else {
                        type = 0;
                        // Only the left label and time suffix are reported; the right label plays
                        // no part in this mode.
                        yearMyClickListener.onModeCenterText(mTvLeft.getText().toString().trim() +
                                strH+strM+strS , dialog);
                    }

                }
            }
        });
    }

    /**
     * Each date wheel's listener combines its new item with the other two wheels' current
     * selections and funnels all three numbers through selectDay, so every change follows the same
     * clamp, label and rebuild path.
     */
    private void timeSelect() {
        mWheelYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                int month = Integer.parseInt(mWheelMonth.getSelectedItem().replace("月", ""));
                int year = Integer.parseInt(item.replace("年", ""));
                int day = Integer.parseInt(mWheelDay.getSelectedItem().replace("日", ""));
                selectDay(day, month, year);
            }
        });
        mWheelMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                int month = Integer.parseInt(item.replace("月", ""));
                int year = Integer.parseInt(mWheelYear.getSelectedItem().replace("年", ""));
                int day = Integer.parseInt(mWheelDay.getSelectedItem().replace("日", ""));
                selectDay(day, month, year);
            }
        });
        mWheelDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                int month = Integer.parseInt(mWheelMonth.getSelectedItem().replace("月", ""));
                int year = Integer.parseInt(mWheelYear.getSelectedItem().replace("年", ""));
                int day = Integer.parseInt(item.replace("日", ""));
                selectDay(day, month, year);

            }
        });
    }

    //选择的当前日期
    private void selectDay(int day, int month, int year) {
        // clear() drops the time fields from getInstance and month - 1 converts to Calendar's
        // zero-based months; the day is then clamped, e.g. day 31 after switching to month 4
        // becomes 30, and day 31 in month 2 of a leap year becomes 29.
        Calendar maxCal = Calendar.getInstance();
        maxCal.clear();
        maxCal.set(year, month - 1, 1);
        day = Math.min(day, maxCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String yearText;
        if (year < 10) {
            yearText = "0" + year;
        } else {
            yearText = year + "";
        }
        String monthText;
        // Pads month and day to two digits, e.g. 3 becomes "03", so labels written here match the
        // yyyy-MM-dd form.
        if (month < 10) {
            monthText = "0" + month;
        } else {
            monthText = month + "";
        }
        String dayText;
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = day + "";
        }
        if (type == 0) {
            mTvLeft.setText(yearText + "-" + monthText + "-" + dayText);
        } else {
            mTvRight.setText(yearText + "-" + monthText + "-" + dayText);
        }
        // The clamped day is stored so dayLength finds it within the shortened list and keeps the
        // wheel on it.
        mNowDay = day;
        mNowMonth = month;
        mNowYear = year;
        // Rebuilding the day wheel here follows every date change, so a new month or year
        // immediately gets its own day count.
        dayData();
    }

    //判断设置多少日
    private void dayData() {
        // February follows the Gregorian leap rule: 2000 is divisible by 400 and gets 29 days,
        // while 2100 is divisible by 100 but not 400 and gets 28; months 1, 3, 5, 7, 8, 10 and 12
        // get 31 and the rest 30.
        switch (mNowMonth) {
            case 2:
                if ((mNowYear % 4 == 0 && mNowYear % 100 != 0) || (mNowYear % 400 == 0)) {
                    dayLength(29);
                } else {
                    dayLength(28);
                }
                break;
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                dayLength(31);
                break;
            default:
                dayLength(30);
                break;
        }
    }

    //日期选择
    private void dayLength(int length) {
        // Length must not exceed 31, since it takes a prefix of mListDay; the wheel is first set
        // on the last day as a fallback, then moved to mNowDay when found, e.g. length 30 with
        // mNowDay 15 ends on index 14.
        List<String> mArrayDay = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            mArrayDay.add(mListDay.get(i));
        }
        mWheelDay.setItems(mArrayDay,mArrayDay.size()-1);
        for (int i = 0; i < mArrayDay.size(); i++) {
            if (mArrayDay.get(i).replace("日", "").equals(mNowDay + "")) {
                mWheelDay.setItems(mArrayDay,i);
            }
        }


    }

    /**
     * The month wheel receives its items only inside the match; mNowMonth from getNowTime lies in
     * 1 to 12, so an entry always matches.
     */
    private void monthData() {
        for (int i = 0; i < mListMonth.size(); i++) {
            if (mListMonth.get(i).replace("月", "").equals(mNowMonth + "")) {

                mWheelMonth .setItems(mListMonth,i);
            }
        }

    }

    /**
     * The year wheel receives its items only when the current year falls within the list's 1901 to
     * 2100 range.
     */
    private void yearData() {
        for (int i = 0; i < mListYear.size(); i++) {
            if (mListYear.get(i).replace("年", "").equals(mNowYear + "")) {
                mWheelYear .setItems(mListYear,i);
            }
        }
    }

    /**
     * Shows the parts each mode needs: both labels with the tag between them for
     * BETWEEN_TWO_DATES, no label row for BETWEEN_TWO_GONS, and only the left label otherwise.
     */
    private void viewVisible() {
        if (selectTimeEnum == SelectTimeEnum.BETWEEN_TWO_DATES) {
            mTvTag.setVisibility(View.VISIBLE);
            llayoutTitle.setVisibility(View.VISIBLE);
            llayoutRight.setVisibility(View.VISIBLE);
        } else if (selectTimeEnum == SelectTimeEnum.BETWEEN_TWO_GONS) {
            llayoutTitle.setVisibility(View.GONE);

        } else {
            llayoutTitle.setVisibility(View.VISIBLE);
            mTvTag.setVisibility(View.GONE);
            llayoutRight.setVisibility(View.GONE);

        }
        // A null or empty title both clears and hides the title view.
        mTvTitle.setText(StringUtil.isEmpty(title) ? "" : title);
        mTvTitle.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTvTitle.setTextColor(mContext.getResources().getColor(titleColor));
        // TextView.setTextSize with a plain number interprets it in scaled pixels.
        mTvTitle.setTextSize(titleSize);
        // The Builder's default is a resource id, so the layout color survives only when a caller
        // passes 0 explicitly.
        if(sureBtnColor != 0){
            mTvSure.setTextColor(mContext.getResources().getColor(sureBtnColor));
        }
        mWheelH.setVisibility(itemHVisible?View.VISIBLE:View.GONE);
        mWheelM.setVisibility(itemMVisible?View.VISIBLE:View.GONE);
        mWheelS.setVisibility(itemSVisible?View.VISIBLE:View.GONE);
        // The day wheel is forced visible in every mode, while the hour, minute and second wheels
        // follow the Builder flags.
        mWheelDay.setVisibility(View.VISIBLE);
    }


    public enum SelectTimeEnum {
        //    双模式
        BETWEEN_TWO_DATES,
        //    单模式 可选日期范围
        BETWEEN_ONE_DATES,
        //    单模式 筛选时间日期范围
        BETWEEN_TWO_GONS
    }

    /**
     * Copies every Builder setting; nothing is checked here, so a missing Context surfaces only
     * when show() inflates the layout.
     */
    public TimeSelectDialog(Builder mBuilder) {
        this.mContext = mBuilder.mContext;
        this.selectTimeEnum = mBuilder.selectTimeEnum;
        this.yearMyClickListener = mBuilder.yearMyClickListener;
        this.title = mBuilder.title;
        this.titleSize = mBuilder.titleSize;
        this.titleColor = mBuilder.titleColor;
        this.errorTimeToast = mBuilder.errorTimeToast;
        this.sureBtnColor = mBuilder.sureBtnColor;
        this.itemHVisible = mBuilder.itemHVisible;
        this.itemMVisible = mBuilder.itemMVisible;
        this.itemSVisible = mBuilder.itemSVisible;
        this.isTimeCheck = mBuilder.isTimeCheck;
    }

    //建造者模式
    public static class Builder {
        /**
         * All settings start from these defaults; the mode stays null unless setSelectTimeEnum is
         * called.
         */
        private Context mContext;
        private TimeSelectDialog.SelectTimeEnum selectTimeEnum;
        private OnYearClickListener yearMyClickListener;
        private String title = "";
        private int titleSize = 14;
        private int titleColor = R.color.black_text;
        private int sureBtnColor = R.color.blue_4cb6ff;
        private boolean itemHVisible = false;
        private boolean itemMVisible = false;
        private boolean itemSVisible = false;
        private boolean isTimeCheck = false;
        private String errorTimeToast = "";

        /**
         * 时
         */
        public Builder setItemHVisible(boolean itemVisible) {
            this.itemHVisible = itemVisible;
            return this;
        }


        /**
         * 分
         */
        public Builder setItemMVisible(boolean itemVisible) {
            this.itemMVisible = itemVisible;
            return this;
        }
        /**
         * 秒
         */
        public Builder setItemSVisible(boolean itemVisible) {
            this.itemSVisible = itemVisible;
            return this;
        }

        /**
         * Enables validation on confirm: an end-not-before-start check in BETWEEN_TWO_DATES and a
         * not-in-the-future check in BETWEEN_TWO_GONS; other modes ignore it.
         */
        public Builder isTimeCheck(boolean isTimeCheck){
            this.isTimeCheck = isTimeCheck;
            return this;

        }


        public Builder setSureBtnColor(int sureBtnColor) {
            this.sureBtnColor = sureBtnColor;
            return this;
        }

        /**
         * An empty or null message makes the confirm handler fall back to its built-in toast text.
         */
        public Builder setErrorTimeToast(String errorTimeToast) {
            this.errorTimeToast = errorTimeToast;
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

        public Builder setSelectTimeEnum(SelectTimeEnum selectTimeEnum) {
            this.selectTimeEnum = selectTimeEnum;
            return this;
        }

        public Builder setYearMyClickListener(OnYearClickListener yearMyClickListener) {
            this.yearMyClickListener = yearMyClickListener;
            return this;
        }

        /**
         * Builds without validating, so a null Context or mode passes through unchanged.
         */
        public TimeSelectDialog build() {
            return new TimeSelectDialog(this);

        }
    }

    //设置点击事件的监听
    public void setYearClickListener(OnYearClickListener yearClickListener) {
        // The confirm handler reads this field at click time, so a listener set after show() still
        // takes effect.
        this.yearMyClickListener = yearClickListener;
    }

    /**
     * Every callback has an empty default, so a caller overrides only the one its mode reaches.
     * BETWEEN_TWO_DATES calls onModeTwoTextLiftRight, BETWEEN_TWO_GONS calls
     * onModeTopGonText, and everything else calls onModeCenterText.
     */
    public static abstract class OnYearClickListener {
        /**
         * The content string carries both dates with the optional time suffix on each, while
         * leftDate and rightDate hold only the label dates.
         */
        public void onModeTwoTextLiftRight(String content, Dialog dialog, String leftDate, String rightDate) {
        }

        /**
         * The content string is the left label text followed by the optional time suffix.
         */
        public void onModeCenterText(String content, Dialog dialog) {
        }

        /**
         * The content string is the zero-padded year-month-day followed by the optional time
         * suffix.
         */
        public void onModeTopGonText(String content, Dialog dialog) {
        }
    }

    public TimeSelectDialog dismiss() {
        // The null check makes a call before show() a no-op; returning this allows chaining.
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }


    /**
     * Returns true only when the end is at least one whole minute after the start. The integer
     * division truncates, so a 59-second gap yields 0 and false. If either string does not
     * match "yyyy-MM-dd", the result is false.
     */
    private boolean timeCompare(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean f = true;
        try {
            Date dateStart = sdf.parse(startTime);
            Date dateEnd = sdf.parse(endTime);
            long cha = (dateEnd.getTime() - dateStart.getTime()) / 60000;
            // Since both strings parse to midnight, same-day dates give 0 and are rejected, while
            // consecutive days give 1440 minutes and pass.
            f = cha > 0;
        } catch (ParseException e) {
            e.printStackTrace();
            f = false;
        }
        return f;
    }


    private void getNowTime() {
        // Calendar months are zero-based, hence the + 1 on month; hour, minute and second are
        // padded to two digits, e.g. 7 becomes "07", so hmsData can match them against the list
        // entries.
        Calendar calendar = Calendar.getInstance();
        mNowYear = calendar.get(Calendar.YEAR);
        mNowMonth = calendar.get(Calendar.MONTH) + 1;
        mNowDay = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        mNowH = hour < 10 ? "0" + hour : hour + "";
        mNowM = minute < 10 ? "0" + minute : minute + "";
        mNowS = second < 10 ? "0" + second : second + "";
    }

}
