/*
 * Reads the app language from the key-value store.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import javax.inject.Inject

class AppLanguageRepoImp @Inject constructor(
    private val keyValueDatabase: KeyValueDatabase,
) : AppLanguageRepo {

    /**
     * Returns "en" when no language has been stored.
     */
    override fun getLanguageKey() = keyValueDatabase.appLanguage ?: "en"


}
