/*
 * Builds a vertical form section with a header showing a title, an optional description and the
 * total share percentage, followed by one OwnerSellingView row for each owner in the bound field.
 * bind stores the field, fills in the header and then creates the rows. Each row's add, remove and
 * percentage callbacks are passed on to the section's three public lambdas, together with whatever
 * field the section holds at that moment. rebind recomputes the total with
 * getTotalSharePercentage. Only when that total is at most 100 does it update the header and ask
 * each ReBindableView child to rebind.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicatoinHeaderPercentageBinding
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.utils.getTotalSharePercentage
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

class OwnerSellingSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ReBindableView {

    /**
     * Holds the field from the last bind. It is null until bind runs, and while null, key returns
     * null and the row callbacks forward nothing.
     */
    private var ownerField: OwnersSellingPercentageField? = null

    override val key: String?
        get() = ownerField?.key

    var onAddToInputField: (field: OwnersSellingPercentageField, owner: OwnerSellingData) -> Unit =
        { _, _ -> }

    /**
     * The Int is the owner's index in the field's values, found by matching ownerId. It is -1 when
     * no owner matches.
     */
    var onRemoveFromInputField: (field: OwnersSellingPercentageField, owner: Int) -> Unit =
        { _, _ -> }

    var onOwnerSellingPercentageChanges: (
        field: OwnersSellingPercentageField,
        owner: OwnerSellingData,
        percentage: Double
    ) -> Unit = { _, _, _ -> }

    /**
     * Inflated without a parent and attached in init as the first child, so the owner rows added
     * by bind always come after it.
     */
    private val header =
        WidgetApplicatoinHeaderPercentageBinding.inflate(LayoutInflater.from(context))

    init {
        orientation = VERTICAL

        val sectionHead =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(header.root, sectionHead)
    }

    fun bind(field: OwnersSellingPercentageField) {
        this.ownerField = field

        header.titleTV.text = field.title

        header.descTV.text = field.description
        header.descTV.setVisible(field.description != null)

        // Runs before this bind's rows are added, so only the header and any children that already
        // exist are refreshed here. Each new row calls its own rebind further down.
        rebind()

        field.values.forEachIndexed { index, owner ->
            val isLast = index == field.values.lastIndex
            val ownerItem = OwnerSellingView(context).apply {
                // The callbacks read the section's ownerField when they fire, not the field
                // captured at bind time. They do nothing if that field is null.
                onAddOwner = { ownerData: OwnerSellingData ->
                    this@OwnerSellingSection.ownerField?.let { onAddToInputField(it, ownerData) }
                }
                onRemoveOwner = { ownerData: OwnerSellingData ->
                    this@OwnerSellingSection.ownerField?.let { field ->
                        onRemoveFromInputField(
                            field,
                            field.values.indexOfFirst { qualifiedByData -> qualifiedByData.ownerId == ownerData.ownerId }
                        )
                    }
                }
                onOwnerSellingPercentageChange = { qualifiedByData: OwnerSellingData, value: Double ->
                    this@OwnerSellingSection.ownerField?.let { field ->
                        onOwnerSellingPercentageChanges(field, qualifiedByData, value)
                    }
                }

                ownerField = field
                this.owner = owner
                this.isLast = isLast
                isAddedAsSeller = owner.addedAsASeller
                binding.nameTV.text = owner.name
                // Musataha applications use their own wording for the share and the full-share option
                binding.sharePercentTV.text = resources.getString(
                    if (ownerField?.applicationType == WaiverMusataha) R.string.musataha_share_percentage
                    else R.string.ownership_share_percentage,
                    owner.ownerPercentage.formatOwnershipPercentage()
                )
                binding.fullPercentCheckbox.text = resources.getString(
                    if (ownerField?.applicationType == WaiverMusataha) R.string.sell_full_musataha
                    else R.string.sell_full_share
                )
                addRemoveAsASeller(owner, isLast)
                // The full-share checkbox starts checked only when the owner is a seller selling
                // exactly 100.0. For example, 99.5 leaves it unchecked.
                checkUnCheckFullPercentage(owner.addedAsASeller && owner.sellingPercentage == 100.0)
                rebind()
            }

            addView(ownerItem, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun rebind() {
        // A missing field or missing values count as a total of 0.0.
        val totalSharePercentage = ownerField?.values?.let(::getTotalSharePercentage) ?: 0.0
        // A total above 100, such as 120.0, leaves the previous header text and colour unchanged
        // and skips child rebinding.
        totalSharePercentage.takeIf { it <= 100.0 }?.let { percentage ->
            header.percentageTV.text =
                resources.getString(
                    R.string.widget_app_section_header_percentage_title,
                    percentage.formatOwnershipPercentage()
                )
            // A total of 0 is shown in the error colour. Any positive total up to 100 is shown in
            // grey.
            header.percentageTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (percentage > 0) R.color.black_6E6E6E else R.color.error
                )
            )
            // Passes the refresh on to every child implementing ReBindableView, so those children
            // can react to the new total.
            children.filterIsInstance<ReBindableView>().forEach {
                it.rebind()
            }
        }


    }

}
