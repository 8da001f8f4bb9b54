/*
 * Forwards the text for the Next call-to-action to the fragment, which applies it.
 */
package ae.mitevel.dari.features.application.base.step

internal class NextCtaTextHandler(private val receiver: CreateApplicationStepFragment) :
    (String) -> Unit {
    override fun invoke(text: String) {
        receiver.handleNextCTAText(text)
    }
}
