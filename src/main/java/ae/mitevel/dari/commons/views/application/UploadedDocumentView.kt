/*
 * Shows one uploaded document from an UploadedDocumentField as a row with its name, its extension,
 * and either a view button or a remove button depending on canRemove. bind must be called first,
 * because it stores the field and index that the click handler, key and rebind all read. Both
 * buttons pass the stored field and index to onViewListener, and only while the view is enabled.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.UploadedDocumentFieldBinding
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class UploadedDocumentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ReBindableView {
    private val binding: UploadedDocumentFieldBinding =
        UploadedDocumentFieldBinding.inflate(LayoutInflater.from(context), this)

    private var documentField: UploadedDocumentField? = null
    /**
     * The default does nothing, so clicks have no effect until a caller assigns a listener.
     */
    var onViewListener: ((UploadedDocumentField, Int) -> Unit) = { _: UploadedDocumentField, _: Int -> }
    private var index: Int = -1

    init {

        val viewOrDelete: () -> Unit = {
            documentField?.let {
                if (isEnabled)
                    onViewListener.invoke(it, index)
            }
        }
        binding.viewBtn.setOnClickListener {
            viewOrDelete()
        }
        binding.removeBtn.setOnClickListener {
            viewOrDelete()
        }
    }

    fun bind(doc: UploadedDocumentField, index: Int) {
        this.documentField = doc
        this.index = index
        // index must be a valid position in docNames, or this throws.
        binding.docNameTV.text = doc.docNames[index]
        binding.fileExtTV.apply {

            setVisible(true)
            // Takes the text after the last dot: "deed.pdf" gives "pdf", and a name with no dot
            // gives null.
            text = doc.docNames[index].let { name ->
                name.lastIndexOf('.').takeIf { it >= 0 }?.let { name.substring(it + 1) }
            }
        }
        binding.viewBtn.setVisible(!doc.canRemove)
        binding.removeBtn.apply {
            setVisible(doc.canRemove)
            isEnabled = doc.isDeleteEnabled
            alpha = if (doc.isDeleteEnabled) 1f else .6f
        }
    }

    override val key: String?
        get() = documentField?.key
    override fun rebind() {
        // The view stays hidden until bind has set a field, then follows that field's isHidden
        // flag.
        setVisible(documentField != null && documentField?.isHidden == false)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.rootView.alpha = if (enabled) 1f else 0.6f
    }
}
