/*
 * Stateless singleton function that turns a LayoutInflater into a newly inflated
 * FragmentPrivacyPolicyBinding.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater
import welratec.flion.databinding.FragmentPrivacyPolicyBinding

internal object PrivacyPolicyInflater : (LayoutInflater) -> FragmentPrivacyPolicyBinding {
    override fun invoke(inflater: LayoutInflater): FragmentPrivacyPolicyBinding =
        FragmentPrivacyPolicyBinding.inflate(inflater)
}
