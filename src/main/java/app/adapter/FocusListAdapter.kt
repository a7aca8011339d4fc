package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppListItemBinding
import model.FocusEntry

/**
 * Focus-list entries (focus list tab and the keyword and website pages). A tap checks or unchecks
 * an entry and shows the checks on every row; unchecking the last one hides them again.
 */
class FocusListAdapter(private val activity: FragmentActivity) :
    RecyclerView.Adapter<FocusListAdapter.ViewHolder>() {

    interface FocusSelectionListener {
        fun onItemToggled(list: MutableList<FocusEntry>?, changed: Boolean, position: Int, checked: Boolean)
        fun onSelectAllToggled(selected: Boolean)
    }

    class ViewHolder(val binding: AppListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: MutableList<FocusEntry> = ArrayList()
    private var listener: FocusSelectionListener? = null
    private var checkBoxesShown = false

    fun setSelectionListener(listener: FocusSelectionListener) {
        this.listener = listener
    }

    fun setList(list: List<FocusEntry>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    fun setFilteredList(list: List<FocusEntry>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    fun selectAll() {
        items.forEach { it.isSelected = true }
    }

    fun unselectAll() {
        items.forEach { it.isSelected = false }
    }

    fun showCheckBoxes() {
        checkBoxesShown = true
    }

    fun hideCheckBoxes() {
        checkBoxesShown = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AppListItemBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.appicon.visibility = View.GONE
        holder.binding.txtName.text = item.data
        holder.binding.cbApps.visibility = if (checkBoxesShown) View.VISIBLE else View.GONE
        holder.binding.cbApps.isChecked = item.isSelected
        val toggle = View.OnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@OnClickListener
            items[pos].isSelected = !items[pos].isSelected
            checkBoxesShown = true
            notifyDataSetChanged()
            listener?.onItemToggled(items, true, pos, items[pos].isSelected)
            if (items.none { it.isSelected }) {
                checkBoxesShown = false
                listener?.onSelectAllToggled(false)
            }
        }
        holder.binding.root.setOnClickListener(toggle)
        holder.binding.cbApps.setOnClickListener(toggle)
    }
}
