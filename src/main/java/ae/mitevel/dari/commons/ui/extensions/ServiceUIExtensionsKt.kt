/*
 * Supplies the title, description and icon resources for a service details screen from a Service.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.services.ServiceType

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The heading of the service details screen: the group the service belongs to.
 */
@StringRes
fun Service.toServiceTypeTitle(): Int = when (type) {
    // Service types with no listed group get the generic service details title through else.
    ServiceType.LEASING_SERVICES -> R.string.service_group_leasing
    ServiceType.TRANSACTIONS_SERVICES -> R.string.service_group_transactions
    ServiceType.CERTIFICATES_SERVICES -> R.string.service_group_certificates
    ServiceType.DISPUTE_SERVICES -> R.string.service_group_disputes
    ServiceType.FINANCIAL_MORTGAGES_SERVICES -> R.string.service_group_mortgages
    ServiceType.PERMITS_SERVICES -> R.string.service_group_permits
    else -> R.string.service_details_title
}

/**
 * The description and drawable are the same for every service; only the title depends on its type.
 */
@StringRes
fun Service.toServiceTypeDescription(): Int = R.string.service_details_description

@DrawableRes
fun Service.toServiceTypeDrawable(): Int = R.drawable.ic_service_details
