/*
 * Navigation directions from a service screen to the contract picker. The data class holds the
 * picker's arguments with defaults and writes them into a Bundle under fixed string keys for the
 * navigation action. The companion is the entry point that creates it.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.FilterData
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * The private constructor leaves the companion and the nested class as the only usable members.
 */
class ContractFlowDirections private constructor() {
    /**
     * Each default here matches the companion's defaults, so omitted arguments behave the same
     * either way.
     */
    data class ActionServiceToPickContracts(
        val openMode: ContractListOpenMode = ContractListOpenMode.OPEN_DETAILS,
        val systemType: ContractSystemType = ContractSystemType.LEASE,
        val initFilters: FilterData? = null,
        val poaSearchType: String? = null,
        val poaPartyTypeId: String? = null,
        val serviceType: ServiceType = ServiceType.UNKNOWN
    ) : NavDirections {
        override val actionId: Int = R.id.actionServiceToPickContracts

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                // Each non-string type is checked at runtime, first for Parcelable and then for
                // Serializable. If a type is neither, its key is not written at all.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ContractListOpenMode::class.java)) {
                    result.putParcelable("openMode", this.openMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContractListOpenMode::class.java)) {
                    result.putSerializable("openMode", this.openMode as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(ContractSystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContractSystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
                    // initFilters may be null. The nullable cast stores a null entry under the key
                    // instead of throwing.
                    result.putParcelable("initFilters", this.initFilters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
                    result.putSerializable("initFilters", this.initFilters as Serializable?)
                }
                // Strings are stored directly, and a null value is still written as a key with no
                // value.
                result.putString("poaSearchType", this.poaSearchType)
                result.putString("poaPartyTypeId", this.poaPartyTypeId)
                if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
                    result.putParcelable("serviceType", this.serviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
                    result.putSerializable("serviceType", this.serviceType as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * This builder has no poaSearchType or poaPartyTypeId parameters, so directions built here
         * always pass null for both.
         */
        fun actionServiceToPickContracts(
            openMode: ContractListOpenMode = ContractListOpenMode.OPEN_DETAILS,
            systemType: ContractSystemType = ContractSystemType.LEASE,
            initFilters: FilterData? = null,
            serviceType: ServiceType = ServiceType.UNKNOWN
        ): NavDirections = ActionServiceToPickContracts(openMode, systemType, initFilters, null, null, serviceType)
    }
}
