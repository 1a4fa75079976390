package welratec.flion.widget

import io.reactivex.functions.Consumer
import welratec.flion.models.GeofenceDataBean
import welratec.flion.viewmodel.GeofenceViewModel

/**
 * Hands the checked geofences to the view model, whose observers draw them.
 */
class GeofenceSubscriber(private val viewModel: GeofenceViewModel) : Consumer<ArrayList<GeofenceDataBean>> {
    override fun accept(list: ArrayList<GeofenceDataBean>) {
        viewModel.alGeofenceData.value = list
    }
}
