package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppListItemBinding

/**
 * Keyword and website entries with a check each. A tap checks or unchecks an entry and shows the
 * checks on every row (selection mode); unchecking the last one leaves selection mode.
 */
abstract class CheckedEntryAdapter<T>(private val activity: FragmentActivity) :
    RecyclerView.Adapter<CheckedEntryAdapter.ViewHolder>() {

    class ViewHolder(val binding: AppListItemBinding) : RecyclerView.ViewHolder(binding.root)

    protected var items: MutableList<T> = ArrayList()
    protected var selectionMode = false

    protected abstract fun dataOf(item: T): String
    protected abstract fun isChecked(item: T): Boolean
    protected abstract fun setChecked(item: T, checked: Boolean)

    /** Tells the screen that the entry at [position] is now [checked]. */
    protected abstract fun onToggled(position: Int, checked: Boolean)

    /** Tells the screen that no entry is checked any more. */
    protected abstract fun onNoneChecked()

    fun setList(list: List<T>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    fun setFilteredList(list: List<T>) = setList(list)

    fun selectAll() = items.forEach { setChecked(it, true) }

    fun unselectAll() = items.forEach { setChecked(it, false) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AppListItemBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.appicon.visibility = View.GONE
        holder.binding.txtName.text = dataOf(item)
        holder.binding.cbApps.visibility = if (selectionMode) View.VISIBLE else View.GONE
        holder.binding.cbApps.isChecked = isChecked(item)
        val toggle = View.OnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@OnClickListener
            setChecked(items[pos], !isChecked(items[pos]))
            selectionMode = true
            notifyDataSetChanged()
            onToggled(pos, isChecked(items[pos]))
            if (items.none { isChecked(it) }) {
                selectionMode = false
                onNoneChecked()
            }
        }
        holder.binding.root.setOnClickListener(toggle)
        holder.binding.cbApps.setOnClickListener(toggle)
    }
}
