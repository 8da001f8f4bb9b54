package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse
import ae.mitevel.dari.core.remote.response.pma.ValidationMessagesResponse
import ae.mitevel.dari.core.remote.response.pma.ValidationResponse

/**
 * Builds common and per-plot validation messages from the two error lists.
 */
@Suppress("MagicNumber")
fun toPropertiesValidations(
    multiUnitsValidationErrors: List<MultiUnitValidationError>,
    validationErrors: List<ValidationError>?,
): PropertiesValidationResponse {
    // Null when validationErrors is null. An empty list gives an empty list. Only failureCode is
    // carried over.
    val commonValidations: List<ValidationMessagesResponse>? =
        validationErrors?.map {
            ValidationMessagesResponse(
                failureCode = it.failureCode,
            )
        }

    // Unit validations are grouped by plot id
    val unitValidations = multiUnitsValidationErrors.flatMap { validationError ->
        validationError.propertiesDetails?.map {
            "${it.plotID}" to
                ValidationMessagesResponse(
                    failureCode = validationError.failureCode,
                    applicationNumbers = it.applicationNumbers,
                )
        }.orEmpty()
    }.groupBy({ it.first }, { it.second })

    // Errors whose propertiesDetails is null add no plot entry. Example: error A on plots 1 and 2
    // plus error B on plot 1 give {"1": [A, B], "2": [A]}.
    return PropertiesValidationResponse(
        ValidationResponse(
            commonValidations = commonValidations,
            unitValidations = unitValidations,
        ),
    )
}
