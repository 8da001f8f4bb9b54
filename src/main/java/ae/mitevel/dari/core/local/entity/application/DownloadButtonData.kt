/*
 * Parcelable value describing a download button: a string-resource title, the generated document
 * type, a file name, and optional style and application and property ids.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadButtonData(
    @StringRes val title: Int = -1,
    val type: GeneratedDocumentType,
    val downloadDocumentName: String = "",
    val viewStyle: ViewStyle? = null,
    val applicationID: Long? = null,
    val propertyID: Long? = null
) : Parcelable
