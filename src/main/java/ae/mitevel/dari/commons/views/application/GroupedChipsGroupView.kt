/*
 * Shows a GroupedChipsGroupField as a collapsible list. rebind clears the container and adds one
 * view per section, built with toChipsGroupView, and the collapse button toggles the container's
 * visibility and its arrow icon. groupedChipsGroupField must be set before rebind; if it or its
 * sections are null, the container is left empty.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.ApplicationGroupedChipsGroupViewBinding
import ae.mitevel.dari.commons.views.utils.toChipsGroupView
import ae.mitevel.dari.core.local.entity.application.GroupedChipsGroupField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class GroupedChipsGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {
    var groupedChipsGroupField: GroupedChipsGroupField? = null
    private var isCollapsed = false
    internal val binding = ApplicationGroupedChipsGroupViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Starts as collapsed, so the first tap expands the list; the container's initial
        // visibility comes from the layout, not from this flag.
        isCollapsed = true
        // Each tap flips isCollapsed and swaps the arrow: ic_arrow_top while expanded and
        // ic_arrow_bottom while collapsed.
        binding.collapseBtn.setOnClickListener {
            if (isCollapsed) {
                binding.chipsViewsLL.setVisible(true)
                isCollapsed = false
                binding.collapseBtn.setImageResource(R.drawable.ic_arrow_top)
            } else {
                binding.chipsViewsLL.setVisible(false)
                isCollapsed = true
                binding.collapseBtn.setImageResource(R.drawable.ic_arrow_bottom)
            }
        }
    }

    override val key: String?
        get() = groupedChipsGroupField?.key

    override fun rebind() {

        // Clearing first keeps repeated rebind calls from stacking duplicate sections, and the
        // collapse state is left as it was.
        binding.chipsViewsLL.removeAllViews()

        groupedChipsGroupField?.sections?.let {
            // Sections are added in list order, each built with the container's context.
            it.forEach { chipsGroupField ->
                binding.chipsViewsLL.let { root ->
                    root.addView(
                        chipsGroupField.toChipsGroupView(root.context)
                    )
                }
            }
        }
    }
}
