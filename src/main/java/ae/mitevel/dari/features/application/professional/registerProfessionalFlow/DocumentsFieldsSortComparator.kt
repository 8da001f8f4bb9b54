/*
 * Orders two field keys by their ranks in the controller's appDocsSortMap, and a key missing from
 * the map ranks as 0.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

class DocumentsFieldsSortComparator(private val controller: ProfessionalController) : Function2<String, String, Int> {
    override fun invoke(p1: String, p2: String): Int {
        return (controller.appDocsSortMap[p1]?:0) - (controller.appDocsSortMap[p2]?:0)
    }
}
