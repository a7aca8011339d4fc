/*
 * Ties CheckedEntryAdapter to BlocklistModel: each row shows the entry's data, and its check is
 * read from and stored in isSelected. Toggles and the all-clear event go to an optional
 * SelectionListener and are dropped while none is set.
 */
package adapters

import androidx.fragment.app.FragmentActivity
import model.BlocklistModel

/** Keyword and website entries of the add screen. */
class BlockedUrlAdapter(activity: FragmentActivity) : CheckedEntryAdapter<BlocklistModel>(activity) {

    interface SelectionListener {
        fun onItemToggled(list: List<BlocklistModel>?, visibility: Boolean, count: Int, status: Boolean)
        fun onSelectAllToggled(toggle: Boolean)
    }

    private var listener: SelectionListener? = null

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * Only sets the flag; rows show or hide their checks at their next bind.
     */
    fun enableSelectionMode() {
        selectionMode = true
    }

    fun disableSelectionMode() {
        selectionMode = false
    }

    override fun dataOf(item: BlocklistModel) = item.data

    override fun isChecked(item: BlocklistModel) = item.isSelected

    override fun setChecked(item: BlocklistModel, checked: Boolean) {
        item.isSelected = checked
    }

    override fun onToggled(position: Int, checked: Boolean) {
        // Passes the whole list, true, the toggled position in the count slot, and the new check
        // state.
        listener?.onItemToggled(items, true, position, checked)
    }

    override fun onNoneChecked() {
        listener?.onSelectAllToggled(false)
    }
}
