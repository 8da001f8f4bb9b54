/*
 * Builds a vertical list of owner rows from an OwnersMultipleSelectorField, one
 * OwnersMultipleSelectionItemView per option, and adds an "add more" footer when there is at least
 * one option. Each call to bind clears every child and rebuilds from scratch. It stores the field
 * so that rebind can repeat the build and key can report it. Row events go to the section's public
 * callbacks along with the field, and those callbacks are looked up when the event fires, so
 * callbacks assigned after bind still take effect.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.TextFooterBinding
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class OwnerMultipleSelectionSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ReBindableView {

    /**
     * Set by bind; until the first bind it is null, so rebind does nothing and key returns null.
     */
    private var applicationField: OwnersMultipleSelectorField? = null
    /**
     * The owner id and the new checked state; the field passed is the stored one at event time,
     * not the one captured during bind.
     */
    var onOwnerSelectionChange: (OwnersMultipleSelectorField, String, Boolean) -> Unit = { _, _, _ -> }
    var onDeleteOwnerClicked: (OwnersMultipleSelectorField, String) -> Unit = { _, _ -> }
    var onDeleteRepresentativeClicked: (OwnersMultipleSelectorField, LawFirmDetails) -> Unit = { _, _ -> }
    var onAddRepresentativeClicked: (OwnersMultipleSelectorField, Party) -> Unit = { _, _ -> }
    var onAddMoreClicked: (OwnersMultipleSelectorField) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    @SuppressLint("SetTextI18n")
    fun bind(field: OwnersMultipleSelectorField) {
        // Without clearing, each rebind would append a second copy of every row and footer.
        removeAllViews()
        applicationField = field
        // A set gives a constant-time membership test per row; duplicate ids collapse.
        val selections = field.selections.toHashSet()

        field.options.forEachIndexed { ownerIndex, party ->
            val ownerIndexLabel = (ownerIndex + 1).toString()
            OwnersMultipleSelectionItemView(context).apply {
                onOwnerSelectionChange = { owner, selected ->
                    this@OwnerMultipleSelectionSection.applicationField?.let { currentField ->
                        this@OwnerMultipleSelectionSection.onOwnerSelectionChange.invoke(currentField, owner, selected)
                    }
                }
                onDeleteOwnerClicked = { this@OwnerMultipleSelectionSection.onDeleteOwnerClicked.invoke(field, it) }
                onDeleteRepresentativeClicked = { this@OwnerMultipleSelectionSection.onDeleteRepresentativeClicked.invoke(field, it) }
                onAddRepresentativeClicked = { this@OwnerMultipleSelectionSection.onAddRepresentativeClicked.invoke(field, it) }
                // A party counts as selected when its selectedId appears anywhere in
                // field.selections.
                val isOwnerSelected = party.selectedId in selections
                isAddedManually = party.isManuallyAdded
                partyField = field

                with(binding) {
                    setVisible(imgDelete, isAddedManually)
                    // Calls the row's delete callback, which forwards to the section's
                    // onDeleteOwnerClicked with the bound field.
                    imgDelete.setOnClickListener { onDeleteOwnerClicked(party.selectedId) }

                    setVisible(checkbox, !isAddedManually)
                    checkbox.isEnabled = party.isEnabled
                    if (!checkbox.isEnabled) {
                        checkbox.setButtonDrawable(ContextCompat.getDrawable(checkbox.context,R.drawable.ic_disabled_checkbox_background))
                    }
                    // The listener is cleared before isChecked is set so that setting the state in
                    // code fires no change listener.
                    checkbox.setOnCheckedChangeListener(null)
                    checkbox.isChecked = isOwnerSelected
                    checkbox.isClickable = false
                    // The whole row toggles the selection since the checkbox itself isn't clickable
                    this@apply.setOnClickListener {
                        // Only the checkbox state changes here; the row background chosen below is
                        // recomputed only on the next bind.
                        checkbox.isChecked = !checkbox.isChecked
                        onOwnerSelectionChange(party.selectedId, checkbox.isChecked)
                    }

                    if (party.isCompany) {
                        avatarIMG.setImageResource(R.drawable.ic_company)

                        TVEmiratesIdHeader.text =
                            root.resources.getString(R.string.trade_license_number)
                        TVNationalityHeader.text =
                            root.resources.getString(R.string.mobile_no)

                        party.licenceNumber?.let { tvEmiratesId.text = it }
                        party.phoneNumber?.let { TVNationality.text = it }
                        // For companies the info group depends only on the licence number, so a
                        // phone number alone is hidden.
                        setVisible(GRPInfo, !(party.licenceNumber.isNullOrBlank()))
                    } else {
                        avatarIMG.setImageResource(R.drawable.ic_owner_place_holder)

                        TVEmiratesIdHeader.text =
                            root.resources.getString(R.string.emirates_id_number)
                        TVNationalityHeader.text =
                            root.resources.getString(R.string.nationality)

                        party.eid?.let { tvEmiratesId.text = it }
                        party.nationality?.let { TVNationality.text = it }
                        // For people the info group shows if either the Emirates ID or the
                        // nationality is non-blank.
                        setVisible(
                            GRPInfo,
                            party.eid.isNullOrBlank().not() || party.nationality.isNullOrBlank()
                                .not()
                        )
                    }
                    // The disabled case is checked first, so a party that is both disabled and
                    // selected gets the disabled background.
                    val bg = when {
                        !party.isEnabled -> ResourcesCompat.getDrawable(root.resources, R.drawable.ic_selected_disabled_background, null)
                        isOwnerSelected -> ResourcesCompat.getDrawable(root.resources, R.drawable.ic_selected_background, null)
                        else -> ResourcesCompat.getDrawable(root.resources, R.drawable.ic_owner_background, null)
                    }
                    consOwner.background = bg
                    // infoText is a format pattern filled with the one-based label, so a pattern
                    // with %s gives "Owner 2" for the second row. Without infoText the string
                    // resource is used instead.
                    ownerIndexTV.text =
                        party.infoText?.format(ownerIndexLabel)
                            ?: root.resources.getString(
                                R.string.share_owners_owner_number,
                                ownerIndexLabel
                            )
                    nameTV.text = party.partyName
                    setVisible(consAlert, !(party.errorMSg.isNullOrBlank()))
                    // A blank but non-null message is still written, though consAlert stays
                    // hidden.
                    if (party.errorMSg != null)
                        TVAlert.text = party.errorMSg
                }

                this@OwnerMultipleSelectionSection.addView(this)
            }
        }

        // With no options, neither rows nor footer are added, and the section is empty.
        if (field.options.isNotEmpty()) {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            val margin = context.resources.getDimensionPixelSize(R.dimen.spacing3)
            lp.setMargins(margin, margin, margin, margin)

            TextFooterBinding.inflate(
                LayoutInflater.from(context), null
            ).apply {
                // The footer row is always added, but hidden when the title is null or empty (it
                // has nothing else to show or press).
                setVisible(
                    root,
                    !field.addManuallyText.isNullOrEmpty()
                )
                // If addManuallyText is null this reads "+ null", but the row is hidden in that
                // case.
                textTv.text = "+ ${field.addManuallyText}"
                // The footer passes the field captured in this bind, not the stored one.
                root.setOnClickListener { onAddMoreClicked(field) }
                addView(root, lp)
            }
        }
    }

    /**
     * The key of the last bound field, or null before any bind.
     */
    override val key: String?
        get() = applicationField?.key

    override fun rebind() {
        // Rebuilds every row from the last bound field.
        applicationField?.let(::bind)
    }

}
