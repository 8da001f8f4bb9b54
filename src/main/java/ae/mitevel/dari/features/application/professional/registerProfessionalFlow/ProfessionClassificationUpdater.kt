package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

class ProfessionClassificationUpdater(private val controller: ProfessionalController):Function1<List<Any>,Unit>{
    override fun invoke(p1: List<Any>) {
        // This replaces the controller's lookups with the whole list. Nothing is merged.
        controller.professionClassificationLookUps=p1
    }
}
