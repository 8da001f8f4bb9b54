/*
 * Models an application field that carries HTML text plus a key and group key, and is parcelable
 * through @Parcelize. It passes an empty string and zero for the other two ApplicationField
 * constructor arguments, so only htmlText, key and groupKey tell instances apart.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
class WebViewField(
    val htmlText: String,
    override val key: String,
    override val groupKey: String,
) : ApplicationField(key, "", groupKey, 0) {

    /**
     * All four arguments are ignored, so the copy always equals the original under equals below.
     */
    override fun copyField(
        title: String,
        value: String?,
        type: String?,
        extra: String?,
    ): ApplicationField {
        return WebViewField(htmlText, key, groupKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewField) return false

        if (htmlText != other.htmlText) return false
        if (key != other.key) return false
        if (groupKey != other.groupKey) return false

        return true
    }

    /**
     * Combines the same three properties that equals compares, so equal fields always hash alike.
     */
    override fun hashCode(): Int {
        var result = htmlText.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + groupKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebViewField(htmlText=$htmlText, key=$key, groupKey=$groupKey)"
    }


}
