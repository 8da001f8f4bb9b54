/*
 * Orders document field keys by their rank in appSortMap, with unmapped keys counted as 0; ranks 3
 * and 1 give 2.
 */
package ae.mitevel.dari.features.application.addcompany

class DocumentsFieldsSortComparator(private val appSortMap: Map<String, Int>) :
    (String, String) -> Int {
    override fun invoke(key1: String, key2: String): Int =
        (appSortMap[key1] ?: 0) - (appSortMap[key2] ?: 0)

}
