/*
 * Renders one buyer's entry with a 1-based heading and the buyer's name. It shows an add-POA
 * control only while that buyer has no POA data. Taps on the add background go to a replaceable
 * callback, and bind must be called again whenever the buyer or its POA data changes.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.BuyerAddPoaViewBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.POAData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class BuyerAddPOAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: BuyerAddPoaViewBinding =
        BuyerAddPoaViewBinding.inflate(LayoutInflater.from(context), this)
    var onAddPOAListener: () -> Unit = {}

    init {
        binding.addBtnBG.setOnClickListener {
            onAddPOAListener()
        }
    }

    fun bind(index: Int, buyer: BuyerData, data: POAData?) {
        binding.apply {
            // index is 0-based, so index 0 is shown as buyer 1.
            buyerIndexTV.text = resources.getString(R.string.buyer_index, (index + 1).toString())
            val isArabic = root.context.isArabic()
            nameTV.text = buyer.buyer.let {
                it.nameAr.ifArabic(isArabic).then(it.nameEn)
            }
            // Passing a non-null POAData hides the add control. Null is what offers adding one.
            addPOAGroup.setVisible(data == null)
        }
    }
}
