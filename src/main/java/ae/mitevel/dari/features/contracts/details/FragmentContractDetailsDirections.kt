/*
 * A directions holder with a private constructor and an empty companion, so it offers no
 * navigation actions.
 */
package ae.mitevel.dari.features.contracts.details

class FragmentContractDetailsDirections private constructor() {
    companion object {
    }
}
