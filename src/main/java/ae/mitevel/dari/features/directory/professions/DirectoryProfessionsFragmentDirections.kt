/*
 * Empty class whose companion object gives a place to attach members.
 */
package ae.mitevel.dari.features.directory.professions

class DirectoryProfessionsFragmentDirections {
    companion object
}
