/*
 * Paged RecyclerView adapter that shows employees in data-bound rows and sends every click to one
 * callback. Rows are matched by userId and rebound only when the data-class equality reports a
 * change. The callback receives the clicked view together with the employee, so the caller can
 * tell row, edit, delete and reactivate taps apart.
 */
package ae.mitevel.dari.features.employee.list

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.features.employee.list.databinding.RowEmployeeBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class EmployeesAdapter(private val callback: (View, Employee) -> Unit) :
    BasePagedListAdapter<Employee>(
        areItemsTheSame = { old, new -> old.userId == new.userId },
        areContentsTheSame = { old, new -> old == new }
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): EmployeeVH {
        return EmployeeVH(parent, inflater, callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder's earlier bound employee in place.
        getItem(position)?.let {
            (holder as EmployeeVH).binding.item = it
        }
    }

    class EmployeeVH(
        parent: ViewGroup, inflater: LayoutInflater, callback: (View, Employee) -> Unit
    ) : BaseViewHolder<RowEmployeeBinding>(
        DataBindingUtil.inflate(
            inflater, R.layout.row_employee, parent, false
        )
    ) {
        init {
            // Listeners are attached once per holder and read binding.item when the click happens.
            // A recycled holder therefore reports whichever employee is bound at that moment, and
            // a click before any bind does nothing.
            binding.root.setOnClickListener { binding.item?.let { item -> callback(it, item) } }
            binding.btnEdit.setOnClickListener { binding.item?.let { item -> callback(it, item) } }
            binding.btnDelete.setOnClickListener {
                binding.item?.let { item ->
                    callback(it, item)
                }
            }
            binding.btnReactivate.setOnClickListener {
                binding.item?.let { item ->
                    callback(it, item)
                }
            }
        }
    }
}
