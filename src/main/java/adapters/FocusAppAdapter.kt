/*
 * Ties CheckedAppAdapter to focus rows of type "app" through BlocklistViewModel. Rows are loaded
 * live by that type and keyed by their data, which is the package name. New rows are inserted as
 * FocusEntry with both flags false and are deleted through the view model. Toggles go to an
 * optional listener, and release detaches the row observer.
 */
package adapters

import androidx.fragment.app.FragmentActivity
import app.blocklist.BlocklistViewModel
import model.AppInfoModel
import model.FocusEntry

/** Installed apps on the add-focus screen, checked when they are "app" rows of tbl_focus_blocklist. */
class FocusAppAdapter(
    activity: FragmentActivity,
    list: List<AppInfoModel>,
    viewModel: BlocklistViewModel
) : CheckedAppAdapter<FocusEntry>(activity, list, viewModel) {

    interface SelectionListener {
        fun onSelectionChanged(selected: List<AppInfoModel>, isSelected: Boolean, position: Int, flag: Boolean)
    }

    private var listener: SelectionListener? = null

    fun setSelectionListener(listener: SelectionListener?) {
        this.listener = listener
    }

    fun release() {
        stopObserving()
    }

    override fun loadRows() = viewModel.getFocusByTypeLive("app")

    override fun dataOf(row: FocusEntry) = row.data

    override fun insertRow(id: String, packageName: String, date: String, time: String) {
        // Arguments follow insertRow's order: random id, package name, the "app" type, date,
        // millisecond time, then two false flags.
        viewModel.insertFocus(FocusEntry(id, packageName, "app", date, time, false, false))
    }

    override fun deleteRow(row: FocusEntry) {
        viewModel.deleteFocus(row)
    }

    override fun onToggled(position: Int, checked: Boolean) {
        // Sends the full app list, true, the position and the new check state.
        listener?.onSelectionChanged(items, true, position, checked)
    }
}
