/*
 * Declares an empty directions holder whose companion object defines no navigation actions.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

class PermitFragmentDirections {
    companion object
}
