/*
 * Returns the given ServiceFee unchanged, so this mapping step adds no conversion.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.response.ServiceFee

internal class ServiceFeeMapper {
    suspend operator fun invoke(serviceFee: ServiceFee): ServiceFee {
        return serviceFee
    }
}
