/*
 * Groups the string keys that the lease registration flow compares against into nested enums, one
 * per kind of key, so code can use constants instead of raw strings. Step, TenantType,
 * ContractType and DiplomatType turn a received key back into a constant with a linear,
 * case-sensitive scan of their values. Step, TenantType and DiplomatType give null for an unknown
 * key, while ContractType gives UNKNOWN. Panel, Field, Part and ADEWABillPaidBy have no lookup,
 * and NumberOfInstallments has no key at all.
 */
package ae.mitevel.dari.core.remote.response.lease

/**
 * The lease registration form: its steps, panels and fields as the server keys them, the parts
 * a step is saved in, and the choices the form offers. Each key is the constant's name.
 */
object LeaseRegistration {

    /**
     * ordinal follows declaration order, so inserting a constant shifts every later ordinal.
     * PREMISE_DETAILS and RENT_DETAILS also appear as Panel keys.
     */
    enum class Step(val key: String) {
        PROPERTY_DETAILS("PROPERTY_DETAILS"),
        TENANT_DETAILS("TENANT_DETAILS"),
        PREMISE_DETAILS("PREMISE_DETAILS"),
        RENT_DETAILS("RENT_DETAILS"),
        APPENDIX_AND_DOCUMENTS("APPENDIX_AND_DOCUMENTS"),
        REVIEW("REVIEW"),
        CONFIRMATION("CONFIRMATION");

        companion object {
            /**
             * An unknown or null key gives null, and so does a different case such as "review".
             * Unlike DRC.Step.getStep, this lookup has no REVIEW fallback, so callers must handle
             * null.
             */
            fun getStep(key: String?) = values().find { it.key == key }
        }
    }

    /**
     * Panel and Field have no lookup of their own. Code holding a key string must compare it
     * against key itself.
     */
    enum class Panel(val key: String) {
        PROPERTY("PROPERTY"),
        CONTRACT_TYPE("CONTRACT_TYPE"),
        TENANT_TYPE("TENANT_TYPE"),
        TENANT_INFO("TENANT_INFO"),
        INDIVIDUAL_DETAILS("INDIVIDUAL_DETAILS"),
        COMPANY_DETAILS("COMPANY_DETAILS"),
        COMPANY_REPRESENTATIVE_DETAILS("COMPANY_REPRESENTATIVE_DETAILS"),
        DIPLOMAT_TYPE("DIPLOMAT_TYPE"),
        DIPLOMAT_DOCUMENTS("DIPLOMAT_DOCUMENTS"),
        RESERVED_NAME("RESERVED_NAME"),
        PRIMARY_CONTACT("PRIMARY_CONTACT"),
        PRIMARY_LESSOR("PRIMARY_LESSOR"),
        OCCUPANT_DETAILS("OCCUPANT_DETAILS"),
        PREMISE_DETAILS("PREMISE_DETAILS"),
        UNIT_DETAILS("UNIT_DETAILS"),
        ONWANI_ADDRESS("ONWANI_ADDRESS"),
        ADEWA_TYPE("ADEWA_TYPE"),
        AMENITIES("AMENITIES"),
        RENT_DETAILS("RENT_DETAILS"),
        APPENDIX("APPENDIX"),
        DOCUMENTS("DOCUMENTS"),
        LOW_INCOME_DOCUMENTS("LOW_INCOME_DOCUMENTS"),
        PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS("PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS");
    }

    /**
     * Several keys here match a Panel key, for example PROPERTY, APPENDIX and ONWANI_ADDRESS, so a
     * bare key string does not tell which enum it came from.
     */
    enum class Field(val key: String) {
        PROPERTY("PROPERTY"),
        CONTRACT_TYPE("CONTRACT_TYPE"),
        TENANT_TYPE("TENANT_TYPE"),
        DIPLOMAT_TYPE("DIPLOMAT_TYPE"),
        DIPLOMAT_ID("DIPLOMAT_ID"),
        DIPLOMAT_DOCUMENT("DIPLOMAT_DOCUMENT"),
        INDIVIDUAL_EID_UNIFIED_NUMBER("INDIVIDUAL_EID_UNIFIED_NUMBER"),
        INDIVIDUAL_NAME("INDIVIDUAL_NAME"),
        INDIVIDUAL_TENANT_NAME_DATA("INDIVIDUAL_TENANT_NAME_DATA"),
        INDIVIDUAL_EMAIL("INDIVIDUAL_EMAIL"),
        INDIVIDUAL_PHONE("INDIVIDUAL_PHONE"),
        INDIVIDUAL_MOBILE_NUMBER("INDIVIDUAL_MOBILE_NUMBER"),
        TRADE_LICENSE_NUMBER("TRADE_LICENSE_NUMBER"),
        COMPANY_NAME("COMPANY_NAME"),
        COMPANY_EMAIL("COMPANY_EMAIL"),
        COMPANY_PHONE("COMPANY_PHONE"),
        REPRESENTATIVE_ID("REPRESENTATIVE_ID"),
        REPRESENTATIVE_NAME("REPRESENTATIVE_NAME"),
        RESERVED_NAME("RESERVED_NAME"),
        RESERVED_TRADE_NAME("RESERVED_TRADE_NAME"),
        RESERVED_TRADE_LICENSE_NUMBER("RESERVED_TRADE_LICENSE_NUMBER"),
        ACTIVITY("ACTIVITY"),
        PRIMARY_CONTACT("PRIMARY_CONTACT"),
        ADD_PRIMARY_CONTACT("ADD_PRIMARY_CONTACT"),
        PRIMARY_LESSOR("PRIMARY_LESSOR"),
        PRIMARY_LESSOR_SAME_PRIMARY_CONTACT("PRIMARY_LESSOR_SAME_PRIMARY_CONTACT"),
        OCCUPANT("OCCUPANT"),
        PREMISE_ID("PREMISE_ID"),
        PREMISE_NUMBER("PREMISE_NUMBER"),
        PREMISE_ADDRESS("PREMISE_ADDRESS"),
        PREMISE_HINT("PREMISE_HINT"),
        ONWANI_ADDRESS("ONWANI_ADDRESS"),
        ADEWA_TYPE("ADEWA_TYPE"),
        DEVELOPER_DATA("DEVELOPER_DATA"),
        COMPLETION_DATE_DATA("COMPLETION_DATE_DATA"),
        IS_PETS_ALLOWED("IS_PETS_ALLOWED"),
        IS_MULTI_LICENSE_ALLOWED("IS_MULTI_LICENSE_ALLOWED"),
        ALLOW_TENANT_TO_SUBLEASE("ALLOW_TENANT_TO_SUBLEASE"),
        CONTRACT_START_DATE("CONTRACT_START_DATE"),
        CONTRACT_END_DATE("CONTRACT_END_DATE"),
        ACTUAL_END_DATE("ACTUAL_END_DATE"),
        CONTRACT_LENGTH("CONTRACT_LENGTH"),
        GRACE_PERIOD("GRACE_PERIOD"),
        ANNUAL_RENT_AMOUNT("ANNUAL_RENT_AMOUNT"),
        TOTAL_AMOUNT("TOTAL_AMOUNT"),
        DEPOSIT("DEPOSIT"),
        PAYMENT_METHOD("PAYMENT_METHOD"),
        NUMBER_OF_INSTALLMENTS("NUMBER_OF_INSTALLMENTS"),
        APPENDIX("APPENDIX"),
        LEASE_DOCUMENT("LEASE_DOCUMENT"),
        LABOR_CONTRACT_DOCUMENT("LABOR_CONTRACT_DOCUMENT"),
        COMMERCIAL_ACTIVITY_PERMIT_DOCUMENT("COMMERCIAL_ACTIVITY_PERMIT_DOCUMENT"),
        TOWN_PLANNING_APPROVAL_DOCUMENT("TOWN_PLANNING_APPROVAL_DOCUMENT"),
        EXCEPTIONAL_ADDING_OCCUPANT_DOCUMENT("EXCEPTIONAL_ADDING_OCCUPANT_DOCUMENT"),
        PUBLIC_BENEFIT_ASSOCIATION_DOCUMENT("PUBLIC_BENEFIT_ASSOCIATION_DOCUMENT");
    }

    /**
     * The part of the lease registration request that a step saves.
     */
    enum class Part(val key: String) {
        /**
         * The constant name and its key are the same text, but the key is what gets compared.
         * Renaming a constant must leave its key string unchanged.
         */
        PROPERTY("PROPERTY"),
        INDIVIDUAL("INDIVIDUAL"),
        COMPANY("COMPANY"),
        RESERVED_COMPANY("RESERVED_COMPANY"),
        GOVERNMENT("GOVERNMENT"),
        DIPLOMAT_PERSON("DIPLOMAT_PERSON"),
        DIPLOMAT_EMBASSY("DIPLOMAT_EMBASSY"),
        PREMISE("PREMISE"),
        RENT("RENT"),
        APPENDIX("APPENDIX");
    }

    enum class TenantType(val key: String) {
        INDIVIDUAL("INDIVIDUAL"),
        COMPANY("COMPANY"),
        GOVERNMENT("GOVERNMENT"),
        DIPLOMAT("DIPLOMAT");

        companion object {
            /** Null for a value that names no tenant type. */
            fun getType(key: String?) = values().find { it.key == key }
        }
    }

    enum class ContractType(val key: String) {
        RESIDENTIAL("RESIDENTIAL"),
        COMMERCIAL("COMMERCIAL"),
        INDUSTRIAL("INDUSTRIAL"),
        GOVERNMENT("GOVERNMENT"),
        DIPLOMAT("DIPLOMAT"),
        PUBLIC_BENEFIT_ASSOCIATION("PUBLIC_BENEFIT_ASSOCIATION"),
        /**
         * This is the fallback for ContractType.getType. It also matches the literal key UNKNOWN,
         * so the two cases look the same to a caller.
         */
        UNKNOWN("UNKNOWN");

        companion object {
            /** UNKNOWN for a value that names no contract type. */
            fun getType(key: String?) = values().find { it.key == key } ?: UNKNOWN
        }
    }

    enum class DiplomatType(val key: String) {
        EMBASSY("EMBASSY"),
        INDIVIDUAL("INDIVIDUAL");

        companion object {
            /**
             * Returns null for any key other than EMBASSY or INDIVIDUAL, including a null key.
             */
            fun getType(key: String?) = values().find { it.key == key }
        }
    }

    /** Who pays the water and electricity bills. */
    enum class ADEWABillPaidBy(val key: String) {
        TENANT("TENANT"),
        LESSOR("LESSOR");
    }

    /** The instalment choices; each name is also the label's resource name. */
    enum class NumberOfInstallments {
        /**
         * There is no key property, so name() is the only text. ordinal is not the count: SIX has
         * ordinal 4 and TWELVE ordinal 5, and there is no FIVE.
         */
        ONE, TWO, THREE, FOUR, SIX, TWELVE
    }

    /** The result of saving one step. */
    class StepResponse(val response: Any?)
}
