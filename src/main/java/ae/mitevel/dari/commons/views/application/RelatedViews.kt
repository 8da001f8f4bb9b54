/*
 * A vertical LinearLayout for a group of related fields. It renders a title with an optional red
 * asterisk and reports relatedField's key. It forwards rebind to whichever views in its list also
 * support rebinding.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.databinding.WidgetRelatedFieldsBinding
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.core.local.entity.application.RelatedFields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

class RelatedViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ReBindableView {

    var title: String? = null
    var isMandatory: Boolean = false
    var relatedField: RelatedFields? = null
    internal val binding = WidgetRelatedFieldsBinding.inflate(LayoutInflater.from(context), this)

    override val key: String?
        get() = relatedField?.key

    init {
        setOrientation(VERTICAL)
    }

    /**
     * Null or blank text leaves the previous title untouched. For example, ("Owner", true) yields
     * "Owner", a space and a "*" in mandatory_red. The asterisk depends on the parameter, not on
     * the isMandatory property.
     */
    fun setTitleAndMandatory(text: String?, isMandatory: Boolean) {
        if (text.isNullOrBlank().not()) {
            binding.titleTV.text = SpannableBuilder(context).apply {
                appendText(text.orEmpty(), null)
                if (isMandatory) {
                    space()
                    appendText("*") {
                        textColor(ae.mitevel.dari.commons.ui.R.color.mandatory_red)
                    }
                }
            }.builder
        }
    }

    /**
     * Only the first element of each pair is used by rebind.
     */
    var views: List<Pair<View, *>> = emptyList()

    /**
     * Views that do not implement ReBindableView are skipped. A nested RelatedViews rebinds its
     * own list in turn.
     */
    override fun rebind() {
        views.asSequence().map { it.first }.filterIsInstance<ReBindableView>().forEach { view ->
            view.rebind()
        }
    }
}
