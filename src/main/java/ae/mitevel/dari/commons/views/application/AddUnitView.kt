/*
 * A custom ConstraintLayout that shows the units chosen for an AddUnitsField, with a header add
 * button, a collapse toggle and a list. The constructor inflates the layout, checks that the
 * required children exist, and wires the header and collapse clicks. bind() then builds the list
 * adapters from the field. bind() copies the callback properties into the adapters at that moment,
 * so callers must assign the callbacks before calling bind(), or call it again after changing
 * them. rebind() repeats bind() with addUnitsField, which bind() itself never sets, so callers
 * assign it first.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setGone
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetAddUnitFieldBinding
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.toPx
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.views.adapter.SelectedPropertiesAdapter
import ae.mitevel.dari.commons.views.adapter.ShowAllAdapter
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class AddUnitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {
    var addUnitsField: AddUnitsField? = null
    var isCollapsed = false
    val binding: WidgetAddUnitFieldBinding
    var onShowMoreClick: () -> Unit = {}
    var onRemoveClickListener: (Long) -> Unit = {}
    var onAddBuildingsListener: () -> Unit = {}
    var onUnitClickListener: (String) -> Unit = {}
    var onShowDialogClickListener: (Long) -> Unit = {}

    init {
        // Inflating with this as root attaches the layout's children straight to this view, which
        // is what the child lookups and bind(this) below expect.
        LayoutInflater.from(context).inflate(R.layout.widget_add_unit_field, this)

        // Fails on the first required child that is missing from the inflated layout
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(resources.getResourceName(id))
                )

        val addedPropertiesRV = requireChild<RecyclerView>(R.id.addedPropertiesRV)
        val collapseBtn = requireChild<ImageView>(R.id.collapseBtn)
        val headerAddBtn = requireChild<AppCompatTextView>(R.id.headerAddBtn)
        val headerAddBtnGroup = requireChild<Group>(R.id.headerAddBtnGroup)
        val headerTV = requireChild<AppCompatTextView>(R.id.headerTV)
        // The header layout is only checked for presence; its reference is not kept.
        requireChild<ConstraintLayout>(R.id.headerRL)
        val titleTV = requireChild<AppCompatTextView>(R.id.titleTV)
        binding = WidgetAddUnitFieldBinding.bind(this)
        addedPropertiesRV.layoutManager =
            LinearLayoutManager(context)
        addedPropertiesRV.addDividerDecorator(
            R.drawable.divider_w12, 0, 12.toPx(context).toInt()
        )
        // isCollapsed is still false here, so the list starts visible and the arrow starts rotated
        // 180 degrees.
        addedPropertiesRV.setGone(isCollapsed)
        collapseBtn.rotation = if (isCollapsed) 0f else 180f
        headerAddBtn.setOnClickListener { onAddBuildingsListener() }
        // Tapping the header text passes a fixed value rather than a list item's id, so handlers
        // of onRemoveClickListener must tell the two apart.
        headerTV.setOnClickListener { onRemoveClickListener(-111L) }
        // Collapsing only hides the list and turns the arrow; the adapters and their data stay as
        // they are.
        collapseBtn.setOnClickListener() {
            isCollapsed = !isCollapsed
            it.rotation = if (isCollapsed) 0f else 180f
            addedPropertiesRV.setGone(isCollapsed)
        }
    }

    override val key: String?
        get() = addUnitsField?.key

    override fun rebind() {
        // Does nothing while addUnitsField is null.
        addUnitsField?.let { bind(it) }
    }

    /**
     * Inside with(binding), names such as headerAddBtn refer to the binding's views, not to the
     * locals from init.
     */
    fun bind(field: AddUnitsField) = with(binding) {
        val isMultiUnits = field.isMultiUnits
        val canAdd = field.canAdd
        val isDownloadable = field.isDownloadable
        val propertiesExtraInfo = field.propertiesExtraInfo
        addedPropertiesRV.adapter = if (isMultiUnits) {
            val showAllAdapter =
                ShowAllAdapter(field.showAllText ?: R.string.click_to_show_units).also {
                    it.onShowAllClick = { onShowMoreClick() }
                    // With 5 values and a threshold of 3, the show-all row appears; with exactly 3
                    // values it does not.
                    it.showAll = field.values.size > field.showThreshold
                }

            SelectedPropertiesAdapter(propertiesExtraInfo).also {
                it.onRemoveClickListener = onRemoveClickListener
                it.onEditClickListener = onAddBuildingsListener
                it.onShowDialogClickListener = onShowDialogClickListener
                it.canRemove = field.canRemove
                it.isDownloadableView = isDownloadable
                // Only the first min(size, threshold) values are listed; for example, 2 values
                // with a threshold of 3 lists both.
                it.submitList(field.values
                    .subList(0, minOf(field.values.size, field.showThreshold))
                    .map { entity -> entity.toUIModel(context.isAr.not(), false) })
                it.onUnitClickListener = onUnitClickListener
            }.let { listAdapter ->
                ConcatAdapter(
                    listAdapter, showAllAdapter
                )
            }
        } else {
            // In single-unit mode every value is listed, items can never be removed, and editing
            // follows canAdd.
            SelectedPropertiesAdapter(propertiesExtraInfo).also { adapter ->
                adapter.onRemoveClickListener = onRemoveClickListener
                adapter.onEditClickListener = onAddBuildingsListener
                adapter.onShowDialogClickListener = onShowDialogClickListener
                adapter.canRemove = false
                adapter.canEdit = canAdd
                adapter.isDownloadableView = isDownloadable
                adapter.submitList(field.values
                    .map { entity -> entity.toUIModel(context.isAr.not(), false) })
                adapter.onUnitClickListener = onUnitClickListener
            }
        }
        // The header add button shows only in multi-unit mode when the field allows adding.
        headerAddBtnGroup.setVisible(isMultiUnits && canAdd)
        headerAddBtn.text = context.getString(field.addText ?: R.string.add)
        // In single-unit mode the title is left as it already was.
        if (isMultiUnits) {
            titleTV.text =
                context.getString(R.string.units) + " (${field.values.size})"
        }
        collapseBtn.setVisible(field.isCollapsible)
        // isHidden is nullable, and only true hides the view, so null counts as visible.
        this@AddUnitView.visibility = if (field.isHidden == true) View.GONE else View.VISIBLE
    }
}
