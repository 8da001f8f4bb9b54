/*
 * Maps company origin and company type values to their label string resources.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.company.CompanyOrigin
import ae.mitevel.dari.core.local.entity.company.CompanyType

/**
 * The when has no else, so a new CompanyOrigin or CompanyType constant fails to compile until it
 * gets a label.
 */
fun CompanyOrigin.getStringRes(): Int {
    return when (this) {
        CompanyOrigin.INSIDE_UAE -> R.string.company_origin_inside_uae
        CompanyOrigin.OUTESIDE_UAE -> R.string.company_origin_outside_uae
    }
}

fun CompanyType.getStringRes(): Int {
    return when (this) {
        CompanyType.BRANCH -> R.string.company_type_branch
        CompanyType.HEADQUARTER -> R.string.company_type_headquarter
    }
}
