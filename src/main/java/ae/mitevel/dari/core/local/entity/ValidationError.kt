/*
 * Holds one error code with an optional message and application numbers, and is parcelable through
 * @Parcelize.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidationError(
    val errorCode: String,
    val errorMessage: String?,
    val applicationNumbers: String? = null
) : Parcelable
