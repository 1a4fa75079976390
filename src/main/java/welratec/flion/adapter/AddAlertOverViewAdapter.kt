/*
 * Shows check or uncheck icons in the SMS, email and notification columns of an alert overview
 * table. The constructor passes the table setup to BaseTableAdapter. It then registers a
 * cell-binding callback that reads the row's item, sizes the three icons and picks an icon per
 * channel through getAlertIcon.
 */
package welratec.flion.adapter

import android.content.Context
import android.util.TypedValue

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.flion.R
import welratec.flion.models.AddAlertOverViewItem

class AddAlertOverViewAdapter : BaseTableAdapter<AddAlertOverViewItem> {

    private val mContext: Context

    constructor(
        fixTableLayout: FixTableLayout,
        titles: ArrayList<TitleItem>,
        bottomText: ArrayList<TitleItem>,
        cornerText: String
    ) : super(fixTableLayout, titles, bottomText, cornerText) {
        mContext = fixTableLayout.context
        setOnBindCellView { xPos, arrTextViews, arrImageViews ->
            val item = getItemAtPosition(xPos)
            val tvTitleSms = arrTextViews[2]
            val tvTitleEmail = arrTextViews[3]
            val tvTitleNotification = arrTextViews[4]
            val smsImage = arrImageViews[2]
            val emailImage = arrImageViews[3]
            val notificationImage = arrImageViews[4]

            // One LayoutParams object, taken from the SMS icon, is resized and set on all three
            // icons, so they share a width of 14dp in pixels; at density 2.0 that is 28.
            val layoutParams = smsImage.layoutParams
            layoutParams.width =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    mContext.resources.displayMetrics
                ).toInt()
            smsImage.layoutParams = layoutParams
            emailImage.layoutParams = layoutParams
            notificationImage.layoutParams = layoutParams

            setImage(getAlertIcon(item.sms), smsImage, tvTitleSms)
            setImage(getAlertIcon(item.email), emailImage, tvTitleEmail)
            setImage(getAlertIcon(item.notification), notificationImage, tvTitleNotification)
        }
    }

    /**
     * The match ignores case, so "TRUE" gives the check icon, while null or any other text gives
     * the uncheck icon.
     */
    private fun getAlertIcon(value: String?): Int {
        return when {
            value.equals("true", true) -> R.drawable.ic_alert_check
            else -> R.drawable.ic_alert_uncheck
        }
    }
}
