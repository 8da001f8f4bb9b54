/*
 * Collects the string keys for adding or updating a company, covering document types, form fields,
 * screen panels and workflow steps, and each constant carries its key in `key`. The four document
 * enums reuse the same key strings, such as "LICENSE" or "OTHERS", and differ only in which
 * constants each one includes. None of these enums defines a lookup from a key back to its
 * constant.
 */
package ae.mitevel.dari.core.remote.response.company

object AddCompanyConst {

    enum class Documents(val key: String) {
        DOC_TRADE_LICENSE("LICENSE"),
        DOC_EID("EID"),
        DOC_PASSPORT("PASSPORT"),
        DOC_PARTNERSHIP("PARTNERSHIP_AGREEMENT"),
        DOC_POA("POA"),
        DOC_OTHER("OTHERS")
    }

    /**
     * Has every constant of Documents except DOC_PARTNERSHIP. Each shared constant has the same
     * key as in Documents.
     */
    enum class EmployeeDocuments(val key: String) {
        DOC_TRADE_LICENSE("LICENSE"),
        DOC_EID("EID"),
        DOC_PASSPORT("PASSPORT"),
        DOC_POA("POA"),
        DOC_OTHER("OTHERS")
    }

    /**
     * Keys mix camelCase names such as "legalFormId" with upper-case codes such as
     * "COMPANY_ADDRESS_EN". A key can't be built from its constant's name, so it must be matched
     * exactly.
     */
    enum class Field(val key: String) {
        LEGAL_FORM("legalFormId"),
        TRADE_LICENSE_NUMBER("tradeLicenseNumber"),
        COMPANY_NAME_EN("companyNameEn"),
        COMPANY_NAME_AR("companyNameAr"),
        COMPANY_ADDRESS_EN("COMPANY_ADDRESS_EN"),
        COMPANY_ADDRESS_AR("COMPANY_ADDRESS_AR"),
        LICENSE_ISSUE_DATE("licenseIssueDate"),
        LICENSE_EXPIRY_DATE("licenseExpiryDate"),
        COMPANY_EMAIL("companyEmail"),
        TRN("trn"),
        COMPANY_MOBILE_NUMBER("mobileNumber"),
        COMPANY_ORIGIN("COMPANY_ORIGIN"),
        COMPANY_TYPE("COMPANY_TYPE"),
        ADDCI_NUMBER("ADDCI_NUMBER"),
        ESTABLISHMENT_DATE("ESTABLISHMENT_DATE"),
        EMIRATE("EMIRATE"),
        CITY("CITY"),
        COMPANY_LANDLINE("COMPANY_LANDLINE"),
        COMPANY_FAX("COMPANY_FAX"),
        USER_ROLE("USER_ROLE"),
        AUTHORIZED_BY("AUTHORIZED_BY"),
        LICENSE_SOURCE("licenseSourceId");

        companion object
    }

    enum class OwnerDocuments(val key: String) {
        DOC_TRADE_LICENSE("LICENSE"),
        DOC_EID("EID"),
        DOC_PASSPORT("PASSPORT"),
        DOC_OTHER("OTHERS")
    }

    enum class Panel(val key: String) {
        COMPANY_DETAILS("companyDetails"),
        APPLICATION_DOCUMENTS("applicationDocuments"),
        /**
         * The key here is "uploadedDocument", which does not follow from the constant name.
         */
        DOCUMENTS_REVIEW("uploadedDocument");

        companion object
    }

    enum class PartnerDocuments(val key: String) {
        DOC_TRADE_LICENSE("LICENSE"),
        DOC_EID("EID"),
        DOC_PASSPORT("PASSPORT"),
        DOC_PARTNERSHIP("PARTNERSHIP_AGREEMENT"),
        DOC_OTHER("OTHERS")
    }

    /**
     * The add flow uses keys prefixed "AC_ONLINE_". The update flow uses keys prefixed "ONLINE_".
     */
    enum class Step(val key: String) {
        COMPANY_DETAILS("AC_ONLINE_DETAILS"),
        DOCUMENTS("AC_ONLINE_DOCUMENTS"),
        REVIEW("AC_ONLINE_REVIEW"),

        /**
         * These keys drop the "AC_" prefix. For example, "ONLINE_DETAILS" selects
         * UPDATE_COMPANY_DETAILS, while "AC_ONLINE_DETAILS" selects COMPANY_DETAILS.
         */
        UPDATE_COMPANY_DETAILS("ONLINE_DETAILS"),
        UPDATE_DOCUMENTS("ONLINE_DOCUMENTS"),
        UPDATE_REVIEW("ONLINE_REVIEW");

        companion object
    }
}
