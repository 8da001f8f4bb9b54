package ae.mitevel.dari.commons.ui.model

/**
 * The services list reads the service kinds under this package; they are core's ServiceType.
 */
typealias ServiceType = ae.mitevel.dari.core.local.entity.services.ServiceType
