/*
 * Holds the string keys of the musataha-registration form in four enums, so panels, fields,
 * document slots and steps each get their own type. Each constant carries its key in the key
 * property, and the enums have no other state or behaviour.
 */
package ae.mitevel.dari.features.application.musataharegistration

/**
 * Keys of the musataha-registration form: panels, fields, documents and steps. Each key is the
 * constant name in camelCase.
 */
object MusatahaContractConst {
    /**
     * Keys are not unique across the enums. applicationHistory is also a Field key, and
     * propertyDetails and musatehDetails are also Step keys, so a lookup by key string must search
     * the right enum's values.
     */
    enum class Panel(val key: String) {
        APPLICATION_DOCUMENTS("applicationDocuments"),
        APPLICATION_HISTORY("applicationHistory"),
        CONTRACT_DETAILS("contractDetails"),
        DEVELOPER_DETAILS("developerDetails"),
        DOCUMENTS_REVIEW("documentsReview"),
        INITIATED_BY("initiatedBy"),
        MORTGAGE_CONTRACT_DETAILS("mortgageContractDetails"),
        MUSATEH_CONTRACT("musatehContract"),
        MUSATEH_DETAILS("musatehDetails"),
        OWNER_DETAILS("ownerDetails"),
        PERMISSIONS("permissions"),
        PRIMARY_MUSATAHA_CONTRACT_DETAILS("primaryMusatahaContractDetails"),
        PRIMARY_MUSATEH_DETAILS("primaryMusatehDetails"),
        PROPERTY_DETAILS("propertyDetails"),
        REGISTRATION_FEES("registrationFees"),
        SECONDARY_MUSATAHA_CONTRACT_DETAILS("secondaryMusatahaContractDetails"),
        SECONDARY_MUSATEH_DETAILS("secondaryMusatehDetails");
    }

    /**
     * Keys for the fee lines and their controls. APPLICATION_HISTORY has the same key as
     * Panel.APPLICATION_HISTORY, so a bare "applicationHistory" string matches both enums.
     */
    enum class Field(val key: String) {
        ADD_MUSATEH("addMusateh"),
        APPLICATION_HISTORY("applicationHistory"),
        CALCULATE_FEES_BUTTON("calculateFeesButton"),
        CALCULATE_FEES_EMPTY_VIEW("calculateFeesEmptyView"),
        CONTRACT_AMOUNT("contractAmount"),
        CONTRACT_END_DATE("contractEndDate"),
        CONTRACT_PERIOD("contractPeriod"),
        CONTRACT_REGISTRATION_FEES("contractRegistrationFees"),
        CONTRACT_START_DATE("contractStartDate"),
        ELECTRONIC_ADMINISTRATIVE_FEES("electronicAdministrativeFees"),
        OTHER_FEES("otherFees"),
        PERMISSIONS_HEADER("permissionsHeader"),
        REGISTRATION_FEES_PAID_BY("registrationFeesPaidBy"),
        TOTAL_FEES("totalFees"),
        VAT_FEES("vatFees");
    }

    /**
     * Two document slot keys. Like the other enums, each key is the constant name with underscores
     * removed and camel-cased.
     */
    enum class Documents(val key: String) {
        DOC_NOC("docNoc"),
        DOC_OTHERS("docOthers");
    }

    /**
     * The steps are declared as property details, musateh details, documents, then review.
     * ordinal() and values() follow that order, so reordering the constants changes both.
     */
    enum class Step(val key: String) {
        PROPERTY_DETAILS("propertyDetails"),
        MUSATEH_DETAILS("musatehDetails"),
        DOCUMENTS("documents"),
        REVIEW("review");
    }
}
