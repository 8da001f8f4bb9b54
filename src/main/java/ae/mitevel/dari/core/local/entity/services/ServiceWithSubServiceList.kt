/*
 * Pairs one Service with the list of Services held under it.
 */
package ae.mitevel.dari.core.local.entity.services

data class ServiceWithSubServiceList(
    val mainService: Service,
    val subServices: List<Service>
)
