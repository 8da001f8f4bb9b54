/*
 * Gives a no-argument trigger that asks the handler to fetch data for the held BooleanField, with
 * no condition checked.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.BooleanField

private class CheckedViewFetchLambda(
    private val onFetchFieldData: (booleanField: BooleanField) -> Unit,
    private val booleanField: BooleanField,
) : () -> Unit {

    override fun invoke() {
        onFetchFieldData(booleanField)
    }
}
