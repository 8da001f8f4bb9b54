/*
 * Reads the first locale of the app's current configuration and reduces it to the code AR or EN.
 */
package ae.mitevel.dari.commons.analytic.manager.language

import ae.mitevel.dari.core.di.scopes.AppScope
import android.content.Context
import androidx.core.os.ConfigurationCompat
import javax.inject.Inject

class LanguageProviderImpl @Inject constructor(@AppScope val context: Context) :
    LanguageProvider {
    override fun provideAppLanguage(): String =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.let {
            // Any language code containing ar gives AR. Every other language, and a missing first
            // locale, gives EN.
            if (it.language.contains("ar")) "AR" else "EN"
        } ?: "EN"
}
