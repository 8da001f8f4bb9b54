/*
 * Turns one premise address lookup result into updates to sibling form fields and a list of field
 * keys to refresh. On success it fills the address text field and hides the hint. On error it
 * shows the hint with an error message. Both outcomes report success with the same key list, and
 * loading passes through.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class PlotPremiseAddressHandler(
    private val otherFields: List<ApplicationField>,
    private val premiseHintFieldKey: String,
    private val applicationField: ApplicationField,
    private val premiseAddressFieldKey: String,
    private val controller: LeaseController
) : Function<Result<String>, Result<List<String>>> {
    /**
     * Fields are matched by both key and type, and a missing match is skipped silently. A blank
     * address such as " " is stored as null rather than as spaces.
     */
    override fun apply(input: Result<String>): Result<List<String>> = when (input) {
        is Result.Success -> {
            (otherFields.find { it.key == premiseAddressFieldKey && it is TextField } as? TextField)?.let{ it.value = input.data.takeIf { it.isNotBlank() } }
            (otherFields.find { it.key == premiseHintFieldKey && it is HintField } as? HintField)?.let{ hintField -> hintField.isHidden = true }
            // The list names the triggering field, the address field and the hint field, in that
            // order.
            Result.success(listOf(applicationField.key, premiseAddressFieldKey, premiseHintFieldKey))
        }
        is Result.Error -> {
            (otherFields.find { it.key == premiseHintFieldKey && it is HintField } as? HintField)?.let{
                it.isHidden = false
                // The error's own message is preferred, and the localized default is used only
                // when errorMessage is null.
                it.title = input.errorMessage ?: controller.resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct)
            }
            Result.success(listOf(applicationField.key, premiseAddressFieldKey, premiseHintFieldKey))
        }
        // Loading carries no data, so it is returned as it is and no field is touched.
        Result.Loading -> Result.Loading
    }

}
