/*
 * Wraps a bound CreateApplicationStepFragment reference as a no-argument function that shows the
 * invalid-phone error toast.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.commons.ui.extensions.showToast

import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowToastAction2(arity: Int, boundReceiver: Any, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
	override fun invoke(): Unit {
		val fragment = receiver as CreateApplicationStepFragment
		// The context is null while the fragment is not attached, so the toast is skipped then.
		fragment.context?.let { showToast(R.string.error_valid_phone, it) }
	}
}
