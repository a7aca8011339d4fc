package app.blocker.adapter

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
import model.BlocklistModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Installed apps with a check each. A checked app is an "app" row of tbl_blocklist; unchecking
 * removes that row.
 */
class AppBlockingAdapter(
    private val activity: FragmentActivity,
    private var items: MutableList<AppInfoModel>,
    private val viewModel: BlocklistViewModel
) : RecyclerView.Adapter<AppBlockingAdapter.ViewHolder>() {

    interface OnSelectionListener {
        fun onSelectionChanged(selectedItems: List<AppInfoModel>, changedFlag: Boolean, position: Int, isChecked: Boolean)
    }

    class ViewHolder(val binding: AppListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: OnSelectionListener? = null
    private var blocked: Map<String, BlocklistModel> = emptyMap()
    private val blockedLive: LiveData<List<BlocklistModel>> = viewModel.getBlocksByTypeLive("app")
    private val blockedObserver = Observer<List<BlocklistModel>> { rows ->
        blocked = rows.associateBy { it.data }
        items.forEach { it.isSelected = blocked.containsKey(it.packageName) }
        notifyDataSetChanged()
    }

    init {
        blockedLive.observe(activity, blockedObserver)
    }

    fun setOnSelectionListener(listener: OnSelectionListener) {
        this.listener = listener
    }

    fun clearListeners() {
        listener = null
        blockedLive.removeObserver(blockedObserver)
    }

    fun updateList(list: List<AppInfoModel>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    fun selectAll() {
        items.forEach { setChecked(it, true) }
    }

    fun deselectAll() {
        items.forEach { setChecked(it, false) }
    }

    fun applyPendingSelection(position: Int) {
        if (position in items.indices) {
            setChecked(items[position], true)
            notifyItemChanged(position)
        }
    }

    private fun setChecked(item: AppInfoModel, checked: Boolean) {
        item.isSelected = checked
        if (checked && !blocked.containsKey(item.packageName)) {
            val now = System.currentTimeMillis()
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(now))
            viewModel.insertBlock(BlocklistModel(UUID.randomUUID().toString(), item.packageName, "app", date, now.toString(), false, false))
        } else if (!checked) {
            blocked[item.packageName]?.let { viewModel.deleteBlock(it) }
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
