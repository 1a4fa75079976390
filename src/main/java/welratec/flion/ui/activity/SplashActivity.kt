/*
 * Shows the splash layout, then opens ActivationActivity and finishes itself 1.5 seconds later on
 * the main thread. Stopping cancels the pending jump, and coming back reschedules it, so the next
 * screen never opens while the splash is hidden.
 */
package welratec.flion.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import welratec.flion.databinding.ActivitySplashBinding
import welratec.flion.widget.BaseActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    private val handler = Handler(Looper.getMainLooper())
    private val openNext = Runnable {
        startActivity(Intent(this, ActivationActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on creation, so a restart after onStop does not increment it again.
        helper.appReviewCount++
        handler.postDelayed(openNext, 1500)
    }

    override fun onRestart() {
        super.onRestart()
        handler.postDelayed(openNext, 1500)
    }

    override fun onStop() {
        handler.removeCallbacks(openNext)
        super.onStop()
    }
}
