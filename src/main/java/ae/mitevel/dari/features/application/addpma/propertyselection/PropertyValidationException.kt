/*
 * Wraps a PropertiesValidation result so it can be thrown as an exception.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.local.entity.PropertiesValidation

data class PropertyValidationException(val propertiesValidation: PropertiesValidation) : Exception()
