/*
 * Holds the contract list screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key in turn: a missing key falls back to the same default as the
 * constructor, and a present key is cast to its type. openMode, systemType and serviceType are
 * non-null, so a present key holding null throws IllegalArgumentException; initFilters and the two
 * POA strings accept null. Enum and FilterData values first pass a check that their class is
 * Parcelable or Serializable.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.FilterData
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentContractsArgs(
    val openMode: ContractListOpenMode = ContractListOpenMode.OPEN_DETAILS,
    val systemType: ContractSystemType = ContractSystemType.LEASE,
    val initFilters: FilterData? = null,
    val poaSearchType: String? = null,
    val poaPartyTypeId: String? = null,
    val serviceType: ServiceType = ServiceType.UNKNOWN
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentContractsArgs {
            // Uses this class's loader so that the app's Parcelable or Serializable classes in the
            // bundle can be unmarshalled.
            bundle.classLoader = FragmentContractsArgs::class.java.classLoader
            val openMode: ContractListOpenMode?
            if (bundle.containsKey("openMode")) {
                // Java enums implement Serializable, so for an enum type this check always passes;
                // any other type that is neither throws UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(ContractListOpenMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ContractListOpenMode::class.java)
                ) {
                    throw UnsupportedOperationException(ContractListOpenMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type under this key throws ClassCastException here instead of
                // falling back to the default.
                openMode = bundle["openMode"] as ContractListOpenMode?
                if (openMode == null) {
                    throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                openMode = ContractListOpenMode.OPEN_DETAILS
            }
            val systemType: ContractSystemType?
            if (bundle.containsKey("systemType")) {
                if (!Parcelable::class.java.isAssignableFrom(ContractSystemType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ContractSystemType::class.java)
                ) {
                    throw UnsupportedOperationException(ContractSystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                systemType = bundle["systemType"] as ContractSystemType?
                if (systemType == null) {
                    throw java.lang.IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                systemType = ContractSystemType.LEASE
            }
            val initFilters: FilterData?
            if (bundle.containsKey("initFilters")) {
                if (!Parcelable::class.java.isAssignableFrom(FilterData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FilterData::class.java)
                ) {
                    throw java.lang.UnsupportedOperationException(FilterData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // There is no null check here, so a key present with null gives the same result as
                // a missing key.
                initFilters = bundle["initFilters"] as FilterData?
            } else {
                initFilters = null
            }
            val poaSearchType: String?
            poaSearchType = if (bundle.containsKey("poaSearchType")) {
                // Bundle.getString returns null when the stored value is not a String, so a wrong
                // type is treated like a missing key.
                bundle.getString("poaSearchType")
            } else {
                null
            }
            val poaPartyTypeId: String?
            poaPartyTypeId = if (bundle.containsKey("poaPartyTypeId")) {
                bundle.getString("poaPartyTypeId")
            } else {
                null
            }
            val serviceType: ServiceType?
            if (bundle.containsKey("serviceType")) {
                if (!Parcelable::class.java.isAssignableFrom(ServiceType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ServiceType::class.java)
                ) {
                    throw UnsupportedOperationException(ServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                serviceType = bundle["serviceType"] as ServiceType?
                if (serviceType == null) {
                    throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                serviceType = ServiceType.UNKNOWN
            }
            // Positional arguments follow the constructor's parameter order.
            return FragmentContractsArgs(openMode, systemType, initFilters, poaSearchType, poaPartyTypeId, serviceType)
        }
    }
}
