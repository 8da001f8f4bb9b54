/*
 * Groups two nested enums of filter names; the outer class has no members of its own and serves
 * only as their namespace. Neither enum carries a key or id, so entries are identified by name or
 * ordinal, and adding or reordering entries shifts the ordinals.
 */
package ae.mitevel.dari.core.local.entity.property.filter

class FilterConstants {
    /**
     * Names each filter field, covering property, project, contract, tenant, certificate, date and
     * power-of-attorney criteria.
     */
    enum class Key {
        ALLOCATION_TYPE,
        MORTGAGE_TYPE,
        ACQUISITION_TYPE,
        UNIT_USAGE,
        MUNICIPALITY,
        DISTRICT,
        COMMUNITY,
        OWNERSHIP_TYPE,
        IS_MORTGAGED,
        IS_BLOCKED,
        BEDROOMS,
        PLOT_NUMBER,
        CONTRACT_PAYMENT_STATUS,
        PROPERTY_TYPE,
        BUILDING_REGISTRATION_NUMBER,
        UNIT_REGISTRATION_NUMBER,
        BUILDING_NUMBER,
        PROJECT_ID,
        PROJECT_NAME,
        FLOOR_NUMBER,
        UNIT_NUMBER,
        PROPERTY_USE,
        UNIT_TYPE,
        RENT_STATUS,
        ONLY_IAM_RENTING,
        CONTRACT_NUMBER,
        CONTRACT_TYPE,
        PMA_CLASSIFICATION,
        CONTRACT_STATUS,
        PREMISE_ID,
        UNIT_NAME_NUMBER,
        TENANT_PHONE_NUMBER,
        TENANT_ID_LICENSE_NUMBER,
        DATE,
        DATE_RANGE,
        CONTRACT_CLASSIFICATION_ID,
        IS_OFF_PLAN,
        AUTHORIZATION,
        OWNERS,
        MORTGAGE_TYPE_ID,
        CERTIFICATE_TYPE,
        CERTIFICATE_YEAR,
        CERTIFICATE_NUMBER,
        SEARCH_FLAG,
        PREMISE_NUMBER,
        START_DATE,
        END_DATE,
        POA_SEARCH_TYPE,
        POA_PARTY_TYPE_ID,
        PARENT_CONTRACT_NUMBER,
        EID,
        PASSPORT,
        LICENSE_NUMBER,
        NATIONALITY,
        TENANT_NAME,
        ;
    }

    /**
     * Paired opposite states, such as MORTGAGED and NOT_MORTGAGED.
     */
    enum class Value {
        MORTGAGED,
        NOT_MORTGAGED,
        BLOCKED,
        NOT_BLOCKED,
        VACANT,
        LEASED,
        OFF_PLAN,
        COMPLETED,
        ;
    }
}
