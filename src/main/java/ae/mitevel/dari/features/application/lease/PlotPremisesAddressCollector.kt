/*
 * Applies a batch of premise lookup results to form fields and emits the keys of the affected
 * fields downstream. Each pair holds an index and that index's lookup result. A success fills the
 * matching address text field and hides its hint, while an error reveals the hint with a message.
 * A batch-level error or loading state is forwarded without changing any field.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.FlowCollector

class PlotPremisesAddressCollector(private val controller: LeaseController,
                                                 private val otherFields: List<ApplicationField>,
                                                 private val downstream: FlowCollector<Result<List<String>>>) : FlowCollector<Result<List<Pair<Int, Result<String>>>>> {
    override suspend fun emit(value: Result<List<Pair<Int, Result<String>>>>) { downstream.emit(when (value) {
        is Result.Success -> Result.success(ArrayList<String>().apply {
            for (pair in value.data) {
                // Keys come from the pair's index widened to Long, so each index maps to its own
                // address and hint keys.
                val firstAddressFieldKey = LeaseController.generatePlotPremiseAddressFieldKey(pair.first.toLong())
                val premiseAddressFieldKey = LeaseController.generatePlotPremiseAddressFieldKey(pair.first.toLong())
                val premiseHintFieldKey = LeaseController.generatePlotPremiseHintFieldKey(pair.first.toLong())
                // Fields are matched by both key and type. If none matches, the update is skipped,
                // but the keys are still listed.
                when (pair.second) {
                    is Result.Success -> {
                        (otherFields.find { it.key == premiseAddressFieldKey && it is TextField } as? TextField)?.let{ it.value = ((pair.second as? Result.Success<String?>)?.data)?.takeIf { it.isNotBlank() } }
                        (otherFields.find { it.key == premiseHintFieldKey && it is HintField } as? HintField)?.let{ hintField -> hintField.isHidden = true }
                    }
                    is Result.Error -> {
                        (otherFields.find { it.key == premiseHintFieldKey && it is HintField } as? HintField)?.let{
                            it.isHidden = false
                            // The item's own error message is preferred, and the localized default
                            // covers a null message.
                            it.title = (pair.second as? Result.Error)?.errorMessage  ?: controller.resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct)
                        }
                    }
                    // A per-item loading state leaves the fields untouched, yet its keys are still
                    // added below.
                    Result.Loading -> {}
                }
                // Three keys are appended for every pair whatever its outcome. For example, two
                // pairs give a list of six entries.
                add(firstAddressFieldKey)
                add(premiseAddressFieldKey)
                add(premiseHintFieldKey)
            }
        })
        is Result.Error -> value
        // Loading is passed through unchanged, so downstream sees the pending state without a key
        // list.
        Result.Loading -> Result.Loading
    }) }

}
