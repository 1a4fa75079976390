/*
 * Wraps the generated list-row binding's inflate call as a function object, which SpinnerAdapter
 * passes to its base adapter to build each row.
 */
package welratec.flion.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.flion.databinding.ItemSearchLivetrackingBinding

internal object SpinnerAdapterInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchLivetrackingBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ItemSearchLivetrackingBinding {
        return ItemSearchLivetrackingBinding.inflate(inflater, container, attachToParent)
    }
}
