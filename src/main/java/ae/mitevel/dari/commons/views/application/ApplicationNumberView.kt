/*
 * Row view that shows an application number with padding and background set in code rather than in
 * XML. Tapping the icon or the number copies the displayed text to the clipboard, but only while
 * canCopy is true. A top-level helper does the clipboard write.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.ApplicationNumRowBinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class ApplicationNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: ApplicationNumRowBinding
    init {
        LayoutInflater.from(context).inflate(R.layout.application_num_row, this)
        binding = ApplicationNumRowBinding.bind(this)
        val horizontal = context.resources.getDimensionPixelSize(R.dimen.defaultMargin)
        val vertical = context.resources.getDimensionPixelSize(R.dimen.eighteen_padding)
        setPadding(horizontal, vertical, horizontal, vertical)
        setBackgroundColor(ContextCompat.getColor(context, R.color.navBarColor))
         // Both the icon and the number get the same listener, so either one is a tap target.
         listOf(binding.applicationIdIcon, binding.TVApplicationNo).forEach {
             it.setOnClickListener {
                 if (canCopy)
                 // Copies the TextView's current text, not applicationNum. The label defaults to
                 // that same text.
                 copyTextToClipboard(binding.TVApplicationNo.text.toString(),binding.root.context)
             }
         }
    }

/**
 * Starts false and is checked on every click, so it can be toggled at any time.
 */
var canCopy=false

    // The number shown (and copied); the details and review screens set it.
    var applicationNum: String? = null
        set(value) {
            field = value
            binding.TVApplicationNo.text = value
        }


}

// Puts the text on the clipboard under the given label
fun copyTextToClipboard(text: String, context: Context, label: String = text) {
    // If the clipboard service is unavailable, the ?. call does nothing and no error is raised.
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
}
