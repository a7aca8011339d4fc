package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppListItemBinding
import app.blocklist.BlocklistViewModel
import model.AppInfoModel
import model.FocusEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Installed apps on the add-focus screen. A checked app is an "app" row of tbl_focus_blocklist;
 * unchecking removes that row.
 */
class FocusAppAdapter(
    private val activity: FragmentActivity,
    list: List<AppInfoModel>,
    private val viewModel: BlocklistViewModel
) : RecyclerView.Adapter<FocusAppAdapter.ViewHolder>() {

    interface SelectionListener {
        fun onSelectionChanged(selected: List<AppInfoModel>, isSelected: Boolean, position: Int, flag: Boolean)
    }

    class ViewHolder(val binding: AppListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: MutableList<AppInfoModel> = list.toMutableList()
    private var listener: SelectionListener? = null
    private var focused: Map<String, FocusEntry> = emptyMap()
    private val focusLive: LiveData<List<FocusEntry>> = viewModel.getFocusByTypeLive("app")
    private val focusObserver = Observer<List<FocusEntry>> { rows ->
        focused = rows.associateBy { it.data }
        items.forEach { it.isSelected = focused.containsKey(it.packageName) }
        notifyDataSetChanged()
    }

    init {
        focusLive.observe(activity, focusObserver)
    }

    fun setSelectionListener(listener: SelectionListener?) {
        this.listener = listener
    }

    fun release() {
        focusLive.removeObserver(focusObserver)
    }

    fun updateList(list: MutableList<AppInfoModel>) {
        items = list
        notifyDataSetChanged()
    }

    fun selectAll() {
        items.forEach { setChecked(it, true) }
    }

    fun deselectAll() {
        items.forEach { setChecked(it, false) }
    }

    private fun setChecked(item: AppInfoModel, checked: Boolean) {
        item.isSelected = checked
        if (checked && !focused.containsKey(item.packageName)) {
            val now = System.currentTimeMillis()
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(now))
            viewModel.insertFocus(FocusEntry(UUID.randomUUID().toString(), item.packageName, "app", date, now.toString(), false, false))
        } else if (!checked) {
            focused[item.packageName]?.let { viewModel.deleteFocus(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AppListItemBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.appicon.setImageDrawable(item.icon)
        holder.binding.txtName.text = item.name
        holder.binding.cbApps.isChecked = item.isSelected
        val toggle = View.OnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@OnClickListener
            setChecked(items[pos], !items[pos].isSelected)
            notifyItemChanged(pos)
            listener?.onSelectionChanged(items, true, pos, items[pos].isSelected)
        }
        holder.binding.root.setOnClickListener(toggle)
        holder.binding.cbApps.setOnClickListener(toggle)
    }
}
