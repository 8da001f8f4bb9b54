/*
 * Shows a list of UIParty rows in a RecyclerView, building each row with PartyVH and filling it
 * either as an individual or as a company. For diffing, whole items are compared by equality, both
 * for identity and for content, so any change to a field counts as a different item. During
 * binding, one individual-or-company decision sets the icon, both labels and both values. The
 * Arabic or English text is chosen from the locale of the row's context.
 */
package ae.mitevel.dari.commons.views.application.fragment

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PartyAdapter :
    BaseListAdapter<UIParty>(areItemsTheSame = { old, new -> old == new },
        areContentsTheSame = { old, new -> old == new }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder = PartyVH(parent, inflater)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder creates only PartyVH holders.
        with((holder as PartyVH).binding) {
            getItem(position).let { party ->
                // Only a party without an Emirates ID but with a licence number is shown as a company
                val isIndividual = !party.emiratesID.isNullOrBlank() ||
                        party.licenseNumber == null
                // The locale is read again on every bind, so rows bound after a language change
                // use the new language.
                val isAr = rootView.context.isAr()
                avatarIMG.setImageResource(
                    if (isIndividual) R.drawable.ic_user else R.drawable.ic_building
                )
                TVName.text = party.ownerNameAr.ifArabic(isAr) then party.ownerNameEn
                info1Title.setText(
                    if (isIndividual) R.string.emirates_id else R.string.trakhees_no
                )
                // Example: with emiratesID "" and licenseNumber "L1" the row shows L1. With both
                // null, the row counts as an individual and shows a null Emirates ID.
                info1TV.text = if (isIndividual) party.emiratesID else party.licenseNumber
                info2Title.setText(
                    if (isIndividual) R.string.nationality else R.string.phone_number
                )
                // A company row shows phoneNumber in place of nationality.
                info2TV.text =
                    if (isIndividual) (party.nationalityAr.ifArabic(isAr) then party.nationalityEn)
                    else party.phoneNumber
            }
        }
    }

}
