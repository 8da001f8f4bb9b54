/*
 * Parcelable set of nullable screen texts, identifiers and an optional file; @Parcelize writes and
 * reads all constructor properties.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import android.os.Parcelable

import java.io.File

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenFields(
    val applicationNumber: String?,
    val applicationId : String?,
    val initiatorName: String?,
    val descriptionText: String?,
    val downloadBtnText: String?,
    val titleText: String?,
    val file: File? = null,
) : Parcelable
