package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.commons.ui.model.`Service$$ExternalSyntheticOutline0`
import ae.mitevel.dari.core.remote.Result

/**
 * Built by `m` from Result.Companion; it reads no controller and takes no ID.
 */
suspend fun emptyResult(): Result<Any> = `Service$$ExternalSyntheticOutline0`.m(Result.Companion)
