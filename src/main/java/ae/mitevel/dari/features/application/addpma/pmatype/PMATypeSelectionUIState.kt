/*
 * Models validation state for PMA type selection: in progress, succeeded, or failed with a
 * Result.Error.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.core.remote.Result

sealed class PMATypeSelectionUIState {
    object IsValidating : PMATypeSelectionUIState()
    object ValidationSuccess : PMATypeSelectionUIState()
    data class ValidationError(val cause: Result.Error) : PMATypeSelectionUIState()
}
