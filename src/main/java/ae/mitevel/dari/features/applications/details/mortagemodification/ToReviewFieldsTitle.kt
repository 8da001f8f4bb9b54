/*
 * Returns the given name as the title, with no formatting applied.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

object ToReviewFieldsTitle {
    operator fun invoke(name: String): String {
        return name
    }

}
