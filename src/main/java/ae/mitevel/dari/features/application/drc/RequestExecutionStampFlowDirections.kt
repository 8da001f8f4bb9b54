/*
 * Declares no navigation actions: its constructor is private and its companion is empty.
 */
package ae.mitevel.dari.features.application.drc

class RequestExecutionStampFlowDirections private constructor() {
    companion object {
    }
}
