package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

class MySearchView(context: Context, attrs: AttributeSet?) : SearchView(context, attrs)
