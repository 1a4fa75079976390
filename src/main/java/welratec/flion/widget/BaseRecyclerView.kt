package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import com.welratec.report.overview.widget.BaseRecyclerView as ReportBaseRecyclerView

/**
 * The app's name for the report library's BaseRecyclerView, which does the same job.
 */
class BaseRecyclerView(context: Context, attrs: AttributeSet?) : ReportBaseRecyclerView(context, attrs)
