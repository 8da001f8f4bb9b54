/*
 * A tappable card that shows a time of day as "hh:mm a" and opens a TimePickerDialog to pick one.
 * A tap seeds the dialog from timeField's stored time, then the last picked value, then the view's
 * creation time. A confirmed pick goes through the selectedTime setter, which updates the label,
 * turns the stroke green and calls onTimeSelected, and then onFetchFieldData runs. rebind redraws
 * the label and visibility from timeField alone, without firing callbacks, and setEnabled recolors
 * the card and detaches or reattaches the stored click listener.
 */
package ae.mitevel.dari.commons.views.date

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetSelectTimeButtonBinding
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SelectTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    override val key: String?
        get() = timeField?.key

    internal val binding = WidgetSelectTimeButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Formats epoch millis in the device time zone on a 12-hour clock with a US AM/PM marker, so
     * 14:05 becomes "02:05 PM".
     */
    private val sdf = SimpleDateFormat("hh:mm a", Locale.US)
    /**
     * A null value clears the label but leaves the stroke color and skips onTimeSelected. Any
     * non-null value, even a repeat, recolors the stroke and fires the callback.
     */
    var selectedTime: Long? = null
        set(value) {
            field = value
            binding.dateTV.text = if (value == null) null else {
                binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.le_green))
                sdf.format(value)
            }
            if (value != null) {
                onTimeSelected.invoke(value)
            }
        }
    var description: String? = null
    var title: String? = null
    var isMandatory: Boolean = false
    var timeField: TimeSelectionField? = null
    var onTimeSelected: (Long) -> Unit = {}
    var onFetchFieldData: () -> Unit = {}
    private var clickListener: OnClickListener? = null

    init {
        // This is captured once at construction, so a view opened much later still starts from its
        // creation time unless a time was set.
        val defaultTime = Calendar.getInstance().time.time
        clickListener = OnClickListener {
            // Prefer the field's time, then the last picked one, then the creation time
            val startTime = timeField?.selectedTime ?: selectedTime ?: defaultTime

            val time = Time(System.currentTimeMillis())
            // Only hours and minutes are changed afterwards, so the date, seconds and millis of
            // startTime carry into the result. For example, 09:30:15 on a given day picked as
            // 17:45 gives 17:45:15 on that same day.
            time.time = startTime
            val onTimeSetListener: (Long) -> Unit = {
                selectedTime = it
                onFetchFieldData()
            }
            TimePickerDialog(
                context,
                R.style.DateTimePickerTheme,
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    time.hours = hourOfDay
                    time.minutes = minute
                    onTimeSetListener(time.time)
                },
                time.hours,
                time.minutes,
                false,
            ).apply {
                // The dialog is its own listener, and its positive-button handling is what
                // delivers the picked hour and minute to the OnTimeSetListener above.
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    context.getString(R.string.ok),
                    this
                )

                // Cancel only dismisses, so selectedTime and the callbacks are untouched.
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(R.string.cancel),
                    DialogInterface.OnClickListener { _, _ -> dismiss() }
                )
                show()
            }
        }
        setOnClickListener(clickListener)
    }

    override fun rebind() {
        // Builds a fresh formatter with the same pattern as sdf. Unlike the setter, it leaves
        // selectedTime and the stroke color unchanged.
        binding.dateTV.text = timeField?.selectedTime.let {
            if (it == null) {
                null
            } else {
                val format = SimpleDateFormat("hh:mm a", Locale.US)
                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = it
                format.format(calendar.time)
            }
        }
        // The view is hidden only when isHidden is true; a null field or null flag keeps it
        // visible.
        setVisible(timeField?.isHidden != true)
    }

    override fun setEnabled(enabled: Boolean) {
        // The stroke is black in both states, so toggling enabled replaces the green stroke a
        // selection had set.
        val (cardColor, strokeColor) = if (enabled) Pair(
            R.color.white,
            R.color.black
        ) else Pair(R.color.le_drawer_header_text, R.color.black)
        binding.card.apply {
            setCardBackgroundColor(
                ContextCompat.getColorStateList(context, cardColor)
            )
            setStrokeColor(
                ContextCompat.getColor(context, strokeColor)
            )
        }
        // Disabling removes the click listener and enabling attaches it again.
        if (!enabled) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener(clickListener)
        }
    }

    /**
     * A null title leaves the current title text as it is, and mandatory is then ignored. A
     * mandatory title gets a space and a colored asterisk appended.
     */
    fun setTitleAndMandatory(title: String?, mandatory: Boolean){
        title?.let {
            binding.titleTV.text = SpannableBuilder(context)
                .apply {
                    appendText(title, null)
                    if (mandatory) {
                        space()
                        appendText("*") { textColor(R.color.le_action_bar_button_text) }
                    }
                }
                .builder
        }
    }
}
