/*
 * Maps vehicle types, statuses, port names, alert categories and screen ids to drawable and color
 * resource ids, builds map marker bitmaps, and loads server images into views. Name-based lookups
 * build a drawable name from the input, resolve it with Resources.getIdentifier, and fall back to
 * a second name and then a fixed drawable when the result is 0. The marker builders reuse
 * getMapVehicleImage and getMapPoiImage, inflate the marker layout, and let IconGenerator render
 * it to a bitmap. Server images go through Glide with disk and memory caching off, using the
 * session's base URL. The companion's imageId is written by getLivetrackingPortImage and by every
 * companion lookup, so it holds whatever id the last of those calls stored.
 */
package welratec.flion.extra

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.maps.android.ui.IconGenerator
import welratec.flion.R
import welratec.flion.databinding.LayMarkerBinding
import welratec.flion.widget.basemap.inter.MarkerItem
import java.util.Locale

/**
 * Holds the context whose resources and session the instance methods use; the Glide loads bind
 * each request to the context passed in as an argument.
 */
class ImageHelper(private val mContext: Context) {
    /**
     * Package searched by the first getIdentifier lookup in the vehicle, report, POI and drawer
     * methods; the fallback lookups in the vehicle and report methods search the context's own
     * package instead.
     */
    private val packageName = "com.vts.marutivtrack.vts"
    /**
     * Returns a map marker drawable id for a vehicle type and status, trying a type-and-status
     * name, then a status-only default, then the no-data default, so the result is never 0. Both
     * arguments are dereferenced with !!, so a null type or status throws before any lookup.
     */
    fun getMapVehicleImage(vehicleType: String?, vehicleStatus: String?): Int {
        var resources = mContext.resources
        // Spaces are removed from the type but not from the status, and both are lowercased and
        // trimmed; e.g. type "Tanker Truck" with status " Running " gives
        // "v_map_tankertruck_running".
        var resId = resources.getIdentifier(
            "v_map_" + vehicleType!!.replace(" ", "").lowercase(Locale.getDefault())
                .trim { it <= ' ' } + "_" + vehicleStatus!!.lowercase(Locale.getDefault()).trim { it <= ' ' },
            "drawable",
            packageName
        )
        // getIdentifier returns 0 when no drawable has that name; the fallback name uses the
        // status alone, e.g. "map_default_running".
        if (resId == 0) {
            resources = mContext.resources
            resId = resources.getIdentifier(
                "map_default_" + vehicleStatus.lowercase(Locale.getDefault()).trim { it <= ' ' },
                "drawable",
                mContext.packageName
            )
            if (resId == 0) {
                resId = R.drawable.map_default_nodata
            }
        }
        return resId
    }

    /**
     * Same three-step fallback as getMapVehicleImage, but the first name depends on the type alone
     * ("Bus" gives "v_bus") and the status only feeds the "default_" fallback. Spaces inside the
     * type are kept here, so a type with an inner space builds a name no resource can have and
     * goes straight to the fallback.
     */
    fun getReportImage(vehicleType: String, vehicleStatus: String): Int {
        var resources = mContext.resources
        var resId = resources.getIdentifier(
            "v_" + vehicleType.lowercase(Locale.getDefault()).trim { it <= ' ' },
            "drawable",
            packageName
        )
        if (resId == 0) {
            resources = mContext.resources
            resId = resources.getIdentifier(
                "default_" + vehicleStatus.lowercase(Locale.getDefault()).trim { it <= ' ' },
                "drawable",
                mContext.packageName
            )
            if (resId == 0) {
                resId = R.drawable.default_nodata
            }
        }
        return resId
    }

    /**
     * Returns a color resource id, not a resolved color, so callers still need
     * ContextCompat.getColor or similar. Matching lowercases but does not trim, so "Running" maps
     * to running while " running" falls to noData.
     */
    fun getStatusColor(status: String): Int {
        var color: Int = R.color.noData
        when (status.lowercase(Locale.getDefault())) {
            "running" -> {
                color = R.color.running
            }

            "idle" -> {
                color = R.color.idle
            }

            "stop" -> {
                color = R.color.stop
            }

            "inactive" -> {
                color = R.color.inActive
            }

            else -> color = R.color.noData
        }
        return color
    }

    /**
     * Returns a tinted port icon for live tracking, or null when the port name is not one of the
     * six known names; that early return happens before imageId is written. The status is
     * lowercased: "on" tints with the running color, "off" with the stop color, and anything else,
     * an empty string included, with the noData color.
     */
    fun getLivetrackingPortImage(portName: String, portStatus: String): Drawable? {
        val status = portStatus.lowercase(Locale.getDefault())
        // The chosen id is stored in the companion's imageId, so this instance call also changes
        // what a later companion lookup returns when it matches nothing.
        when (portName.lowercase(Locale.getDefault())) {
            "ignition" -> {
                imageId = R.drawable.ign_map
            }

            "ac" -> {
                imageId = R.drawable.ac_map
            }

            "gps" -> {
                imageId = R.drawable.gps_map
            }

            "door" -> {
                imageId = R.drawable.door_map
            }

            "fuel" -> {
                imageId = R.drawable.fuel_map
            }

            "power" -> {
                imageId = R.drawable.pwr_map
            }

            else -> return null
        }
        // ContextCompat.getDrawable returns a nullable Drawable; each branch below dereferences it
        // with !!.
        val drawable = ContextCompat.getDrawable(mContext, imageId)
        if (status == "on") {
            // MULTIPLY keeps the icon's shape and scales its colors by the tint, so white areas
            // take the status color and dark areas stay dark.
            drawable!!.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.running
                    ), PorterDuff.Mode.MULTIPLY
                )
            )
        } else if (status == "off") {
            drawable!!.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.stop
                    ), PorterDuff.Mode.MULTIPLY
                )
            )
        } else {
            drawable!!.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.noData
                    ), PorterDuff.Mode.MULTIPLY
                )
            )
        }
        return drawable
    }

    /**
     * Renders a vehicle marker with a text label to a Bitmap: the icon comes from
     * getMapVehicleImage with its null and fallback rules, the icon view is rotated to the
     * heading, and IconGenerator draws the inflated layout. A null angle throws at the !! below.
     */
    fun getMarkerIconWithLabel(
        vehicleType: String?,
        vehicleStatus: String?,
        label: String?,
        angle: Float?
    ): Bitmap {
        val iconGenerator = IconGenerator(mContext)
        val binding = LayMarkerBinding.inflate(LayoutInflater.from(mContext))
        binding.imgMarker.setImageResource(getMapVehicleImage(vehicleType, vehicleStatus))
        // Rounds the heading to whole degrees, e.g. 45.6 gives 46 and 45.4 gives 45, before it
        // becomes the view rotation.
        val rotate = Math.round(
            angle!!
        )
        binding.imgMarker.rotation = rotate.toFloat()
        binding.tvLabel.text = label
        iconGenerator.setContentView(binding.root)
        // Clearing the background drops IconGenerator's default bubble, so only the layout's own
        // views are drawn.
        iconGenerator.setBackground(null)
        // A new binding and generator are built on every call, so nothing is shared between
        // markers.
        return iconGenerator.makeIcon(label)
    }

    /**
     * Resolves "poi_" plus the id exactly as given, with no lowercasing or trimming, e.g. "12"
     * gives "poi_12", and falls back to the generic port drawable when no such drawable exists.
     */
    fun getMapPoiImage(imageId: String): Int {
        var resId =
            mContext.resources.getIdentifier("poi_$imageId", "drawable", packageName)
        if (resId == 0) {
            resId = R.drawable.port
        }
        return resId
    }

    /**
     * Resolves "drawer_" plus the screen id after redirecting the listed ids, e.g. "1694" gives
     * "drawer_1258" and any unlisted id is used as is; a missing drawable falls back to
     * drawer_1243.
     */
    fun getDrawerImageByScreenId(screenNameId: String): Int {
        var screenNameId = screenNameId
        var drawableId: Int
        // These screens share the drawer icon of screen 1258
        when (screenNameId) {
            "1258" -> screenNameId = "1258"
            "1694" -> screenNameId = "1258"
            "1697" -> screenNameId = "1258"
            "1749" -> screenNameId = "1258"
        }
        val iconId = "drawer_$screenNameId"
        drawableId = mContext.resources.getIdentifier(iconId, "drawable", packageName)
        if (drawableId == 0) {
            drawableId = R.drawable.drawer_1243
        }
        return drawableId
    }

    /**
     * Builds a labelled marker for a nearby item: vehicles use getMapVehicleImage with the model's
     * type and status, every other marker type uses getMapPoiImage with the model's POI id. Unlike
     * getMarkerIconWithLabel, the angle is applied without rounding.
     */
    fun getFindNearByMarkerWithLabel(label: String?, model: MarkerItem): Bitmap {
        val iconGenerator = IconGenerator(mContext)
        val binding = LayMarkerBinding.inflate(LayoutInflater.from(mContext))
        // The check compares strings, so markerType must hold the text form of
        // Constants.TYPE_VEHICLE for the vehicle icon to be chosen.
        if (model.markerType == Constants.TYPE_VEHICLE.toString()) {
            binding.imgMarker.setImageResource(
                getMapVehicleImage(
                    model.vehicleType,
                    model.vehicleStatus
                )
            )
        } else {
            binding.imgMarker.setImageResource(getMapPoiImage(model.poiImageId))
        }
        binding.imgMarker.rotation = model.angle.toFloat()
        binding.tvLabel.text = label
        iconGenerator.setContentView(binding.root)
        iconGenerator.setBackground(null)
        return iconGenerator.makeIcon(label)
    }

    /**
     * Loads a circle-cropped profile image by id from the server's image page, with disk and
     * memory caches bypassed so every call fetches it again.
     */
    fun loadImageFromJsp(context: Context, imageView: ImageView, imageId: Int) {
        // Id 0 skips URL building and leaves "--", which is not a network address, so the view
        // keeps the support-user icon set as both placeholder and error.
        var imgUrl = "--"
        if (imageId != 0) {
            var baseUrl = SessionHelper.getInstance(context).getBaseUrl()
            // Adds a slash only when the base URL lacks a trailing one, so the result always reads
            // base + "/jsp/showimage.jsp?imageId=" + id with a single slash. The last character is
            // read directly, so the base URL must not be empty.
            if ("" + baseUrl[baseUrl.length - 1] != "/") {
                baseUrl += "/"
            }
            imgUrl =
                baseUrl + "jsp/showimage.jsp?imageId=" + imageId
            Log.e("baseurl", imgUrl)
        }

        Glide.with(context).load(imgUrl).placeholder(R.drawable.ic_support_user)
            .error(R.drawable.ic_support_user)
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .into(imageView)
    }

    /**
     * Treats any string URLUtil rejects as a path relative to the base URL, which is prepended
     * without adding a slash. The base URL comes from the session of the helper's own context,
     * while the request is bound to the context argument. The image is decoded at 110 by 78
     * pixels, is not cached, and the no-data default shows while loading and on failure.
     */
    fun loadVehicleStatusImageFromUrl(context: Context, imageView: ImageView, imageUrl: String) {
        var imageUrl = imageUrl
        if (!URLUtil.isValidUrl(imageUrl)) {
            imageUrl = SessionHelper.getInstance(mContext).getBaseUrl() + imageUrl
        }
        Glide.with(context).load(imageUrl).placeholder(R.drawable.default_nodata)
            .error(R.drawable.default_nodata)
            .apply(RequestOptions().override(110, 78))
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView)
    }

    /**
     * Same URL rule and circle crop as loadImageFromJsp, but with no placeholder and with a
     * progress bar that the listener hides when the request completes.
     */
    fun loadFullScreenImageFromJsp(
        context: Context,
        imageView: ImageView,
        progressBar: ProgressBar,
        imageId: Int
    ) {
        var imgUrl = "--"
        if (imageId != 0) {
            var baseUrl = SessionHelper.getInstance(context).getBaseUrl()
            if ("" + baseUrl[baseUrl.length - 1] != "/") {
                baseUrl += "/"
            }
            imgUrl =
                baseUrl + "jsp/showimage.jsp?imageId=" + imageId
            Log.e("baseurl", imgUrl)
        }

        Glide.with(context).load(imgUrl)
            .error(R.drawable.ic_support_user)
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .addListener(object : RequestListener<Drawable> {
                // Hide the progress indicator once loading finishes either way
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    // Returning false lets Glide go on to put the error drawable into the view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    // Returning false lets Glide put the loaded drawable into the view itself.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Maps shape codes 1, 2 and 3 to the circle, rectangle and polygon icons; any other code, 0 or
     * negatives included, gets the no-geofence icon.
     */
    fun getGeofenceTypeImage(geofenceType: Int): Int {
        return when (geofenceType) {
            1 -> R.drawable.ic_circle_geofence
            2 -> R.drawable.ic_rectangle_geofence
            3 -> R.drawable.ic_polygon_geofence
            else -> R.drawable.ic_no_geofence
        }
    }

    /**
     * Static lookups callable without an instance; each one writes its result into imageId before
     * returning it.
     */
    companion object {
        /**
         * Shared value for every companion lookup and for getLivetrackingPortImage; a lookup that
         * matches none of its branches returns it as the previous call left it, or 0 before any
         * call.
         */
        private var imageId = 0

        /**
         * Maps an alert category id string to its icon; unknown ids and null get the generic alert
         * icon. Every branch assigns, so the result never depends on an earlier call.
         */
        fun getAlertImage(categoryId: String?): Int {
            when (categoryId) {
                "1" -> imageId = R.drawable.speed_noti
                "2" -> imageId = R.drawable.passed_address
                "3" -> imageId = R.drawable.fuel_level
                "4" -> imageId = R.drawable.fuel_noti
                "5" -> imageId = R.drawable.temperature
                "6" -> imageId = R.drawable.travel_duration
                "7" -> imageId = R.drawable.travel_time
                "8" -> imageId = R.drawable.no_gps_signal
                "9" -> imageId = R.drawable.door
                "22" -> imageId = R.drawable.ideling
                "23" -> imageId = R.drawable.tour_start
                "24" -> imageId = R.drawable.tour_end
                "30" -> imageId = R.drawable.ship_engine_2
                "31" -> imageId = R.drawable.ship_engine_3
                "32" -> imageId = R.drawable.sos
                "29" -> imageId = R.drawable.ship_engine_1
                "28" -> imageId = R.drawable.school
                "19" -> imageId = R.drawable.toll_tax_station
                "18" -> imageId = R.drawable.ac
                "26" -> imageId = R.drawable.power_disconnect
                "16" -> imageId = R.drawable.over_stay
                "11" -> imageId = R.drawable.tank
                "10" -> imageId = R.drawable.ignition
                else -> imageId = R.drawable.alert_report
            }
            return imageId
        }

        /**
         * Picks a dashboard icon from an exact, case-sensitive type and an upper-case status, e.g.
         * ("Bus", "IDLE") gives bus_idle. "Truck" and "TankerTruck" share the truck set, and any
         * other type, null included, uses the balloon set. The inner matches have no else, so a
         * status outside the five listed, such as "running" or null, returns the imageId left by
         * the previous lookup.
         */
        fun getDashboardDetailImage(vehicleType: String?, vehicleStatus: String?): Int {
            when (vehicleType) {
                "AirAmbulance" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.air_ambulance_running
                    "NODATA" -> imageId = R.drawable.air_ambulance_nodata
                    "IDLE" -> imageId = R.drawable.air_ambulance_idle
                    "STOP" -> imageId = R.drawable.air_ambulance_stop
                    "INACTIVE" -> imageId = R.drawable.air_ambulance_inactive
                }

                "SailingShip" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.sailing_ship_running
                    "NODATA" -> imageId = R.drawable.sailing_ship_nodata
                    "IDLE" -> imageId = R.drawable.sailing_ship_idle
                    "STOP" -> imageId = R.drawable.sailing_ship_stop
                    "INACTIVE" -> imageId = R.drawable.sailing_ship_inactive
                }

                "Ambulance" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.ambulance_running
                    "NODATA" -> imageId = R.drawable.ambulance_nodata
                    "IDLE" -> imageId = R.drawable.ambulance_idle
                    "STOP" -> imageId = R.drawable.ambulance_stop
                    "INACTIVE" -> imageId = R.drawable.ambulance_inactive
                }

                "Bus" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.bus_running
                    "NODATA" -> imageId = R.drawable.bus_nodata
                    "IDLE" -> imageId = R.drawable.bus_idle
                    "STOP" -> imageId = R.drawable.bus_stop
                    "INACTIVE" -> imageId = R.drawable.bus_inactive
                }

                "Car" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.car_running
                    "NODATA" -> imageId = R.drawable.car_nodata
                    "IDLE" -> imageId = R.drawable.car_idle
                    "STOP" -> imageId = R.drawable.car_stop
                    "INACTIVE" -> imageId = R.drawable.car_inactive
                }

                "Bike" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.bike_running
                    "NODATA" -> imageId = R.drawable.bike_nodata
                    "IDLE" -> imageId = R.drawable.bike_idle
                    "STOP" -> imageId = R.drawable.bike_stop
                    "INACTIVE" -> imageId = R.drawable.bike_inactive
                }

                "Male" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.male_running
                    "NODATA" -> imageId = R.drawable.male_nodata
                    "IDLE" -> imageId = R.drawable.male_inactive
                    "STOP" -> imageId = R.drawable.male_stop
                    "INACTIVE" -> imageId = R.drawable.male_inactive
                }

                "Taxi" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.taxi_running
                    "NODATA" -> imageId = R.drawable.taxi_nodata
                    "IDLE" -> imageId = R.drawable.taxi_idle
                    "STOP" -> imageId = R.drawable.taxi_stop
                    "INACTIVE" -> imageId = R.drawable.taxi_inactive
                }

                "Truck", "TankerTruck" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.truck_running
                    "NODATA" -> imageId = R.drawable.truck_nodata
                    "IDLE" -> imageId = R.drawable.truck_idle
                    "STOP" -> imageId = R.drawable.truck_stop
                    "INACTIVE" -> imageId = R.drawable.truck_inactive
                }

                "Bicycle" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.bicycle_running
                    "NODATA" -> imageId = R.drawable.bicycle_nodata
                    "IDLE" -> imageId = R.drawable.bicycle_idle
                    "STOP" -> imageId = R.drawable.bicycle_stop
                    "INACTIVE" -> imageId = R.drawable.bicycle_inactive
                }

                "Female" -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.female_running
                    "NODATA" -> imageId = R.drawable.female_nodata
                    "IDLE" -> imageId = R.drawable.female_stop
                    "STOP" -> imageId = R.drawable.female_stop
                    "INACTIVE" -> imageId = R.drawable.female_inactive
                }

                else -> when (vehicleStatus) {
                    "RUNNING" -> imageId = R.drawable.balloon_running
                    "NODATA" -> imageId = R.drawable.balloon_nodata
                    "IDLE" -> imageId = R.drawable.balloon_idle
                    "STOP" -> imageId = R.drawable.balloon_stop
                    "INACTIVE" -> imageId = R.drawable.balloon_inactive
                }
            }
            return imageId
        }

        /**
         * Port codes 0 to 5 pick the ac, ign, pwr, gps, door and fuel icon sets; within each, "on"
         * gives green, "off" gives red and any other status, null included, gives gray. A code
         * outside 0 to 5 assigns nothing and returns the previous imageId.
         */
        fun getDashboardDetailPortImage(port: Int, portStatus: String?): Int {
            when (port) {
                0 -> when (portStatus) {
                    "on" -> imageId = R.drawable.dd_ac_green
                    "off" -> imageId = R.drawable.dd_ac_red
                    else -> imageId = R.drawable.dd_ac_gray
                }

                1 -> when (portStatus) {
                    "on" -> imageId = R.drawable.dd_ign_green
                    "off" -> imageId = R.drawable.dd_ign_red
                    else -> imageId = R.drawable.dd_ign_gray
                }

                2 -> when (portStatus) {
                    "on" -> imageId = R.drawable.dd_pwr_green
                    "off" -> imageId = R.drawable.dd_pwr_red
                    else -> imageId = R.drawable.dd_pwr_gray
                }

                3 -> when (portStatus) {
                    "on" -> imageId = R.drawable.dd_gps_green
                    "off" -> imageId = R.drawable.dd_gps_red
                    else -> imageId = R.drawable.dd_gps_gray
                }

                4 -> when (portStatus) {
                    "on" -> imageId = R.drawable.dd_door_green
                    "off" -> imageId = R.drawable.dd_door_red
                    else -> imageId = R.drawable.dd_door_gray
                }

                5 -> when (portStatus) {
                    "on" -> imageId = R.drawable.dd_fuel_green
                    "off" -> imageId = R.drawable.dd_fuel_red
                    else -> imageId = R.drawable.dd_fuel_gray
                }
            }
            return imageId
        }

        /**
         * The port name is lowercased but the status must be exactly "On" or "Off", so a lowercase
         * "on" gets the gray icon. An unknown port name gets the generic port icon, so every path
         * assigns imageId.
         */
        fun getTooltipPortImage(portName: String, portStatus: String?): Int {
            when (portName.lowercase(Locale.getDefault())) {
                "ignition" -> when (portStatus) {
                    "On" -> imageId = R.drawable.ing_green
                    "Off" -> imageId = R.drawable.ing_red
                    else -> imageId = R.drawable.ing_gray
                }

                "ac" -> when (portStatus) {
                    "On" -> imageId = R.drawable.ac_green
                    "Off" -> imageId = R.drawable.ac_red
                    else -> imageId = R.drawable.ac_gray
                }

                "gps" -> when (portStatus) {
                    "On" -> imageId = R.drawable.gps_green
                    "Off" -> imageId = R.drawable.gps_red
                    else -> imageId = R.drawable.gps_gray
                }

                "door" -> when (portStatus) {
                    "On" -> imageId = R.drawable.door_green
                    "Off" -> imageId = R.drawable.door_red
                    else -> imageId = R.drawable.door_gray
                }

                "fuel" -> when (portStatus) {
                    "On" -> imageId = R.drawable.fuel_green
                    "Off" -> imageId = R.drawable.fuel_red
                    else -> imageId = R.drawable.fuel_gray
                }

                "power" -> when (portStatus) {
                    "On" -> imageId = R.drawable.pwr_green
                    "Off" -> imageId = R.drawable.pwr_red
                    else -> imageId = R.drawable.pwr_gray
                }

                else -> imageId = R.drawable.port
            }
            return imageId
        }
    }
}
