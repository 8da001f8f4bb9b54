/*
 * Declares no navigation actions; the companion object is empty.
 */
package ae.mitevel.dari.features.application.lease.sucess

class LeaseSuccessFragmentDirections {
    companion object {

    }
}
