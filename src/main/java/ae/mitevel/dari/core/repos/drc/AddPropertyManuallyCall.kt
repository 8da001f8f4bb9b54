/*
 * Carries every field of a manually entered property to impl.remote.addPropertyManually when
 * invoked. These run from the municipality, district and community ids with their English and
 * Arabic names to optional street, plot and owner details.
 */
package ae.mitevel.dari.core.repos.drc

class AddPropertyManuallyCall(
    private val impl: DRCRepoImpl,
    private val applicationId: Long,
    private val municipalityId: Long,
    private val municipalityNameEn: String,
    private val municipalityNameAr: String,
    private val districtId: Long,
    private val districtNameEn: String,
    private val districtNameAr: String,
    private val communityId: Long,
    private val communityNameEn: String,
    private val communityNameAr: String,
    private val streetName: String?,
    private val entranceNumber: String?,
    private val propertyAddress: String?,
    private val onwaniCoordinates: String?,
    private val ownerEID: String?,
    private val plotNumber: String?,
    private val plotAddress: String?
) {

    /**
     * Arguments are passed by position in declaration order, so a reorder of the remote parameters
     * must be matched here, or same-typed values such as the names would silently swap.
     */
    suspend operator fun invoke() = impl.remote.addPropertyManually(
        applicationId,
        municipalityId,
        municipalityNameEn,
        municipalityNameAr,
        districtId,
        districtNameEn,
        districtNameAr,
        communityId,
        communityNameEn,
        communityNameAr,
        streetName,
        entranceNumber,
        propertyAddress,
        onwaniCoordinates,
        ownerEID,
        plotNumber,
        plotAddress
    )
}
