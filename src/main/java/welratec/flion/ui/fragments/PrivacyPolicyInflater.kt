/*
 * Wraps the generated privacy policy binding's inflate call as a three-argument function object,
 * so code that takes an inflater function can build that binding.
 */
package welratec.flion.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.flion.databinding.FragmentPrivacyPolicyBinding

internal object PrivacyPolicyInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrivacyPolicyBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentPrivacyPolicyBinding {
        return FragmentPrivacyPolicyBinding.inflate(inflater, container, attachToParent)
    }
}
