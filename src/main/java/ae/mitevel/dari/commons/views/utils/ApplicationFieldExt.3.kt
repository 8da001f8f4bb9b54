package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.application.AddView
import ae.mitevel.dari.commons.views.application.AddedDocumentView
import ae.mitevel.dari.commons.views.application.AddedPOAView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddPropertyField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.DropdownWithInputField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.POAData
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

// Field padding, read once from the resources and reused afterwards
@JvmField
var paddingCached: Int? = null

/**
 * Lays the view out as a GridLayout cell. Width 0 with column weight 1 makes cells in a row share
 * the width equally, so a row with two columns gives each half.
 */
fun ConstraintLayout.setGridLayoutParams(context: Context, sideMargin: Int = 0, row: Int = 0, col: Int = 0, vertical: Boolean = true, horizental: Boolean = true, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT){

    val params = GridLayout.LayoutParams()
    params.rowSpec = GridLayout.spec(row)
    params.columnSpec = GridLayout.spec(col, 1f)
    params.width = 0
    params.height = height
    val marginValue = context.getMarginValue()

    // The vertical margin goes on both top and bottom, and the side margin on both start and end.
    // For example, a margin of 16 with sideMargin 8 gives 24 on each side.
    val topMarginValue = if (vertical) marginValue else 0
    val sideMarginValue = if (horizental) sideMargin + marginValue else 0

    params.setMargins(sideMarginValue, topMarginValue, sideMarginValue, topMarginValue)
    this.layoutParams = params

    // Fills the shared padding cache only, because grid cells always end up with zero padding.
    if (paddingCached == null) {
        paddingCached = context.resources.getDimensionPixelSize(R.dimen.padding_field_value)
    }
   this.setPadding(0,0,0,0)
}

/**
 * Precondition: index must be within fields. Any index after 0 reads the field before it, which
 * decides whether this view keeps its top margin.
 */
fun ViewGroup.setLayoutParams(context: Context, index: Int, fields: List<ApplicationField?>) {
    when {
        index == 0 -> {
            this.setLayoutParams(context)
        }
        // A previous text or date field with a blank description, or any dropdown or
        // added-buildings field, already leaves space below it, so the top margin is dropped. A
        // null previous field falls through to the default.
        fields[index - 1] is EditTextField && ((fields[index - 1] as EditTextField).description.isNullOrBlank()) -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )
        }
        fields[index - 1] is DateSelectionField && ((fields[index - 1] as DateSelectionField).description.isNullOrBlank()) -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )
        }
        fields[index - 1] is DropdownField -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )

        }
        fields[index - 1] is DropdownWithInputField -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )

        }

        fields[index - 1] is AddedBuildingsField -> {
            this.setLayoutParams(context, topMargin = false)
        }
        else -> {
            this.setLayoutParams(context)
        }
    }
}

/**
 * With endMargin false, both the start and end field margins become 0, leaving only startMargin at
 * the start. For example, with a margin of 16, startMargin 8 and endMargin false, the margins are
 * start 8, end 0, bottom 0.
 */
fun View.setLayoutParams(context: Context, topMargin: Boolean = true, useFieldPaddingRes: Boolean = false,endMargin: Boolean=true, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, startMargin: Int=0,topMarginValue:Int=0) {
    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, height)
    var marginValue = context.getMarginValue()

    val topValue = if (topMargin) marginValue  else 0
    if (!endMargin) marginValue = 0

    val startValue=marginValue+startMargin

    // topMarginValue is added even when topMargin is false.
    params.setMargins(startValue, topValue+topMarginValue, marginValue, 0)
    this.layoutParams = params
    // The padding is read from the first context seen and reused for every later view.
    if (paddingCached == null) {
        paddingCached =  context.resources.getDimensionPixelSize(R.dimen.padding_field_value)
    }
    // This is non-null here because it is assigned just above when missing.
    val padding = if (useFieldPaddingRes) paddingCached!! else 0
    this.setPadding(padding,padding,padding,padding)
}

internal fun ApplicationField.toAddView(context: Context, onAddToInputField: (field: ApplicationField?, value: Any?) -> Unit) = AddView(context).apply {
    applicationField = this@toAddView

    // Field types not listed here get no text or icon.
    when(this@toAddView) {
        is DocumentUploadField -> {
            this.setTextRes(R.string.add_document)
            this.setIconRes(R.drawable.ic_upload)
        }
        is AppendixField -> {
            this.setTextRes(R.string.add_event)
            this.setIconRes(R.drawable.ic_plus)
        }
        is OccupantField -> {
            this.setTextRes(R.string.add_occupant)
            this.setIconRes(R.drawable.ic_plus)
        }
        is AddPrimaryContactField -> {
            this.setTextRes(R.string.add_primary_contact)
            this.setIconRes(R.drawable.ic_plus)
        }
        is BuyerField -> {
            this.setTextRes(if ((this@toAddView as BuyerField).applicationType == WaiverMusataha) R.string.add_music_buyer else R.string.add_buyer)
            this.setIconRes(R.drawable.ic_plus)
        }
        is AddPropertyField -> {
            this.setTextRes(R.string.add_property)
            this.setIconRes(R.drawable.ic_plus)
        }
        else -> {

        }
    }
    // Adding always reports a null value; only the field identifies what to add.
    onAddClickListener = { onAddToInputField(it, null) }
    isEnabled = this@toAddView.isEnabled
    setVisible(!this@toAddView.isHidden)
    setLayoutParams(context)
}

fun MultipleInputApplicationField.toAddedDocumentView(context: Context,
                                                  inputIndex: Int,
                                                  onEditListener: (field: MultipleInputApplicationField?, value: Any?) -> Unit, fileName: String) =
    AddedDocumentView(context).apply {
        this.inputField = this@toAddedDocumentView
        this.index = inputIndex
        binding.apply {
            docNameTV.text = fileName
            docNameTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.vector_cancel
                ),
                null
            )
            // The extension is the text after the last dot. "report.pdf" gives "pdf" and
            // "a.tar.gz" gives "gz". A name with no dot gives null, and a trailing dot gives an
            // empty string.
            fileExtTV.text = fileName.lastIndexOf('.')
                .let { if (it >= 0) fileName.substring(startIndex = it + 1) else null }
        }
        // The value passed on removal is this view's index, so the caller knows which entry to
        // drop.
        onRemoveListener = { onEditListener(inputField, index) }
        isEnabled = this@toAddedDocumentView.isEnabled
        setVisible(!this@toAddedDocumentView.isHidden)
        setLayoutParams(context)
    }




fun MultipleInputApplicationField.toAddedPOAView(
    context: Context,
    onEditListener: (field: MultipleInputApplicationField?, value: Any?) -> Unit,
    onEditParty: (Int, Any?) -> Unit,
    onViewDocumentListener: (String?, Int) -> Unit
) =
    AddedPOAView(context).apply {
        // Requires at least one value and that the first value is POAData. Otherwise first() or
        // the cast throws.
        val poap = this@toAddedPOAView.values.first() as POAData

        field = this@toAddedPOAView

        // A single group, keyed by the group key of its first field
        val poaFieldValues = listOf(
            listOf(
                getInfoField(resources.getString(R.string.poaEnglishName),poap.poa.nameEn),
                getInfoField(resources.getString(R.string.poaArabicName),poap.poa.nameAr),
                getInfoField(resources.getString(R.string.poaEid),poap.poa.eid),

                getInfoField(resources.getString(R.string.poaNationality),ifArabic(poap.poa.nationalityAr,this.context.isAr()).then(poap.poa.nationalityEn)),
                getInfoField(resources.getString(R.string.poaEmail),poap.poa.email),
                getInfoField(resources.getString(R.string.poaPhoneNumber),poap.poa.phoneNumber)
            )
        )
            .associateBy {
                if (it.isEmpty()) "" else it[0].groupKey
            }

        poaFieldValues.toApplicationFieldsView(this.context, true, emptyList(), eidClickListener = this.onViewDocumentListener).onEach { view->
            if (view is ApplicationGroupHeader)
                view
            binding.otherInfoLL.addView(view)
        }



        onRemovePOA = { onEditListener(field, null) }
        onEditPOA = { index, value -> onEditParty(index, value) }
        this.onViewDocumentListener = onViewDocumentListener
        // The POA card is laid out with no start or end margin.
        setLayoutParams(context,endMargin = false)
    }
