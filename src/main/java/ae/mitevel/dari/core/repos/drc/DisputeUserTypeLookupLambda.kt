/*
 * A no-argument function object, declared to return a list of DisputeUserType, for places that
 * expect such a supplier.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeUserType

internal class DisputeUserTypeLookupLambda :
        () -> List<DisputeUserType> {
    // Always throws a NullPointerException.
    override operator fun invoke(): List<DisputeUserType> = null!!
}
