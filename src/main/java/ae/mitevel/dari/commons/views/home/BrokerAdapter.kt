/*
 * Shows Profession items as BrokerViewHolder rows. The click callback given to the adapter goes to
 * every holder, which reports the tapped item together with a BrokerClickType.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.core.local.entity.profession.Profession
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Items are compared by id; contents are compared by equality.
 */
class BrokerAdapter(
	private val onClick: (Profession, BrokerAdapter.Companion.BrokerClickType) -> Unit
) : BaseListAdapter<Profession>(
	{ oldItem, newItem -> oldItem.id == newItem.id},
	{ oldItem, newItem -> oldItem == newItem }
) {
	
	// The cast holds because onCreateViewHolder ignores viewType and always builds a
	// BrokerViewHolder.
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as BrokerViewHolder).bind(getItem(position))
	}
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		inflater: LayoutInflater,
		viewType: Int
	): RecyclerView.ViewHolder = BrokerViewHolder(parent, inflater, onClick)
	
	companion object {
		// Tells the callback which part of a row was tapped, so one lambda can serve every action.
		enum class BrokerClickType {
			ITEM, PHONE, EMAIL, SHARE
		}
	}
	
}
