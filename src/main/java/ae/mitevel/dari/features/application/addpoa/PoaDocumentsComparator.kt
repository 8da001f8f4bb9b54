/*
 * Orders document fields so the OTHERS document sorts after every other field. All other fields
 * compare equal, so a stable sort keeps their order: [OTHERS, A, B] becomes [A, B, OTHERS].
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import kotlin.comparisons.compareValues

class PoaDocumentsComparator<T> : Comparator<ApplicationField> {
    override fun compare(o1: ApplicationField, o2: ApplicationField) =
        compareValues(
            if (o1.key == AddPOAConstants.Document.OTHERS.key) Int.MAX_VALUE else 0,
            if (o2.key == AddPOAConstants.Document.OTHERS.key) Int.MAX_VALUE else 0
        )
}
