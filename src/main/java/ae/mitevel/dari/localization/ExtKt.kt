package ae.mitevel.dari.localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * A context whose resources use the given app language ("en" or "ar"), so a restart after a
 * language switch comes up in that language. Without a saved language the device's stays.
 */
fun Context.withLanguage(language: String?): Context {
    language ?: return this
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return createConfigurationContext(configuration)
}
