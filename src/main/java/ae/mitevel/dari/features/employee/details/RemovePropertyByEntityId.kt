/*
 * Matches a property entity against an employee property field by reading the field's key as a
 * numeric id; a non-numeric key makes toLong throw.
 */
package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.core.local.entity.application.EmployeePropertyField
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

class RemovePropertyByEntityId(private val field: EmployeePropertyField) : (PropertyEntity) -> Boolean {
    override fun invoke(property: PropertyEntity): Boolean {
        return field.key.toLong() == property.id
    }
}
