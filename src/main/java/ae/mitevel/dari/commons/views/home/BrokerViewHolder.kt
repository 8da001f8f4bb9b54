/*
 * Binds a Profession to a broker card and reports taps to the owner through onClick. The
 * constructor wires four click targets once, and bind later sets binding.item, which each listener
 * reads at tap time, so a recycled holder reports the profession it currently shows. The card
 * itself maps to ITEM, the message icon to EMAIL, the phone icon to PHONE and the copy icon to
 * SHARE.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.BrokerCardBinding
import ae.mitevel.dari.commons.views.home.BrokerAdapter.Companion.BrokerClickType
import ae.mitevel.dari.core.local.entity.profession.Profession

import android.view.LayoutInflater
import android.view.ViewGroup

class BrokerViewHolder(parent: ViewGroup, inflater: LayoutInflater, private val onClick: (Profession, BrokerClickType) -> Unit) :
    BaseViewHolder<BrokerCardBinding>(
        BrokerCardBinding.inflate(inflater, parent)
    ) {
    init {
        binding.root.setOnClickListener {
            // A tap before bind has run finds a null item and is dropped.
            binding.item?.let { item ->
                onClick.invoke(item, BrokerClickType.ITEM)
            }
        }
        binding.msgImg.setOnClickListener {
            binding.item?.let { item ->
                onClick.invoke(item, BrokerClickType.EMAIL)
            }
        }
        binding.phoneImg.setOnClickListener {
            binding.item?.let { item ->
                onClick.invoke(item, BrokerClickType.PHONE)
            }
        }
        binding.copyImg.setOnClickListener {
            binding.item?.let { item ->
                onClick.invoke(item, BrokerClickType.SHARE)
            }
        }

    }

    fun bind(item: Profession) {
        binding.item = item
    }
}
