/*
 * Holds one contract record read from JSON, with every property nullable so that absent or null
 * keys give null instead of failing. Each Json name equals its property name. Because of
 * generateAdapter = true, Moshi uses ContractDetailJsonAdapter for this class, so renaming a key
 * also means changing that adapter's name table and its writes.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContractDetail(
    @param:Json(name = "annualRent")
    val annualRent: Double?,
    @param:Json(name = "contractEndDate")
    val contractEndDate: Date?,
    @param:Json(name = "contractNumber")
    val contractNumber: String?,
    @param:Json(name = "contractStartDate")
    val contractStartDate: Date?,
    @param:Json(name = "contractTypAr")
    val contractTypAr: String?,
    @param:Json(name = "contractTypEn")
    val contractTypEn: String?,
    @param:Json(name = "permissions")
    val permissions: List<Int>?,
    @param:Json(name = "registrationDate")
    val registrationDate: Date?,
    @param:Json(name = "status")
    val status: String?,
    @param:Json(name = "contractAmount")
    val contractAmount: Double?,
)
