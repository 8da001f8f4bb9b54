/*
 * Parcelable value for one user document, passable through Android Bundles and Intents.
 */
package ae.mitevel.dari.commons.ui.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDocument(
    val documentID: Long,
    val documentName: String = "",
    val documentType: String = " ",
    val documentTypeID: Long? = -1,
) : Parcelable
