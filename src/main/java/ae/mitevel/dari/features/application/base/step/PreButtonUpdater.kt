/*
 * Updates the Previous button from an integer. At zero or below it reads Exit with no icon; above
 * zero it reads Previous with the ic_cta_pre start icon. Afterwards the fragment updates its
 * contract preview button.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.features.application.base.R

internal class PreButtonUpdater(private val receiver: CreateApplicationStepFragment) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        receiver.viewBinding.preTV.apply {
            if (it <= 0) {
                setText(R.string.exit)
                // Setting all four drawables to 0 clears any icon left from the Previous state.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0,
                )
            } else {
                setText(R.string.previous)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_cta_pre,
                    0,
                    0,
                    0,
                )
            }
        }
        receiver.handleContractPreviewBtn()
    }
}
