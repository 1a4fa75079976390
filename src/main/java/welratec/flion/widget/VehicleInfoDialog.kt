/*
 * A bottom sheet that shows one vehicle number and passes taps on its five controls to one
 * listener. newInstance puts the number in the arguments bundle, onCreate reads it back, and
 * onCreateView shows it and registers the sheet itself as the click handler for each control.
 * setBottomSheetClickListner must be called before any control is tapped, because onClick reads
 * the listener with !!.
 */
package welratec.flion.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welratec.flion.databinding.SheetVehicleListBinding
import welratec.flion.interfaces.BottomSheetClickIntegration

class VehicleInfoDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var sVehicleNo: String? = null
    private var bsBinding: SheetVehicleListBinding? = null
    private var bottomSheetClickListner: BottomSheetClickIntegration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes. requireArguments throws if the fragment
        // was created without arguments.
        sVehicleNo = requireArguments().getString("vehicleNo")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bsBinding = SheetVehicleListBinding.inflate(layoutInflater)
        bsBinding!!.tvVehicleNumber.text = sVehicleNo
        bsBinding!!.imgClose.setOnClickListener(this)
        bsBinding!!.tvRoute.setOnClickListener(this)
        bsBinding!!.tvDialer.setOnClickListener(this)
        bsBinding!!.tvLiveMap.setOnClickListener(this)
        bsBinding!!.tvLock.setOnClickListener(this)
        return bsBinding!!.root
    }


    fun setBottomSheetClickListner(bottomSheetClickListner: BottomSheetClickIntegration?) {
        this.bottomSheetClickListner = bottomSheetClickListner
    }

    companion object {
        fun newInstance(vehicleNo: String?): VehicleInfoDialog {
            val itemListDialogFragment = VehicleInfoDialog()
            val bundle = Bundle()
            bundle.putString("vehicleNo", vehicleNo)
            itemListDialogFragment.arguments = bundle
            return itemListDialogFragment
        }
    }

    override fun onClick(v: View?) {
        // The tapped view is passed on unchanged, so the listener tells the five controls apart by
        // the view it receives.
        bottomSheetClickListner!!.onClickBottomSheetView(v)
    }
}
