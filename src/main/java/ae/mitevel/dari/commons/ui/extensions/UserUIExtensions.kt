/*
 * Maps user roles and authorization sources to label resources. Both whens list every constant
 * without else, so a new enum constant fails compilation until it is mapped. PERSONAL here gives
 * you_tag, whereas getUserRoleTag returns personal_tag for non-legal users.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.user.AuthorizedBy
import ae.mitevel.dari.core.local.entity.user.UserRole
import androidx.annotation.StringRes

@StringRes
fun UserRole.getStringRes() = when (this) {
    UserRole.OWNER -> R.string.owner
    UserRole.ADMIN -> R.string.admin_tag
    UserRole.EMPLOYEE -> R.string.employee_tag
    UserRole.SIGNATORY -> R.string.signatory_tag
    UserRole.PARTNER -> R.string.partner_tag
    UserRole.PERSONAL -> R.string.you_tag
}

@StringRes
fun AuthorizedBy.getStringRes() = when (this) {
    AuthorizedBy.MOA -> R.string.moa
    AuthorizedBy.POA -> R.string.poa
    AuthorizedBy.BOD_DECISION -> R.string.bod_decision
    AuthorizedBy.COMPANY_ACKNOWLEDGEMENT_LETTER -> R.string.company_acknowledgment_letter
    AuthorizedBy.PARTNERSHIP_AGREEMENT -> R.string.partnership_agreement
    AuthorizedBy.TRADE_LICENSE -> R.string.trade_license
}
