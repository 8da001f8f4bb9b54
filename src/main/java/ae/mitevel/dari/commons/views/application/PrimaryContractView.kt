/*
 * Shows an application's primary contact, either as an empty state with a select button or as an
 * owner-selection view built from the chosen contact. bind turns the contact into a one-party
 * OwnersSelectorField plus a map of detail rows, converts it to an OwnerSelectionView and puts
 * that view in fieldsLL. bind does not store its argument; key and rebind both read detailsField,
 * so callers must set detailsField for either of them to reflect the current data.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.databinding.PrimaryContractViewBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.utils.toOwnerSelectionView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.PrimaryContactField
import ae.mitevel.dari.core.local.entity.application.TextField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class PrimaryContractView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    val binding = PrimaryContractViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only key and rebind read this; bind never assigns it.
     */
    var detailsField: PrimaryContactField? = null
    /**
     * Together with subView, this holds the last built selector and is kept across calls to bind.
     */
    var ownersSelectorField: OwnersSelectorField? = null
    var subView: OwnerSelectionView? = null

    override val key: String?
        get() = detailsField?.key

    override fun rebind() {
        bind(detailsField)
    }

    /**
     * Gets the bound field when the select button is tapped; the property is read at tap time.
     */
    var onButtonClick: (ApplicationField) -> Unit = { }

    init {
        binding.selectContractBtn.setOnClickListener {
        }
    }

    fun bind(field: PrimaryContactField?) {
        val resources = context.resources
        val isArabic = context.isAr()
        binding.apply {
            // A null field and a field with a null value both show the empty state.
            emptyContractView.setVisible(field?.value == null)
            contractView.setVisible(field?.value != null)
            // The listener is replaced on every bind so that it reports that call's field; with a
            // null field a tap does nothing.
            selectContractBtn.setOnClickListener {
                field?.let { onButtonClick(it) }
            }

            if (field != null) {
                field.value?.let { primaryContact ->
                    val ownerId = primaryContact.id.toLong()

                    // There is a single party, the contact itself, marked with the "selected"
                    // text; its name, like the nationality below, comes from ifArabic/then, driven
                    // by isAr.
                    val selectedParties = listOf(
                        Party(
                            id = ownerId.toString(),
                            partyName = primaryContact.nameAr.ifArabic(isArabic)
                                .then(primaryContact.nameEn),
                            infoText = resources.getString(R.string.selected)
                        )
                    )

                    // The detail rows are keyed by the same id string as the party's id.
                    val ownerDetails = mapOf(
                        ownerId.toString() to listOf(
                            TextField(
                                title = resources.getString(R.string.owner_id),
                                value = primaryContact.eid,
                            ),
                            TextField(
                                title = resources.getString(R.string.owner_nationality),
                                value = primaryContact.nationalityAr.ifArabic(isArabic)
                                    .then(primaryContact.nationalityEn),
                            ),
                            TextField(
                                title = resources.getString(R.string.hint_mobile),
                                value = primaryContact.phone,
                            ),
                            TextField(
                                title = resources.getString(R.string.hint_email),
                                value = primaryContact.email,
                            )
                        )
                    )

                    // value equals the id of the only party.
                    ownersSelectorField = OwnersSelectorField(
                        "",
                        "",
                        value = ownerId.toString(),
                        parties = selectedParties,
                        partiesExtraInfo = ownerDetails
                    )

                    // The selection callback ignores both arguments, so changes made in the
                    // sub-view are not reported.
                    subView = ownersSelectorField?.toOwnerSelectionView(context) { _, _ -> }
                }

                // subView is rebuilt only when a value exists; otherwise the one from an earlier
                // bind, if there is one, is put back. removeAllViews keeps fieldsLL to a single
                // child.
                subView?.let {
                    binding.fieldsLL.apply {
                        removeAllViews()
                        addView(it)
                    }
                }
            }
        }
    }

}
