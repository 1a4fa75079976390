package welratec.flion.widget

import android.content.Context

/**
 * The app's name for the report library's CustomAlertDialogBuilder, which does the same job.
 */
class CustomAlertDialogBuilder(context: Context, themeResId: Int) :
    com.welratec.report.detail.widget.CustomAlertDialogBuilder(context, themeResId)
