/*
 * Wraps a weakly held Context to look up strings, plurals, arrays and currency text for UI code.
 * Once the context has been collected, lookups return null, an empty string or an empty array. The
 * Arabic flag and the Lokalise-free resources are each computed on first use and then cached, so
 * later locale or context changes do not reach them. Name-based lookups go through context
 * extensions. getStringArrayLocalResources avoids LokaliseResources wrappers by walking down
 * ContextWrapper base contexts.
 */
package ae.mitevel.dari.commons.ui.resources

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceNameOrNull
import ae.mitevel.dari.commons.ui.extensions.isAr
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.lokalise.sdk.LokaliseResources
import java.lang.ref.WeakReference

class ResourcesLoader(context: Context) {

    /**
     * Held weakly so this loader does not keep the context alive; every lookup reads it again and
     * yields null or a fallback when it is gone.
     */
    val contextWeakReference = WeakReference(context)

    // Resources of the first base context that is not wrapped by Lokalise
    private val localResources: Resources? by lazy {
        var contextLocale = contextWeakReference.get()
        if (contextLocale == null)
            null
        else {
            var resources: Resources? = contextLocale.resources
            // Moves down one base context per step while the resources are LokaliseResources; a
            // context that is not a ContextWrapper ends the walk with null.
            while (resources is LokaliseResources) {
                contextLocale = (contextLocale as? ContextWrapper)?.baseContext
                resources = contextLocale?.resources
            }
            contextLocale?.resources
        }
    }

    val isAr: Boolean by lazy {
        contextWeakReference.get()?.isAr() ?: false
    }

    @JvmName("isArabic")
    fun isAr(): Boolean = isAr

    private val lokaliseLoader by lazy {
        contextWeakReference.get()?.let { LokaliseResources(it) }
    }

    fun getString(resId: Int): String? {
        return contextWeakReference.get()?.resources?.getString(resId)
    }

    /**
     * default falls back to the name itself, so a collected context returns stringName; a null
     * name returns default, or an empty string if that is also null.
     */
    fun getStringOrDefault(stringName: String?, default: String? = stringName): String {
        return if (stringName == null) default ?: "" else
            contextWeakReference.get()?.getStringByStringResourceName(stringName, default) ?: default ?: ""
    }

    fun getStringOrDefault(stringResId: Int, default: String = ""): String {
        return getString(stringResId) ?: default
    }

    fun getString(resId: Int, vararg formatArgs: Any?): String? {
        return contextWeakReference.get()?.resources?.getString(resId, *formatArgs)
    }

    fun appendCurrency(value: String): String? {
        return getString(R.string.num_form_textview_value_aed, value, getString(R.string.aed) ?: "")
    }

    fun appendCurrencyAtStart(text: String): String? {
        return if (isAr) getString(R.string.num_form_textview_value_aed, text, getString(R.string.aed) ?: "") else appendCurrency(text)
    }

    fun getQuantityString(
        resId: Int,
        quantity: Int,
        vararg formatArgs: Any?,
    ): String? {
        return contextWeakReference.get()?.resources?.getQuantityString(resId, quantity, *formatArgs)
    }

    fun getStringArray(): Array<String> {
        return contextWeakReference.get()?.resources?.getStringArray(R.array.countries) ?: emptyArray()
    }

    /**
     * The completion percentage ranges, read from the resources that Lokalise does not wrap.
     */
    fun getStringArrayLocalResources(): Array<String> {
        return localResources?.getStringArray(R.array.directory_completion_percentage) ?: emptyArray()
    }

    fun getStringByResourceNameOrNull(resourceName: String): String? {
        return (contextWeakReference.get())?.getStringByStringResourceNameOrNull(resourceName)
    }
}
