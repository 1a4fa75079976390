/*
 * Supplies a function object that inflates the add-device activity's view binding from a
 * LayoutInflater.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater

import welratec.flion.databinding.AddDeviceActivityBinding

internal object AddDeviceInflater : (LayoutInflater) -> AddDeviceActivityBinding {
    override fun invoke(p1: LayoutInflater) = AddDeviceActivityBinding.inflate(p1)
}
