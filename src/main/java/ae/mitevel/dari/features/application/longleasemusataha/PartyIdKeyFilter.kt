package ae.mitevel.dari.features.application.longleasemusataha

// Matches the sub-keys that contain the given party id.
internal class PartyIdKeyFilter(private val partyIdStr: String) : Function1<String, Boolean> {
    /**
     * This is a substring match, not equality: id "12" also matches a key containing "123".
     */
    override fun invoke(key: String): Boolean = key.contains(partyIdStr)
}
