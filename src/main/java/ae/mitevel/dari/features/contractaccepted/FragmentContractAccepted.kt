/*
 * Shows an accepted sale contract: the property's name and type, a numbered line for each seller
 * with name and share, a numbered line for each buyer, and who pays the transaction fee with its
 * amount and percentage. Dependency injection goes through a Dagger component built from this
 * fragment's module and the core component, and the view model is handed to the layout binding. In
 * onViewCreated three view-model streams are observed. Events drive navigation, data fills the
 * property section and builds the party rows in code, and paidByInfo fills the fee fields.
 */
package ae.mitevel.dari.features.contractaccepted

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.contractaccepted.databinding.FragmentContractAcceptedBinding
import ae.mitevel.dari.features.contractaccepted.di.ContractAcceptedModule
import ae.mitevel.dari.features.contractaccepted.di.DaggerContractAcceptedComponent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

class FragmentContractAccepted :
    BaseFragment<FragmentContractAcceptedBinding, ContractAcceptedViewModel>(R.layout.fragment_contract_accepted) {

    /**
     * Puts the view model into the layout's binding variable so that layout expressions can read
     * its state.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Wraps this fragment in a ContractAcceptedModule, adds the shared core component, builds the
     * feature component and injects this fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerContractAcceptedComponent.builder()
            .contractAcceptedModule(ContractAcceptedModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BookAppointment opens the appointment-locations deep link with the event's workflow key,
        // application ID and step. Dismiss leaves the screen, and any other event is ignored.
        observe(viewModel.event) {
            when (it) {
                is ContractAcceptedEvent.BookAppointment -> navigate(
                    DeepLinks.Destination.AppointmentLocations(
                        it.applicationWorkflowKey,
                        it.applicationID,
                        it.currentApplicationStep
                    ),
                    false
                )

                ContractAcceptedEvent.Dismiss -> {
                    popBackStack()
                }
                else -> Unit
            }
        }
        // Party rows are built in code because their number depends on the data, so the layout
        // holds only the two empty containers, LLOwners and LLBuyers.
        observe(viewModel.data) {

            viewBinding.sellPurchace.apply {
                binding.TVPropertyName.text = (it.propertyName)
                binding.propertyType.text = (it.propertyType)

                // One numbered line per seller, with name and share
                it.partyResponses?.filter {
                    // If partyResponses is null, the whole seller block is skipped. The index
                    // counts sellers only, so in the list [buyer, seller] the seller is numbered
                    // 1.
                    SalePartyType.getValue(it.partyType) == SalePartyType.SELLER
                }?.forEachIndexed { index, party ->
                    val TV = TextView(context)
                    TV.setTextColor(
                        ContextCompat.getColor(
                            TV.context,
                            R.color.colorTextBody
                        )
                    )
                    // The single-argument setTextAppearance needs API level 23 or higher.
                    TV.setTextAppearance(R.style.smallBoldTextStyle)
                    val text = TV.context.resources.getString(R.string.contact_seller)
                    // contact_seller takes the position, the name and the formatted share
                    // percentage. For example, the second seller with a 25 share becomes position
                    // 2.
                    TV.text =
                        String.format(text, index + 1, party.name, party.sharePercentage.formatPercentage())
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Uses the dp16 dimension as left and right margins only, which keeps the rows
                    // in line with the card's content and adds no vertical gap.
                    lp.setMargins(
                        TV.context.resources.getDimensionPixelOffset(R.dimen.dp16), 0,
                        TV.context.resources.getDimensionPixelOffset(R.dimen.dp16), 0
                    )
                    TV.layoutParams = lp
                    // Rows are added in the order of the filtered list, so the original party
                    // order is kept within each role.
                    binding.LLOwners.addView(TV)
                }
                // One numbered line per buyer, with name
                it.partyResponses?.filter {
                    // Same filtering as for sellers, but buyers are numbered separately, again
                    // starting at 1.
                    SalePartyType.getValue(it.partyType) == SalePartyType.BUYER
                }?.forEachIndexed { index, party ->
                    val TV = TextView(context)
                    TV.setTextColor(
                        ContextCompat.getColor(
                            TV.context,
                            R.color.colorTextBody
                        )
                    )
                    TV.setTextAppearance(R.style.smallBoldTextStyle)
                    val text = TV.context.resources.getString(R.string.new_buyer)
                    // new_buyer is formatted with the position only. ": " and the name are
                    // appended outside the resource string, and no share is shown for buyers.
                    TV.text = String.format(text, (index + 1)) + ": " + party.name
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(
                        TV.context.resources.getDimensionPixelOffset(R.dimen.dp16), 0,
                        TV.context.resources.getDimensionPixelOffset(R.dimen.dp16), 0
                    )
                    TV.layoutParams = lp
                    binding.LLBuyers.addView(TV)
                }
            }
        }
        // The fee section takes paidBy, transactionFee and transactionPercentage as they are, with
        // no formatting here.
        observe(viewModel.paidByInfo) {
            viewBinding.TVPaidByValue.text = it.paidBy
            viewBinding.TVTransationFeeValue.text = it.transactionFee
            viewBinding.TVTransactionFeePercentage.text = it.transactionPercentage
        }

    }

}
