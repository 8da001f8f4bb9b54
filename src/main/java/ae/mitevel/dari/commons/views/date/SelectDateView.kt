/*
 * A tappable date field that shows a title (with a red asterisk when mandatory) and a dd/MM/yyyy
 * date, and opens a date picker when enabled. rebind copies the date, bounds, visibility and
 * enabled state from dateField, and the enabled state flows into setEnabled, which restyles the
 * card and attaches or removes the tap listener. A picked date goes through the selectedDate
 * setter, which formats the text, recolours the stroke and calls onDateSelected, and then
 * onFetchFieldData runs.
 */
package ae.mitevel.dari.commons.views.date

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetSelectDateButtonBinding
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SelectDateView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {
    internal val binding = WidgetSelectDateButtonBinding.inflate(LayoutInflater.from(context), this)
    // Locale.US keeps the digits ASCII whatever the device locale is.
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private var minDate: Date? = null
    private var maxDate: Date? = null
    var title: String? = null
        set(value) {
            field = value
            setTitleAndMandatory(value, isMandatory)
        }
    var description: String? = null
    var isMandatory: Boolean = false
        set(value) {
            field = value
            setTitleAndMandatory(title, value)
        }
    var selectedDate: Date? = null
        set(value) {
            field = value
            // A null value clears the text but leaves the stroke colour as it was, and
            // onDateSelected is called only for a non-null date.
            binding.dateTV.text = value?.let {
                binding.card.setStrokeColor(ContextCompat.getColor(context, ae.mitevel.dari.commons.views.R.color.express_passport_other_color))
                sdf.format(it)
            }
            if (value != null) onDateSelected(value)
        }

    var onDateSelected = {value: Date -> }
    var onFetchFieldData = {}
    var dateField: DateSelectionField? = null

    override fun rebind() {
        // Writes the text directly instead of through selectedDate, so onDateSelected does not
        // fire and selectedDate stays unchanged.
        binding.dateTV.text = dateField?.selectedDate?.let {
            sdf.format(it)
        }
        minDate = dateField?.minDate
        maxDate = dateField?.maxDate
        // The view is visible when there is no dateField or when isHidden is not true. It is
        // enabled only when dateField exists and isEnabled is true.
        setVisible(dateField == null || dateField?.isHidden != true)
        isEnabled = dateField?.isEnabled == true
    }

    override val key: String?
        get() = dateField?.key

    override fun setEnabled(enabled: Boolean) {
        // Enabled with a date gives a white card and an accent stroke. Enabled without a date
        // gives a white card and an outline stroke. Disabled gives a black card and an outline
        // stroke. Only selectedDate is checked, so a date shown only through rebind still gets the
        // outline stroke.
        val (bgColor, strokeColor) = if (enabled) if (selectedDate != null) {
            R.color.bg_white to ae.mitevel.dari.commons.views.R.color.express_passport_other_color
        } else {
            R.color.bg_white to R.color.seperators_and_outlines
        } else {
            R.color.bg_black to R.color.seperators_and_outlines
        }

        binding.card.apply {
            setCardBackgroundColor(ContextCompat.getColorStateList(context, bgColor))
            setStrokeColor(ContextCompat.getColor(context, strokeColor))
        }

        if (enabled) {
            // This is captured when setEnabled runs, not at tap time.
            val currentDate = Calendar.getInstance().time
            binding.rootView.setOnClickListener {
                // The field's date wins over the locally picked one; today is the fallback
                showDatePickerDialog(
                    context,
                    initialDate = dateField?.selectedDate ?: selectedDate ?: currentDate,
                    minDate = minDate,
                    maxDate = maxDate
                ) {
                    // The setter runs first, so onDateSelected fires before onFetchFieldData.
                    selectedDate = it
                    onFetchFieldData()
                }
            }
        } else {
            binding.rootView.setOnClickListener(null)
        }

        binding.dateIcon.setColorFilter(
            ContextCompat.getColor(
                context,
                if (enabled) ae.mitevel.dari.commons.views.R.color.primary
                else ae.mitevel.dari.commons.views.R.color.disabled
            )
        )
    }

    fun setTitleAndMandatory(title: String?, isMandatory: Boolean) {
        // A null title leaves the previous title text in place.
        if (title != null) {
            binding.titleTV.text = SpannableBuilder(context)
                .apply {
                    appendText(text = title, builderBlock = null)
                    if (isMandatory) {
                        space()
                        appendText(text = "*") {
                            textColor(ae.mitevel.dari.commons.views.R.color.red)
                        }
                    }
                }.builder
        }
    }
}
