/*
 * Offers no actions: it has a private constructor and an empty companion.
 */
package ae.mitevel.dari.features.directory

class DirectoryFragmentDirections private constructor() {
    companion object
}
