/*
 * Callable that replaces the controller's plot address map with whatever map it receives.
 */
package ae.mitevel.dari.features.application.lease

class PlotOnawaniAddressSetter(private val controller: LeaseController) : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) {
        controller.plotOnawaniAddressMap = map
    }
}
