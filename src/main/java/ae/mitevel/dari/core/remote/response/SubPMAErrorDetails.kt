/*
 * Pairs a required failure code with an optional sub-contract error list; Parcelable and marked
 * for Moshi adapter generation.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubPMAErrorDetails(
    val failureCode: String,
    val subPMAContractListError: SubPMAContractListError?
) : Parcelable
