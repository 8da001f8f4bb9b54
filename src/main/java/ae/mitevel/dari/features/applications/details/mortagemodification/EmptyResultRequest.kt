package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.remote.Result

class EmptyResultRequest {
    // The shrinker's outline of this call (Service$$ExternalSyntheticOutline0.m(Result)) is not in
    // the tree: a single-property application has no units to load, so an empty success.
    suspend operator fun invoke(): Result<Any> = Result.success(Unit)
}
