/*
 * A RecyclerView that shows either itself or an optional empty view, depending on the adapter's
 * item count. The empty view comes from setEmptyView or from the emptyViewId attribute, which is
 * looked up through the parent each time the view is attached. An observer registered on every
 * adapter passed to setAdapter reruns checkEmptyView after full changes, inserts and removals. The
 * attribute constructors also install a LinearLayoutManager, fixed size and no overscroll.
 */
package com.welratec.report.overview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.R

open class BaseRecyclerView : RecyclerView {
    private var mEmptyView: ViewGroup? = null
    private var idView = 0

    /**
     * This constructor skips init, so no layout manager is installed.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * Only full changes, inserts and removals are handled; moves and item changes do not recheck
     * emptiness.
     */
    internal val observer = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            checkEmptyView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            checkEmptyView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            checkEmptyView()
        }
    }

    private fun checkEmptyView() {
        // Without an empty view, the list's own visibility is never touched.
        if (mEmptyView != null) {
            if (adapter == null || adapter?.itemCount == 0) {
                mEmptyView?.visibility = VISIBLE
            } else {
                mEmptyView?.visibility = GONE
            }

            // The list always takes the opposite visibility to the empty view, and a null adapter
            // counts as empty.
            visibility =
                if (adapter == null || adapter?.itemCount == 0) GONE else VISIBLE
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is read before super replaces it, so its observer can be unregistered
        // and it no longer toggles this view.
        val oldAdapter = getAdapter()
        super.setAdapter(adapter)
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer)
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer)
        }
        checkEmptyView()
    }

    fun setEmptyView(view: ViewGroup) {
        mEmptyView = view
        checkEmptyView()
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BaseRecyclerView,
                0, 0
            )
            try {
                // 0 means no attribute was given, and onAttachedToWindow then skips the lookup.
                idView =
                    typedArray.getResourceId(R.styleable.BaseRecyclerView_emptyViewId, 0)
            } finally {
                typedArray.recycle()
            }
        }
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (idView != 0) {
            // Searches only the parent's subtree, so the empty view must be a sibling or lie under
            // one. On each attach it overrides any view given to setEmptyView.
            mEmptyView = (parent as ViewGroup).findViewById(idView)
            checkEmptyView()
        }
    }
}
