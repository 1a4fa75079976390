/*
 * Shows a support contact screen built from values on `helper`: the support name, mail, WhatsApp
 * number, phone number and profile picture. Click handlers are attached only for contacts whose
 * value is non-empty. A single onClick picks an action by view id: it opens a mail, WhatsApp or
 * dialer intent, or opens or closes a full-screen view of the profile picture. The
 * isFullScreenImageShows flag is shared by onClick, the toolbar home button and back press, so
 * either of these first closes the full-screen panel before leaving the screen.
 */
package welratec.flion.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import welratec.flion.R
import welratec.flion.databinding.ActivityContactUsBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.widget.BaseActivity

class ContactUsActivity :
    BaseActivity<ActivityContactUsBinding>(ActivityContactUsBinding::inflate), View.OnClickListener {

    private lateinit var imageHelper: ImageHelper
    /**
     * True while panelImageFullScreen is visible. A profile tap sets it, and close, home or back
     * clears it.
     */
    private var isFullScreenImageShows: Boolean = false
    /**
     * The raw supportWhatsappNumber is appended after phone= with no encoding.
     */
    private val WHATSAPP_URL = "https://api.whatsapp.com/send?phone="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.contactUs))
        with(binding) {
            ivSupportPersonProfile.setOnClickListener(this@ContactUsActivity)
            ivClose.setOnClickListener(this@ContactUsActivity)
        }
        imageHelper = ImageHelper(this)
        // When the mail is empty, its text and click area get no listener, so taps do nothing and
        // the value view keeps its layout text. The same rule holds for the WhatsApp and phone
        // blocks below.
        if (helper.supportMail != "") {
            with(binding) {
                tvSupportEmail.setOnClickListener(this@ContactUsActivity)
                viewMailClick.setOnClickListener(this@ContactUsActivity)
                tvSupportMailValue.text = helper.supportMail
            }
        }

        if (helper.supportName != "") {
            binding.tvSupportPersonName.text = helper.supportName
        }

        if (helper.supportWhatsappNumber != "") {
            with(binding) {
                tvSupportWhatsApp.setOnClickListener(this@ContactUsActivity)
                viewWhatsAppClick.setOnClickListener(this@ContactUsActivity)
                tvSupportWhatsAppValue.text = helper.supportWhatsappNumber
            }
        }

        if (helper.supportCall != "") {
            with(binding) {
                tvSupportMobile.setOnClickListener(this@ContactUsActivity)
                viewMobileClick.setOnClickListener(this@ContactUsActivity)
                tvSupportMobileValue.text = helper.supportCall
            }
        }

        // The small profile image is loaded here. The full-size copy is loaded only when the
        // picture is tapped.
        imageHelper.loadImageFromJsp(this, binding.ivSupportPersonProfile, helper.supportLogo)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSupportEmail, R.id.viewMailClick -> {
                // ACTION_SENDTO with a mailto: URI addresses the message to supportMail.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.setType("text/plain")
                intent.setData(Uri.parse("mailto:${helper.supportMail}"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            R.id.tvSupportWhatsApp, R.id.viewWhatsAppClick -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(WHATSAPP_URL + helper.supportWhatsappNumber)
                startActivity(intent)
            }

            R.id.tvSupportMobile, R.id.viewMobileClick -> {
                val url = "tel:" + helper.supportCall
                // ACTION_DIAL opens the dialer with the tel: number filled in but places no call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
            }

            R.id.ivSupportPersonProfile -> {
                // The progress view is made visible before the load starts, and is passed to
                // loadFullScreenImageFromJsp along with the target view.
                isFullScreenImageShows = true
                binding.imageProgress.visibility = View.VISIBLE
                binding.panelImageFullScreen.visibility = View.VISIBLE
                imageHelper.loadFullScreenImageFromJsp(
                    this,
                    binding.ivFullScreen,
                    binding.imageProgress,
                    helper.supportLogo
                )
            }

            R.id.ivClose -> {
                isFullScreenImageShows = false
                // Only this close path also hides imageProgress. Home and back hide just the
                // panel.
                binding.imageProgress.visibility = View.GONE
                binding.panelImageFullScreen.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notification, menu)
        // Reuses the notification menu but hides its delete action.
        menu.findItem(R.id.action_notificationdelete).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home mirrors onBackPressed: with the panel open it closes the panel instead of
                // finishing.
                if (isFullScreenImageShows) {
                    binding.panelImageFullScreen.visibility = View.GONE
                    isFullScreenImageShows = false
                } else {
                    finish()
                }
            }
        }
        return false
    }

    override fun onBackPressed() {
        if (isFullScreenImageShows) {
            binding.panelImageFullScreen.visibility = View.GONE
            isFullScreenImageShows = false
        } else {
            // With no panel open, the default back behavior applies.
            super.onBackPressed()
        }
    }
}
