/*
 * Supplies the app's language code to the analytics classes that inject it.
 */
package ae.mitevel.dari.commons.analytic.manager.language

interface LanguageProvider {
    fun provideAppLanguage(): String
}
