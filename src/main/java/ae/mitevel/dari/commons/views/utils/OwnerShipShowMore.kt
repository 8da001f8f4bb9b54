/*
 * Forwards the show-more flag to whatever OwnerView the shared header reference holds when
 * invoked, not when built.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.application.OwnerView
import kotlin.jvm.internal.Ref

internal class OwnerShipShowMore(
    private val header: Ref.ObjectRef<Any?>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (header.element as OwnerView).showMoreClick(p1)
    }
}
