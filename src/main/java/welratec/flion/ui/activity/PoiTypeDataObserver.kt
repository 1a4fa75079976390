/*
 * Replaces the activity's POI type list with the response contents without updating any view; a
 * null data field keeps the old list.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.POITypeBean
import welratec.flion.remote.ApiResponse

class PoiTypeDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<POITypeBean>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<POITypeBean>>) {
        response.data?.let {
            activity.alPOIType.clear()
            activity.alPOIType.addAll(it)
        }
    }
}
