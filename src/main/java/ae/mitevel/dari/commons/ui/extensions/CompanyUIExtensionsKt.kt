package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.core.local.entity.company.CompanyOrigin
import ae.mitevel.dari.core.local.entity.company.CompanyType

fun CompanyOrigin.getStringRes(): Int {
    // There is no else, so adding an enum constant fails to compile until it is mapped here.
    return when (this) {
        CompanyOrigin.INSIDE_UAE -> 2132019878
        CompanyOrigin.OUTESIDE_UAE -> 2132020298
    }
}

fun CompanyType.getStringRes(): Int {
    return when (this) {
        CompanyType.BRANCH -> 2132018177
        CompanyType.HEADQUARTER -> 2132019851
    }
}
