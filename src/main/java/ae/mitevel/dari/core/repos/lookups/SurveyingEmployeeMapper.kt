/*
 * Maps each remote survey lookup to a local Survey entity in order, using -1 for a missing id and
 * empty strings for missing names.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Survey
import ae.mitevel.dari.core.remote.response.lookups.SurveyLookup

internal fun surveyingEmployeeMapper(list: List<SurveyLookup>) =
    list.map {
        Survey(
            it.id ?: -1,
            it.professionClassNameA ?: "",
            it.professionClassNameE ?: ""
        )
    }
