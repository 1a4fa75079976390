package com.welratec.report.detail.extra

object BaseReportConstants {
    /** Characters the report edit texts refuse, the same set as the app's Constants.chars. */
    val restrictCharacter = charArrayOf('\'', '"', '%', '&', '<', '>', '₹', '"', '\\')
}
