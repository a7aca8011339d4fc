/*
 * Keeps a list of installed apps in step with a table of rows through LiveData. The observer is
 * registered on the activity at construction; it indexes rows by package name and marks each app
 * selected when a row exists for it. Checking an app inserts a row with a random id, a date and a
 * millisecond time, and unchecking deletes the row. The next LiveData update then derives the
 * checks again. Subclasses supply loading, keying, inserting and deleting rows and the toggle
 * callback, and stopObserving detaches the observer.
 */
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Installed apps with a check each. A checked app is an "app" row ([E]) of its table; unchecking
 * removes that row.
 */
abstract class CheckedAppAdapter<E>(
    private val activity: FragmentActivity,
    list: List<AppInfoModel>,
    protected val viewModel: BlocklistViewModel
) : RecyclerView.Adapter<CheckedAppAdapter.ViewHolder>() {

    class ViewHolder(val binding: AppListItemBinding) : RecyclerView.ViewHolder(binding.root)

    protected var items: MutableList<AppInfoModel> = list.toMutableList()
    private var rows: Map<String, E> = emptyMap()
    /**
     * loadRows runs during base construction. It may use viewModel, which the base sets first, but
     * subclass properties are not yet initialised at that point.
     */
    private val rowsLive: LiveData<List<E>> = loadRows()
    private val rowsObserver = Observer<List<E>> { list ->
        rows = list.associateBy { dataOf(it) }
        /**
         * Replaces every local check with what the table holds. A check therefore survives an
         * update only if its row reached the table.
         */
        items.forEach { it.isSelected = rows.containsKey(it.packageName) }
        notifyDataSetChanged()
    }

    init {
        // With the activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed when it is destroyed.
        rowsLive.observe(activity, rowsObserver)
    }

    /** The table's "app" rows. */
    protected abstract fun loadRows(): LiveData<List<E>>
    protected abstract fun dataOf(row: E): String
    protected abstract fun insertRow(id: String, packageName: String, date: String, time: String)
    protected abstract fun deleteRow(row: E)

    /** Tells the screen that the app at [position] is now [checked]. */
    protected abstract fun onToggled(position: Int, checked: Boolean)

    protected fun stopObserving() {
        rowsLive.removeObserver(rowsObserver)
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

    protected fun setChecked(item: AppInfoModel, checked: Boolean) {
        item.isSelected = checked
        // A row is inserted only when none is known for the package, so selectAll adds nothing for
        // apps the table already holds.
        if (checked && !rows.containsKey(item.packageName)) {
            val now = System.currentTimeMillis()
            // The date is day-month-year formatted in the default locale, and time carries the
            // same instant as epoch milliseconds in decimal.
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(now))
            insertRow(UUID.randomUUID().toString(), item.packageName, date, now.toString())
        } else if (!checked) {
            // Unchecking an app that has no row does nothing.
            rows[item.packageName]?.let { deleteRow(it) }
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
            // The position is read at click time because the holder may have moved since it was
            // bound. NO_POSITION means the row is being removed, so the click is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@OnClickListener
            setChecked(items[pos], !items[pos].isSelected)
            // Only this row is redrawn. selectAll and deselectAll redraw nothing themselves and
            // rely on the observer's full refresh.
            notifyItemChanged(pos)
            onToggled(pos, items[pos].isSelected)
        }
        holder.binding.root.setOnClickListener(toggle)
        holder.binding.cbApps.setOnClickListener(toggle)
    }
}
