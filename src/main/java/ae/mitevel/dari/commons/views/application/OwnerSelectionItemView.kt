/*
 * Shows one owner as a row with an optional checkbox and a collapsible group of detail rows.
 * `bind` copies the ownership data into the title, name and checkbox, then builds label/value text
 * rows from whichever entries are non-blank. The collapse button shows or hides that group.
 * Checkbox changes are reported through `onOwnerSelectionChange` with the owner's id. `rebind`
 * later re-applies only the checkbox visibility from the stored field.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.OwnerSelectionItemBinding
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.MortgageOwnerMultipleSelectionField
import ae.mitevel.dari.core.local.entity.application.OwnerShipData
import ae.mitevel.dari.core.local.entity.application.TextField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class OwnerSelectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    val binding: OwnerSelectionItemBinding =
        OwnerSelectionItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts true, so the first tap on the collapse button takes the expand branch.
     */
    private var isCollapsed = true

    var ownerField: MortgageOwnerMultipleSelectionField? = null

    /**
     * Receives the owner id and the new checked state. The no-op default lets the checkbox
     * listener call it before a host assigns one.
     */
    var onOwnerSelectionChange: (String, Boolean) -> Unit = { _, _ -> }

    /**
     * Null until `bind` stores a field.
     */
    override val key: String?
        get() = ownerField?.key

    init {
        // Each tap flips between two states. Expanded means the button is rotated 180 degrees and
        // the group is visible; collapsed means rotation 0 and the group is hidden.
        binding.collapseBtn.setOnClickListener {
            if (isCollapsed) {
                binding.collapseBtn.rotation = 180f
                binding.textFieldsGroup.setVisible(true)
                isCollapsed = false
            } else {
                binding.collapseBtn.rotation = 0f
                binding.textFieldsGroup.setVisible(false)
                isCollapsed = true
            }
        }
    }

    fun bind(
        field: MortgageOwnerMultipleSelectionField,
        ownerShipData: OwnerShipData,
        isChecked: Boolean,
        isCheckable: Boolean
    ) {
        ownerField = field
        val ownerCheckbox = binding.ownerCheckbox
        ownerCheckbox.setVisible(isCheckable)
        // A disabled owner's checkbox still shows its restored checked state but cannot be toggled
        // by the user.
        val isEnabled = ownerShipData.isEnabled
        ownerCheckbox.isEnabled = isEnabled
        if (!isEnabled) {
            // Disabled owners get a dedicated checkbox drawable
            ownerCheckbox.setButtonDrawable(ContextCompat.getDrawable(ownerCheckbox.context, R.drawable.ic_disabled_checkbox_background))
        }
        // Detach the listener while restoring the checked state so it isn't reported as a change
        ownerCheckbox.setOnCheckedChangeListener(null)
        ownerCheckbox.isChecked = isChecked
        // Reports `ownerShipData.id`, not the field key, so the receiver learns which owner
        // changed.
        ownerCheckbox.setOnCheckedChangeListener { _, checked ->
            onOwnerSelectionChange(ownerShipData.id, checked)
        }
        binding.titleTV.text = ownerShipData.title
        binding.nameTV.text = ownerShipData.name

        // Rows are added in a fixed order: identity, nationality, email, phone, share. Blank
        // entries are skipped, so an owner with only an email gets exactly one row.
        val fields = ArrayList<TextField>()
        // Emirates ID takes precedence: the licence row appears only when the eid is blank and the
        // licence number is not.
        if (ownerShipData.eid.isNotBlank()) {
            fields.add(TextField("", resources.getString(R.string.property_emirates_id), ownerShipData.eid))
        } else if (ownerShipData.licenceNumber.isNotBlank()) {
            fields.add(TextField("", resources.getString(R.string.contract_license_number), ownerShipData.licenceNumber))
        }
        if (ownerShipData.nationality.isNotBlank()) {
            fields.add(TextField("", resources.getString(R.string.property_nationality), ownerShipData.nationality))
        }
        if (ownerShipData.email.isNotBlank()) {
            fields.add(TextField("", resources.getString(R.string.login_email_title), ownerShipData.email))
        }
        if (ownerShipData.phone.isNotBlank()) {
            fields.add(TextField("", resources.getString(R.string.login_phone_title), ownerShipData.phone))
        }
        if (ownerShipData.ownerShare.isNotBlank()) {
            fields.add(TextField("", resources.getString(R.string.pins_owner_share_title), ownerShipData.ownerShare))
        }
        // The built views are appended to whatever the group already holds.
        for (view in fields.toApplicationFieldsView(context)) {
            binding.textFieldsGroup.addView(view)
        }
    }

    /**
     * Restores only checkbox visibility from `field.isCheckable`. Checked state and texts are left
     * untouched, and nothing happens before `bind`.
     */
    override fun rebind() {
        ownerField?.let { field ->
            field.let {
                binding.ownerCheckbox.setVisible(field.isCheckable)
            }
        }
    }
}
