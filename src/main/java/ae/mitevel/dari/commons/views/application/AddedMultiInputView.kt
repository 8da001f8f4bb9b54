/*
 * Contract for a view showing one indexed entry of a multiple-input field, which may be null, with
 * a hook that shifts the index down.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

interface AddedMultiInputView
{

	fun field(): MultipleInputApplicationField<*>?

	fun index(): Int

	fun decrementIndex()
}
