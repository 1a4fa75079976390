/*
 * Exposes the generated binding's inflate function as a value for inflating the single vehicle
 * layout.
 */
package welratec.flion.ui.fragments.tracking

import android.view.LayoutInflater
import welratec.flion.databinding.ActivitySingleVehicleBinding

internal val singleVehicleBindingInflater: (LayoutInflater) -> ActivitySingleVehicleBinding
    get() = ActivitySingleVehicleBinding::inflate
