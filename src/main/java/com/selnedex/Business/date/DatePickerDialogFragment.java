package com.selnedex.Business.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker. It opens on the date last set with setSelectedDate (today at first) and reports
 * the chosen date with a 1-based month.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private int year;
    private int month;
    private int day;
    private OnDateChooseListener onDateChooseListener;

    public DatePickerDialogFragment() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * month is 1-based, as the listener reports it.
     */
    public void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDateChooseListener(OnDateChooseListener onDateChooseListener) {
        this.onDateChooseListener = onDateChooseListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(getActivity(), this, year, month - 1, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        setSelectedDate(year, month + 1, dayOfMonth);
        if (onDateChooseListener != null) {
            onDateChooseListener.onDateChoose(year, month + 1, dayOfMonth);
        }
    }

    public interface OnDateChooseListener {
        void onDateChoose(int year, int month, int day);
    }
}
