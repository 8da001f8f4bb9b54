package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

/**
 * Maps a field-data fetch result. Errors are copied and loading passes through unchanged. A
 * success ignores its own data and instead returns the POA-details fields that the controller
 * builds from the uploaded-document fields and the user's input.
 */
class FetchFieldDataMapper(
    private val fieldsGrouped: Map<String, List<ApplicationField>>,
    private val controller: AddPOAController,
    private val usersInput: Map<String, Any?>,
) : Function<Result<*>, Result<*>> {
    override fun apply(input: Result<*>): Result<*> {
        return when (input) {
            is Result.Error -> input.copy()
            is Result.Loading -> input
            is Result.Success -> {
                // The document fields are gathered from every group into one flat list.
                val documentsFields = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                Result.success(
                    controller.poaDetailsStepAllFields(
                        documentsFields, usersInput
                    )
                )
            }
        }
    }
}
