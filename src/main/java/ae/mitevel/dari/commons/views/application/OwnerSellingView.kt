/*
 * Shows one owner's row in a selling application. The user can type a percentage to sell, tick a
 * full-share box, or toggle whether the owner is added as a seller. Typed values go out through
 * onOwnerSellingPercentageChange. The add/remove button flips isAddedAsSeller, then
 * addRemoveAsASeller fires onAddOwner or onRemoveOwner and restyles the row. Labels switch to
 * share wording when ownerField's application type is WaiverMusataha. rebind writes the owner's
 * stored sellingPercentage back into the input and refreshes the remaining-ownership text.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.WidgetSellingOwnerItemBinding
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class OwnerSellingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    init {
        // Initializers run in declaration order, and the binding below looks up this view's
        // children, so the layout must be inflated first.
        inflate(context, R.layout.widget_selling_owner_item, this)
    }

    internal val binding = WidgetSellingOwnerItemBinding.bind(this)

    var owner: OwnerSellingData? = null
    var ownerField: OwnersSellingPercentageField? = null
        set(value) {
            field = value
            // The title is refreshed here because the init block runs while ownerField is still
            // null.
            binding.percentageInput.title = resources.getString(
                if (value?.applicationType == WaiverMusataha) R.string.share_value_title
                else R.string.ownership_percentage_for_sale
            )
        }
    var onOwnerSellingPercentageChange: (OwnerSellingData, percentage: Double) -> Unit = { _, _ -> }

    init {
        with(binding) {

            percentageInput.apply {
                resources.also {
                    // At construction ownerField is null, so this always picks
                    // ownership_percentage_for_sale until the ownerField setter replaces it.
                    title = it.getString(
                        if (ownerField?.applicationType == WaiverMusataha) R.string.share_value_title
                        else R.string.ownership_percentage_for_sale
                    )
                }

                setMandatory(true)
                setUnit()
                setShowInlineMessage(false)
                setHint(context.getString(R.string.add_ownership_percentage_hint))
                setInputType(InputFieldWithStates.InputType.NumberDecimal)
                // Input "150" sets ErrorTyping and reports 150.0. Input "abc" sets ErrorTyping and
                // reports 0.0. Nothing is reported while owner is null.
                onTextChange = { input ->
                    val percentage = input.toDoubleOrNull()
                    setState(
                        if (percentage == null || percentage > 100)
                            InputFieldWithStates.State.ErrorTyping else InputFieldWithStates.State.Typing
                    )
                    owner?.also { owner -> onOwnerSellingPercentageChange(owner, percentage ?: 0.0) }
                }
            }

            // Tapping the "full percentage" area toggles selling the whole share
            fullPercentBG.setOnClickListener {
                // Toggles relative to the checkbox's current state, so each tap flips it.
                checkUnCheckFullPercentage(fullPercentCheckbox.isChecked.not())
            }
            addRemoveBtnBG.setOnClickListener {
                // The flag is flipped before the call because addRemoveAsASeller branches on
                // isAddedAsSeller. isLast is passed as lastAddedOwner.
                isAddedAsSeller = isAddedAsSeller.not()
                owner?.also { owner -> addRemoveAsASeller(owner, isLast) }
            }
        }
    }

    /**
     * Fires the add or remove callback first, then restyles the button, label and icon to match
     * isAddedAsSeller. Callers must set that flag beforehand.
     */
    fun addRemoveAsASeller(it: OwnerSellingData, lastAddedOwner: Boolean) {
        with(binding) {
            if (isAddedAsSeller) {
                val color = ContextCompat.getColor(context, ae.mitevel.dari.commons.ui.R.color.primary)
                onAddOwner(it)
                addRemoveBtnBG.setBackgroundResource(ae.mitevel.dari.commons.ui.R.drawable.selling_rounded_bg_add_position)
                addRemoveTV.text = resources.getString(
                    if (ownerField?.applicationType == WaiverMusataha) R.string.share_added_as_a_seller
                    else R.string.added_as_a_seller
                );addRemoveTV.setTextColor(color)
                addRemoveIcon.apply {
                    setImageResource(ae.mitevel.dari.commons.ui.R.drawable.ic_tick_not_padded)
                    setColorFilter(color)
                }
                removeGroup.setVisible(false)
                addGroup.setVisible(true)
            } else {
                val color = ContextCompat.getColor(context, ae.mitevel.dari.commons.ui.R.color.white)
                onRemoveOwner(it)
                addRemoveBtnBG.setBackgroundResource(ae.mitevel.dari.commons.ui.R.drawable.selling_rounded_bg_remove_position)
                addRemoveTV.text = resources.getString(
                    if (ownerField?.applicationType == WaiverMusataha) R.string.share_add_as_a_seller
                    else R.string.add_as_a_seller
                );addRemoveTV.setTextColor(color)
                addRemoveIcon.apply {
                    setImageResource(ae.mitevel.dari.commons.ui.R.drawable.ic_add)
                    setColorFilter(color)
                }
                // For the last owner, the remove group stays hidden and the divider turns white,
                // so no separator shows below it.
                removeGroup.setVisible(lastAddedOwner.not())
                addGroup.setVisible(false)
                addedDivider.setBackgroundResource(
                    if (lastAddedOwner.not()) ae.mitevel.dari.commons.ui.R.color.divider
                    else ae.mitevel.dari.commons.ui.R.color.white
                )
            }
        }
    }

    /**
     * Checking fixes the input at "100" and disables it. Unchecking clears the text and re-enables
     * typing.
     */
    fun checkUnCheckFullPercentage(shouldCheckIt: Boolean) {
        with(binding) {
            fullPercentCheckbox.isChecked = shouldCheckIt
            fullPercentBG.apply {
                if (shouldCheckIt) {
                    setBackgroundResource(ae.mitevel.dari.commons.ui.R.color.primary_light)
                    percentageInput.text = "100"
                    percentageInput.isEnabled = false
                } else {
                    setBackgroundResource(ae.mitevel.dari.commons.ui.R.color.white)
                    percentageInput.text = null
                    percentageInput.isEnabled = true
                }
            }
        }
    }

    var onAddOwner: (OwnerSellingData) -> Unit = {}
    var onRemoveOwner: (OwnerSellingData) -> Unit = {}
    /**
     * Read, not changed, by addRemoveAsASeller. Only the button click flips it.
     */
    var isAddedAsSeller = false
    var isLast = false

    override fun rebind() {

        // Empty or non-numeric text counts as 0.0.
        val inputPercentage = binding.percentageInput.text?.toDoubleOrNull() ?: 0.0
        // A null, zero or negative stored percentage becomes 0.0.
        val ownerPercentage = owner?.sellingPercentage?.takeIf { it > 0 } ?: 0.0

        // For input 30, the label shows the formatted remainder of 70. Values outside 0–100 leave
        // the previous label text as it was.
        if (inputPercentage in 0.0..100.0)
            binding.remainingPercentTV.text =
                resources.getString(
                    R.string.out_of_your_remaining_ownership,
                    (100 - inputPercentage).formatOwnershipPercentage()
                )

        // For input 30 with a stored value of 25, the text becomes the formatted 25 via
        // setTextDonNotNotify. The remaining label above was still computed from 30.
        if (inputPercentage != ownerPercentage)
            binding.percentageInput.setTextDonNotNotify(ownerPercentage.formatOwnershipPercentage())
    }

    /**
     * Null until ownerField is set.
     */
    override val key: String?
        get() = ownerField?.key
}
