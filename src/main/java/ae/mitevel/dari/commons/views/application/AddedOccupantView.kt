/*
 * Shows an occupant field as a header above a list of added occupants, followed by an empty-state
 * row when a multi-unit field has no values. bind pushes the field's values, its removability and
 * its title into the adapters and header. rebind replays bind on the stored occupantField, so
 * callers must assign occupantField before calling it. Add clicks go to onAddListener, and remove
 * clicks are forwarded from the occupants adapter to onRemoveListener with the Int that adapter
 * supplies.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AddedOccupantFieldBinding
import ae.mitevel.dari.commons.views.adapter.AddOccupantEmptyAdapter
import ae.mitevel.dari.commons.views.adapter.AddedOccupantsAdapter
import ae.mitevel.dari.core.local.entity.application.OccupantField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

class AddedOccupantView @JvmOverloads constructor(
	context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView
{
	var occupantField : OccupantField? = null
	var onRemoveListener : (Int) -> Unit = {}
	var onAddListener : () -> Unit = {}
	private val binding : AddedOccupantFieldBinding = AddedOccupantFieldBinding.inflate(LayoutInflater.from(context), this)
	
	private val emptyAdapter = AddOccupantEmptyAdapter()
	private val addedOccupantsAdapter: AddedOccupantsAdapter = AddedOccupantsAdapter()
	init {
		// Occupant rows come first and the empty-state adapter follows them in the same list.
		binding.addedOccupantsRV.adapter = ConcatAdapter(addedOccupantsAdapter,emptyAdapter)
		binding.addedOccupantsRV.layoutManager = LinearLayoutManager(context)
		binding.addedOccupantsRV.addDividerDecorator(R.drawable.bg_divider)
		binding.headerAddBtnText.setOnClickListener { onAddListener.invoke() }
	}
	
	fun bind(field: OccupantField) {
		// Set first because the add-button visibility check below reads isEnabled.
		isEnabled = field.isEnabled
		
		addedOccupantsAdapter.onRemoveClickListener = {
			onRemoveListener(it)
		}
		// With canAddRemove false, the adapter is told rows cannot be removed.
		addedOccupantsAdapter.canRemove = field.canAddRemove
		addedOccupantsAdapter.submitList(field.values)
		
		val unitNumber = resources.getString(R.string.label_unit_number,field.propertyInfo.unitNumber)
		// Joins the formatted unit number label and the unit registration number, as in "<unit
		// label> - <registration number>".
		binding.titleTV.text = "$unitNumber - ${field.propertyInfo.unitRegistrationNumber}"
		binding.titleTV.setVisible(field.isMultiUnits)
		// The add button needs all three conditions: the view is enabled, the field has multiple
		// units, and adding or removing is allowed.
		binding.headerAddBtnText.setVisible(isEnabled && field.isMultiUnits && field.canAddRemove)
		val showEmpty = field.isMultiUnits && field.values.isEmpty()
		emptyAdapter.show = showEmpty
		emptyAdapter.notifyDataSetChanged()
	}
	
	override fun rebind() {
		// Does nothing until occupantField has been assigned.
		occupantField?.let {
			bind(it)
			emptyAdapter.show = it.isMultiUnits && it.values.isEmpty()
			emptyAdapter.notifyDataSetChanged()
		}
	}
	
	override val key: String?
        get() = occupantField?.key
	
}
