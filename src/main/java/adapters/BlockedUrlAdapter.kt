package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppListItemBinding
import model.BlocklistModel

/**
 * Keyword and website entries of the add screen. A tap checks or unchecks an entry and shows the
 * checks on every row (selection mode); unchecking the last one leaves selection mode.
 */
class BlockedUrlAdapter(private val activity: FragmentActivity) :
    RecyclerView.Adapter<BlockedUrlAdapter.ViewHolder>() {

    interface SelectionListener {
        fun onItemToggled(list: List<BlocklistModel>?, visibility: Boolean, count: Int, status: Boolean)
        fun onSelectAllToggled(toggle: Boolean)
    }

    class ViewHolder(val binding: AppListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<BlocklistModel> = ArrayList()
    private var listener: SelectionListener? = null
    private var selectionMode = false

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    fun setList(list: List<BlocklistModel>) {
        items = list
        notifyDataSetChanged()
    }

    fun setFilteredList(list: List<BlocklistModel>) {
        items = list
        notifyDataSetChanged()
    }

    fun selectAll() {
        items.forEach { it.isSelected = true }
    }

    fun unselectAll() {
        items.forEach { it.isSelected = false }
    }

    fun enableSelectionMode() {
        selectionMode = true
    }

    fun disableSelectionMode() {
        selectionMode = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AppListItemBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.appicon.visibility = View.GONE
        holder.binding.txtName.text = item.data
        holder.binding.cbApps.visibility = if (selectionMode) View.VISIBLE else View.GONE
        holder.binding.cbApps.isChecked = item.isSelected
        val toggle = View.OnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@OnClickListener
            items[pos].isSelected = !items[pos].isSelected
            selectionMode = true
            notifyDataSetChanged()
            listener?.onItemToggled(items, true, pos, items[pos].isSelected)
            if (items.none { it.isSelected }) {
                selectionMode = false
                listener?.onSelectAllToggled(false)
            }
        }
        holder.binding.root.setOnClickListener(toggle)
        holder.binding.cbApps.setOnClickListener(toggle)
    }
}
