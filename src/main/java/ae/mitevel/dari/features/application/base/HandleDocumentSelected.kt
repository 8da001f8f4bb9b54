/*
 * Handles a document picked for the pending upload field: it records the display name, copies the
 * document to a local file, adds that path to the field, reloads the step fields unless a load is
 * already running, and logs the upload.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.utils.getDisplayName
import ae.mitevel.dari.core.utils.toFile

import android.net.Uri

internal suspend fun CreateApplicationViewModel.handleDocumentSelected(
	uri: Uri
) {
	// Returns without doing anything unless the pending field is a document upload field.
	val fieldToAddTo = fieldToAddTo as? DocumentUploadField ?: return

	val displayName = uri.getDisplayName(application)

		// Removes this name from the field's deleted set, so a re-picked document is no longer
		// recorded as deleted.
		deletedDocumentsMap[fieldToAddTo.cacheKey]?.remove(displayName)
		// This event is sent before the path check, so it still fires when no file could be made.
		_event.value = CreateApplicationEvent.DocumentAdded(fieldToAddTo, displayName)
		val path = uri.toFile(application)?.path
		// A mandatory document needs a readable file
		if (path == null || (fieldToAddTo.isMandatory && path.isBlank())) {
			return
		}

		addToMultipleField(fieldToAddTo, listOf(path))
		if (_state.value != CreateApplicationViewState.LoadingFields)
			loadStepFields()
		workflowAnalytics.uploadDocument(
			getAnalyticsCommonData(),
			fieldToAddTo.key,
			fieldToAddTo.values.lastIndex
		)
}
