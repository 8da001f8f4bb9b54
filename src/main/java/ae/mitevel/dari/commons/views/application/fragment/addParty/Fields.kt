package ae.mitevel.dari.commons.views.application.fragment.addParty

/**
 * Keys of the fields on the add/edit party screens; the screens find their inputs by these keys.
 */
enum class Fields(val key: String) {
    EID("eid"),
    EMAIL("email"),
    MOBILE("mobile"),
    NAME_EN("nameEn"),
    NAME_AR("nameAr"),
    NATIONALITY("nationality"),
    BIRTH_DATE("birthDate"),
    DATE_OF_BIRTH("dateOfBirth"),
    EXPIRY_DATE("expiryDate"),
    NUMBER("number"),
    ENTITY_ID_NUMBER("entityIdNumber"),
    PASSPORT_NUMBER("passportNumber"),
    PASSPORT_ISSUE_DATE("passportIssueDate"),
    PASSPORT_EXPIRY_DATE("passportExpiryDate"),
    TRADE_LICENSE_NUMBER("tradeLicenseNumber"),
    PARTY_DETAILS("partyDetails"),
    PARTY_DETAILS_GROUP("partyDetailsGroup"),
    GET_DETAILS_BUTTON("getDetailsButton")
}
