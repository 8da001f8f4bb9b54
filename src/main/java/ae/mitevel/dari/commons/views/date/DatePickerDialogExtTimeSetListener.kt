/*
 * Writes the chosen hour and minute into a shared java.sql.Time and reports its millisecond value.
 */
package ae.mitevel.dari.commons.views.date

import android.app.TimePickerDialog
import android.widget.TimePicker

import java.sql.Time

class DatePickerDialogExtTimeSetListener(
    private val time: Time,
    private val onTimeSelected: (Long) -> Unit
) : TimePickerDialog.OnTimeSetListener {
    /**
     * Changes the passed Time in place, so its holder sees the update.
     */
    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        time.hours = hour
        time.minutes = minute
        onTimeSelected(time.time)
    }
}
