package ae.mitevel.dari.commons.analytic.manager.workflow.poa

/**
 * Has no members; it serves only as the POA analytics type.
 */
interface POAAnalytics
