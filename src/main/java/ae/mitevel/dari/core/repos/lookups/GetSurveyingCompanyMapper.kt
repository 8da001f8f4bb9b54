/*
 * Converts surveying company lookups into local Survey entities, keeping only the id and the two
 * names.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Survey
import ae.mitevel.dari.core.remote.response.lookups.SurveyLookup

internal class GetSurveyingCompanyMapper {
    suspend operator fun invoke(response: List<SurveyLookup>): List<Survey> {
        // The input is a plain list with no RemoteResponse wrapper, so there is no null-result
        // case. A missing id becomes -1 and missing names become empty strings.
        return response.map {
            Survey(
                id = it.id ?: -1,
                nameAr = it.professionClassNameA ?: "",
                nameEn = it.professionClassNameE ?: "",
            )
        }
    }
}
