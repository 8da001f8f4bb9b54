/*
 * Sends contract-screen analytics through the pushEvent and pushScreen calls. The class hands all
 * four constructor arguments, including a CleverTap client that may be null, to AnalyticsParent.
 * Each method that takes a ContractSystemType picks a lease event name for LEASE and a pma name
 * for any other value. The filter event is built by reading known keys out of the filter items and
 * adding only the values that are present. The class keeps no state of its own.
 */
package ae.mitevel.dari.commons.analytic.manager.contract

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

import javax.inject.Inject

class ContractsAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider), ContractsAnalytics {
    override fun openFilterFullScreen() {
        pushEvent("contracts_all_filters", null)
    }

    /**
     * Any value other than LEASE gets the PMA screen name, so a new ContractSystemType value would
     * be reported as a PMA view.
     */
    override fun openContractList(contractSystemType: ContractSystemType) {
        if (contractSystemType == ContractSystemType.LEASE)
            pushScreen("screen_contracts_lease_view", null)
        else {
            pushScreen("screen_contracts_pma_view", null)
        }
    }

    override fun filterContracts(filterItems: List<*>?, contractSystemType: ContractSystemType) {
        // Keeps only FilterItem elements and shadows the parameter. A null list gives an empty
        // list, and elements of other types are dropped before any lookup.
        val filterItems = filterItems.orEmpty().filterIsInstance<FilterItem>()
        // Each value is cast with as?, so a value of another type becomes null and is left out of
        // the event. For example, a municipality id held as an Int rather than a Long is not a
        // Long, and so it is dropped.
        val municipalityId = getValue(FilterConstants.Key.MUNICIPALITY, filterItems) as? Long
        val communityId = getValue(FilterConstants.Key.COMMUNITY, filterItems) as? Long
        val districtId = getValue(FilterConstants.Key.DISTRICT, filterItems) as? Long
        val buildingRegNumber = getValue(
            FilterConstants.Key.BUILDING_REGISTRATION_NUMBER, filterItems
        ) as? String
        val contractId = getValue(FilterConstants.Key.CONTRACT_NUMBER, filterItems) as? String
        val contractClassificationType = getValue(
            FilterConstants.Key.CONTRACT_TYPE, filterItems
        ) as? String
        val contractStatus = getValue(FilterConstants.Key.CONTRACT_STATUS, filterItems) as? String
        val tenantEidUnifiedOrTLNumber = getValue(
            FilterConstants.Key.TENANT_ID_LICENSE_NUMBER, filterItems
        ) as? String
        val tenantPhoneNumber = getValue(
            FilterConstants.Key.TENANT_PHONE_NUMBER, filterItems
        ) as? String
        val unitNumberOrName = getValue(
            FilterConstants.Key.UNIT_NAME_NUMBER, filterItems
        ) as? String
        val unitId = getValue(FilterConstants.Key.UNIT_NUMBER, filterItems) as? String
        val premiseId = getValue(FilterConstants.Key.PREMISE_ID, filterItems) as? String
        // Only non-null values are put, so the map holds from 1 key (contractSearchType alone) up
        // to 13 keys.
        val params = hashMapOf<String, Any?>().apply {
            municipalityId?.let {
                put("municipalityId", municipalityId)
            }
            districtId?.let {
                put("districtId", districtId)
            }
            communityId?.let {
                put("communityId", communityId)
            }
            buildingRegNumber?.let {
                put("buildingRegNumber", buildingRegNumber)
            }
            contractId?.let { put("contractId", contractId) }
            contractClassificationType?.let { put("contractClassificationType", contractClassificationType) }
            contractStatus?.let {
                put("contractStatus", contractStatus)
            }
            tenantEidUnifiedOrTLNumber?.let {
                put("tenantEidUnifiedOrTLNumber", tenantEidUnifiedOrTLNumber)
            }
            tenantPhoneNumber?.let { put("tenantPhoneNumber", tenantPhoneNumber) }
            unitNumberOrName?.let { put("unitNumberOrName", unitNumberOrName) }
            unitId?.let { put("unitId", unitId) }
            premiseId?.let { put("premiseId", premiseId) }
            // Always added, and it holds the enum value itself rather than a string.
            put("contractSearchType", contractSystemType)
        }
        // Same rule as in openContractList: LEASE gives the lease name, and every other type gives
        // the pma name.
        val event = if (contractSystemType == ContractSystemType.LEASE) {
            "lease_contract_filter"
        } else {
            "pma_contract_filter"
        }
        pushEvent(event, params)
    }

    /**
     * Sends only the contract id, under an event name chosen by the same LEASE or other rule.
     */
    override fun contractDetails(contractId: Long, contractSystemType: ContractSystemType) {
        val params = hashMapOf<String, Any?>().apply {
            put("contractId", contractId)
        }
        val event = if (contractSystemType == ContractSystemType.LEASE) {
            "lease_contract_detailpage"
        } else {
            "pma_contract_detailpage"
        }
        pushEvent(event, params)
    }

    override fun contractDetailsScreenView(params: HashMap<String, Any?>) {
        // Copies the entries into a new HashMap, so the caller's own map object is not the one
        // passed to pushEvent.
        val map =
            hashMapOf<String, Any?>().apply {
                putAll(params)
            }
        // Sent as an event named screen_view through pushEvent, not through pushScreen as
        // openContractList does.
        pushEvent("screen_view", map)

    }

}
