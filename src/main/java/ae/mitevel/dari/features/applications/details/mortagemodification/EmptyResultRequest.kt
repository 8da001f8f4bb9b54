package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.commons.ui.model.`Service$$ExternalSyntheticOutline0`
import ae.mitevel.dari.core.remote.Result

class EmptyResultRequest {
    suspend operator fun invoke() = `Service$$ExternalSyntheticOutline0`.m(Result)
}
