/*
 * Wraps one required MortgageContractResponse, read from the JSON key mortgageData.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageContractResponseContainer(
    val result: MortgageContractResponse
)
