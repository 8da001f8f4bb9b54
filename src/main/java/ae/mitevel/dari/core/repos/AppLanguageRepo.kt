/*
 * Defines the contract for reading the app's current language key.
 */
package ae.mitevel.dari.core.repos

interface AppLanguageRepo{
    fun getLanguageKey(): String
}
