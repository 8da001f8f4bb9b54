/*
 * Closed set of inputs for manually adding a property. Selections carry numeric ids, field edits
 * carry the raw typed string, and owner lookup carries an EID string. Three argument-free objects
 * cover the remaining choices.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

sealed class AddPropertyManuallyAction {
    /**
     * Ids arrive as Long while every text update passes the unvalidated string, so parsing or
     * trimming must happen where these are handled.
     */
    data class SelectMunicipality(val municipalityId: Long) : AddPropertyManuallyAction()
    data class SelectDistrict(val districtId: Long) : AddPropertyManuallyAction()
    data class SelectCommunity(val communityId: Long) : AddPropertyManuallyAction()
    data class PlotNumberUpdated(val plotNumber: String) : AddPropertyManuallyAction()
    data class EntranceNumberUpdated(val entranceNumber: String) : AddPropertyManuallyAction()
    data class StreetNameUpdated(val streetName: String) : AddPropertyManuallyAction()
    data class OnwaniCoordinatesUpdated(val coordinates: String) : AddPropertyManuallyAction()
    data class PlotAddressUpdated(val plotAddress: String) : AddPropertyManuallyAction()
    data class PropertyFullAddressUpdated(val address: String) : AddPropertyManuallyAction()
    data class FetchOwnerInfo(val ownerEid: String) : AddPropertyManuallyAction()
    /**
     * These are singletons, so a when branch matches them by identity with no payload to read.
     */
    object Proceed : AddPropertyManuallyAction()
    object Discard : AddPropertyManuallyAction()
    object BackToMyProperties : AddPropertyManuallyAction()
}
