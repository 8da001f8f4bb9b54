/*
 * Copies a reserved name into the matching editable field. It returns an already successful
 * LiveData listing the reserved trade license number and reserved name keys.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ReservedNameHandler(
    private val otherFields: List<ApplicationField>,
) : (String) -> LiveData<Result<List<String>?>> {
    override operator fun invoke(s: String): LiveData<Result<List<String>?>> {
        // Unlike the premise address handler, a blank string is stored as is, not turned into
        // null; if no field matches, nothing is written.
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.RESERVED_NAME.key && it is EditTextField }
            ?.let { it as EditTextField }?.value = s
        return MutableLiveData(
            Result.success(
                listOf(
                    LeaseRegistration.Field.RESERVED_TRADE_LICENSE_NUMBER.key,
                    LeaseRegistration.Field.RESERVED_NAME.key,
                ),
            ),
        )
    }
}
