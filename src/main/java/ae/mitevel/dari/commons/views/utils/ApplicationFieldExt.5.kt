package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.LicenseUploadedDocumentSection
import ae.mitevel.dari.commons.views.application.RejectContractView
import ae.mitevel.dari.commons.views.application.ShowMoreView
import ae.mitevel.dari.commons.views.application.StaticListView
import ae.mitevel.dari.commons.views.application.ThinkPropView
import ae.mitevel.dari.commons.views.application.UploadedAppendixView
import ae.mitevel.dari.commons.views.application.UploadedDocumentSection
import ae.mitevel.dari.commons.views.application.WebView
import ae.mitevel.dari.commons.views.date.SelectTimeView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldData
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.RejectContractField
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.StaticListInfo
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ThinkPropField
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.WebViewField
import ae.mitevel.dari.core.local.entity.profession.DocumentStatus

import android.content.Context
import android.view.View

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * extension functions to create views and set layout params for different application fields
 */

fun RejectContractField.toRejectContractHeaderView(context: Context): RejectContractView {
    val rejectContractView = RejectContractView(context)
    rejectContractView.binding.TVTitle.text = title
    // A null icon or background leaves the view's own default in place.
    icon?.let { rejectContractView.binding.IVWarning.setImageResource(it) }
    background?.let { rejectContractView.binding.root.setBackgroundResource(it) }
    rejectContractView.setLayoutParams(context)
    return rejectContractView
}

fun ShowMoreField.toShowMoreView(
    context: Context,
    headerView: ApplicationGroupHeader?
): ShowMoreView {
    val showMoreView = ShowMoreView(context)
    // The header gets the limit and the starting state before the click handler exists. The
    // header's isShowMore stays the single source the view mirrors on each toggle.
    headerView?.initShowLimit = showLessLimit
    val showMore = this.showMore
    headerView?.isShowMore = showMore
    showMoreView.setShowMore(showMore)
    // Toggles the header between its limited and full list
    showMoreView.onShowMoreClick = {
        headerView?.let { header ->
            header.isShowMore = !header.isShowMore
            showMoreView.setShowMore(header.isShowMore)
        }
    }
    showMoreView.setLayoutParams(context)
    return showMoreView
}

fun StaticListInfo.toStaticListView(context: Context): ArrayList<Any> {
    // The result mixes a divider and the list view, divider first; callers must accept any item
    // type.
    return arrayListOf<Any>(context.dividerView()).apply {
        add(
            StaticListView(context).apply {
                binding.titleTV.text = title
                options = values
                setLayoutParams(context)
            }
        )
    }
}

/**
 * Only these properties are carried over; anything else on SuccessTextField keeps its own default.
 */
fun TextField.toSuccessTextField(): SuccessTextField =
    SuccessTextField(
        key = key,
        title = title,
        value = value,
        groupKey = groupKey,
        order = order,
        tag = tag,
        hint = hint,
        orientation = orientation,
        titleStyle = titleStyle,
        valueStyle = valueStyle,
        hiddenONullOrEmpty = hiddenONullOrEmpty
    )

fun ThinkPropField.toThinkPropView(context: Context): ThinkPropView {
        val view = ThinkPropView(context)
        view.thinkPropField = this
        view.bind(this)
        // Laid out without start or end margins, unlike the other views here.
        view.setLayoutParams(context, addStartMargin = false, addEndMargin = false)
        return view
}








fun TimeSelectionField.toTimeSelectView(
    context: Context,
    index: Int,
    allFields: List<ApplicationFieldData<*, *>>,
    onTimeSelected: (field: ApplicationFieldData<*, *>, selectedTime: Any?) -> Unit,
    onFetchFieldData: (field: ApplicationFieldData<*, *>) -> Unit
): SelectTimeView = SelectTimeView(context).apply {

    title = this@toTimeSelectView.title
    isMandatory = this@toTimeSelectView.isMandatory
    // Both callbacks report this field, not the view, so the caller can tell which time field
    // fired.
    this.onTimeSelected = { time -> onTimeSelected(this@toTimeSelectView, time) }
    this.onFetchFieldData = { onFetchFieldData(this@toTimeSelectView) }
    timeField = this@toTimeSelectView
    this.description = this@toTimeSelectView.description
    // Superseded by the showInlines check below; only the later call decides the final visibility.
    binding.descGroup.setVisible(!description.isNullOrBlank())
    binding.descTV.text = description
    isEnabled = this@toTimeSelectView.isEnabled
    setSelectedTime(this@toTimeSelectView.selectedTime)
    setVisible(!this@toTimeSelectView.isHidden)
    val showInlines = this@toTimeSelectView.showInlines
    binding.inlineErrorTV.setVisible(showInlines)
    // This overrides the visibility set a few lines up, so the description group shows only when
    // inline messages are enabled and a description is present; keep it after that line.
    binding.descGroup.setVisible(showInlines && !description.isNullOrBlank())
    setLayoutParams(context, index, allFields)

}

fun AddedAppendixField.toUploadedAppendixViews(
    context: Context,
    onViewAppendixListener: (view: View, field: ApplicationFieldData<*, *>) -> Unit?
): ArrayList<Any> {
    val list = arrayListOf<Any>()
    // Each value adds one appendix view followed by its divider, so n values give 2n items and an
    // empty list gives none.
    values.forEachIndexed { index, _ ->
        val viewList = arrayListOf<Any>()
        val divider = context.dividerView()
        UploadedAppendixView(context).also {
            it.appendixIndex = index
            it.field = this
            // The label is 1-based: appendixIndex 0 shows "1", 2 shows "3".
            it.binding.docNameTV.text = it.context.resources.getString(
                R.string.documentNumber, (it.appendixIndex + 1).toString()
            )
            it.onViewAppendixListener = onViewAppendixListener
            it.isEnabled = isEnabled
            it.setLayoutParams(context)
            viewList += it
        }
        viewList += divider
        list.addAll(viewList)
    }
    return list
}

fun UploadedDocumentField.toUploadedDocumentView(
    context: Context,
    allFields: List<ApplicationFieldData<*, *>>,
    index: Int,
    onViewDocumentListener: (ApplicationFieldData<*, *>, view: View) -> Boolean,
    onAddToInputField: (List<ApplicationFieldData<*, *>>, View) -> Unit?,
    onRemoveField: (ApplicationFieldData<*, *>, View) -> Unit?
): UploadedDocumentSection {

    // Both document sections inset their divider by the same 6dp resource.
    val padding = context.resources.getDimensionPixelSize(R.dimen._6dp)

    val divider = context.dividerView(padding)

    return UploadedDocumentSection(context).also { view ->
        view.index = index
        view.divider = divider
        view.allFields = allFields
        view.onViewDocumentListener = { field, docView -> onViewDocumentListener(field, docView) }
        view.onRemoveAddedDoc = onRemoveField

        view.onAddToInputField = { fields, docView -> onAddToInputField(fields, docView) }
        view.documentField = this

        view.bind(this)

    }
}

fun LicenseUploadedDocumentField.toUploadedLicenseDocumentView(
    context: Context,
    allFields: List<ApplicationFieldData<*, *>>,
    index: Int,
    onViewDocumentListener: (ApplicationFieldData<*, *>, view: View) -> Boolean,
    onAddToInputField: (List<ApplicationFieldData<*, *>>, View) -> Unit?,
    onRemoveField: (ApplicationFieldData<*, *>, View) -> Unit?
): View {

    // A hidden field still yields a View for the caller, but as a GONE placeholder, so no dates,
    // hint or section are built.
    if (isHidden)
        return View(context).apply {
            visibility = View.GONE
        }


    // Locale.US keeps the day/month/year digits and separators unlocalized whatever the device
    // language. A new formatter is made per call, so no SimpleDateFormat instance is shared
    // between calls.
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)


    val padding = context.resources.getDimensionPixelSize(R.dimen._6dp)
    val divider = context.dividerView(padding)
    val issueDateField =
        TextField(
            key = "",
            title = context.resources.getString(R.string.issue_date),
            value = issueDate?.let {
                simpleDateFormat.format(
                    it
                )
            },
            groupKey = this.groupKey
        )
    val expireDateField =
        TextField(
            key = "",
            title = context.resources.getString(R.string.expire_date),
            value = endDate?.let {
                simpleDateFormat.format(
                    it
                )
            },
            groupKey = this.groupKey
        )
    val referenceField =
        TextField(
            key = "",
            title = context.resources.getString(R.string.license_reference_number),
            value = referenceNumber,
            groupKey = this.groupKey
        )

    // An approved document gets no hint at all. Any other status gets a warning hint whose text is
    // empty when there is no error message, and which starts open exactly when that message is
    // null or blank.
    val statusMessage = if (documentStatus != DocumentStatus.APPROVED) {
        HintField(
            hint = documentErrorMessage.orEmpty(),
            groupKey = groupKey,
            hintType = HintType.WARNING,
            isOpen = documentErrorMessage.isNullOrBlank(),
        )
    } else null

    return LicenseUploadedDocumentSection(context).also { view ->
        view.index = index
        view.divider = divider
        view.referenceNumber = referenceField
        view.documentStatusMessage = statusMessage
        view.endDate = expireDateField
        view.issueDate = issueDateField
        view.allFields = allFields
        view.onViewDocumentListener = { field, docView -> onViewDocumentListener(field, docView) }
        view.onRemoveAddedDoc = onRemoveField

        view.onAddToInputField = { fields, docView -> onAddToInputField(fields, docView) }
        view.documentField = this

        view.bind(this)

    }
}

fun WebViewField.toWebView(context: Context): WebView {
    return WebView(context).also {
        it.applicationField = this
        // With no HTML the web view is left empty; otherwise the string is loaded as UTF-8
        // text/html.
        htmlText?.let { description ->
            it.loadData(
                description,
                "text/html",
                "UTF-8"
            )
        }
        it.setLayoutParams(context)
    }
}
