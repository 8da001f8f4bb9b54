/*
 * Maps remote individual tenant details into the local IndividualTenantInfo entity, copying each
 * field across and renaming birthDate to dateOfBirth.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.IndividualTenantDetails

internal class  IndividualTenantInfoMapper {
   operator fun invoke(response: RemoteResponse<IndividualTenantDetails>): IndividualTenantInfo {
        // A null result throws NullPointerException here, and null businessFlags are turned into
        // an empty value on the next line.
        val responseDetails = response.result!!
        val flags = responseDetails.businessFlags.orEmpty()

        return IndividualTenantInfo(
            eid = responseDetails.eid,
            unifiedNumber = responseDetails.unifiedNumber,
            email = responseDetails.email,
            phoneNumber = responseDetails.phoneNumber,
            nameEn = responseDetails.nameEn,
            nameAr = responseDetails.nameAr,
            businessFlags = flags,
            dateOfBirth = responseDetails.birthDate
        )
    }
}
