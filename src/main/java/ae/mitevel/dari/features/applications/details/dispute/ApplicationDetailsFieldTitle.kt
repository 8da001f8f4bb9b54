/*
 * Identity lambda that returns the given field name unchanged as its title.
 */
package ae.mitevel.dari.features.applications.details.dispute

val applicationDetailsFieldTitle =
    { name: String -> name }
