package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.ApplicationNumberView
import ae.mitevel.dari.commons.views.application.BannerView
import ae.mitevel.dari.commons.views.application.DividerView
import ae.mitevel.dari.commons.views.application.FieldPropertyItemView
import ae.mitevel.dari.commons.views.application.MultiSelectionView
import ae.mitevel.dari.commons.views.application.OwnerMultipleSelectionSection
import ae.mitevel.dari.commons.views.application.RelatedViews
import ae.mitevel.dari.commons.views.application.SliderBannerView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.ImageField
import ae.mitevel.dari.core.local.entity.application.KeyAndValueField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.PropertyField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.checkbox.MaterialCheckBox

// Turns application field models into their view counterparts and holds the
// shared margin cache.
fun OwnersMultipleSelectorField.toMultiSelectionView(
    context: Context,
    onOptionSelected: (Any?, Any?, Any?) -> Unit,
    onButtonClick: (Any?) -> Unit,
    onAddToInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputFieldById: (Any?, Any?) -> Unit
) = OwnerMultipleSelectionSection(context).apply {
    bind(this@toMultiSelectionView)
    onOwnerSelectionChange = { field, option, selected -> onOptionSelected(field, option, selected) }
    // Deleting an owner and deleting a representative (below) both go through
    // onRemoveFromInputFieldById.
    onDeleteOwnerClicked = { field, id -> onRemoveFromInputFieldById(field, id) }
    onAddMoreClicked = { field -> onButtonClick(field) }
    onAddRepresentativeClicked = { field, value -> onAddToInputField(field, value) }
    onDeleteRepresentativeClicked = { field, id -> onRemoveFromInputFieldById(field, id) }
}

fun PropertyField.toPropertyView(context: Context) =
    FieldPropertyItemView(context).apply {
        with(binding) {
            titleTV.text = title
            valueTV.text = value
            isEnabled = this@toPropertyView.isEnabled
        }
        setLayoutParams(context = context)
    }

fun RelatedFields.toView(
    context: Context,
    forPrint: Boolean,
    header: ApplicationGroupHeader?,
    onInputFinish: (Any?, Any?) -> Unit,
    onTextChange: (Any?, Any?) -> Unit,
    onOptionSelected: (Any?, Any?) -> Unit,
    onMultipleOptionSelected: (Any?, Any?, Any?) -> Unit,
    onAddToInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputFieldById: (Any?, Any?) -> Unit,
    onEditParty: (Any?, Any?) -> Unit,
    onOwnerSellingPercentageChanges: (Any?, Any?, Any?) -> Unit,
    onBuyerBuyingPercentageChange: (Any?, Any?, Any?) -> Unit,
    onDateSelected: (Any?, Any?) -> Unit,
    onTimeSelected: (Any?, Any?) -> Unit,
    onViewDocumentListener: (Any?, Any?) -> Unit,
    onViewAppendixListener: (Any?, Any?) -> Unit,
    onCheckChangeListener: (Any?, Any?) -> Unit,
    onFetchFieldData: (Any?) -> Unit,
    onButtonClicked: (Any?, Any?) -> Unit,
    onButtonApplicationFieldClicked: (Any?, Any?) -> Unit,

    ): RelatedViews {
    return RelatedViews(context).apply {
        relatedField = this@toView
        title = this@toView.getTitle()
        setTitleAndMandatory(title = title, isMandatory = isMandatory)
        with(binding) {
            titleTV.setVisible(!(title.isNullOrEmpty()))
            isMandatory = this@toView.isMandatory
            // Called again after isMandatory is copied from the field at the line above, so the
            // title reflects the field's mandatory flag.
            setTitleAndMandatory(title = this@apply.title, isMandatory = isMandatory)
            // zip stops at the shorter list, so fields that have no matching weight, or weights
            // that have no matching field, are dropped.
            views = this@toView.fields.toApplicationFieldsView(
                context,
                forPrint,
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
                onButtonApplicationFieldClicked
            ).zip(this@toView.weights)
        }

        val margin = this.context.resources.getDimensionPixelSize(2131165750)
        // Each view gets width 0 with its weight, so fieldsLL shares the row by weight. With
        // weights 1f and 2f, the first view gets one third and the second two thirds of the width
        // left after margins.
        views?.forEachIndexed { index, pair ->
            val layoutParams =
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    pair.second
                ).apply {
                    // The margin goes only between neighbours. The first view starts flush with
                    // the row.
                    if (index > 0) marginStart = margin
                }
            binding.fieldsLL.addView(
                pair.first,
                layoutParams
            )
        }
        setLayoutParams(context = context)
    }
}


fun MultipleSelectionGroupField.toMultiSelectionView(
    context: Context,
    onOptionSelected: (Any?, Any?) -> Unit
) = MultiSelectionView(context).apply {
    groupField = this@toMultiSelectionView
    val selections = this@toMultiSelectionView.selections
    options.forEach {
        val selected = selections.contains(it.key)
        // Options stay clickable unless the group field is marked non-checkable.
        val checkable = groupField?.isCheckable ?: true
        val permissionsGroup = binding.permissionsGroup
        val checkBox = MaterialCheckBox(permissionsGroup.context)
        // The tag keeps the option entry, so checkBoxOnClickListener can tell which option was
        // clicked.
        checkBox.tag = it
        checkBox.text = it.value
        checkBox.isEnabled = checkable
        checkBox.layoutDirection = View.LAYOUT_DIRECTION_RTL
        checkBox.setTextColor(ContextCompat.getColor(permissionsGroup.context, 2131099743))
        checkBox.checkedState =
            if (selected) MaterialCheckBox.STATE_CHECKED else MaterialCheckBox.STATE_UNCHECKED
        checkBox.buttonIconDrawable = AppCompatResources.getDrawable(checkBox.context, 2131231020)
        // Removes the checkbox's state-change animation.
        checkBox.stateListAnimator = null
        checkBox.setOnClickListener(checkBoxOnClickListener)
        permissionsGroup.addView(checkBox)
    }
    // Seeds the selected set with the same keys that were drawn as checked, so the set and the
    // boxes start in sync.
    selectedOptions.addAll(selections)
    binding.titleTV.text = groupField?.title ?: ""
    this.onOptionSelected = { option, checked -> onOptionSelected(option, checked) }
}

fun DividerField.toView(context: Context) = DividerView(context, this)

fun BannerField.toView(context: Context, onButtonClick: (Any?) -> Unit) =
    BannerView(context).apply {
        binding.IVBanner.setImageResource(imgRes)
        // Passes the whole BannerField to the callback. The slider version passes only the banner
        // that was tapped.
        onBannerClick = { onButtonClick(this@toView) }
        setLayoutParams(context = context)
    }

fun SliderBannerField.toView(context: Context, onButtonClick: (Any?) -> Unit) =
    SliderBannerView(context).apply {
        bind(banners)
        // The callback receives the single banner that was tapped, not the SliderBannerField.
        onBannerClick = { banner -> onButtonClick(banner) }
        setLayoutParams(context = context)
    }

fun KeyAndValueField.toView(context: Context) = ApplicationNumberView(context).apply {
    with(binding) {
        applicationIdTitleTV.text = key
        TVApplicationNo.text = value
        canCopy = this@toView.canCopy
        // The copy icon is shown only when the field allows copying.
        applicationIdIcon.setVisible(canCopy)
    }
}

fun ImageField.toView(context: Context) = ae.mitevel.dari.commons.views.application.ImageView(
    context
).apply {
    imageField = this@toView
    showImage(this@toView)
    // Hidden images still get a view built and bound, but it is not shown.
    setVisible(isHidden.not())
    setLayoutParams(context, false, false, false)
}

private var marginTopCached: Int? = null
/**
 * The value is cached in a top-level variable after the first call, so every later call returns
 * that first value whatever Context it is called on.
 */
fun Context.getMarginValue(): Int =
    marginTopCached ?: resources.getDimensionPixelSize(2131165216).also {
        marginTopCached = it
    }

/**
 * The receiver becomes the first, regular-style line. The trailing newline puts the bold summary
 * on its own line.
 */
fun String.getStyledTextsFrom(summaryText: String) = listOf(
    StyledTextField(
        text = "$this\n",
        textColor = 2131099791,
        textSize = 2131166794,
        textStyle = TextStyle.REGULAR
    ),
    StyledTextField(
        text = summaryText,
        textColor = 2131099743,
        textSize = 2131166794,
        textStyle = TextStyle.BOLD
    )
)
