/*
 * Contract for reporting that the employee-details screen was viewed, with the viewed employee's
 * fields.
 */
package ae.mitevel.dari.commons.analytic.manager.employee

import ae.mitevel.dari.core.remote.response.employee.EmployeeItem

interface EmployeeAnalytics {
    fun employeeDetailsScreenView(item: EmployeeItem)
}
