/*
 * Picks a role tag. For legal users, ADMIN and EMPLOYEE get their own tags and every other role
 * gets you_tag. Non-legal users get personal_tag whatever the role.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.user.UserRole
import androidx.annotation.StringRes

@StringRes
fun UserRole.getUserRoleTag(isLegal: Boolean): Int {
    return if (isLegal) {
            when (this) {
                UserRole.ADMIN -> {
                    R.string.admin_tag
                }

                UserRole.EMPLOYEE -> {
                    R.string.employee_tag
                }

                else -> {
                    R.string.you_tag
                }
            }

    } else {
        R.string.personal_tag
    }
}
