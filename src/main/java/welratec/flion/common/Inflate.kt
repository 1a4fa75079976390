package welratec.flion.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * @param layoutId id of the layout resource.
 * @param attachToRoot must it attach to ViewGroup.
 * @return view with provided [layoutId] resolved.
 * Example use: [ViewGroup.inflate(R.layout.item_layout, false)]
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Each tap calls the lambda, and this replaces any click listener set before.
 */
fun View.singleClick(view: (View) -> Unit) = setOnClickListener { view(it) }
