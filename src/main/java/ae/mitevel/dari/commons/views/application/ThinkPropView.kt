/*
 * Renders one ThinkPropField as a row made of an optional hint banner, an owner name block and a
 * three-column grid of title and value pairs. The constructor inflates the layout and sets up the
 * grid once. Each call to bind rebuilds these parts from the given field. rebind replays bind with
 * the stored thinkPropField, so callers must assign that property first, because bind never stores
 * it. Each part's visibility depends on isHidden, isReviewStep and whether the status is APPROVED.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.adapter.TextInfoAdapter
import ae.mitevel.dari.commons.views.adapter.TextInfoData
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationThinkPropItemBinding
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toHintView
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.ThinkPropField
import ae.mitevel.dari.core.local.entity.profession.ThinkPropStatus

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

class ThinkPropView : ConstraintLayout, ReBindableView {

    val binding: WidgetApplicationThinkPropItemBinding
    var thinkPropField: ThinkPropField? = null
    /**
     * Null until thinkPropField is assigned, since it is read from the stored field on every
     * access.
     */
    override val key: String? get() = thinkPropField?.key

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_application_think_prop_item, this)
        binding = WidgetApplicationThinkPropItemBinding.bind(this)
        // Extra info entries are laid out three per row.
        binding.extraInfoRV.layoutManager = GridLayoutManager(context, 3)
        binding.extraInfoRV.defaultConfigs()
        binding.extraInfoRV.setHasFixedSize(true)
    }

    fun bind(field: ThinkPropField) = with(binding) {
        ///////////fields/////////////////////////////////////
        val listOfViews = mutableListOf<View>()

        // When hintMsg is null, no hint view is built and listOfViews stays empty.
        field.hintMsg?.let {
            HintField(
                title = it,
                groupKey = field.groupKey,
                hintType = when (field.thinkPropStatus) {
                    // Only APPROVED gives a success hint; any other status, null included, gives a
                    // warning.
                    ThinkPropStatus.APPROVED -> HintType.SUCCESS
                    else -> HintType.WARNING
                },
            ).toHintView(fieldsLL.context).apply {
                setLayoutParams(context, topMargin = false)
                listOfViews.add(this)
            }
        }

        // Children are always cleared; a hint view is added only when one was built.
        fieldsLL.removeAllViews()
        if (listOfViews.isNotEmpty()) {
            fieldsLL.apply {
                removeAllViews()
                listOfViews.forEach {
                    removeView(it)
                    addView(it)
                }
            }
        }
        // The hint area stays hidden for hidden fields and during the review step, even when a
        // hint was added.
        fieldsLL.setVisible(!field.isHidden && !field.isReviewStep)

        // With a null party, the container's visibility and the owner name keep whatever an
        // earlier bind set.
        field.party?.let {
            container.setVisible(!field.isHidden && field.thinkPropStatus == ThinkPropStatus.APPROVED)
            TVOwnerName.text = it.partyName
        }

        // Layout params are applied to this view once per extra info entry
        field.partyExtraInfo.forEach {
            this@ThinkPropView.setLayoutParams(this@ThinkPropView.context)
        }
        // The grid shows only when there is at least one extra info entry, the field is not hidden
        // and its status is APPROVED.
        extraInfoRV.setVisible(field.partyExtraInfo.isNotEmpty() && !field.isHidden && field.thinkPropStatus == ThinkPropStatus.APPROVED)
        // A new adapter is made on every bind, so the grid never keeps items from a previous
        // field.
        val adapter = TextInfoAdapter().apply {
            show = true
            notifyDataSetChanged()
        }
        // Each extra info entry becomes one TextInfoData with the same title and value, in the
        // same order.
        adapter.submitList(
            field.partyExtraInfo.map {
                TextInfoData(
                    title = it.title, value = it.value
                )
            })
        extraInfoRV.adapter = adapter
    }

    override fun rebind() {
        // Does nothing while thinkPropField is null.
        thinkPropField?.let { bind(it) }
    }

}
