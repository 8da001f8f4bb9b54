package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setInvisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.ApplicationDetailsView
import ae.mitevel.dari.commons.views.application.EmployeePropertyView
import ae.mitevel.dari.commons.views.application.HeaderWithButtonView
import ae.mitevel.dari.commons.views.application.OwnerSelectionSection
import ae.mitevel.dari.commons.views.application.PermitsApplicationDetailsView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.EmployeePropertyField
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.local.entity.application.MortgageOwnerMultipleSelectionField
import ae.mitevel.dari.core.local.entity.application.PermitApplicationDetailsField

import android.content.Context
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * These values live at file level, so one filled value is shared by all calls for the life of the
 * process.
 */
private var dividerHeightCached: Int? = null
private var marginTopCached: Int? = null
private var paddingCached: Int? = null

fun Map<String?, List<ApplicationField>>.toApplicationFieldsView(
    context: Context,
    isNewDesign: Boolean = false,
    groups: List<ApplicationFieldGroup>,
    onInputFinish: (String?, ApplicationField) -> Unit = { _, _ -> },
    onTextChange: (String?, ApplicationField) -> Unit = { _, _ -> },
    onOptionSelected: (String?, ApplicationField) -> Unit = { _, _ -> },
    onMultipleOptionSelected: (String?, ApplicationField, String) -> Unit = { _, _, _ -> },
    onAddToInputField: (String?, ApplicationField) -> Unit = { _, _ -> },
    onRemoveFromInputField: (String?, ApplicationField) -> Unit = { _, _ -> },
    onRemoveFromInputFieldById: (String?, ApplicationField) -> Unit = { _, _ -> },
    onEditParty: (String?, ApplicationField) -> Unit = { _, _ -> },
    onOwnerSellingPercentageChanges: (String?, ApplicationField, Double) -> Unit = { _, _, _ -> },
    onBuyerBuyingPercentageChange: (String?, ApplicationField, Double) -> Unit = { _, _, _ -> },
    onDateSelected: (String?, ApplicationField) -> Unit = { _, _ -> },
    onTimeSelected: (String?, ApplicationField) -> Unit = { _, _ -> },
    onViewDocumentListener: (String?, ApplicationField) -> Unit = { _, _ -> },
    onViewAppendixListener: (String?, ApplicationField) -> Unit = { _, _ -> },
    onCheckChangeListener: (String?, ApplicationField) -> Unit = { _, _ -> },
    onFetchFieldData: (ApplicationField) -> Unit = {},
    onButtonClicked: (HeaderWithButtonField?, ApplicationField) -> Unit = { _, _ -> },
    onButtonApplicationFieldClicked: (String?, ApplicationField) -> Unit = { _, _ -> },
    onHeaderClicked: (ApplicationFieldGroup) -> Unit = {},
    onApplicationPropertyFieldItemClick: (String?, ApplicationField) -> Unit = { _, _ -> },
    onShowMoreClick: (ApplicationField) -> Unit = {},
    onOpenFieldDetails: (String?, ApplicationField) -> Unit = { _, _ -> },
    onButtonClick: (ApplicationFieldGroup) -> Unit = {},
    onShowDialog: (String?, ApplicationField) -> Unit = { _, _ -> }
): ArrayList<View> {
    val views = ArrayList<View>()
    // Entries with no fields are dropped before indexing, so they get neither a header nor field
    // views, and index counts only the kept entries.
    entries.filter { it.value.isNotEmpty() }.forEachIndexed { index, entry ->
        val group = groups.find { it.key == entry.key }
        val header = if (group != null) {
            ApplicationGroupHeader(context).apply header@{
                onHeaderClick = onHeaderClicked
                groupField = group
                applyGroupAction(group.groupAction)
                this.onButtonClicked = onButtonClick
                setTitle(group.title)
                setDesc(group.description)
                val tagFields = group.tagFields
                tagField = tagFields
                // Tag views are only created for a non-empty list, while tagField is stored even
                // when it is null or empty.
                if (!tagFields.isNullOrEmpty()) {
                    val tagsLL = binding.tagsLL
                    tagFields.forEach { tag ->
                        val tagView = TextView(tagsLL.context).apply {
                            setTextAppearance(2132082981)
                            // A tag without its own colour falls back to a fixed colour, and one
                            // without a background stays transparent.
                            setTextColor(ContextCompat.getColor(this.context, tag.txtColor ?: 2131099743))
                            setBackgroundResource(tag.background ?: android.R.color.transparent)
                            text = tag.value
                            // Only tags with a key react to clicks, and the key is what is
                            // reported to the header.
                            tag.key?.let { key ->
                                setOnClickListener { this@header.onTagClick(key) }
                            }
                        }
                        tagsLL.addView(tagView)
                    }
                }
                group.backgroundRes?.let {
                    setBackgroundColor(ContextCompat.getColor(this.context, it))
                }
                // In the new design the mandatory marker is never shown, whatever the group says.
                setMandatory(!isNewDesign && group.isMandatory)
                isCollapsible = group.isCollapsible
                binding.collapseBtn.setVisible(group.isCollapsible)
                // The first emitted group keeps its own top-margin setting and never takes the
                // added-buildings exception below.
                if (index == 0) {
                    setLayoutParams(context, addTopMargin = group.addTopMargin, addBottomMargin = false)
                } else if (this@toApplicationFieldsView.entries.elementAt(index - 1).value.lastOrNull() is AddedBuildingsField) {
                    // no extra top margin right after a group that ends with added buildings
                    setLayoutParams(context, addTopMargin = false, addBottomMargin = false)
                } else {
                    setLayoutParams(context, addTopMargin = group.addTopMargin, addBottomMargin = false)
                }
            }
        } else {
            null
        }
        // When a header exists, it always comes before its group's fields in the returned list.
        header?.let { views.add(it) }

        val fieldViews = entry.value.toApplicationFieldsView(
            context,
            isNewDesign,
            header,
            onInputFinish,
            onTextChange,
            onOptionSelected,
            onMultipleOptionSelected,
            onAddToInputField,
            onRemoveFromInputField,
            onRemoveFromInputFieldById,
            onEditParty,
            onOwnerSellingPercentageChanges,
            onBuyerBuyingPercentageChange,
            onDateSelected,
            onTimeSelected,
            onViewDocumentListener,
            onViewAppendixListener,
            onCheckChangeListener,
            onFetchFieldData,
            onButtonClicked,
            onButtonApplicationFieldClicked,
            onApplicationPropertyFieldItemClick,
            onShowMoreClick,
            onOpenFieldDetails,
            onButtonClick,
            onShowDialog
        )

        // A two-column group is returned as a single GridLayout, so callers see one view for the
        // whole group.
        if (group != null && group.isTwoColumnLayout) {
            val gridLayout = GridLayout(context).apply {
                // Worked example: 4 field views give (4 + 1) / 2 + 0 = 2 rows, and 5 field views
                // give (5 + 1) / 2 + 1 = 4 rows.
                rowCount = (fieldViews.size + 1) / 2 + if (fieldViews.size % 2 == 0) 0 else 1
                columnCount = 2
                layoutParams = LinearLayout.LayoutParams(-1, -2)
            }
            fieldViews.forEachIndexed { viewIndex, fieldView ->
                gridLayout.addView(fieldView)
                // full-width divider after every complete row except the last one
                if ((viewIndex + 1) % 2 == 0 && viewIndex < fieldViews.size - 1) {
                    val gridDividerView = object : View(context) {}
                    gridDividerView.layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                        // Spanning both columns puts the divider on a row of its own between two
                        // pairs of fields.
                        columnSpec = GridLayout.spec(0, 2)
                        width = -1
                        // The divider height is read from resources on first use and then reused
                        // by every later call.
                        height = dividerHeightCached
                            ?: context.resources.getDimensionPixelSize(2131165294).also { dividerHeightCached = it }
                        getMarginValue(context)
                        setMargins(0, 0, 0, 0)
                    }
                    getMarginValue(context)
                    gridDividerView.setPadding(0, 0, 0, 0)
                    gridDividerView.setBackgroundResource(2131099798)
                    gridLayout.addView(gridDividerView)
                }
            }
            views.add(gridLayout)
        } else {
            // Without a group or two-column layout, each field view is added to the list on its
            // own.
            views.addAll(fieldViews)
        }
    }
    // A trailing Space is always appended, so the list is never empty, even for an empty map.
    views.add(Space(context).apply {
        layoutParams = LinearLayout.LayoutParams(-1, context.resources.getDimensionPixelSize(2131165216))
    })
    return views
}

fun ApplicationDetailsField.toApplicationDetailsView(
    context: Context,
    onButtonClicked: (HeaderWithButtonField?, ApplicationField) -> Unit
) = ApplicationDetailsView(context).apply {
    this.onButtonClick = onButtonClicked
    setDetailsField(this@toApplicationDetailsView)
}

fun PermitApplicationDetailsField.toApplicationDetailsView(
    context: Context,
    onButtonClicked: (HeaderWithButtonField?, ApplicationField) -> Unit
) = PermitsApplicationDetailsView(context).apply {
    this.onButtonClick = onButtonClicked
    setDetailsField(this@toApplicationDetailsView)
}

fun MortgageOwnerMultipleSelectionField.toMultiSelectionView(
    context: Context,
    onOptionSelected: (fieldGroupKey: String?, field: ApplicationField, optionKey: String) -> Unit
) = OwnerSelectionSection(context).apply {
    bind(this@toMultiSelectionView)
    this.onOwnerSelectionChange = { fieldGroupKey, field, optionKey ->
        onOptionSelected(fieldGroupKey, field, optionKey)
    }
}
fun EmployeePropertyField.toPropertyView(context: Context, onEmployeePropertyClicked: (EmployeePropertyField, Boolean) -> Unit) =
    EmployeePropertyView(context).apply {
        binding.TVTitle.text = title
        binding.TVDesc.text = desc
        binding.TVDetails.text = detail
        binding.IVImg.setImageResource(this@toPropertyView.imgRes)
        // The listener reads onRemoveClick when clicked, so the lambda assigned below is the one
        // that runs.
        binding.TVRemove.setOnClickListener {
            onRemoveClick(this@toPropertyView)
        }
        // The Boolean tells the caller whether the remove button was visible at the moment of the
        // click.
        onRemoveClick = { field ->
            onEmployeePropertyClicked.invoke(field, this.binding.TVRemove.visibility == View.VISIBLE)
        }
    }

fun HeaderWithButtonField.toView(
    context: Context,
    onButtonClicked: (ApplicationField) -> Unit
) = HeaderWithButtonView(context).apply view@{
    this.onButtonClicked = onButtonClicked
    this.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    binding.apply {
        // The click reports this field, not the view, to the caller.
        buttonTv.setOnClickListener { this@view.onButtonClicked(this@toView) }
        titleTV.text = title
        buttonTv.text = buttonText
        // The button is hidden whenever its text is empty.
        buttonTv.setInvisible(buttonText.isEmpty())
    }
}
