/*
 * Routes a click to the matching handler on one of several views. The constructor fixes a target,
 * a classId and a payload. On click, the branch for that classId casts target and payload to the
 * types it expects and calls the view's handler or toggles its state. The clicked View argument is
 * never used. A target or payload of the wrong type for its classId throws ClassCastException when
 * the click happens.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setGone
import ae.mitevel.dari.commons.views.databinding.WidgetAddBuildingFieldBinding
import ae.mitevel.dari.commons.views.databinding.WidgetAddUnitFieldBinding
import ae.mitevel.dari.commons.views.databinding.WidgetSellingOwnerItemBinding
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import ae.mitevel.dari.core.local.entity.application.EmployeePropertyField
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.PrimaryContactField

import android.view.View

// Click listener shared by several views; classId selects which action runs.
class ViewClickListener(
    private val target: Any?,
    private val classId: Int,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> (target as HintView).onButtonClicked(payload as HintField)
            // The flag is flipped first, so collapseExpand receives the new state.
            1 -> {
                (target as AddBuildingView).isCollapsed = !target.isCollapsed
                (target).collapseExpand(payload as WidgetAddBuildingFieldBinding, target.isCollapsed)
            }

            2 -> {
                val addUnitView = target as AddUnitView
                val locationField = payload as WidgetAddUnitFieldBinding
                // Going from expanded to collapsed hides the list and sets the button rotation to
                // 0; expanding shows the list and turns the button to 180.
                addUnitView.isCollapsed = !addUnitView.isCollapsed
                locationField.addedPropertiesRV.setGone(addUnitView.isCollapsed)
                val rotation = if (addUnitView.isCollapsed) 0F else 180F
                locationField.collapseBtn.rotation = rotation
            }

            3 -> (target as ApplicationNotificationView).onButtonClick(payload as ApplicationNotificationField)
            4 -> (target as ContractDetailsView).onButtonClick(payload as ContractDetailsField)
            5 -> (target as EmployeePropertyView).onRemoveClick(payload as EmployeePropertyField)
            6 -> (target as FieldsSummaryItemView).updateToolTipLambda(payload as String)
            7 -> (target as HeaderWithButtonView).onButtonClicked(payload as HeaderWithButtonField)
            8 -> (target as OwnerMultipleSelectionSection).onAddMoreClicked(payload as OwnersMultipleSelectorField)
            9 -> with(target as OwnerSellingView) {
                val locationField = payload as WidgetSellingOwnerItemBinding
                // Passes the opposite of the checkbox's current checked state.
                checkUnCheckFullPercentage(locationField.fullPercentCheckbox.isChecked.not())
            }

            // Only the party's id reaches the handler.
            10 -> (target as OwnersMultipleSelectionItemView).onDeleteOwnerClicked((payload as Party).id)
            else -> {
                // This covers any classId outside 0 to 10, and here the roles are swapped: the
                // payload is the view and the target is the field. A null target skips the call.
                val primaryContractView = payload as PrimaryContractView
                (target as PrimaryContactField?)?.let { primaryContractView.onButtonClick(it) }
            }
        }
    }
}
