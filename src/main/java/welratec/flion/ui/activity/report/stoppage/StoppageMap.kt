/*
 * Shows one stop position on a map, marked with the vehicle number, and lets the user switch the
 * map type from a spinner. onCreate prepares the map and reads the lat, lng and vehicleNo extras.
 * When the map is ready, onBaseMapReady places the marker, moves the camera and builds the spinner
 * from map-provider JSON held by helper. Picking a type stores its typeId in
 * helper.mapTypePosition and calls setCheckMapType.
 */
package welratec.flion.ui.activity.report.stoppage

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import welratec.flion.R
import welratec.flion.adapter.MapTypeAdapter
import welratec.flion.databinding.ActivityStoppageMapBinding
import welratec.flion.models.MapTypeBean
import welratec.flion.widget.basemap.BaseMapActivity

class StoppageMap : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private lateinit var mPosition: LatLng
    private lateinit var vehicleNo: String

    override fun getMapLayoutResId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()
        initializeMap()

        intent.apply {
            // Missing coordinates fall back to 0.0, 0.0.
            mPosition = LatLng(getDoubleExtra("lat", 0.0), getDoubleExtra("lng", 0.0))
            vehicleNo = getStringExtra("vehicleNo") ?: ""
        }
        setToolbarTitle(vehicleNo)
    }

    /**
     * Reads both lateinit fields, so they must already be assigned in onCreate when the map
     * reports ready.
     */
    override fun onBaseMapReady() {
        addMarker(vehicleNo, mPosition, R.drawable.v_map_balloon_stop, 0.5f, 0.5f, 0f)
        animateCameraWithZoom(mPosition)
        setMapType()
    }

    private fun setMapType() {
        val typeBean = Gson().fromJson(
            helper.mapProviderData,
            MapTypeBean::class.java
        )
        // The spinner is only made visible when the JSON parses into at least one type.
        if (typeBean != null && typeBean.types.size > 0) {
            binding.spinnerMapType.visibility = View.VISIBLE
            val mapTypes: ArrayList<String> = ArrayList()
            // For example, with type ids 3, 5 and 7 and a stored position of 5, the spinner starts
            // on index 1; if no id matches, it starts on index 0.
            var position = 0
            for (i in typeBean.types.indices) {
                mapTypes.add(typeBean.types[i].typeName)
                if (typeBean.types[i].typeId == helper.mapTypePosition) {
                    helper.mapTypePosition = typeBean.types[i].typeId
                    position = i
                }
            }

            val mapTypeAdapter = MapTypeAdapter(this@StoppageMap)
            binding.spinnerMapType.adapter = mapTypeAdapter
            mapTypeAdapter.addData(mapTypes)
            binding.spinnerMapType.setSelection(position)
            binding.spinnerMapType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The spinner position indexes typeBean.types directly, because mapTypes
                        // was built in the same order.
                        helper.mapTypePosition = typeBean.types[position].typeId
                        setCheckMapType()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
    }
}
