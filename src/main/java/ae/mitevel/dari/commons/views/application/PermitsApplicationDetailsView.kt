/*
 * Renders a permit application summary: a title from the application type, a mortgage label, a
 * progress-status label with a tinted circle icon, and a column of download buttons with one
 * button per document. Each call to setDetailsField fills all of these from one
 * PermitApplicationDetailsField and rebuilds the buttons from scratch. Taps on a button are passed
 * back through onButtonClick with the bound field and that document's position in field.documents.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.PermitsApplicationDetailsViewBinding
import ae.mitevel.dari.commons.ui.extensions.getApplicationProgressStatusTextColor
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.views.button.DownloadMaterialButton
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.PermitApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.repos.application.getRemoteKey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class PermitsApplicationDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The property is read at tap time, not when the buttons are built, so assigning it after
     * setDetailsField still takes effect; the default ignores taps.
     */
    var onButtonClick: (field: ApplicationField, index: Int) -> Unit = { _, _ -> }

    val binding =
        PermitsApplicationDetailsViewBinding.inflate(LayoutInflater.from(context), this)

    fun setDetailsField(field: PermitApplicationDetailsField?) {
        // A null field leaves every child view exactly as an earlier call left it.
        field ?: return

        binding.apply {
            TVTitle.text = resources.getString(field.applicationType.getRemoteKey().getName())
            TVMortgaged.setVisible(field.isMortgage)
            TVApplicationStatus.apply {
                // For UNKNOWN the label is hidden, but its text and icon are still set below.
                setVisible(field.progressStatus != ApplicationProgressStatus.UNKNOWN)
                // A status without a name resource gives null text, which clears the label.
                text = field.progressStatus.getName()?.let {
                    resources.getString(it)
                }
                // The circle goes in the start slot (left in LTR, right in RTL) and is tinted with
                // the status colour.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_circle)?.apply {
                        tint(
                            ContextCompat.getColor(
                                context,
                                field.progressStatus.getApplicationProgressStatusTextColor()
                            )
                        )
                    },
                    null,
                    null,
                    null
                )
            }

            // Drafts show no documents: the container is hidden and also emptied below.
            val showDocuments = field.progressStatus != ApplicationProgressStatus.DRAFT

            downloadButtons.apply {
                setVisible(showDocuments)
                val buttonsHeight =
                    resources.getDimensionPixelSize(R.dimen.download_buttons_height)
                // Clearing first stops repeated calls from stacking duplicate buttons, and it
                // removes old buttons when the status is a draft.
                removeAllViews()
                // For drafts takeIf yields null, so the loop is skipped; for three documents the
                // buttons get indexes 0, 1 and 2 in list order.
                field.documents.takeIf { showDocuments }?.forEachIndexed() { index, document ->
                    addView(
                        DownloadMaterialButton(context).apply {
                            cornersRadius = resources.getDimensionPixelSize(R.dimen.radius_8)
                            setCornerRadius(cornersRadius)
                            textStyle = TextStyle.BOLD
                            setTitleStyle()
                            documentType = document.type
                            setTitle(document.title)
                            // The listener captures this call's field, so a tap reports the field
                            // that built the button even after a later rebind.
                            onClickListener = {
                                onButtonClick(field, index)
                            }
                        }, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            buttonsHeight
                        )
                    )
                }
            }
        }
    }
}
