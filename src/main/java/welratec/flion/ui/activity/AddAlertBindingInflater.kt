/*
 * Supplies a reusable function object that inflates the add-alert screen's view binding from a
 * LayoutInflater.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater

import welratec.flion.databinding.ActivityAddAlertBinding

object AddAlertBindingInflater :
    (LayoutInflater) -> ActivityAddAlertBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAddAlertBinding =
        ActivityAddAlertBinding.inflate(inflater)
}
