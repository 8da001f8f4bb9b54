package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getStatusColor
import ae.mitevel.dari.commons.ui.extensions.getUserRoleTag
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.inputFilter.CharInputFilter
import ae.mitevel.dari.commons.views.application.ContractSummaryView
import ae.mitevel.dari.commons.views.application.EmployeeHeaderView
import ae.mitevel.dari.commons.views.application.EmptyScreenView
import ae.mitevel.dari.commons.views.application.FieldsSummaryItemView
import ae.mitevel.dari.commons.views.application.GroupedChipsGroupView
import ae.mitevel.dari.commons.views.application.HintView
import ae.mitevel.dari.commons.views.application.HistoryTaskStatusView
import ae.mitevel.dari.commons.views.application.HistoryTaskView
import ae.mitevel.dari.commons.views.application.HistoryView
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.application.ContractSummaryField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.EmployeeHeaderField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.GroupedChipsGroupField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat

/**
 * Title, desc, tag and subInfo are copied into locals before binding.apply, so inside that block
 * these names refer to the field's values and not to members of the binding.
 */
fun ContractSummaryField.toContractSummaryView(context: Context) =
    ContractSummaryView(context)
        .also {
            val mainTitle = title
            val secondTitle = desc
            val tag = tag
            val secoondTitlte = subInfo

            it.binding.apply {
                IVProperty.setImageResource(icon)
                TVTitle.text = mainTitle
                TVDesc.text = secondTitle
                TVSubInfo.text = secoondTitlte
                TVTag.text = tag
                TVMortgageTag.setVisible(isMortgage)
            }
            it.setLayoutParams(context)
        }

fun DateSelectionField.toDateSelectView(
    context: Context,
    position: Int,
    allFields: List<*>,
    onDateSelected: (Any?, Any?) -> Unit,
    onFetchFieldData: (Any?) -> Unit,

    ) = SelectDateView(context)
    .apply {
         // setTitleAndMandatory runs twice. The first call still sees the view's previous
         // isMandatory, and the second call applies the field's value.
         title = this@toDateSelectView.title
        setTitleAndMandatory(title, isMandatory)
        isMandatory = this@toDateSelectView.isMandatory
        setTitleAndMandatory(title, isMandatory)
        minDate = this@toDateSelectView.minDate
        maxDate = this@toDateSelectView.maxDate
        // The field is passed as the second argument, so one shared callback can tell which field
        // picked the date.
        this.onDateSelected = { onDateSelected(it, this@toDateSelectView) }
        this.onFetchFieldData = { onFetchFieldData(this@toDateSelectView) }
        dateField = this@toDateSelectView
        description = this@toDateSelectView.description

        binding.apply {
            descGroup.setVisible(!this@toDateSelectView.description.isNullOrBlank())
            descTV.text = this@toDateSelectView.description

            setSelectedDate(this@toDateSelectView.selectedDate)

            setEnabled(this@toDateSelectView.isEnabled)
            setVisible(!this@toDateSelectView.isHidden)

            val showInlines = this@toDateSelectView.showInlines
            inlineErrorTV.setVisible(showInlines)
            // This replaces the visibility set from description above. The description group shows
            // only when showInlines is true and the description is not blank.
            descGroup.setVisible(showInlines && !description.isNullOrBlank())
        }

        setLayoutParams(context, position, allFields)
    }

fun EditTextField.toEditTextFieldView(
    context: Context,
    position: Int,
    allFields: List<*>,
    onInputFinish: (Any?, Any?) -> Unit,
    onTextChange: (Any?, Any?) -> Unit
): InputFieldWithStates = InputFieldWithStates(context)
    .apply {
        setTitle(this@toEditTextFieldView.title)
        setMandatory(this@toEditTextFieldView.isMandatory)
        setHint(this@toEditTextFieldView.hint)
        setToolTipText(this@toEditTextFieldView.toolTipText)
        setMask(this@toEditTextFieldView.mask)
        setPrefix(this@toEditTextFieldView.prefix)
        setMaxCharLength(this@toEditTextFieldView.maxLength)
        // Assigning a new array replaces every input filter already on the edit text, not just
        // adds this one.
        this@toEditTextFieldView.validCharsRegex?.let {
            binding.edit.filters = arrayOf(CharInputFilter(it))
        }
        // Only the last field gets Done; every other field gets Next. With an empty allFields the
        // size minus one is -1, so no position matches and Next is used.
        setImeAction(
            if (position == allFields.size - 1) {
                EditorInfo.IME_ACTION_DONE
            } else {
                EditorInfo.IME_ACTION_NEXT
            }
        )
        this.onTextChange = { onTextChange(it, this@toEditTextFieldView) }
        // The callback receives both the field and this view, so the handler can update the view
        // it came from.
        onFinishInput = { onInputFinish(this@toEditTextFieldView, this@apply) }
        setDescription(this@toEditTextFieldView.description)
        editTextField = this@toEditTextFieldView
        // A null inputType falls back to Text, and NUMBER maps to a decimal number input.
        setInputType(
            this@toEditTextFieldView.inputType?.let {
                when (it) {
                    InputFieldInputType.TEXT -> InputFieldWithStates.InputType.Text
                    InputFieldInputType.NUMBER -> InputFieldWithStates.InputType.NumberDecimal
                    InputFieldInputType.EMAIL -> InputFieldWithStates.InputType.Email
                    InputFieldInputType.PHONE -> InputFieldWithStates.InputType.Phone
                }
            } ?: InputFieldWithStates.InputType.Text
        )
        setText(this@toEditTextFieldView.value)
        setVisible(!this@toEditTextFieldView.isHidden)
        setEnabled(this@toEditTextFieldView.isEnabled)
        setLines(this@toEditTextFieldView.numberOfLines)
        setShowInlineMessage(this@toEditTextFieldView.showInlines)
        setLayoutParams(context, position, allFields)
    }


fun EmployeeHeaderField.toEmployeeField(context: Context) =
    EmployeeHeaderView(context)
        .also {
            val company = companyName
            val user = employeeName

            it.binding.apply {
                employeeNameTV.text = user
                companyNameTV.text = company
                employeeIV.setImageResource(if (isCompany) R.drawable.ic_building else R.drawable.ic_profile)

                // The role tag is set only when both userRole and isActive are present. Otherwise
                // its visibility is left as the layout defines it. The !! calls are there because
                // the compiler does not smart-cast these properties after the null check.
                if (userRole != null && isActive != null) {
                    userRoleTag.setVisible(true)
                    userRoleTag.text = it.resources.getString(getUserRoleTag(userRole!!, isActive!!))
                    userRoleTag.background = ContextCompat.getDrawable(it.context, if (isActive!!) R.drawable.bg_success_tag else R.drawable.bg_expired_tag)
                }
            }
            it.setLayoutParams(context)
        }

fun EmptyViewField.toEmptyScreenView(
    context: Context,
    onClickListener: (Any?) -> Unit
) =
    EmptyScreenView(context, layoutRes = layoutRes).also {
        it.applicationField = this
        it.onClickListener = { clicked -> onClickListener(clicked) }
        it.setVisible(!isHidden)
        it.setLayoutParams(context)
    }

/**
 * This returns the item view, followed by a divider when one applies. The divider is attached to
 * the item even when it is not added to the list.
 */
fun TextField.toFieldsSummaryItemView(
    context: Context,
    position: Int,
    numberOfFields: Int,
    onClickListener: (Any?) -> Unit = {}
) = ArrayList<Any>(2).apply {
    val divider = dividerView(context)
    val fieldsSummaryItem = FieldsSummaryItemView(context)
    fieldsSummaryItem.dividerView = divider
    fieldsSummaryItem.textField = this@toFieldsSummaryItemView
    fieldsSummaryItem.rebind()
    fieldsSummaryItem.onClickListener = onClickListener
    if (!isTwoColumnLayout) {
        fieldsSummaryItem.setLayoutParams(
            context,
            leftMargin = extraMarginLeft.takeIf { it != -1 }?.let { context.resources.getDimensionPixelSize(it) }
                ?: 0,
            rightMargin = context.resources.getDimensionPixelSize(R.dimen.pagePadding),
        )
    } else {
        // Position 5 gives column 2 and columnSpan 1, and position 4 gives column 2 and columnSpan
        // 0.
        fieldsSummaryItem.setGridLayoutParams(
            context,
            leftMargin = extraMarginLeft.takeIf { it != -1 }?.let { context.resources.getDimensionPixelSize(it) }
                ?: 0,
            column = position / 2,
            columnSpan = position % 2
        )
    }
    this@apply.add(fieldsSummaryItem)
    // A divider follows every item except the last, and only in single-column layout with
    // addLineDivider set.
    if (position < numberOfFields - 1 && addLineDivider && !isTwoColumnLayout) {
        this@apply.add(divider)
    }
}

fun GroupedChipsGroupField.toGroupedChipsGroupView(
    context: Context
) = GroupedChipsGroupView(context).apply {
    this.groupedChipsGroupField = this@toGroupedChipsGroupView
    this.binding.titleTV.text = this@toGroupedChipsGroupView.title
    rebind()
}

fun HintField.toHintView(
    context: Context,
    onButtonClicked: (Any?) -> Unit = {}
) =
    HintView(context)
        .also {
            it.hintField = this
            it.setVisible(!isHidden)
            it.onButtonClicked = onButtonClicked
            it.setLayoutParams(context)
        }

fun HistoryField.toHistoryView(
    context: Context
) = ArrayList<Any>().apply {
    values.forEachIndexed { index, historyField ->
        val historyView = HistoryView(context)

        updateBinding(historyView, historyField)
        // Only the first history entry gets a top margin.
        historyView.setLayoutParams(context, topMargin = index == 0)
        this@apply.add(historyView)
    }
}

private fun updateBinding(
    historyView: HistoryView,
    historyField: HistoryFieldOption
) = historyView.apply {
    binding.item = historyField

    val style =
        if (historyField.isCompleted) {
            R.style.TextAppearance_Dari_Title
        } else {
            R.style.TextAppearance_Dari_SubTitleRegular_126
        }

    binding.TVStageName.setTextAppearance(style)

    if (historyField.tasks.isNotEmpty()) {
        // Tasks are grouped by assignee, one task view per assignee
        val map = mutableMapOf<String, MutableList<HistoryTask>>()
        historyField.tasks.forEach {
            map.getOrPut(it.assigneeName) { mutableListOf() }.add(it)
        }
        map.forEach { (t, u) ->
            val taskView = HistoryTaskView(context)

            if (u[0].assigneeName.isNotEmpty()) {
                taskView.binding.TVName.setVisible(true)
                taskView.binding.TVName.text = u[0].assigneeName
            } else {
                taskView.binding.TVName.setVisible(false)
            }

            u.forEach {
                val taskStatusView = HistoryTaskStatusView(taskView.context)
                (taskStatusView.binding.TVStatus.compoundDrawablesRelative[0].tint(
                    ContextCompat.getColor(taskStatusView.binding.root.context, it.status.getStatusColor())
                ))

                val status = if (it.status == ApplicationStepStatus.UNKNOWN) {
                    ApplicationStepStatus.REVIEW
                } else {
                    it.status
                }

                val statusName = taskStatusView.context.getString(status.getName())
                taskStatusView.binding.TVStatus.text = statusName
                // The end date is shown when present; otherwise the start date is shown.
                taskStatusView.binding.TVDate.text = it.endDate ?: it.startDate
                taskStatusView.setLayoutParams(taskStatusView.context, topMargin = false, horizontalMargin = false)
                taskView.binding.TasksLL.addView(taskStatusView)
            }

            taskView.setLayoutParams(context, topMargin = false)
            binding.fieldsLL.addView(taskView)
        }
    }

    // A stage that is not completed gets one toggle at build time, so it starts in the opposite
    // state from completed stages. Each tap on the root toggles it again.
    if (!historyField.isCompleted) {
        collapseExpand()
    }

    binding.mRoot.setOnClickListener {
        collapseExpand()
    }
}
