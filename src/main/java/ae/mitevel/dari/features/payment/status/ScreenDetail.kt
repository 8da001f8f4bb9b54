/*
 * Bundles a title, description, hint, terminate-by-court button flag and generated documents;
 * every field defaults to empty or false.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.local.entity.application.DownloadButtonData

data class ScreenDetail(
    val title: String = "",
    val desc: String = "",
    val hint: String = "",
    val showTerminateByCourtBtn: Boolean = false,
    val generatedDocuments: List<DownloadButtonData> = emptyList(),
)
