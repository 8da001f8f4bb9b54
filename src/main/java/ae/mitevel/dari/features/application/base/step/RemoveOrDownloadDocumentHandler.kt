package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

/**
 * Handler for removing or downloading uploaded documents.
 *
 * This handler manages two scenarios:
 * 1. Document can be removed (canRemove = true): a RemoveDocument event is sent
 * 2. Document cannot be removed (canRemove = false): a RequestDocumentDownload event is sent
 *
 * The selected document is identified by (key to subKeyIndex), allowing several
 * documents to share the same base key.
 *
 * **Null Subkey Handling:**
 * When subKeyIndex is out of bounds of the subKey list, null is passed as the subkey value.
 * When the index is out of bounds of the docNames list, an empty document name is passed.
 */
internal class RemoveOrDownloadDocumentHandler(
    private val fragment: CreateApplicationStepFragment,
) : Function2<UploadedDocumentField, Int, Unit> {
    override fun invoke(documentsField: UploadedDocumentField, idx: Int) {

        // Only a canRemove of true removes; every other value falls through to a download request.
        when (documentsField.canRemove) {
            // The raw idx is forwarded even when it lies outside subKey. The download branch pairs
            // the field-level documentId with a per-index subkey and name.
            true -> fragment.viewModel._event.value = CreateApplicationEvent.RemoveDocument(documentsField.key, if (idx in documentsField.subKey.indices) documentsField.subKey[idx] else null, idx)
            else -> fragment.viewModel._event.value = CreateApplicationEvent.RequestDocumentDownload(documentsField.documentId, documentsField.key, if (idx in documentsField.subKey.indices) documentsField.subKey[idx] else null, if (idx in documentsField.docNames.indices) documentsField.docNames[idx] else "")
        }
    }
}
