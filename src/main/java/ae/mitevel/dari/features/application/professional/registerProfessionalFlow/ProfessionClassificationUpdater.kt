/*
 * Replaces the controller's professionClassificationLookUps with each list it receives, so the
 * most recently delivered list always wins; nothing is merged.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.ProfessionClassification

class ProfessionClassificationUpdater(private val controller: ProfessionalController):Function1<List<ProfessionClassification>,Unit>{
    override fun invoke(p1: List<ProfessionClassification>) {
        controller.professionClassificationLookUps=p1
    }
}
