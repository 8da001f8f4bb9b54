/*
 * These are the actions sent to the view model: pick a profession by its id, proceed with a chosen
 * profession, or discard.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.lookup.ProfessionType

sealed class SelectProfessionalAction {
    data class SelectProfessional(val professionalId: Long) : SelectProfessionalAction()
    data class Proceed(val profession: ProfessionType) : SelectProfessionalAction()
    object Discard : SelectProfessionalAction()
}
