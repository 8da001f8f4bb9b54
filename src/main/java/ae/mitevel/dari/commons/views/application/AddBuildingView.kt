/*
 * A form widget that lists the buildings chosen for an application, followed by a row showing how
 * many more there are, with add, clear-all and collapse controls. Callers assign the listener
 * properties and then call setAddBuildingsField, which copies those listeners into the two
 * adapters, submits the items, wires the buttons and builds the title. rebind reloads the list and
 * the count from the stored field. collapseExpand and setTotalCount both derive the add-button
 * visibility from canAddRemove, totalCount and the collapsed flag.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setGone
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetAddBuildingFieldBinding
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.adapter.SelectedBuildingAdapter
import ae.mitevel.dari.commons.views.adapter.ShowMoreCountAdapter
import ae.mitevel.dari.commons.views.adapter.toSelectedBuildingItemList
import ae.mitevel.dari.core.local.entity.application.AddBuildingsField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

class AddBuildingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {
    private val binding: WidgetAddBuildingFieldBinding =
        WidgetAddBuildingFieldBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var addBuildingsField: AddBuildingsField
    private var canAddRemove: Boolean = false
    private var totalCount: Int = 0
    internal var isCollapsed: Boolean = false

    var onShowMoreClick: () -> Unit = {}
    var onEditClickListener: (buildingInfo: Pair<*, *>) -> Unit = {}
    var onRemoveClickListener: (revenueNO: List<Long>) -> Unit = {}
    var onAddBuildingsListener: () -> Unit = {}
    var onBuildingClickListener: (revenueNo: String) -> Unit = {}

    private val showMoreCountAdapter = ShowMoreCountAdapter()

    /**
     * When collapsed, the list is hidden and neither add group shows. When expanded, the header
     * add group appears only if editing is allowed and totalCount is positive, and the standalone
     * add group appears only if editing is allowed and the count is zero or less. The arrow is
     * rotated 180 degrees while expanded.
     */
    fun collapseExpand(binding: WidgetAddBuildingFieldBinding, collapsed: Boolean) {
        binding.addedPropertiesRV.setGone(collapsed)
        binding.headerAddBtnGroup.setVisible(canAddRemove && totalCount > 0 && !collapsed)
        binding.addBtnGroup.setVisible(canAddRemove && totalCount <= 0 && !collapsed)
        val rotation = if (collapsed) 0f else 180f
        binding.collapseBtn.rotation = rotation
    }

    private val selectedBuildingsAdapter = SelectedBuildingAdapter()

    init {
        binding.addedPropertiesRV.apply {
            // The concatenated adapter places the show-more row after all building rows.
            adapter = ConcatAdapter(selectedBuildingsAdapter, showMoreCountAdapter)
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    fun setAddBuildingsField(addBuildingsField: AddBuildingsField) {
        this.addBuildingsField = addBuildingsField

        // The listeners are copied at this moment, so assigning a listener property after this
        // call does not reach the adapters.
        showMoreCountAdapter.onShowMoreClick = onShowMoreClick
        selectedBuildingsAdapter.canEditRemove = addBuildingsField.canAddRemove
        selectedBuildingsAdapter.canView = addBuildingsField.canView
        selectedBuildingsAdapter.onEditClickListener = onEditClickListener
        selectedBuildingsAdapter.onRemoveClickListener = onRemoveClickListener
        selectedBuildingsAdapter.onBuildingClickListener = onBuildingClickListener

        selectedBuildingsAdapter.submitList(addBuildingsField.values.toSelectedBuildingItemList(context.isAr()))
        arrayOf(binding.headerAddBtn, binding.addBtn).forEach {
            it.setOnClickListener { onAddBuildingsListener() }
        }

        binding.collapseBtn.setOnClickListener {
            isCollapsed = !isCollapsed
            collapseExpand(binding, isCollapsed)
        }

        binding.headerClearAllBtn.setOnClickListener {
            // -11 marks a clear-all request
            onRemoveClickListener(listOf(-11L))
        }

        SpannableBuilder(context).apply {
            appendText(R.string.buildings, null)
            if (addBuildingsField.isMandatory) {
                space()
                appendText("*") { textColor(R.color.red_error) }
            }
        }.builder.let { binding.titleTV.text = it }


        setTotalCount(addBuildingsField)
        // Reapplying the stored isCollapsed flag keeps the current collapsed state when a new
        // field is set.
        collapseExpand(binding, isCollapsed)
    }

    private fun setTotalCount(field: AddBuildingsField) {
        totalCount = field.totalCount
        // Only distinct buildingRegNum values are counted, so several entries for one building
        // count once. For example, totalCount 10 with entries spread over 4 registration numbers
        // gives a moreCount of 6.
        val totalBuildings = field.values.groupBy { it.buildingRegNum }.count()
        val diff = field.totalCount - totalBuildings
        showMoreCountAdapter.moreCount = diff
        // Position 0 is relative to the show-more adapter, which is its own row inside the
        // concatenated list.
        showMoreCountAdapter.notifyItemChanged(0, diff)
        canAddRemove = field.canAddRemove
        binding.headerAddBtnGroup.setVisible(canAddRemove && totalCount > 0 && !isCollapsed)
        binding.addBtnGroup.setVisible(canAddRemove && totalCount <= 0 && !isCollapsed)
    }

    override fun rebind() {
        // addBuildingsField is lateinit, so rebind does nothing until setAddBuildingsField has
        // run.
        if (this::addBuildingsField.isInitialized) {
            selectedBuildingsAdapter.submitList(addBuildingsField.values.toSelectedBuildingItemList(context.isAr()))
            setTotalCount(addBuildingsField)
        }
    }

    /**
     * The key is null until a field has been set.
     */
    override val key: String?
        get() = if (this::addBuildingsField.isInitialized) addBuildingsField.key
    else null
}
