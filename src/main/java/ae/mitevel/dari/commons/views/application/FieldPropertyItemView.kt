/*
 * Shows one PropertyEntity as a single comma-separated line, with a remove button for the
 * AddPropertyField assigned to this view. bind() stores the row index, sets the text and sets the
 * button's visibility. Because that visibility depends on addPropertyField, assign the field
 * before binding. Tapping remove passes the field and index to onRemoveClickLister, and does
 * nothing while the field is null.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationPropertyItemBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.AddPropertyField
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class FieldPropertyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetApplicationPropertyItemBinding =
        WidgetApplicationPropertyItemBinding.inflate(LayoutInflater.from(context), this)

    var addPropertyField: AddPropertyField? = null
    var index: Int = -1

    init {
        binding.removeBtn.setOnClickListener {
            addPropertyField?.also { onRemoveClickLister(it, index) }
        }
    }

    fun bind(propertyEntity: PropertyEntity, index: Int) {
        this.index = index
        val isRTL = context?.isAr ?: false
        // Each name is picked in Arabic or English through ifArabic/then, based on isRTL. Null
        // parts are dropped and the rest are joined with ", ", so a plot number plus one name
        // yields "12, Name".
        binding.valueTV.text = listOf(
            propertyEntity.plotNumber,
            propertyEntity.communityNameAr.ifArabic(isRTL).then(
                propertyEntity.communityNameEn
            ),//community
            propertyEntity.districtNameAr.ifArabic(isRTL).then(
                propertyEntity.districtNameEn
            ), //district
            propertyEntity.municipalityNameAr.ifArabic(isRTL).then(
                propertyEntity.municipalityNameEn
            ) //municipality
        ).filterNotNull().joinToString { it }
        // Hidden when no field is assigned or when canRemove is false.
        binding.removeBtn.setVisible(addPropertyField?.canRemove ?: false)
    }

    var onRemoveClickLister: (AddPropertyField, Int) -> Unit = { _, i -> i }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
