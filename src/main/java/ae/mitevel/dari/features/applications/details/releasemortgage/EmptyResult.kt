package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.remote.Result

/**
 * A plain Success built from Result.Companion; it reads no controller and takes no ID.
 */
suspend fun emptyResult(): Result<Any> = Result.success(Unit)
