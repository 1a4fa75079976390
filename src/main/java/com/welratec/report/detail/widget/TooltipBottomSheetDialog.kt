/*
 * A bottom sheet dialog that shows a label, its tooltip text and a close button. The constructor
 * inflates the binding and fills both texts. It then takes the BottomSheetBehavior of the
 * container that setContentView placed the content in. When the dialog is shown, the peek height
 * is set to the content's height so the sheet opens at full size.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.databinding.LayTooltipBottomSheetBinding

class TooltipBottomSheetDialog : BottomSheetDialog {

    lateinit var binding: LayTooltipBottomSheetBinding

    constructor(mContext: Context, labelText: String, labelTooltipText: String) : super(mContext) {
        binding = LayTooltipBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.tvLabelText.text = labelText
        binding.tvLabelTooltipText.text = labelTooltipText

        binding.btnClose.setOnClickListener {
            // hide keeps the dialog instance instead of dismissing it.
            hide()
        }

        // The content only has a parent after setContentView, so this lookup must come after it.
        val parent = binding.root.parent ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup")
        val behavior = BottomSheetBehavior.from(parent as ViewGroup)
        // Show the whole content once the dialog is laid out
        setOnShowListener {
            behavior.peekHeight = binding.root.height
        }

    }


}
