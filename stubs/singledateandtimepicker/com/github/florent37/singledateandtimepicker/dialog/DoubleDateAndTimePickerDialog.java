/*
 * Stand-in for com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog
 * (singledateandtimepicker, not served). display() shows a plain dialog with the platform's DatePicker and
 * TimePicker: two tabs for the first and second date, or the first alone in single-tab mode, and a done button that
 * hands both dates to the listener and leaves the dialog open (the callers close it). Cancelling the dialog calls
 * onClose. The picked dates keep within the minimum and maximum dates, the second not before the first when asked,
 * and minutes fall on the minutes step.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builder setters only record settings, and display() builds the views from them, keeping each
 * tab's date in a Calendar trimmed to whole minutes. The tab buttons, the pickers' change
 * listeners and the done button all read and write those two calendars through the index of the
 * current tab. When a tab is shown, the pickers are reloaded from its calendar while a switching
 * flag is set, so the listeners skip the values set by code. Min and max limits are applied to the
 * pickers per tab, and are applied again to the dates handed to the listener.
 */
public class DoubleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(List<Date> dates);

        void onClose();
    }

    public static class Builder {
        private final Context context;
        private Listener listener;
        private String tab0Text;
        private String tab1Text;
        private String doneButtonText;
        private Date tab0Date = new Date();
        private Date tab1Date = new Date();
        private Date minDate;
        private Date maxDate;
        private boolean singleTab;
        private boolean secondDateAfterFirst;
        private boolean displayAmPm;
        private boolean tab0DisplayHours = true;
        private boolean tab0DisplayMinutes = true;
        private int minutesStep = 1;
        private Dialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder tab0Text(String text) {
            tab0Text = text;
            return this;
        }

        public Builder tab1Text(String text) {
            tab1Text = text;
            return this;
        }

        public Builder doneButtonText(String text) {
            doneButtonText = text;
            return this;
        }

        public Builder tab0Date(Date date) {
            tab0Date = date;
            return this;
        }

        public Builder tab1Date(Date date) {
            tab1Date = date;
            return this;
        }

        /** null removes the limit. */
        public Builder minDateRange(Date date) {
            minDate = date;
            return this;
        }

        public Builder maxDateRange(Date date) {
            maxDate = date;
            return this;
        }

        public Builder singleTab(boolean singleTab) {
            this.singleTab = singleTab;
            return this;
        }

        public boolean isSingleTab() {
            return singleTab;
        }

        public Builder secondDateAfterFirst(boolean secondDateAfterFirst) {
            this.secondDateAfterFirst = secondDateAfterFirst;
            return this;
        }

        public Builder displayAmPm(boolean displayAmPm) {
            this.displayAmPm = displayAmPm;
            return this;
        }

        public Builder setTab0DisplayHours(boolean display) {
            tab0DisplayHours = display;
            return this;
        }

        public Builder setTab0DisplayMinutes(boolean display) {
            tab0DisplayMinutes = display;
            return this;
        }

        public Builder minutesStep(int minutesStep) {
            this.minutesStep = minutesStep;
            return this;
        }

        /** The wheels' curve is a drawing style of the real picker; the platform pickers have none. */
        public Builder curved() {
            return this;
        }

        public void display() {
            Calendar[] dates = {calendar(tab0Date), calendar(tab1Date)};
            int[] tab = {0};
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout tabs = new LinearLayout(context);
            Button[] tabButtons = {new Button(context), new Button(context)};
            DatePicker datePicker = new DatePicker(context);
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(!displayAmPm);
            Button done = new Button(context);
            done.setText(doneButtonText != null ? doneButtonText : context.getString(android.R.string.ok));
            long firstDay = datePicker.getMinDate();
            long lastDay = datePicker.getMaxDate();
            boolean[] switching = {false};
            Runnable showTab = () -> {
                Calendar date = dates[tab[0]];
                switching[0] = true;
                Date min = tab[0] == 1 && secondDateAfterFirst && (minDate == null || dates[0].getTime().after(minDate))
                        ? dates[0].getTime() : minDate;
                datePicker.setMinDate(min != null ? min.getTime() : firstDay);
                datePicker.setMaxDate(maxDate != null ? maxDate.getTime() : lastDay);
                datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(date.get(Calendar.MINUTE));
                switching[0] = false;
                timePicker.setVisibility(tab[0] == 1 || tab0DisplayHours && tab0DisplayMinutes ? View.VISIBLE : View.GONE);
                tabButtons[0].setEnabled(tab[0] != 0);
                tabButtons[1].setEnabled(tab[0] != 1);
            };
            datePicker.setOnDateChangedListener((view, year, month, day) -> {
                if (!switching[0]) dates[tab[0]].set(year, month, day);
            });
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                if (switching[0]) return;
                dates[tab[0]].set(Calendar.HOUR_OF_DAY, hour);
                dates[tab[0]].set(Calendar.MINUTE, minute - minute % minutesStep);
            });
            for (int i = 0; i < 2; i++) {
                int index = i;
                tabButtons[i].setText(i == 0 ? tab0Text : tab1Text);
                tabButtons[i].setOnClickListener(v -> {
                    tab[0] = index;
                    showTab.run();
                });
                tabs.addView(tabButtons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (!singleTab) layout.addView(tabs);
            layout.addView(datePicker);
            layout.addView(timePicker);
            layout.addView(done);
            done.setOnClickListener(v -> {
                if (secondDateAfterFirst && dates[1].before(dates[0])) dates[1].setTime(dates[0].getTime());
                if (listener != null) listener.onDateSelected(Arrays.asList(clamp(dates[0]), clamp(dates[1])));
            });
            showTab.run();
            dialog = new Dialog(context);
            dialog.setContentView(layout);
            dialog.setOnCancelListener(d -> {
                if (listener != null) listener.onClose();
            });
            dialog.show();
        }

        public void dismiss() {
            if (dialog != null) dialog.dismiss();
        }

        public void close() {
            if (dialog != null) dialog.dismiss();
        }

        private Date clamp(Calendar date) {
            Date value = date.getTime();
            if (minDate != null && value.before(minDate)) return minDate;
            if (maxDate != null && value.after(maxDate)) return maxDate;
            return value;
        }

        private static Calendar calendar(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar;
        }
    }
}
