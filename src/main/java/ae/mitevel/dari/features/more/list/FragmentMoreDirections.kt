/*
 * Exposes no navigation actions: private constructor, empty companion.
 */
package ae.mitevel.dari.features.more.list

@Suppress("UNCHECKED_CAST", "ClassName")
class FragmentMoreDirections private constructor() {
    companion object {}
}
