/*
 * Writes a premise address into the matching TextField. It returns an already successful LiveData
 * listing the premise ID and premise address keys.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PremiseAddressHandler(
    private val otherFields: List<ApplicationField>,
) : (String) -> LiveData<Result<List<String>?>> {
    override operator fun invoke(s: String): LiveData<Result<List<String>?>> {
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.PREMISE_ADDRESS.key && it is TextField }
            ?.let { it as TextField }
            ?.value = s.ifBlank { null }
        return MutableLiveData(
            Result.success(
                listOf(
                    LeaseRegistration.Field.PREMISE_ID.key,
                    LeaseRegistration.Field.PREMISE_ADDRESS.key,
                ),
            ),
        )
    }
}
