package ae.mitevel.dari.features.application.longleasemusataha

// True when the sub-key contains none of the given party ids
internal class UploadedDocumentIndicesPredicate(val ids: List<String>) : Function1<String, Boolean> {
    override fun invoke(subKey: String): Boolean {
        // An empty ids list lets every sub-key pass.
        return !ids.any { subKey.contains(it) }
    }
}
