package ae.mitevel.dari.features.application.rentPayment

/**
 * The input argument is ignored, and the plot id is read from the controller's cached details.
 */
internal class PlotPropertyDetailsLoader(private val controller: RentPaymentController) :
    Function1<Any, Any> {
    // Falls back to -1 when the application has no plot id yet
    override fun invoke(it: Any): Any {
        val plotId = controller.applicationDetails?.applicationDetails?.plotID ?: -1L
        return controller.getPropertyDetails(plotId)
    }
}
