package ae.mitevel.dari.commons.views.date

import ae.mitevel.dari.R
import android.app.DatePickerDialog
import android.content.Context

import java.util.Calendar
import java.util.Date

/**
 * Shows a [DatePickerDialog] with a custom theme.
 *
 * @param context The context in which the dialog will be displayed.
 * @param initialDate The initial date to be displayed in the picker. If null, defaults to the current date.
 * @param minDate The minimum date that can be selected. If null, no minimum constraint is applied.
 * @param maxDate The maximum date that can be selected. If null, no maximum constraint is applied.
 * @param onDateSelected A lambda function that takes the selected [Date] as a parameter and
 *                       performs an action after the user selects a date.
 */
fun showDatePickerDialog(
    context: Context,
    initialDate: Date?,
    minDate: Date?,
    maxDate: Date?,
    onDateSelected: (Date) -> Unit
) {
    // Inside apply, `time` is the calendar's own current instant, so a null initialDate keeps
    // "now".
    val calendar = Calendar.getInstance().apply {
        time = initialDate ?: time
    }

    val datePickerDialog = DatePickerDialog(
        context,
        R.style.DatePickerDialogTheme,
        { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            // Month is zero-based in both DatePicker and Calendar, so it passes through unchanged.
            // Hour and minute stay as they were taken from initialDate or from now.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val selectedDate = calendar.time
            onDateSelected(selectedDate)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
    )
    // Date.time gives milliseconds since the epoch, which is the unit the picker expects.
    minDate?.let { datePickerDialog.datePicker.minDate = it.time }
    maxDate?.let { datePickerDialog.datePicker.maxDate = it.time }
    // The dialog is its own click listener, so the positive button reports the picked date to the
    // callback above.
    datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, context.getString(R.string.date_picker_done), datePickerDialog)
    datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, context.getString(
        R.string.date_picker_cancel)) { _, _ -> datePickerDialog.dismiss() }
    datePickerDialog.show()
}
