/*
 * Declares no navigation actions; its companion object is empty.
 */
package ae.mitevel.dari.features.application.longleasemusataha

class TransferLongLeaseToMusatahaSuccessFragmentDirections {
    companion object
}
