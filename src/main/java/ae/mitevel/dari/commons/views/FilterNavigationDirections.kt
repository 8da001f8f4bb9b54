package ae.mitevel.dari.commons.views

class FilterNavigationDirections private constructor() {
    /**
     * Empty companion object; no direction factories are declared here.
     */
    companion object
}
