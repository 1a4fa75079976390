package com.welratec.report.utils

/**
 * The report library's entry to the app's label renaming, which holds the renamed labels.
 */
object RenameLabelUtility {
    fun setLabel(defaultLabel: String): String = welratec.flion.extra.RenameLabelUtility.setLabel(defaultLabel)
}
