/*
 * Empty holder: the private constructor and bare companion expose no navigation actions.
 */
package ae.mitevel.dari.features.applications.details

class FragmentApplicationDetailsDirections private constructor() {
    companion object
}
