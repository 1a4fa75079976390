/*
 * Declares a single callback that hands its implementer the Int position of a clicked item.
 */
package welratec.flion.interfaces

interface RecyclerViewClickIntegration {
    fun onRecyclerViewItemClick(position: Int)
}
