package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.isVisible
import ae.mitevel.dari.commons.views.application.ButtonView
import ae.mitevel.dari.commons.views.application.BuyerAddPOAView
import ae.mitevel.dari.commons.views.application.BuyersBuyingSection
import ae.mitevel.dari.commons.views.application.CheckBoxWithHintView
import ae.mitevel.dari.commons.views.application.ChipsGroupView
import ae.mitevel.dari.commons.views.application.ContractDetailsView
import ae.mitevel.dari.commons.views.application.FieldApplicationUnitItemView
import ae.mitevel.dari.commons.views.application.ShowMoreView
import ae.mitevel.dari.commons.views.buttongroup.ButtonData as ButtonGroupData
import ae.mitevel.dari.commons.views.buttongroup.ButtonGroupView
import ae.mitevel.dari.commons.views.dropdown.ButtonDropdownView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import ae.mitevel.dari.core.local.entity.application.POAData

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip

/**
 * Returns each unit's item view followed by its divider, then an optional show-more view. For 3
 * units that is 6 views, or 7 with show-more.
 */
fun ApplicationUnitField.toApplicationUnitBuildingViewGroup(
    context: Context,
    onFieldClick: (ApplicationUnitData, View) -> Unit,
    onShowMoreClick: (ApplicationUnitField) -> Unit
) = ArrayList<View>().apply {
    this@toApplicationUnitBuildingViewGroup.values.forEachIndexed { index, unit ->
        val divider = dividerView(context)
        val unitView = FieldApplicationUnitItemView(context).apply {
            this.applicationUnitField = this@toApplicationUnitBuildingViewGroup
            bind(unit, index)
            // The divider below the item is handed to the caller together with the clicked unit
            onFieldItemClick = { unitData ->
                onFieldClick(unitData, divider)
            }
            isEnabled = this@toApplicationUnitBuildingViewGroup.isEnabled
            setLayoutParams(context)
        }
        // Item first, then divider, so each divider sits below its own item; that divider is the
        // one passed to onFieldClick.
        addAll(listOf(unitView, divider))
    }
    // Show-more is appended after every item and divider pair, so it is always the last view.
    if (this@toApplicationUnitBuildingViewGroup.isShowMore) {
        add(
            ShowMoreView(context).apply {
                setShowMore(isShowMore = true)
                this.onShowMoreClick = {
                    onShowMoreClick(this@toApplicationUnitBuildingViewGroup)
                }
                setLayoutParams(context)
            }
        )
    }
}

fun ButtonDropdownField.toButtonDropDownView(
    context: Context,
    onButtonClicked: (ButtonDropdownField, String?) -> Unit,
) = ButtonDropdownView(context).apply {
    this.dropDownField = this@toButtonDropDownView
    addOptions()
    binding.titleTV.apply {
        this@toButtonDropDownView.title.apply {
            text = this
            // The text is set even when null or blank; only its visibility depends on the title.
            isVisible = this.isNullOrBlank().not()
        }
    }
    onButtonSelected = { _, key ->
        onButtonClicked(this@toButtonDropDownView, key)
    }
    isEnabled = this@toButtonDropDownView.isEnabled
    isVisible = !this@toButtonDropDownView.isHidden
    setLayoutParams(context)
}

/**
 * Returns one or two views: a header, only for a non-blank title, then the button group. The
 * capacity of 2 matches that maximum.
 */
fun ButtonGroupField.toButtonGroupView(
    context: Context,
    onButtonClicked: (ButtonGroupField, String) -> Unit
) = ArrayList<View>(2).apply {
    if (title.isNotBlank()) {
        add(
            ApplicationGroupHeader(context).apply {
                title = this@toButtonGroupView.title
                desc = null
                isMandatory = this@toButtonGroupView.isMandatory
                // The header keeps its content width and has no vertical margins, so it sits
                // directly above the group.
                setLayoutParams(context, isMatchWidth = false, hasVerticalMargins = false)
            }
        )
    }
    add(
        ButtonGroupView(context).apply {
            onButtonSelected = { _, btnKey ->
                onButtonClicked(this@toButtonGroupView, btnKey)
            }
            setData(
                this@toButtonGroupView.numOfCol,
                this@toButtonGroupView.buttons.map { item ->
                    item.run {
                        // The field's buttons are copied into the view's own ButtonGroupData type,
                        // imported under an alias, one to one.
                        ButtonGroupData(
                            btnKey = btnKey,
                            btnText = btnText,
                            btnIcon = btnIcon,
                            iconTintColor = iconTintColor,
                            btnBackgroundColor = btnBackgroundColor,
                            btnTextColor = btnTextColor,
                            btnSelectedBackgroundColor = btnSelectedBackgroundColor,
                            selectedTxtColor = selectedTxtColor,
                            isSelected = isSelected,
                            spanSize = spanSize
                        )
                    }
                },
                isStaggered = this@toButtonGroupView.isStaggered
            )
            isEnabled = this@toButtonGroupView.isEnabled
            setLayoutParams(context)
        }
    )
}


fun ButtonField.toButtonView(
    context: Context,
    onClickListener: (ButtonField) -> Unit
) = ButtonView(context).apply {
    this.onClickListener = {
        onClickListener(it)
    }
    this.applicationField = this@toButtonView
    binding.apply {
        textTV.text = this@toButtonView.title
        // The icon id is stored in iconRes even when it is -1; -1 only skips drawing it. A null
        // icon leaves both untouched.
        this@toButtonView.icon?.let { icon ->
            iconRes = icon
            if (icon != -1) {
                // The icon goes in the start slot, so it follows the layout direction in RTL.
                textTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(root.context, icon),
                    null,
                    null,
                    null
                )
            }
        }
        // A null or -1 background keeps the view's default.
        this@toButtonView.backgroundRes?.let { backgroundRes ->
            if (backgroundRes != -1) {
                btn.background = ContextCompat.getDrawable(root.context, backgroundRes)
            }
        }
        // A null or -1 text color keeps the view's default.
        this@toButtonView.textColor?.let { textColor ->
            if (textColor != -1) {
                textTV.setTextColor(ContextCompat.getColor(root.context, textColor))
            }
        }
    }
    isEnabled = this@toButtonView.isEnabled
    isVisible = !this@toButtonView.isHidden
    setLayoutParams(context)
}

fun BuyerAddPOAField.toBuyerAddPOAView(
    context: Context,
    position: Int,
    allFields: List<ApplicationField<*>>,
    onAddToInputField: (BuyerAddPOAField, POAData?) -> Unit,
    onRemoveFromInputField: (BuyerAddPOAField, String?) -> Unit,
    onEditParty: (String?, Int) -> Unit,
    onViewDocumentListener: (ViewDocumentInfo, List<PartyType>?) -> Unit,
) = ArrayList<View>().apply {
    // Only the first value is used; any further values are ignored.
    val poaData = values.firstOrNull()
    val addPOAView = BuyerAddPOAView(context).apply {
        bind(position, this@toBuyerAddPOAView.buyer, poaData)
        onAddPOAListener = {
            onAddToInputField(this@toBuyerAddPOAView, it)
        }
        setLayoutParams(context)
    }
    add(
        addPOAView
    )
    // With a POA, the added-POA view follows and no divider is added. Without one, a divider is
    // added unless this is the last field.
    if (poaData != null) {
        add(
            toAddedPOAView(
                context,
                { _, id ->
                    addPOAView.bind(position, this@toBuyerAddPOAView.buyer, null)
                    onRemoveFromInputField(this@toBuyerAddPOAView, id)
                },
                onEditParty,
                onViewDocumentListener
            )
        )
    } else if (position < allFields.size - 1) {
        add(dividerView(context))
    }
}

fun BuyersBuyingPercentageField.toBuyersBuyingSection(
    context: Context,
    onBuyerBuyingPercentageChange: (
        BuyersBuyingPercentageField,
        String,
        BuyedPercentageMeta,
    ) -> Unit,
    allFields: List<ApplicationField<*>>?,
) = BuyersBuyingSection(
    context = context
).apply {
    this.onBuyerBuyingPercentageChange = onBuyerBuyingPercentageChange
    bind(this@toBuyersBuyingSection, allFields)
    setLayoutParams(context, hasVerticalMargins = false)
}

fun BooleanField.toCheckedView(
    context: Context,
    position: Int,
    allFields: List<ApplicationField<*>>,
    onCheckChangeListener: (
        String?,
        Boolean?,
    ) -> Unit,
    onFetchFieldData: (String?) -> Unit,
) = ArrayList<View>().apply {
    // A divider goes above the checkbox only when it is not at position 0 and another BooleanField
    // with a different key is present.
    if (position > 0 && allFields.any { (it is BooleanField) && it.key != this@toCheckedView.key }) {
        add(dividerView(context))
    }
    add(
        CheckBoxWithHintView(context).apply {
            booleanField = this@toCheckedView
            // Every value other than RTL, including any default, gives LTR.
            layoutDirection = if (this@toCheckedView.checkBoxDir == BooleanField.CheckBoxDir.RTL) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
            binding.apply {
                checkbox.text = this@toCheckedView.title
                checkbox.isChecked = this@toCheckedView.isChecked
                // The callback receives the field key, not the field itself.
                onCheckedChangeListener = { isChecked ->
                    onCheckChangeListener(this@toCheckedView.key, isChecked)
                }
                isEnabled = this@toCheckedView.isEnabled
                isVisible = !this@toCheckedView.isHidden
            }
            // Without fetchOnCheck, the view's onFetchFieldData is left as it was.
            if (this@toCheckedView.fetchOnCheck) {
                this.onFetchFieldData = {
                    onFetchFieldData(this@toCheckedView.key)
                }
            }
            setLayoutParams(context)
        }
    )

}

fun ChipsGroupField.toChipsGroupView(
    context: Context
) = ChipsGroupView(
    context = context,
).apply {
    this.chipsField = this@toChipsGroupView
    binding.apply {
        subTitleTV.text = this@toChipsGroupView.title
        Divider.isVisible = !this@toChipsGroupView.hideDivider
        // Chips are appended to chipsGroup and are not cleared first, so this expects a freshly
        // created view.
        this@toChipsGroupView.options.forEach { option ->
            val chip = Chip(chipsGroup.context)
            chip.text = option.value
            chip.setTextColor(ContextCompat.getColorStateList(chipsGroup.context, 2131099709))
            chip.setChipBackgroundColorResource(2131099708)
            // Chips are enabled only when the field is checkable.
            chipsField?.let {
                chip.isEnabled = it.isCheckable
            }
            // All four corners get the same radius, a pixel size read from a dimension resource.
            chip.shapeAppearanceModel = chip.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(chipsGroup.resources.getDimensionPixelSize(2131165627).toFloat())
                .build()
            chipsGroup.addView(chip)
        }
    }
}

fun ContractDetailsField.toContractDetailsView(
    context: Context,
    onButtonClicked: (ContractDetailsField) -> Unit
) = ContractDetailsView(
    context = context
).apply {
    this.onButtonClick = onButtonClicked
    binding.apply {
        val resources = root.context.resources
        downloadBtn.isVisible = this@toContractDetailsView.showDownloadContractButton
        TVTitle.text = this@toContractDetailsView.title
        // A null contractType sets the text to null; otherwise the string resource is shown after
        // ": ".
        contractTypeTV.text =
            this@toContractDetailsView.contractType?.let { contractType ->
                ": ${
                    resources.getString(contractType)
                }"
            }
        applicationNumberValue.text = ": ${this@toContractDetailsView.applicationId}"
        downloadBtn.setOnClickListener {
            onButtonClick?.invoke(this@toContractDetailsView)
        }
        // Tapping either the icon or the value copies the value's displayed text, including its ":
        // " prefix.
        arrayOf(applicationIdIcon, applicationNumberValue).forEach {
            it.setOnClickListener {
                copy(root.context.getString(R.string.application_id_hint), applicationNumberValue.text)
            }
        }
    }
    setLayoutParams(context)
}
