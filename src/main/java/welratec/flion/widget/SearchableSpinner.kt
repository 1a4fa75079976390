/*
 * Replaces a spinner's dropdown with a searchable dialog fragment. Touching the spinner copies the
 * AddDeviceSpinnerAdapter's items into the dialog and shows it. A pick in the dialog comes back
 * through onItemSelected, which sets the spinner position and dismisses the dialog.
 */
package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.FragmentActivity
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.models.AddDeviceSpinnerItem

class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSpinner(context, attrs, defStyleAttr), View.OnTouchListener, SearchableSpinnerDialog.OnItemSelectedListener {
    val dialog: SearchableSpinnerDialog

    override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
        val spinnerAdapter: SpinnerAdapter? = adapter
        // Requires the adapter to be an AddDeviceSpinnerAdapter and the context to be a
        // FragmentActivity; the item list is pushed on every touch event.
        val customAdapter: ArrayList<AddDeviceSpinnerItem> = (spinnerAdapter as AddDeviceSpinnerAdapter).arrayList
        dialog.addData(customAdapter)
        // The dialog shows only on finger up and only when not already added, so one tap opens one
        // dialog. Returning true consumes the touch, so the built-in dropdown never opens.
        if (!dialog.isAdded) {
            if (event?.action == MotionEvent.ACTION_UP) {
                val activity = context as FragmentActivity
                dialog.show(activity.supportFragmentManager, "Spinner Dialog")
            }
        }
        return true
    }

    override fun onItemSelected(position: Int) {
        setSelection(position)
        dialog.dismiss()
    }

    init {
        dialog = SearchableSpinnerDialog()
        setOnTouchListener(this)
        dialog.setSelectionCallback(this)
    }
}
