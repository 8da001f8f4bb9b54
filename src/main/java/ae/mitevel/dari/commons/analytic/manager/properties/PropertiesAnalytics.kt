/*
 * Declares the property analytics calls for the list, details and filter screens, keyed by the
 * property system type.
 */
package ae.mitevel.dari.commons.analytic.manager.properties

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

interface PropertiesAnalytics {

    fun openPropertiesList(type: PropertySystemType)
    fun openPropertyDetails(propertyDetails: PropertyDetailsResponse)
    fun openFilterFullScreen(type: PropertySystemType)
    fun filterProperties(data:List<*>, propertySystemType: PropertySystemType)
}
