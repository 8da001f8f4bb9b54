package ae.mitevel.dari.features.application.waiverMusataha

// Matches sub keys that mention none of the given party ids.
class PartiesIdSubKeyFilter(private val partiesIdStr: List<String>) : (String) -> Boolean {
    override fun invoke(subKey: String): Boolean {
        // This is a substring test, so id "1" also excludes "x12".
        return partiesIdStr.none { subKey.contains(it) }
    }
}
