/*
 * Lists alerts with an icon chosen from the category, plus the vehicle number, date, alert text
 * and location. Filtering searches the vehicle number and location, the same two views that
 * getSpannableViews returns.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import welratec.flion.databinding.LayAlertItemBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.AlertItem
import welratec.flion.widget.BaseRecyclerAdapter

class AlertAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<AlertItem, LayAlertItemBinding>(LayAlertItemBinding::inflate) {

    init {
        // The second consumer replaces the first one
        filterConsumer = object : BaseRecyclerAdapter.FilterConsumer<AlertItem> {
            override fun filter(item: AlertItem, query: String): Boolean {
                return item.vehicleno?.contains(query, true) == true
            }
        }
        filterConsumer = object : BaseRecyclerAdapter.FilterConsumer<AlertItem> {
            // Substring match that ignores case, so the query abc matches vehicle number ABC123; a
            // null field never matches because only an explicit true counts.
            override fun filter(item: AlertItem, query: String): Boolean {
                return item.vehicleno?.contains(query, true) == true ||
                        item.location?.contains(query, true) == true
            }
        }
    }

    override fun populateItem(binding: LayAlertItemBinding, item: AlertItem, position: Int) {
        // ImageHelper maps the category to a drawable resource, which ContextCompat loads with the
        // adapter's context.
        binding.imgAlertType.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                ImageHelper.getAlertImage(item.category)
            )
        )
        binding.tvVehicleNo.text = item.vehicleno
        binding.tvAlertDateTime.text = item.alertdate
        binding.tvAlertType.text = item.alert
        binding.tvLocation.text = item.location
    }

    override fun getSpannableViews(itemView: LayAlertItemBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicleNo, itemView.tvLocation)
    }
}
