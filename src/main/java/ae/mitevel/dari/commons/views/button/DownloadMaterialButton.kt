/*
 * Styles a MaterialButton as a download action with primary blue text, rounded corners, horizontal
 * padding and a file-download icon before the text. Its title and text appearance come from
 * documentType and textStyle. These are applied only when setTitle or setTitleStyle runs, so set
 * those fields first. Clicks report the current documentType.
 */
package ae.mitevel.dari.commons.views.button

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.TextStyle
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

class DownloadMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    internal var cornersRadius: Int

    var textStyle: TextStyle = TextStyle.REGULAR

    var documentType: GeneratedDocumentType = GeneratedDocumentType.CONTRACT

    var onClickListener: (GeneratedDocumentType) -> Unit = {}

    init {
        cornersRadius = context.resources.getDimensionPixelSize(R.dimen.Radius24)
        val padding8 = context.resources.getDimensionPixelSize(R.dimen.Size8)
        val colorPrimary = ContextCompat.getColor(context, R.color.palette_primary_blue)
        setTextAppearance(R.style.TextUi3_SemiBold)
        setPadding(padding8, 0, padding8, 0)
        setTextColor(colorPrimary)
        setCornerRadius(cornersRadius)
        // Replaces the appearance set just above. With the default REGULAR style, the else branch
        // applies TextStyle_Ui2_SemiBold.
        setTitleStyle()
        setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_file_download))
        iconGravity = ICON_GRAVITY_TEXT_START
        gravity = Gravity.CENTER
    }

    fun setTitle(@StringRes titleRes: Int) {

        // -1 means no explicit title. For example, documentType TITLE_DEED gives
        // download_title_deed, and any unlisted type gets the generic download string.
        val id = if (titleRes == -1) {
            when (documentType) {
                GeneratedDocumentType.CONTRACT -> R.string.download_contract
                GeneratedDocumentType.TITLE_DEED -> R.string.download_title_deed
                GeneratedDocumentType.DISPUTE_LETTER -> R.string.download_dispute_letter
                else -> R.string.download
            }
        } else {
            titleRes
        }
        setText(id)
    }

    fun setTitleStyle() {
        when (textStyle) {
            TextStyle.SEMI_BOLD -> setTextAppearance(R.style.TextUi3_SemiBold)
            TextStyle.BOLD -> setTextAppearance(R.style.TextUi4_Bold)
            else -> setTextAppearance(R.style.TextStyle_Ui2_SemiBold)
        }

    }

    init {
        // documentType is read at click time, so changing it after init changes what is reported.
        setOnClickListener {
            onClickListener.invoke(documentType)
        }
    }
}
