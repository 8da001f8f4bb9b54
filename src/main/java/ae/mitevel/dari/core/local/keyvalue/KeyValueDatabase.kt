/*
 * Stores app settings in SharedPreferences under fixed keys. setForceUpdate and
 * setMarketAppVersion write synchronously with commit. Assigning appLanguage applies its edit
 * without waiting for it.
 */
package ae.mitevel.dari.core.local.keyvalue

import android.content.SharedPreferences
import androidx.core.content.edit

class KeyValueDatabase(val sharedPreferences: SharedPreferences) {

    fun setForceUpdate(forceUpdate: Boolean) {
        sharedPreferences.edit(commit = true) { putBoolean(FORCE_UPDATE, forceUpdate) }
    }

    fun setMarketAppVersion(marketAppVersion: String?) {
        sharedPreferences.edit(commit = true) { putString(MARKET_APP_VERSION, marketAppVersion) }
    }

    /**
     * A missing or null stored language gives false, as does any value other than exactly "en".
     */
    fun isEnglish(): Boolean = appLanguage.contentEquals("en")

    var appLanguage: String?
        get() = sharedPreferences.getString(APP_LANGUAGE, null)
        set(value) = sharedPreferences.edit {
            putString(APP_LANGUAGE, value)
        }

    companion object {
        internal const val FORCE_UPDATE = "force_update"
        private const val APP_LANGUAGE = "app_language"
        private const val MARKET_APP_VERSION = "market_app_version"
    }
}
