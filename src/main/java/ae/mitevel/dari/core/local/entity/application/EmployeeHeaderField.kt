/*
 * Parcelable header field carrying an employee's name, company, optional role and active flag,
 * passing empty key and title to ApplicationField.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.user.UserRole
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmployeeHeaderField(
    val employeeName: String,
    val companyName: String,
    override val groupKey: String,
    override val order: Int = 0,
    val userRole: UserRole? = null,
    val isCompany: Boolean = false,
    val isActive: Boolean? = null,
) : ApplicationField("","", groupKey, order) {

    /**
     * Ignores all four arguments and rebuilds the field from its own values, so the copy equals
     * the original.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField {
        return EmployeeHeaderField(
            employeeName,
            companyName,
            groupKey,
            order,
            userRole,
            isCompany,
            isActive
        )
    }

}
