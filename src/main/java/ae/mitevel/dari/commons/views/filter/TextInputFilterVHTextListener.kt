/*
 * Handles text changes for a text-input filter row. It reads the input field directly and ignores
 * its text argument. For email inputs it validates the address and toggles the inline error, then
 * forwards the result to the holder's text-change listener.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.FilterAdapterInputTextBinding
import ae.mitevel.dari.commons.ui.extensions.isValidEmail
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterInputType

internal class TextInputFilterVHTextListener(private val vh: FilterAdapter.TextInputFilterVH, private val binding: FilterAdapterInputTextBinding) :
    (String) -> Unit {
    override fun invoke(text: String) {
        // Does nothing until the holder has a filter item bound.
        vh.item?.let { filterItem ->
            val value = when (filterItem.inputType) {
                TextInputFilterInputType.EMAIL -> {
                    // Example: for EMAIL, an invalid address shows the inline error and sends an
                    // empty string, while a valid one hides the error and sends the address
                    // itself.
                    val isValidEmail = binding.inputTV.text.toString().isValidEmail()
                    binding.inlineErrorTV.setVisible(!isValidEmail)
                    if (isValidEmail) binding.inputTV.text.toString()
                    else ""
                }

                else -> binding.inputTV.text.toString()
            }
            // Disabled filters still get validation and error display, but their value is not
            // reported.
            if (filterItem.isEnabled) {
                vh.onTextChangeListener.invoke(filterItem, value)
            }
        }
    }
}
