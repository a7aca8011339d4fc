/*
 * Ties CheckedEntryAdapter to FocusEntry, using each entry's data as the row text and its
 * isSelected flag as the check. showCheckBoxes and hideCheckBoxes only set selection mode and
 * redraw nothing, so the change appears at the next bind. Toggles and the all-clear event go to an
 * optional listener and are dropped while none is set.
 */
package app.adapter

import adapters.CheckedEntryAdapter
import androidx.fragment.app.FragmentActivity
import model.FocusEntry

/** Focus-list entries (focus list tab and the keyword and website pages). */
class FocusListAdapter(activity: FragmentActivity) : CheckedEntryAdapter<FocusEntry>(activity) {

    interface FocusSelectionListener {
        fun onItemToggled(list: MutableList<FocusEntry>?, changed: Boolean, position: Int, checked: Boolean)
        fun onSelectAllToggled(selected: Boolean)
    }

    private var listener: FocusSelectionListener? = null

    fun setSelectionListener(listener: FocusSelectionListener) {
        this.listener = listener
    }

    fun showCheckBoxes() {
        selectionMode = true
    }

    fun hideCheckBoxes() {
        selectionMode = false
    }

    override fun dataOf(item: FocusEntry) = item.data

    override fun isChecked(item: FocusEntry) = item.isSelected

    override fun setChecked(item: FocusEntry, checked: Boolean) {
        item.isSelected = checked
    }

    override fun onToggled(position: Int, checked: Boolean) {
        // Reports the full entry list, true, the position and the new check state.
        listener?.onItemToggled(items, true, position, checked)
    }

    override fun onNoneChecked() {
        listener?.onSelectAllToggled(false)
    }
}
