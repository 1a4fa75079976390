/*
 * A compound form row that shows a label beside a vertical list of radio buttons, with a thin
 * horizontal divider underneath. On construction it reads styled XML attributes into fields, then
 * builds the view tree from them. setValueRadioButtons discards every child and builds the tree
 * again from the same fields, so label text, colors and gravity survive the rebuild. Each radio
 * button's id and child index equal its index in the value list, and every position-based accessor
 * relies on that match.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportRadioButton
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog

/**
 * ReportDetailRadioButton is a Wrapper extends LinearLayout which includes a RadioGroup and TextView for the label
 */

class ReportDetailRadioButton(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Replaced on every build by prepareRadioGroup, so a reference to an older group stops
     * reflecting this view after setValueRadioButtons.
     */
    private var panelRadioGroup: RadioGroup? = null
    /**
     * The group's own listener reads this field when a change happens, so a listener set after the
     * buttons are built still receives events.
     */
    private var onValueCheckChangeListener: RadioGroup.OnCheckedChangeListener? = null
    private var labelTextView: ReportTextView? = null

    /**
     * These cached attribute values are read again by prepareLabelTextView and prepareRadioGroup
     * on each rebuild, which is how styling survives removeAllViews.
     */
    private var labelText: String? = null
    private var labelTextColor = 0
    private var labelToolTipText: String? = null
    private var labelTooltipBackground = 0
    private var labelToolTipTextColor: Int = 0
    private var valueTextColor = 0
    private var isAsteriskMark = false
    private var labelTextGravity = 0


    /**
     * Entry i becomes the button that is child i of panelRadioGroup and has id i.
     */
    private var valueRadioButtons = ArrayList<String>()

    /** @param position id of the radio button to check
     *
     */
    fun setCheckedRadioButton(position: Int) {
        // Because button ids equal list indices, the position and the id are the same value here;
        // for example, 2 checks the third button.
        panelRadioGroup!!.check(position)
    }

    /**
     *
     * @return checked radio button
     */
    val checkedRadioButton: ReportRadioButton
        get() = panelRadioGroup!!.findViewById(panelRadioGroup!!.checkedRadioButtonId)

    fun getOnValueCheckChangeListener(): RadioGroup.OnCheckedChangeListener? {
        return onValueCheckChangeListener
    }

    fun setOnValueCheckChangeListener(onValueCheckChangeListener: RadioGroup.OnCheckedChangeListener?) {
        this.onValueCheckChangeListener = onValueCheckChangeListener
    }

    fun getValueRadioButtons(): ArrayList<String> {
        return valueRadioButtons
    }

    /**
     *
     * @param valueRadioButtons for populate radioButton
     */
    fun setValueRadioButtons(valueRadioButtons: ArrayList<String>) {
        this.valueRadioButtons = valueRadioButtons


        // Clears both the row and the divider before building them again, so the new list fully
        // replaces the old buttons.
        this.removeAllViews()
        createView(this.context)
        if (valueRadioButtons.size > 0) {
            // Id 0 belongs to the first button, so a non-empty list always starts with its first
            // option checked.
            panelRadioGroup!!.check(0)
        }
        // With several options the group grows taller than one cell. The label drops its fixed
        // cell_height for WRAP_CONTENT and gains top and left padding, so it sits at the top of
        // the row. With three values, for example, this branch runs; with one value the label
        // keeps the fixed height.
        if (valueRadioButtons.size > 1) {
            val padding = resources.getDimension(R.dimen.report_detail_text_view_padding)

            //set layoutParams of label text view
            val layoutParams: LayoutParams =
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)
            labelTextView?.layoutParams = layoutParams
            //set padding of label text view
            labelTextView?.setPadding(padding.toInt(), padding.toInt(), 0, 0)
        }
    }

    fun getLabelText(): String? {
        return labelText
    }

    /**
     *
     * @param labelText for LabelText view
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView!!.setText(labelText)
    }

    fun getLabelTextGravity(): Int {
        return labelTextGravity
    }

    /**
     *
     * @param labelTextGravity for label text align views
     */
    fun setLabelTextGravity(labelTextGravity: Int) {
        this.labelTextGravity = labelTextGravity
        // Stored first, so the gravity is reapplied if the views are built again later.
        labelTextView?.gravity = labelTextGravity
    }

    /**
     *
     * @param labelToolTipText for Dialog open click event
     */
    fun setLabelTooltipText(labelToolTipText: String) {
        // Only stored; the label's click handler reads it at click time, so no rebuild is needed
        // for it to take effect.
        this.labelToolTipText = labelToolTipText
    }

    fun getLabelTextColor(): Int {
        return labelTextColor
    }

    /**
     *
     * @param labelTextColor for labelText
     */
    fun setLabelTextColor(labelTextColor: Int) {
        this.labelTextColor = labelTextColor
        labelTextView!!.setTextColor(labelTextColor)
    }

    fun getValueTextColor(): Int {
        return valueTextColor
    }

    /**
     *
     * @param valueTextColor for radio button Color
     */
    fun setValueTextColor(valueTextColor: Int) {
        this.valueTextColor = valueTextColor
        // Recolors the buttons that exist now, and the stored value colors any buttons built
        // later.
        for (i in 0 until valueRadioButtons.size) {
            (panelRadioGroup!!.getChildAt(i) as ReportRadioButton).setTextColor(valueTextColor)
        }
    }

    fun reset() {
        // Restores the state that setValueRadioButtons leaves behind: index 0 checked and every
        // other button unchecked.
        for (i in 0 until valueRadioButtons.size) {
            val isChecked = i == 0
            (panelRadioGroup!!.getChildAt(i) as ReportRadioButton).isChecked = isChecked
        }
    }

    /**
     * @param status set a checkbox checked/ unchecked using this
     */
    fun setRadioButtonStatus(position: Int, status: Boolean) {
        (panelRadioGroup!!.getChildAt(position) as ReportRadioButton).isChecked = status
    }

    /**
     * @return checked status of the button at position
     */
    fun getRadioButtonStatus(position: Int): Boolean {
        // The position must lie in 0 until the number of values; outside that range getChildAt
        // returns null and the cast throws.
        return (panelRadioGroup!!.getChildAt(position) as ReportRadioButton).isChecked
    }

    fun getRadioButton(position: Int): ReportRadioButton {
        return panelRadioGroup!!.getChildAt(position) as ReportRadioButton
    }

    /**
     * initialize Attr of ReportDetailRadioButton
     *
     * @param attrs getting from xml
     */
    private fun initializeAttributes(attrs: AttributeSet?) {
        // Values missing from the XML fall back to the color resources and defaults given below.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ReportDetailRadioButton)
        try {
            this.labelText = typedArray.getString(R.styleable.ReportDetailRadioButton_labelText)
            this.labelTextColor = typedArray.getColor(
                R.styleable.ReportDetailRadioButton_labelTextColor,
                ContextCompat.getColor(this.context, R.color.report_detail_label_text_color)
            )
            // Defaults to CENTER_VERTICAL when the attribute is absent.
            this.labelTextGravity = typedArray.getInt(
                R.styleable.ReportDetailRadioButton_labelTextGravity,
                Gravity.CENTER_VERTICAL
            )
            this.labelToolTipText =
                typedArray.getString(R.styleable.ReportDetailRadioButton_labelTooltipText)
            this.labelToolTipTextColor = typedArray.getInt(
                R.styleable.ReportDetailRadioButton_labelTooltipTextColor,
                ContextCompat.getColor(context, R.color.report_detail_label_tooltip_text_color)
            )
            this.labelTooltipBackground = typedArray.getInt(
                R.styleable.ReportDetailRadioButton_labelTooltipBackground,
                ContextCompat.getColor(context, R.color.report_detail_label_tooltip_background_color)
            )
            this.valueTextColor = typedArray.getColor(
                R.styleable.ReportDetailRadioButton_valueTextColor,
                ContextCompat.getColor(this.context, R.color.report_detail_value_text_color)
            )
            this.isAsteriskMark = typedArray.getBoolean(
                R.styleable.ReportDetailRadioButton_labelAsteriskMark,
                false
            )
        } catch (e: Exception) {
            // A failed read leaves the remaining fields at their initial values instead of
            // stopping construction.
            e.printStackTrace()
        } finally {
            // Runs whether or not reading failed, so the TypedArray is always released.
            typedArray.recycle()
        }
    }


    /**
     * initialize all view for horizontal layout
     *
     * @param context return current context
     */
    private fun createView(context: Context) {
        // Stacks the row above the divider.
        this.orientation = VERTICAL
        val divider = View(context)
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The divider is as tall as the view_divider_height dimension and spans the full width.
        layoutParams.height = getPixelValueFromDp()//divider height in px
        divider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.report_detail_divider_color
            )
        )
        divider.layoutParams = layoutParams
        addView(addReportSingleRow(context))
        addView(divider)
    }

    /**
     * By initializing Single row of label, vertical line and radio group
     *
     * @param context return current context
     */
    private fun addReportSingleRow(context: Context): LinearLayout {
        val horizontalLayout = LinearLayout(context)
        horizontalLayout.orientation = HORIZONTAL
        // The label and the radio group carry weights 0.7 and 0.3 against this sum of 1; the
        // vertical line has no weight.
        horizontalLayout.weightSum = 1f

        // Both views must be created before they are added below, since addView reads the freshly
        // assigned fields.
        this.prepareLabelTextView(context)
        this.prepareRadioGroup(context)
        horizontalLayout.addView(labelTextView)
        horizontalLayout.addView(this.getVerticalLine(context))
        horizontalLayout.addView(panelRadioGroup)
        return horizontalLayout
    }

    /**
     * Create the LabelTextView and set its values
     *
     * @param context get current context
     */
    private fun prepareLabelTextView(context: Context) {
        // The label gets a fixed height of one cell, which setValueRadioButtons later replaces
        // when there are several options.
        val height = getPixelValueFromDp(R.dimen.cell_height)
        labelTextView = ReportTextView(context, null)
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, height, 0.7f)
        labelTextView!!.layoutParams = layoutParams
        labelTextView!!.setTextColor(this.labelTextColor)
        labelTextView!!.setAsteriskMark(this.isAsteriskMark)
        labelTextView!!.text = this.labelText
        labelTextView!!.gravity = labelTextGravity
        // Called after text, color, asterisk and gravity are set, so it builds from those values.
        labelTextView!!.createView()

        // Reads labelToolTipText and labelText when clicked. A null or empty tooltip makes the
        // click do nothing, and a null label is passed as an empty title.
        labelTextView!!.setOnClickListener(OnClickListener { view: View ->
            if (!labelToolTipText.isNullOrEmpty()) TooltipBottomSheetDialog(
                context,
                labelText.orEmpty(),
                labelToolTipText!!
            ).show()
        })
    }

    /**
     * If you want to separate the label text View with other view
     * we use this to show an separator
     *
     * @param context get current context
     * @return separator
     */
    private fun getVerticalLine(context: Context): View {
        val divider = View(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        // Same thickness as the horizontal divider, but as a width, stretched to the row's height.
        layoutParams.width = getPixelValueFromDp();//divider width in px
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.report_detail_divider_color))
        divider.layoutParams = layoutParams
        return divider
    }

    /**
     * Create the radio group with a radio button for each value
     *
     * @param context Get current context
     */
    private fun prepareRadioGroup(context: Context) {
        panelRadioGroup = RadioGroup(context)
        panelRadioGroup!!.orientation = RadioGroup.VERTICAL

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            0.3f
        )
        panelRadioGroup!!.layoutParams = layoutParams


        var i = 0
        while (i < valueRadioButtons.size) {

            val rbn = ReportRadioButton(context, null)
            rbn.setButtonDrawable(R.drawable.bg_checkbox)
            // Setting the id to the loop index is what lets check(i), findViewById and
            // getChildAt(i) all refer to the same button.
            rbn.id = i
            rbn.maxLines = 1
            rbn.ellipsize = TextUtils.TruncateAt.END
            rbn.setTextColor(this.valueTextColor)
            rbn.text = valueRadioButtons[i]

            val rbLayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            val rbSizePx = getPixelValueFromDp(R.dimen.report_detail_text_view_padding)
            // copy of the index for the posted runnable, as i keeps changing
            val position = i
            // The margins are applied in a posted runnable, which runs only after the button has
            // been added to the group.
            rbn.post {
                // Only the last button also gets a bottom margin. With three values, index 2 gets
                // margins on the top, left and bottom, while indices 0 and 1 get top and left
                // only.
                if (position == valueRadioButtons.size - 1) {
                    rbLayoutParams.setMargins(
                        rbSizePx,
                        rbSizePx,
                        0,
                        rbSizePx
                    )
                    rbn.layoutParams = rbLayoutParams
                } else {
                    rbLayoutParams.setMargins(rbSizePx, rbSizePx, 0, 0)
                    rbn.layoutParams = rbLayoutParams
                }
            }
            rbn.createView()
            panelRadioGroup!!.addView(rbn)


            // Forwards each change as the group's raw id, which equals the button's index in
            // valueRadioButtons.
            panelRadioGroup!!.setOnCheckedChangeListener { group, id ->
                if (onValueCheckChangeListener != null) onValueCheckChangeListener!!.onCheckedChanged(
                    group, id
                )
            }
            i++
        }
    }

    /**
     *
     * @return divider height converted to px
     */
    private fun getPixelValueFromDp(): Int {
        // getDimension returns the resource already scaled to pixels, and toInt truncates it; 1dp
        // at a density of 2.5 gives 2.5, which becomes 2.
        return resources.getDimension(R.dimen.view_divider_height).toInt()
    }

    private fun getPixelValueFromDp(dpSize: Int): Int {
        return resources.getDimension(dpSize).toInt()
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so every field, including
     * the empty valueRadioButtons, exists before this block runs. Attributes must be read before
     * createView, because the build uses them. The first build therefore creates a group with no
     * buttons.
     */
    init {
        initializeAttributes(attrs)
        createView(getContext())
    }
}
