package com.welratec.report.detail.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * AlertDialog builder taking the dialog theme, shared by the report screens and the app.
 */
open class CustomAlertDialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId)
