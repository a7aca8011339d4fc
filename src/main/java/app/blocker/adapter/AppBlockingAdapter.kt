/*
 * Specialises CheckedAppAdapter to rows of type "app": loadRows supplies them as live data, dataOf
 * reads a row's package, insertRow and deleteRow pass changes to the view model, and onToggled
 * reports each toggle to the single registered listener.
 */
package app.blocker.adapter

import adapters.CheckedAppAdapter
import androidx.fragment.app.FragmentActivity
import app.blocklist.BlocklistViewModel
import model.AppInfoModel
import model.BlocklistModel

/** Installed apps of the app tab, checked when they are "app" rows of tbl_blocklist. */
class AppBlockingAdapter(
    activity: FragmentActivity,
    items: MutableList<AppInfoModel>,
    viewModel: BlocklistViewModel
) : CheckedAppAdapter<BlocklistModel>(activity, items, viewModel) {

    interface OnSelectionListener {
        fun onSelectionChanged(selectedItems: List<AppInfoModel>, changedFlag: Boolean, position: Int, isChecked: Boolean)
    }

    private var listener: OnSelectionListener? = null

    fun setOnSelectionListener(listener: OnSelectionListener) {
        this.listener = listener
    }

    /**
     * Clears the listener and calls stopObserving, so no toggle callbacks reach a released host.
     */
    fun clearListeners() {
        listener = null
        stopObserving()
    }

    /**
     * Positions outside items are ignored; a valid one is marked checked and redrawn on its own.
     */
    fun applyPendingSelection(position: Int) {
        if (position in items.indices) {
            setChecked(items[position], true)
            notifyItemChanged(position)
        }
    }

    override fun loadRows() = viewModel.getBlocksByTypeLive("app")

    override fun dataOf(row: BlocklistModel) = row.data

    override fun insertRow(id: String, packageName: String, date: String, time: String) {
        viewModel.insertBlock(BlocklistModel(id, packageName, "app", date, time, false, false))
    }

    override fun deleteRow(row: BlocklistModel) {
        viewModel.deleteBlock(row)
    }

    override fun onToggled(position: Int, checked: Boolean) {
        // Sends the whole item list with changedFlag always true, plus the position and new state.
        listener?.onSelectionChanged(items, true, position, checked)
    }
}
