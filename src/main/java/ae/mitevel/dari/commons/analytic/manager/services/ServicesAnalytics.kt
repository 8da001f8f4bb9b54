/*
 * Declares the services screen's analytics calls: one screen view and two selections, each taking
 * a service type.
 */
package ae.mitevel.dari.commons.analytic.manager.services

import ae.mitevel.dari.core.local.entity.services.ServiceType

interface ServicesAnalytics {
    fun screenView()
    fun serviceSelected(serviceType: ServiceType)
    fun serviceGroupSelected(serviceType: ServiceType)
}
