/*
 * Compares two document keys by their appDocsSortMap ranks, with missing keys counted as 0. For
 * example, ranks 2 and 5 give -3.
 */
package ae.mitevel.dari.features.application.musataharegistration

class AppDocsSortLambda(private val controller: MusatahaRegistrationApplicationController) : (String, String) -> Int {
    override fun invoke(p1: String, p2: String): Int =
        (controller.appDocsSortMap[p1] ?: 0) - (controller.appDocsSortMap[p2] ?: 0)
}
