/*
 * Holds no navigation actions; the companion object is empty.
 */
package ae.mitevel.dari.commons.views.search

class FragmentSearchListDirections private constructor() {
    companion object {
    }
}
