/*
 * Holds the string keys the add-POA flow uses for panels, fields, documents, steps and
 * classifications, plus lookups from a key back to its entry. Every lookup scans entries for an
 * exact, case-sensitive key match; they differ on no match: POASource falls back to INSIDE_UAE and
 * POAType to OTHER, while Step and POAClassification return null. Panel, OwnerType, Field and
 * Document have no lookup, so callers compare against key.
 */
package ae.mitevel.dari.core.remote.response.poa

object AddPOAConstants {
    enum class Panel(val key: String) {
        OWNER_TYPE("ownerType"),
        OWNER_DETAILS("ownerDetails"),
        OWNER_DOCUMENTS("ownerDocuments"),
        /**
         * owner_- and rep_-prefixed keys sit beside unprefixed ones (ownerDocuments vs
         * owner_ownerDocuments), so each is a distinct key and one can't stand in for the other.
         */
        OWNER_OWNER_DOCUMENTS("owner_ownerDocuments"),
        OWNER_OWNER_DETAILS("owner_ownerDetails"),
        OWNER_CONTACT_DETAILS("owner_contactDetails"),
        OWNER_COMPANY_DETAILS("owner_companyDetails"),
        REP_DETAILS("addRepresentative"),
        REP_DOCUMENTS("representativeDocuments"),
        REP_REP_DETAILS("rep_representativeDetails"),
        REP_CONTACT_DETAILS("rep_contactDetails"),
        REP_REP_DOCUMENTS("rep_representativeDocuments"),
        POA_SOURCE("poaSource"),
        POA_DETAILS("poaDetails"),
        POA_DOCUMENTS("poaDocuments"),
        POA_DOCUMENTS_REVIEW("poaDocumentsReview"),
        REP_DOCUMENTS_REVIEW("representativeDocumentsReview"),
        OWNER_DOCUMENTS_REVIEW("ownerDocumentsReview"),
        /**
         * CONTRACT_DETAILS, FIRST_PARTIES and SECOND_PARTIES, like OWNER_TYPE and POA_SOURCE,
         * share their strings with Field entries, yet are separate constants: changing one doesn't
         * change the other.
         */
        CONTRACT_DETAILS("contractDetails"),
        FIRST_PARTIES("firstParties"),
        SECOND_PARTIES("secondParties"),
        POA_REP("poaRepresentative");

        companion object {
        }
    }

    enum class OwnerType(val key: String) {
        Company("Company"),
        /**
         * Key "Person" differs from the name Individual, so this entry is reached only by
         * comparing key, never through valueOf("Person").
         */
        Individual("Person");

        companion object {
        }
    }

    enum class POASource(val key: String) {
        INSIDE_UAE("Inside_UAE"),
        OUTSIDE_UAE("Outside_UAE"),
        ABU_DHABI_COURT("Abu_Dhabi_Court");

        companion object {
            /**
             * Null or any unmatched key gives INSIDE_UAE; e.g. "outside_uae" in lower case misses
             * OUTSIDE_UAE and also yields INSIDE_UAE, so a missing source never fails.
             */
            fun getSource(key: String?): POASource {
                return POASource.entries.find { it.key == key } ?: INSIDE_UAE
            }
        }
    }

    enum class POAType(val key: String) {
        /**
         * Keys are digit strings compared as text, so "1028" matches AGENCY but " 1028" with a
         * space does not.
         */
        AGENCY("1028"),
        AGENCY_OUTSIDE("1029"),
        INHERITANCE_MANAGER("1030"),
        UNDER_AGE_GUARDIAN("1031"),
        UNDER_AGE_SUPERVISOR("1032"),
        UNDER_AGE_AFFAIRS_AUTHORITY("1033"),
        COMPANY_SIGNATORY("1034"),
        JUDICIAL_GUARD("1026"),
        CONTROLLER("1036"),
        OTHER("");

        companion object {
            /**
             * Null or any key no entry carries returns OTHER, so the result is never null.
             */
            fun getType(key: String?): POAType {
                return POAType.entries.find { it.key == key } ?: OTHER
            }
        }
    }

    enum class Step(val key: String) {
        OWNER_DETAILS("AP_ONLINE_OWNER_DETAILS"),
        REPRESENTATIVE_DETAILS("AP_ONLINE_REP_DETAILS"),
        REVIEW("AP_ONLINE_REVIEW"),
        POA_DETAILS("AP_ONLINE_POA_DETAILS"),
        PARTIES_DETAILS("AP_ONLINE_PARTIES_DETAILS"),
        CONTRACT_DETAILS("AP_ONLINE_CONTRACT_DETAILS");

        companion object {
            /**
             * Unlike getSource and POAType's getType, returns null for a null or unknown key
             * rather than a default; e.g. "REVIEW" without its AP_ONLINE_ prefix gives null.
             */
            fun getStep(key: String?) = entries.find { it.key == key }
        }
    }

    enum class Field(val key: String) {
        OWNER_TYPE("ownerType"),
        /**
         * OWNER_ and REP_ tie a key to the owner or the representative, but the rest differs
         * between them (OWNER_emiratesID vs REP_eid, OWNER_mobileNo vs REP_phoneNumber), so one
         * can't be built from the other by swapping prefixes.
         */
        OWNER_NAME_AR("OWNER_ownernameAr"),
        OWNER_NAME_EN("OWNER_ownernameEn"),
        OWNER_NATIONALITY("OWNER_nationalityNameEn"),
        OWNER_EID("OWNER_emiratesID"),
        OWNER_DOB("OWNER_birthDate"),
        OWNER_PASSPORT_ISSUE_DATE("OWNER_passportIssueDate"),
        OWNER_PASSPORT_EXPIRY_DATE("OWNER_passportExpiryDate"),
        OWNER_EMAIL("OWNER_email"),
        OWNER_PHONE_NUMBER("OWNER_mobileNo"),
        REP_NAME_EN("REP_nameEn"),
        REP_NAME_AR("REP_nameAr"),
        REP_PASSPORT_ISSUE_DATE("REP_passportIssueDate"),
        REP_EMAIL("REP_email"),
        REP_EID("REP_eid"),
        REP_DOB("REP_birthDate"),
        REP_NATIONALITY("REP_nationalityEn"),
        REP_PHONE_NUMBER("REP_phoneNumber"),
        REP_PASSPORT_EXPIRY_DATE("REP_passportExpiryDate"),
        TRADE_LICENSE_NUMBER("tradeLicenseNumber"),
        COMPANY_NAME("companyNameEn"),
        COMPANY_EMAIL("companyEmail"),
        COMPANY_PHONE("mobileNumber"),
        /**
         * DOC_ and DOCUMENT_ keys are upper-case document codes, unlike the camel-case form field
         * keys around them.
         */
        DOC_RESIDENCY("RESIDENCY"),
        DOC_EID("EID"),
        DOC_PASSPORT("PASSPORT"),
        DOC_FAMILY_BOOK_ID("FAMILY_NO"),
        POA_SOURCE("poaSource"),
        POA_END_DATE("endDate"),
        POA_START_DATE("startDate"),
        POA_ATTESTATION_NUMBER("attestationNumber"),
        POA_TYPE("poaTypeId"),
        POA_NUMBER("poaNumber"),
        DOCUMENT_SUPERVISOR_COURT_LETTER("SUPERVISOR_COURT_LETTER"),
        DOCUMENT_CONTROLLER_COURT_LETTER("CONTROLLER_COURT_LETTER"),
        DOCUMENT_LICENSE("LICENSE"),
        DOCUMENT_OTHERS("OTHERS"),
        DOCUMENT_BOARD_DECISION("BOARD_DECISION"),
        DOCUMENT_HIRES_COURT_LETTER("HIRES_COURT_LETTER"),
        DOCUMENT_GUARDIAN_COURT_LETTER("GUARDIAN_COURT_LETTER"),
        DOCUMENT_COURT_LETTER("COURT_LETTER"),
        DOCUMENT_ATTESTED_POA("ATTESTED_POA"),
        DOCUMENT_EXPERT_COURT_LETTER("EXPERT_COURT_LETTER"),
        DOCUMENT_POA("POA"),
        FIRST_PARTIES("firstParties"),
        SECOND_PARTIES("secondParties"),
        POA_APPLICANT_TYPE("poaApplicantType"),
        POA_CITY("poaCity"),
        POA_COUNTRY("poaCountry"),
        POA_CLASSIFICATION("poaClassification");


        companion object {
        }
    }

    /**
     * Documents a POA classification asks for; keys as the DOCUMENT_ fields of Field.
     */
    enum class Document(val key: String) {
        /**
         * Covers only part of Field's DOCUMENT_ set: SUPERVISOR_COURT_LETTER,
         * CONTROLLER_COURT_LETTER, LICENSE and BOARD_DECISION have no entry here.
         */
        POA("POA"),
        ATTESTED_POA("ATTESTED_POA"),
        COURT_LETTER("COURT_LETTER"),
        EXPERT_COURT_LETTER("EXPERT_COURT_LETTER"),
        HIRES_COURT_LETTER("HIRES_COURT_LETTER"),
        GUARDIAN_COURT_LETTER("GUARDIAN_COURT_LETTER"),
        OTHERS("OTHERS");
    }

    /**
     * The POA's classification; getType gives null for an unknown or null key.
     */
    enum class POAClassification(val key: String) {
        /**
         * Each key equals its entry's name, so matching on key or on name gives the same entry.
         */
        AGENCY_GENERAL_POA("AGENCY_GENERAL_POA"),
        AGENCY_PRIVATE_POA("AGENCY_PRIVATE_POA"),
        AGENCY_GENERAL_POA_OUTSIDE_UAE("AGENCY_GENERAL_POA_OUTSIDE_UAE"),
        AGENCY_PRIVATE_POA_OUTSIDE_UAE("AGENCY_PRIVATE_POA_OUTSIDE_UAE"),
        COMPANY_GENERAL_POA("COMPANY_GENERAL_POA"),
        COMPANY_PRIVATE_POA("COMPANY_PRIVATE_POA"),
        JUDICIAL_GUARD("JUDICIAL_GUARD"),
        LEGACY_MANAGER("LEGACY_MANAGER"),
        UNDER_AGE_GUARDIAN("UNDER_AGE_GUARDIAN"),
        UNDER_AGE_SUPERVISOR("UNDER_AGE_SUPERVISOR"),
        UNDER_AGE_AFFAIRS_AUTHORITY("UNDER_AGE_AFFAIRS_AUTHORITY");

        companion object {
            /**
             * Example: "JUDICIAL_GUARD" gives JUDICIAL_GUARD, while "judicial_guard" gives null,
             * as the match is case-sensitive.
             */
            fun getType(key: String?) = entries.find { it.key == key }
        }
    }
}
