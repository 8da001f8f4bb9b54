/*
 * Holds an optional list of sub-contract errors; Parcelable and marked for a generated Moshi
 * adapter.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubPMAContractListError(
    val subContracts: List<SubPMAError>?
) : Parcelable
