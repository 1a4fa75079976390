package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import welratec.flion.R
import welratec.flion.databinding.LayTooltipRowBinding

/**
 * One label/value row of the vehicle tooltip. The label and its icon come from the rowLabel and
 * rowIcon attributes; the navigate arrow shows only on rows that have a click listener.
 */
class TooltipRow(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding = LayTooltipRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TooltipRow)
        try {
            binding.tvLabel.text = a.getString(R.styleable.TooltipRow_rowLabel)
            val icon = a.getResourceId(R.styleable.TooltipRow_rowIcon, 0)
            if (icon != 0) binding.ivLabelIcon.setImageResource(icon)
        } finally {
            a.recycle()
        }
        binding.ivNavigateIcon.visibility = View.GONE
    }

    fun setLabelText(text: String) {
        binding.tvLabel.text = text
    }

    fun setValueText(text: String) {
        binding.tvValue.text = text
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.ivNavigateIcon.visibility = if (l != null) View.VISIBLE else View.GONE
    }
}
