/*
 * Styles a search view with gray text and hint, a text size read from a dimension resource, and a
 * custom cursor, whichever constructor is used. It registers itself as the query listener but
 * leaves every query event to the default handling.
 */
package welratec.flion.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import java.lang.reflect.Field
import welratec.flion.R

class MySearchViewWhite : SearchView, SearchView.OnQueryTextListener {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        val searchText: SearchView.SearchAutoComplete = findViewById(R.id.search_src_text)
        searchText.setTextColor(Color.GRAY)
        searchText.setHintTextColor(Color.GRAY)
        val typedValue = TypedValue()
        resources.getValue(R.dimen.search_view_text_size, typedValue, true)
        searchText.textSize = typedValue.float
        searchText.hint = context.resources.getString(R.string.search)

        // Set the cursor drawable through reflection
        try {
            // mCursorDrawableRes is a private TextView field, so it may be absent on some platform
            // versions. Any failure is printed and the default cursor remains.
            val field: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(searchText, R.drawable.search_cursor_blue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setOnQueryTextListener(this)
    }

    override fun onQueryTextSubmit(s: String): Boolean {
        // Returning false lets the SearchView run its default action.
        return false
    }

    override fun onQueryTextChange(s: String): Boolean {
        return false
    }
}
