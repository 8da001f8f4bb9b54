package ae.mitevel.dari.commons.views.utils

/**
 * Accepts any value, null included, and ignores it without any effect.
 */
internal object ToApplicationFieldsViewLambda19 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Nothing to do here
    }
}
