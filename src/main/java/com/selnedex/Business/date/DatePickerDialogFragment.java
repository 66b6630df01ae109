/*
 * Builds a DatePickerDialog in onCreateDialog. It converts between the dialog's 0-based months and
 * the 1-based months used by setSelectedDate and the listener, and remembers the last date picked.
 */
package com.selnedex.Business.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker dialog. The chosen date goes to the listener with a 1-based month; a date set
 * with setSelectedDate (1-based month) is shown first, else today.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDateChooseListener {
        void onDateChoose(int year, int month, int day);
    }

    private OnDateChooseListener onDateChooseListener;
    /**
     * Any negative year means no date has been set, and the dialog then opens on today.
     */
    private int year = -1;
    private int month;
    private int day;

    public void setOnDateChooseListener(OnDateChooseListener onDateChooseListener) {
        this.onDateChooseListener = onDateChooseListener;
    }

    public void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        if (year < 0) {
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        // DatePickerDialog counts months from 0, so a stored month 3 is passed as 2.
        return new DatePickerDialog(getActivity(), this, year, month - 1, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Storing the picked date makes the dialog open on it the next time it is created. The
        // dialog's month 0 is saved and reported as 1.
        setSelectedDate(year, month + 1, dayOfMonth);
        if (onDateChooseListener != null) {
            onDateChooseListener.onDateChoose(year, month + 1, dayOfMonth);
        }
    }
}
