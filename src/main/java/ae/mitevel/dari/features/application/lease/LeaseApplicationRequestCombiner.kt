/*
 * Pairs property details with Onwani addresses, properties first, so later steps read both.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result

internal object LeaseApplicationRequestCombiner : (Result<*>, Result<*>) -> Any {
    override fun invoke(props: Result<*>, adresses: Result<*>): Any = Pair(props, adresses)
}
