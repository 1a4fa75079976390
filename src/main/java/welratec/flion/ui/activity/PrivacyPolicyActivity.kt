package welratec.flion.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import welratec.flion.R
import welratec.flion.databinding.FragmentPrivacyPolicyBinding
import welratec.flion.extra.Constants
import welratec.flion.widget.BaseActivity

/**
 * Shows the privacy policy page whose address the login stored in Constants.URL_PRIVACY_POLICY.
 */
class PrivacyPolicyActivity : BaseActivity<FragmentPrivacyPolicyBinding>(PrivacyPolicyInflater) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.privacy_policy))
        // Links open inside this view rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
        if (isInternetAvailable) {
            binding.webView.loadUrl(Constants.URL_PRIVACY_POLICY)
        } else {
            openSettingDialog()
        }
    }
}
