/*
 * Handles the tooltip API response for the single vehicle screen. It takes the first returned
 * item, publishes it to the tooltip view model and copies its position, speed unit and vehicle
 * type onto the activity. It then refreshes both port adapters and draws the vehicle in one of
 * three ways: queued for timed smooth animation when following with smoothing, redrawn with a
 * polyline when following without it, or just redrawn otherwise. The smooth path keeps state on
 * the activity across responses: alTooltipData, prevIndex, nextIndex, isStop and the last received
 * timestamp.
 */
package welratec.flion.ui.fragments.tracking

import android.util.Log
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import welratec.flion.base.BaseObserver
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.TooltipItem
import welratec.flion.remote.ApiResponse

class TooltipObserver(private val activity: SingleVehicleActivity) :
        BaseObserver<ApiResponse<ArrayList<TooltipItem>>>(activity) {

    override fun onSuccess(response: ApiResponse<ArrayList<TooltipItem>>) {
        try {
            // Inside run, unqualified names resolve against the activity first, so calls like
            // setToolTipData act on the activity's state.
            activity.run {
                response.data?.let {
                    // Cleared whenever data is present, even if the list turns out to be empty.
                    activity.isTooltipFirstTimeCall = false
                    // Only the first item is used; any further items in the list are ignored.
                    if (it.size > 0) {
                        activity.tooltipItem = it[0]
                        activity.mTooltipViewModel.tooltipData.value = activity.tooltipItem
                        val data = activity.tooltipItem

                        data?.let {
                            activity.mLat = data.lat
                            activity.mLon = data.lon
                            activity.mSpeedUnit = data.speedUnit.toString() + ""
                            // Keeps the part before the first slash, e.g. "km/h" gives "km"; with
                            // no slash the whole string is kept.
                            activity.speedUnitWithoutSeparator = activity.mSpeedUnit.split("/")[0]
                            setAngleManually(data)
                            // The !! on the popup window data throws if it is missing, which lands
                            // in the catch block below.
                            if (isOpenFromWindow) {
                                activity.followStart(
                                        VTSApplication.instance.popUpWindow?.alTooltipData!!,
                                        VTSApplication.instance.popUpWindow?.tooltipItem!!
                                )
                                // Reset so only the first response after opening from the window
                                // starts following; later ones add a single marker instead.
                                isOpenFromWindow = false
                            } else {
                                activity.addSingleMarker()
                            }
                            portHorizontalAdapter.addData(data) // Port Horizontal Adapter
                            portVerticalAdapter.addData(data) // Port Vertical Adapter

                            activity.mVehicleType = data.vehicleType

                            // Recomputes the tooltip height only while the sheet is collapsed.
                            if (bsTooltip.state == BottomSheetBehavior.STATE_COLLAPSED) { // When tooltip bottom sheet is collapsed
                                portHorizontalAdapter.setLayout(0)
                                tooltipHeightChanges()
                            }

                            if (activity.isFollow) {
                                if (activity.isSmooth) { // follow vehicle  && smooth vehicle
                                    setUpForImmediateSmoothLiveTracking(data)
                                    if (activity.preLiveLatLng != null) {
                                        // A point is queued only if the position moved and the
                                        // timestamp is new, so repeated responses for the same fix
                                        // do not add duplicate animation steps.
                                        if (activity.preLiveLatLng != activity.liveLatLng && activity.lastDataReceiveTimeMillis != data.dataReceivedMillis) {
                                            activity.alTooltipData.add(data)
                                            activity.lastDataReceiveTimeMillis =
                                                    data.dataReceivedMillis
                                        } else {
                                            // With fewer than two queued points no animation can
                                            // run, so the tooltip and marker are updated directly.
                                            if (activity.alTooltipData.size < 2) {
                                                setToolTipData(data)
                                                setMarkerStatusChange(data)
                                            }
                                        }
                                    } else {
                                        // With no previous live position, the history is seeded
                                        // only once, when it is still empty.
                                        if (activity.alTooltipData.size == 0) {
                                            activity.lastDataReceiveTimeMillis =
                                                    data.dataReceivedMillis
                                            activity.alTooltipData.add(data)
                                            setMarkerStatusChange(data)
                                            setToolTipData(data)
                                        }
                                    }
                                    // A new animation segment starts only when at least two points
                                    // exist and no earlier segment is still running, which isStop
                                    // signals.
                                    if (activity.alTooltipData.size > 1 && activity.isStop) {
                                        // Needs an entry beyond nextIndex, e.g. nextIndex 1 needs
                                        // at least three entries; otherwise the else branch just
                                        // updates the tooltip directly.
                                        if (activity.alTooltipData.size > activity.nextIndex + 1) {
                                            activity.countSmooth = 0
                                            // Moves nextIndex off 0 so the first segment spans two
                                            // different entries when prevIndex is 0.
                                            if (activity.nextIndex == 0) {
                                                activity.nextIndex += 1
                                            }
                                            activity.alDummyLatLng =
                                                    activity.utility!!.duplicateLatLngs(
                                                            activity.alTooltipData[activity.prevIndex].position,
                                                            activity.alTooltipData[activity.nextIndex].position
                                                    )
                                            // Time per interpolated step: e.g. points 10000 ms
                                            // apart with 50 intermediate positions give a diff of
                                            // 200 ms.
                                            val diffTime =
                                                    activity.alTooltipData[activity.nextIndex].dataReceivedMillis - activity.alTooltipData[activity.prevIndex].dataReceivedMillis
                                            val diff =
                                                    diffTime / (activity.alDummyLatLng.size).toLong()
                                            Log.e("diff", "diff : $diff")
                                            // True roughly when there are more than two
                                            // intermediate positions, e.g. 200 < 5000; then the
                                            // tooltip shows the new data and the marker takes the
                                            // next entry's status.
                                            if (diff < diffTime / 2) {
                                                setToolTipData(data)
                                                setMarkerStatusChange(activity.alTooltipData[activity.nextIndex], true)
                                            }
                                            // A step of 1 ms or less starts no timer, and isStop
                                            // stays as it was.
                                            if (diff > 1) {
                                                if (activity.isAnimate) {
                                                    // Points the camera along the heading from the
                                                    // previous to the next entry, keeping the current
                                                    // zoom or 15.6 when no map is available.
                                                    animateCameraWithCameraPosition(
                                                            activity.alTooltipData[activity.prevIndex].position,
                                                            SphericalUtil.computeHeading(
                                                                    activity.alTooltipData[activity.prevIndex].position,
                                                                    activity.alTooltipData[activity.nextIndex].position
                                                            ).toFloat(), mGoogleMap?.cameraPosition?.zoom ?: 15.6f
                                                    )
                                                }
                                                // Cleared before the timer starts so later responses
                                                // skip this block until isStop is set back.
                                                activity.isStop = false
                                                activity.startSmoothTimer(diff)
                                            }
                                        } else {
                                            setToolTipData(data)
                                            setMarkerStatusChange(data)
                                        }
                                    }
                                } else { // follow vehicle  && not smooth vehicle
                                    // Without smoothing, each response appends to the history,
                                    // extends the polyline and replaces the marker at once; a null
                                    // angle makes the !! throw into the catch block.
                                    activity.alTooltipData.add(data)
                                    addPolylineWithoutSmoothRide(data)
                                    removeMarker(activity.marker)
                                    activity.marker = addMarker(
                                            data.position,
                                            imageHelper.getMapVehicleImage(
                                                    data.vehicleType,
                                                    data.vehicleStatus
                                            ), 0.5f, 1f,
                                            if (Utility.isNeedAngleReset(data.vehicleType)) 0.0f else data.angle!!.toFloat()
                                    )
                                    setToolTipData(data)
                                    animateCameraWithObject(data.position)
                                    activity.currentVehiclePosition = data.position
                                }
                            } else { // not follow vehicle
                                // When not following, only the marker is replaced and no history
                                // or polyline is kept.
                                removeMarker(activity.marker)
                                activity.marker = addMarker(
                                        data.position,
                                        imageHelper.getMapVehicleImage(
                                                data.vehicleType,
                                                data.vehicleStatus
                                        ), 0.5f, 1f,
                                        if (Utility.isNeedAngleReset(data.vehicleType)) 0.0f else data.angle!!.toFloat()
                                )
                                setToolTipData(data)
                                animateCameraWithObject(data.position)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the handling above is logged and reported with a generic toast
            // instead of propagating.
            e.printStackTrace()
            activity.run {
                makeToast("Error in Tooltip")
            }
        }


    }

    /**
     * Set after the base handling, so the flag is true once the request finishes successfully.
     */
    override fun onComplete() {
        super.onComplete()
        activity.isRepeatApiCall = true
    }

    /**
     * Set on failure as well, so the flag ends up true however the request ends.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
        activity.isRepeatApiCall = true
    }

}
