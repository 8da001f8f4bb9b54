package ae.mitevel.dari.features.issuecertificate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means no instance can be created; the companion holds the one route.
 */
class FragmentIssueCertificateDirections private constructor() {
    companion object {
        fun toMyApplications(): NavDirections = ActionOnlyNavDirections(R.id.toMyApplications)
    }
}
