package ae.mitevel.dari.features.applications.list

/**
 * This class holds no routes. The empty companion only serves as a namespace.
 */
class FragmentApplicationsDirections {
    companion object
}
