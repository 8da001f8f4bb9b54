/*
 * Offers no navigation targets: its constructor is private and its companion is empty.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

class RequestExecutionStampFragmentDirections private constructor() {
  companion object
}
