/*
 * Models the sections of a property details screen as one closed set of types. A header section
 * holds plain identity and status fields, and a tenant section wraps contract details with three
 * flags that default to false. The other three sections each expose a Spannable title and a list
 * through PropertySections, so code can read any of them through that interface.
 */
package ae.mitevel.dari.features.properties.details.models

import ae.mitevel.dari.core.remote.response.ContractDetails
import android.text.Spannable

/**
 * Sealed, so a when over these subtypes can be exhaustive without an else branch.
 */
sealed class PropertyDetails {

    data class PropertyHeaderSection(
        val id: Long,
        val title: String,
        val desc: String,
        val blocked: Boolean,
        val isOffPlan: Boolean,
        val propertyType: String,
        val mortgaged: Boolean,
        val propertyReference: String,
        val types: List<String>,
        val propertyRefTitle: String? = null,
        val unitDetails: String? = null
    ) : PropertyDetails()

    data class PropertyDetailsSection(
        val title: Spannable,
        val propertyDetails: List<PropertyInfo>
    ) : PropertyDetails(), PropertySections<PropertyInfo> {
        override val header: Spannable get() = title
        override val list: List<PropertyInfo> get() = propertyDetails
    }

    data class PropertyBlockedSection(
        val title: Spannable,
        val propertyDetails: List<PropertyInfo>
    ) : PropertyDetails(), PropertySections<PropertyInfo> {
        override val header: Spannable get() = title
        override val list: List<PropertyInfo> get() = propertyDetails
    }

    /**
     * Nests owners that are themselves PropertySections, so this list holds sections of info rows
     * rather than rows.
     */
    data class PropertyOwnerContainer(
        val title: Spannable,
        val owners: List<PropertyOwner>
    ) : PropertyDetails(), PropertySections<PropertyOwner> {
        override val header: Spannable get() = title
        override val list: List<PropertyOwner> get() = owners
    }

    data class PropertyTenantContainer(
        val title: String,
        val contractDetails: ContractDetails,
        val hasContract: Boolean = false,
        val canEditContract: Boolean = false,
        val contractIsActive: Boolean = false,
    ) : PropertyDetails()
}
