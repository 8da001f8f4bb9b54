/*
 * Matches a property response item against an employee property field by comparing the item's
 * plotId as text with the field key, so formats must match exactly.
 */
package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.core.local.entity.application.EmployeePropertyField
import ae.mitevel.dari.core.remote.response.employee.EmployeePropertyResponseItem

class RemovePropertyByPlotId(private val field: EmployeePropertyField) : (EmployeePropertyResponseItem) -> Boolean {
    override fun invoke(property: EmployeePropertyResponseItem): Boolean {
        return property.plotId.toString().contentEquals(field.key)
    }
}
