/*
 * Forwards checkout of the expert opinion application to the controller's DRC repository.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

internal class CheckoutApplication(private val controller: RequestExpertOpinionController) {

    suspend operator fun invoke() = controller.drcRepo.checkoutExpertOpinionApplication()
}
