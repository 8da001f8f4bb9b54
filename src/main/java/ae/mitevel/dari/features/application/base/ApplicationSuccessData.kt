package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationField

/**
 * Every field has a default, so callers set only what they need.
 */
data class ApplicationSuccessData(
    val title: String? = null,
    val description: String? = null,
    val cta: String? = null,
    val hint: String? = null,
    val summeryFields: List<ApplicationField> = listOf(),
    val isEdit: Boolean = false,
    val isPayment: Boolean = false,
    // The rent details' green flag, passed on by the rent-payment flow.
    val green: Boolean = false
)
