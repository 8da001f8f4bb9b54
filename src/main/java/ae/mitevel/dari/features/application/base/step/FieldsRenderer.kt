/*
 * Rebuilds the whole form of the current step from a list of fields plus a map of validation
 * results keyed by string. Every existing view is cleared first, then the views built from the
 * fields are added in list order. Each kind of user interaction on a built view is routed back
 * into the fragment through a handler object; two of these, adding a party and changing a selling
 * percentage, are classes in this package. Because all views are recreated, view state not held in
 * the view model is lost on each render.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

internal class FieldsRenderer(private val receiver: CreateApplicationStepFragment) :
    (Pair<List<ApplicationField>, Map<String, ValidationResult?>>) -> Unit {
    override fun invoke(pair: Pair<List<ApplicationField>, Map<String, ValidationResult?>>) {
        receiver.viewBinding.fieldsLL.removeAllViews()
        // Tag replacement is switched on only when the view model reports the checkout step.
        pair.first.toApplicationFieldsView(
            context = receiver.requireContext(),
            shouldReplaceTag = (receiver.viewModel as CreateApplicationViewModel).isCheckoutStep(),
            validationMap = pair.second,
            onFieldValueChange = receiver.FieldHandler1(),
            onMandatoryUploadDocument = receiver.FieldHandler2(),
            onDownloadDocumentClicked = receiver.FieldHandler3(),
            onPasswordTextChanged = receiver.FieldHandler4(),
            onSingleFileFieldCauseFillApplicationDataWithTEXTRACT = receiver.FieldHandler5(),
            onTenancyContractStartDateChangedListener = receiver.FieldHandler6(),
            onTenancyContractEndDateChangedListener = receiver.FieldHandler7(),
            onAddNewClickListener = OpenAddBuyerHandler(receiver),
            onSellingPercentageChanged = SellingPercentageHandler(receiver),
            onBuyerAddButtonEnabledListener = receiver.FieldHandler10(),
            onOwnerAddButtonEnabledListener = receiver.FieldHandler11(),
            onSellingRadioButtonChangedListener = receiver.FieldHandler12(),
            onPersonAdded = receiver.FieldHandler13(),
            onInitialSpaceArea = receiver.FieldHandler14(),
            onFinalSpaceArea = receiver.FieldHandler15(),
            onPositionOnFloor = receiver.FieldHandler16(),
            onCheckLastCreatedOwner = receiver.FieldHandler17(),
            onCheckBuyersAdding = receiver.FieldHandler18(),
            onPoaClicked = receiver.FieldHandler19(),
        ).forEach {
            receiver.viewBinding.fieldsLL.addView(it)
        }
    }
}
