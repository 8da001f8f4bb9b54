/*
 * Defines a one-argument Date callback whose invoke ignores its argument.
 */
package ae.mitevel.dari.commons.views.date

import java.util.Date

import kotlin.jvm.internal.Lambda

private class ShowDatePickerDialogLambda : Lambda<Unit>(1), (Date) -> Unit {
    override fun invoke(p1: Date) {
    }
}
