/*
 * Holds the string keys that analytics calls put into event property maps, grouped by screen or
 * feature in nested classes. SuperKeys gives fixed names as compile-time constants, and
 * AnalyticsParent adds these to every payload it sends. The classes that take an indexId build
 * per-index names instead, so a list of parties or properties can be flattened into one map with
 * one instance per list entry. Each such instance only fixes the suffix and keeps no other state.
 */
package ae.mitevel.dari.commons.analytic.manager

class AnalyticsConstants {
    class Defaults
    /**
     * SCREEN_NAME_KEY goes only into screen_view payloads from pushScreen. The language, hour and
     * day keys go into every payload AnalyticsParent builds, and they overwrite any caller entry
     * with the same name.
     */
    class SuperKeys {
        companion object {
            const val SCREEN_NAME_KEY = "screenName"
            const val APP_LANGUAGE_KEY = "App Language"
            /**
             * Only pushEvent writes this second language key, with the same value as
             * APP_LANGUAGE_KEY; pushScreen writes APP_LANGUAGE_KEY alone.
             */
            const val APP_LANGUAGE_KEY_RTM = "language"
            const val HOUR_OF_DAY = "Hour of Day"
            const val DAY_OF_WEEK = "Day of Week"
        }
    }

    class CommonKey

    class LeaseApplication {
        class Keys
    }

    class Splash {
        class Keys

        class Event
    }

    class Geofencing {
        class Keys

        class Event
    }

    class Payment {
        class Keys

        class Event
    }

    class Employee {
        class Keys

        class Events
    }

    class Owner {
        /**
         * indexId is a plain constructor parameter, not a property, so it is read once into each
         * key string and cannot be read back from the instance; for example, Keys(2).ownerNameEn
         * is "ownerNameEn_2".
         */
        class Keys(indexId: Int) {
            val ownerNameEn = "ownerNameEn_${indexId}"
            val ownerNameAr = "ownerNameAr_${indexId}"
            val ownerPartyType = "ownerPartyType_${indexId}"
            val ownerNameTradeLicenseNumber = "ownerNameTradeLicenseNumber_${indexId}"
            val ownerRejectionReason = "ownerRejectionReason_${indexId}"
            val ownerNamePhone = "ownerNamePhone_${indexId}"
            val ownerNameEmail = "ownerNameEmail_${indexId}"
            val ownerCompanyId = "ownerCompanyId_${indexId}"
            val ownerUserId = "ownerUserId_${indexId}"
        }
    }

    class Tenant {
        /**
         * Built the same way as Owner.Keys; for example, Keys(0).tenantPhone is "tenantPhone_0".
         */
        class Keys(indexId: Int) {
            val tenantNameEn = "tenantNameEn_${indexId}"
            val tenantNameAr = "tenantNameAr_${indexId}"
            val tenantEmail = "tenantEmail_${indexId}"
            val tenantPhone = "tenantPhone_${indexId}"
            val tenantUserId = "tenantUserId_${indexId}"
            val tenantCompanyId = "tenantCompanyId_${indexId}"
            val tenantTradeTransactionShare = "tenantTradeTransactionShare_${indexId}"
            val tenantTradeSharePercentage = "tenantTradeSharePercentage_${indexId}"
            val tenantRejectionReason = "tenantRejectionReason_${indexId}"

            val tenantTradeLicenceNumber = "tenantTradeLicenceNumber_${indexId}"
        }
    }

    class Buyer {
        /**
         * Buyer key names share no full string with the owner or tenant keys, so one map can hold
         * owner, tenant and buyer entries for the same index without any key replacing another.
         */
        class Keys(indexId: Int) {
            val buyerUserId = "buyerUserId_${indexId}"
            val buyerCompanyId = "buyerCompanyId_${indexId}"
            val buyerTradeLicenceNumber = "buyerTradeLicenceNumber_${indexId}"
            val buyerTradeSharePercentage = "buyerTradeSharePercentage_${indexId}"
            val buyerTradeTransactionShare = "buyerTradeTransactionShare_${indexId}"
            val buyerNameEn = "buyerNameEn_${indexId}"
            val buyerNameAr = "buyerNameAr_${indexId}"
            val buyerRejectionReason = "buyerRejectionReason_${indexId}"
        }
    }

    class Certificate {
        class Keys
    }

    class RentPayment {
        class Keys
    }

    class Tasks {
        class Events
    }

    class Workflow {
        class Events

        class Keys
    }

    class DRC {
        class Keys

        /**
         * Uses the same suffix scheme for one demand entry; for example, DemandsKeys(1).claimValue
         * is "claimValue_1".
         */
        class DemandsKeys(indexId: Int) {
            val demandId = "demandId_${indexId}"
            val demandApplicationId = "demandApplicationId_${indexId}"
            val claimValue = "claimValue_${indexId}"
            val interest = "interest_${indexId}"
            val demand = "demand_${indexId}"
        }

        /**
         * applicationId, isCompany, nameAr, nameEn, manualAddedParty and partyType spell the same
         * strings here as in DisputePlaintiff. For equal indexes, the defendant and plaintiff
         * entries of these fields therefore share keys, and in a single HashMap the later put
         * replaces the earlier one.
         */
        class DisputeDefendantKeys(indexId: Int) {
            val applicationId = "applicationId_${indexId}"
            val defendantId = "defendantId_${indexId}"
            val defendantEID = "defendantEID_${indexId}"
            val defendantEmail = "defendantEmail_${indexId}"
            val defendantLicenseNumber = "defendantLicenseNumber_${indexId}"
            val isCompany = "isCompany_${indexId}"
            val nameAr = "nameAr_${indexId}"
            val nameEn = "nameEn_${indexId}"
            val manualAddedParty = "manualAddedParty_${indexId}"
            val partyType = "partyType_${indexId}"
        }

        class DisputePlaintiff(indexId: Int) {
            val applicationId = "applicationId_${indexId}"
            /**
             * This id and plaintiffEID are stored with the spelling "plainTiff", while the email
             * and licence keys use "plaintiff". Consumers must match these exact strings; for
             * example, index 3 gives "plainTiffId_3".
             */
            val plaintiffId = "plainTiffId_${indexId}"
            val plaintiffEID = "plainTiffEID_${indexId}"
            val plaintiffEmail = "plaintiffEmail_${indexId}"
            val plaintiffLicenseNumber = "plaintiffLicenseNumber_${indexId}"
            val isCompany = "isCompany_${indexId}"
            val nameAr = "nameAr_${indexId}"
            val nameEn = "nameEn_${indexId}"
            val manualAddedParty = "manualAddedParty_${indexId}"
            val partyType = "partyType_${indexId}"
        }

        /**
         * Each instance names the location fields of one disputed property; for example,
         * DisputePropertyKeys(0).plotId is "plotId_0".
         */
        class DisputePropertyKeys(indexId: Int) {
            val buildingNo = "buildingNo_${indexId}"
            val unitNo = "unitNo_${indexId}"
            val buildingRegNo = "buildingRegNo_${indexId}"
            val communityId = "communityId_${indexId}"
            val communityNameAr = "communityNameAr_${indexId}"
            val communityNameEn = "communityNameEn_${indexId}"
            val propertyId = "propertyId_${indexId}"
            val districtId = "districtId_${indexId}"
            val districtNameEn = "districtNameEn_${indexId}"
            val districtNameAr = "districtNameAr_${indexId}"
            val plotId = "plotId_${indexId}"
            val municipalityNameEn = "municipalityNameEn_${indexId}"
            val municipalityNameAr = "municipalityNameAr_${indexId}"
            val municipalityId = "municipalityId_${indexId}"
            val ownerEID = "ownerEID_${indexId}"
        }

        class DisputeDefendantLawFirmKeys(indexId: Int)
        class DisputePlaintiffLawFirmKeys(indexId: Int)
    }

    class Services {
        class Events

        class Keys
    }

    class Properties {
        class Events

        class Keys
    }

    class Applications {
        class Events

        class Keys
    }

    class Profile {
        class Event

        class Keys
    }

    class Navigation {
        class Event
    }

    class Home {
        class Event
    }

    class Directory {
        class Events

        class Keys
    }

    class Contracts {
        class Event

        class Keys
    }

    class TaskReview {
        class Values

        class Keys

        object Event
    }

    class PMA {
        class Keys

        class Event
    }

    class LeaseService {
        class Events

        class Keys
    }

    class WavierMusataha {
        class Events

        class Keys
    }

    class LongLeaseToMusataha {
        class Keys
    }

    class Mortgage {
        class Keys
    }

    class ServicePreValidation {
        class Keys

        class Events
    }

    class Etisalat {
        class Keys

        class Event
    }

    class POA {
        class Events
        class Keys

    }

    class CertificateFlow {
        class Events

        class Keys
    }
}
