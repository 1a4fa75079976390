package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welratec.report.R;
import com.welratec.report.detail.core.ReportCheckBox;

import java.util.ArrayList;

/**
 * The check box twin of ReportDetailRadioButton: a label and a column of check boxes, any number of
 * which may be checked.
 */
public class ReportDetailCheckBox extends ReportDetailRow {
    private final LinearLayout panelCheckBoxes;

    public ReportDetailCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0.7f);
        panelCheckBoxes = new LinearLayout(context);
        panelCheckBoxes.setOrientation(VERTICAL);
        addRow(panelCheckBoxes);
    }

    /**
     * Replaces the check boxes with one unchecked box per value.
     */
    public void setValueCheckBoxes(ArrayList<String> values) {
        panelCheckBoxes.removeAllViews();
        for (String value : values) {
            ReportCheckBox checkBox = new ReportCheckBox(getContext(), null);
            checkBox.setButtonDrawable(R.drawable.bg_checkbox);
            checkBox.setTextColor(valueTextColor);
            checkBox.setText(value);
            checkBox.createView();
            panelCheckBoxes.addView(checkBox);
        }
    }

    public void setCheckBoxStatus(int position, boolean status) {
        ((ReportCheckBox) panelCheckBoxes.getChildAt(position)).setChecked(status);
    }

    public boolean getCheckBoxStatus(int position) {
        return ((ReportCheckBox) panelCheckBoxes.getChildAt(position)).isChecked();
    }
}
