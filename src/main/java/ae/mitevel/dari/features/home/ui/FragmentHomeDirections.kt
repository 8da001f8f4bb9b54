package ae.mitevel.dari.features.home.ui

class FragmentHomeDirections {
    /**
     * An empty companion lets extension functions be declared on FragmentHomeDirections.Companion.
     */
    companion object
}
