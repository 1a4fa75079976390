package welratec.flion.extra

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies a language to the app: the default locale and, when a context is given, its resources.
 */
class LocalHelper {
    fun setLocal(context: Context?, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = context?.resources ?: return
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
