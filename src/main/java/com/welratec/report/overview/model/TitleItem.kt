package com.welratec.report.overview.model

import android.view.Gravity

/**
 * A table column: its title, width in dp, the gravity of its cells, and whether tapping the title
 * sorts by it.
 */
class TitleItem(
    val title: String,
    val width: Int = 120,
    val gravity: Int = Gravity.CENTER,
    val isSort: Boolean = true
)
