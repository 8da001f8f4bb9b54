/*
 * Defines a one-argument Long callback whose invoke does nothing with it.
 */
package ae.mitevel.dari.commons.views.date

import kotlin.jvm.internal.Lambda

private class ShowTimePickerDialogLambda : Lambda<Unit>(1), (Long) -> Unit {
    override fun invoke(p1: Long) {
    }
}
