package welratec.flion.widget.basemap.google

import com.google.android.gms.maps.GoogleMap

interface GoogleMapReadyCallBack {
    fun onGoogleMapReady(googleMap: GoogleMap)
}
