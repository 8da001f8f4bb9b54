/*
 * Wraps a bound CreateApplicationStepFragment reference as a no-argument function; invoking it
 * launches the fragment's document chooser launcher with the allowed MIME types.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.commons.views.filepicker.MIME

import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenDocumentChooserAction4(arity: Int, boundReceiver: Any, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
	override fun invoke(): Unit {
		(receiver as CreateApplicationStepFragment).openDocumentChooserLauncher.launch(MIME.allowedTypes)
	}
}
