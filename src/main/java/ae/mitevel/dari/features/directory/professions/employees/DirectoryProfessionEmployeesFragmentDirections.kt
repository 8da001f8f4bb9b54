/*
 * Declares no navigation actions and cannot be instantiated.
 */
package ae.mitevel.dari.features.directory.professions.employees

class DirectoryProfessionEmployeesFragmentDirections private constructor() {
    companion object
}
