/*
 * Supplies a function object that inflates the missing-contact list layout's binding from a
 * LayoutInflater.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater

import welratec.flion.databinding.LayMissingContactListBinding

internal object MissingContactListInflater : (LayoutInflater) -> LayMissingContactListBinding {
    override fun invoke(p1: LayoutInflater) = LayMissingContactListBinding.inflate(p1)
}
