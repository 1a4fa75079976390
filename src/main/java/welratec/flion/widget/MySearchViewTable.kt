/*
 * Provides a full-width search field that forwards each typed or submitted query to the filter of
 * the table adapter last given through setAdapter. Without an adapter, queries do nothing.
 */
package welratec.flion.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.flion.R

class MySearchViewTable(context: Context) : SearchView(context), SearchView.OnQueryTextListener {
    init {
        findViewById<View>(R.id.search_plate).background = null
        setQueryHint(context.getString(R.string.search))
        val searchText: SearchView.SearchAutoComplete = findViewById(R.id.search_src_text)
        searchText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        searchText.gravity = Gravity.CENTER_VERTICAL or GravityCompat.START
        // Lifts the default width cap so the field can stretch across its parent.
        maxWidth = Integer.MAX_VALUE
        setOnQueryTextListener(this)
    }

    private var adapter: BaseTableAdapter<*>? = null

    fun setAdapter(adapter: BaseTableAdapter<*>?) {
        this.adapter = adapter
    }

    override fun onQueryTextSubmit(s: String): Boolean {
        adapter?.filter?.filter(s)
        // Returning false leaves the SearchView's default handling of the event in place.
        return false
    }

    override fun onQueryTextChange(s: String): Boolean {
        adapter?.filter?.filter(s)
        return false
    }

}
