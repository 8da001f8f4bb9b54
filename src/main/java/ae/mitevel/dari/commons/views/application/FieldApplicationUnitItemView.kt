/*
 * Shows one ApplicationUnitData entry as a row with an icon, title, value, registration number,
 * plot number, unit count and location. bind() stores the row index and fills the views. A tap
 * passes applicationUnitField and that index to onFieldItemClick. applicationUnitField is assigned
 * separately from bind(), and taps do nothing while it is null.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationBuildingUnitBinding
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class FieldApplicationUnitItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetApplicationBuildingUnitBinding =
        WidgetApplicationBuildingUnitBinding.inflate(LayoutInflater.from(context), this)
    var applicationUnitField: ApplicationUnitField? = null
    var onFieldItemClick: (ApplicationUnitField, Int) -> Unit = { _, i -> i }

    /**
     * Stays -1 until bind() runs, so an early tap reports -1 as the index.
     */
    var index: Int = -1

    init {
        setOnClickListener { applicationUnitField?.also { onFieldItemClick(it, index) } }
    }

    fun bind(applicationUnitData: ApplicationUnitData, index: Int) {
        this.index = index

        with(binding) {
            applicationUnitData.viewIcon?.let {
                IVProperty.setImageResource(it)
            }
            applicationUnitData.countViewBG?.let {
                TVUnitCount.setBackgroundResource(it)
            }
            titleTV.text = applicationUnitData.title
            valueTV.text = applicationUnitData.value

            // A missing registration number hides its text and the shared separator. The plot
            // number below does the same, so either value missing is enough to hide the separator.
            applicationUnitData.buildingRegNumber?.also {
                PRPTV.text = it
            } ?: run {
                PRPTV.setVisible(false)
                separatorView.setVisible(false)
            }
            applicationUnitData.plotNumber?.also {
                plotNumberTV.text = it
            } ?: run {
                plotNumberTV.setVisible(false)
                separatorView.setVisible(false)
            }

            applicationUnitData.unitCount?.also {
                // The room_count_unit string serves as a format pattern that is filled with
                // unitCount.
                TVUnitCount.text = root.context.getString(R.string.room_count_unit).format(it)
            } ?: TVUnitCount.setVisible(false)

            // Puts the arrow in the end-side compound slot of TVUnitCount. Passing 0 for the other
            // slots clears any drawables already there.
            applicationUnitData.countViewArrow?.also {
                TVUnitCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, it, 0)
            }

            applicationUnitData.location?.let {
                TVLocation.text = it
            } ?: TVLocation.setVisible(false)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
