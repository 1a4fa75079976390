package com.welratec.report.overview.interfaces

import com.welratec.report.overview.model.TableRowData

/** A row of a BaseTableAdapter: its cells in column order. */
interface ITableData {
    fun getTableRowData(): ArrayList<TableRowData>
}
