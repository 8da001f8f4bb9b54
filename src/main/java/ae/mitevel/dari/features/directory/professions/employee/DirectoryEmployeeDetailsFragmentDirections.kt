/*
 * Offers no navigation actions; the private constructor and empty companion expose nothing to
 * call.
 */
package ae.mitevel.dari.features.directory.professions.employee

class DirectoryEmployeeDetailsFragmentDirections private constructor() {
    companion object {

    }
}
