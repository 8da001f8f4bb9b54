/*
 * Callback that does nothing, for places that require a () -> Unit.
 */
package ae.mitevel.dari.activity

object NoOpCallbackOne : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
