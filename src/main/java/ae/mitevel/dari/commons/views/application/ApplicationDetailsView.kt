/*
 * Compound view that inflates its own layout and, on each setDetailsField call, fills the title,
 * type, coloured status, initiator and submission date of one application. For a completed
 * application with documents, it also rebuilds one download button per document. A button click
 * reports the whole field and that document's index through onButtonClick. One date formatter in
 * the companion object is shared by every instance. A null field changes nothing, so the view
 * keeps whatever it showed before.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.ApplicationDetailsViewBinding
import ae.mitevel.dari.commons.ui.extensions.getApplicationProgressStatusTextColor
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.button.DownloadMaterialButton
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Locale

class ApplicationDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Fixed dd/MM/yyyy pattern with Locale.US, so the date keeps the same digits and order
         * whatever the device locale is.
         */
        private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }

    private val binding: ApplicationDetailsViewBinding
    /**
     * Defaults to a no-op. Button listeners read this property when clicked, so assigning it after
     * setDetailsField still takes effect.
     */
    var onButtonClick: (detailsField: ApplicationField, documentPosition: Int) -> Unit = {_,_ -> }

    init {
        LayoutInflater.from(context).inflate(R.layout.application_details_view, this)
        binding = ApplicationDetailsViewBinding.bind(this)
    }

    fun setDetailsField(field: ApplicationDetailsField?) {
        field?.let {
            with(binding) {
                with(root.context.resources) {
                    TVTitle.text = it.title
                    setVisible(TVTitle, it.title.isNotEmpty())
                    // A null type leaves the previous text in place rather than clearing it.
                    it.applicationType?.let { type ->
                        TVApplicationType.text = type
                    }
                    val statusString = it.progressStatus.getName()
                    // getName yields a string resource id or null. On null, the status text and
                    // its dot are not updated at all.
                    statusString?.let { status ->
                        TVApplicationStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(root.context, R.drawable.ic_circle)?.apply {
                                // The circle drawable is tinted with the colour tied to the
                                // progress status, so the dot matches the status. If getDrawable
                                // returns null, no start drawable is shown.
                                tint(
                                    ContextCompat.getColor(
                                        root.context,
                                        it.progressStatus.getApplicationProgressStatusTextColor()
                                    )
                                )
                            },
                            null,
                            null,
                            null
                        )
                        TVApplicationStatus.text = getString(status)
                    }

                    // Builds the initiated_by label, a colon, a space and the initiator's name,
                    // all semi-bold at medium size. Only the name uses the grey colour. The text
                    // is built even for an empty name and then hidden below.
                    TVInitiatedBy.text = SpannableBuilder(TVInitiatedBy.context).apply {
                        appendText(R.string.initiated_by) {
                            semiBold()
                            textColor(R.color.defaultTextColor)
                            textSize(R.dimen.medium)
                        }
                        appendText(":") {
                            semiBold()
                            textColor(R.color.defaultTextColor)
                            textSize(R.dimen.medium)
                        }
                        space()
                        appendText(it.applicationInitiator) {
                            semiBold()
                            textColor(R.color.grey_56_t)
                            textSize(R.dimen.medium)
                        }
                    }.builder
                    setVisible(TVInitiatedBy, it.applicationInitiator.isNotEmpty())

                    // Visibility is set from the date alone. With a null date the group is hidden
                    // but its old text is not cleared.
                    setVisible(submittedDateGroup, it.applicationSubmissionDate != null)
                    it.applicationSubmissionDate?.let { date ->
                        TVSubmittedDate.text = SpannableBuilder(context).apply {
                            appendText(context.getString(R.string.submitted_on, sdf.format(date))) {
                                semiBold()
                                textColor(R.color.defaultTextColor)
                                textSize(R.dimen.medium)
                            }
                        }.builder
                    }

                    // Buttons appear only when the status is COMPLETED and at least one document
                    // exists. Any other status hides the container.
                    val showButtons = it.progressStatus == ApplicationProgressStatus.COMPLETED && it.documents.isNotEmpty()
                    setVisible(downloadButtons, showButtons)
                    val contentHeight = getDimensionPixelSize(R.dimen.buttonContentHeight)
                    // The container is cleared on every call, so binding the same view again does
                    // not stack buttons. A non-completed field also drops the buttons from an
                    // earlier call.
                    downloadButtons.removeAllViews()
                    if (showButtons) {
                        it.documents.forEachIndexed { index, button ->
                            val downloadButton = DownloadMaterialButton(context)
                            downloadButton.documentType = button.type
                            downloadButton.setTitle(button.title)
                            button.viewStyle?.let { buttonStyle ->
                                buttonStyle.color?.let { textColor ->
                                    downloadButton.setTextColor(ContextCompat.getColor(downloadButton.context, textColor))
                                    // The same colour resource is reused as a colour state list
                                    // for the icon tint. The tint is assigned only when it differs
                                    // from the current one.
                                    ContextCompat.getColorStateList(downloadButton.context, textColor).also { buttonIconTint ->
                                        if (downloadButton.iconTint != buttonIconTint) {
                                            downloadButton.iconTint = buttonIconTint
                                        }
                                    }
                                }
                                // backgroundRes is read with getColor, so it must name a colour
                                // resource.
                                buttonStyle.backgroundRes?.let { backgroundRes ->
                                    downloadButton.setBackgroundColor(downloadButton.context.getColor(backgroundRes))
                                }
                            }
                            // index is the document's position in the list, so the third document
                            // reports 2. The field passed is the whole ApplicationDetailsField,
                            // not the single document.
                            downloadButton.onClickListener = { _ ->
                                onButtonClick.invoke(it, index)
                            }
                            // Each button spans the full width and uses the fixed pixel height
                            // read above.
                            downloadButtons.addView(downloadButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight))
                        }
                    }
                }
            }
        }
    }
}
