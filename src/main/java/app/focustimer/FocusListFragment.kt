/*
 * Shows the user's focus entries in a searchable list with multi-select delete, backed by the
 * activity-scoped BlocklistViewModel. Each emission of focusLive goes through onListChanged. That
 * method stores the list, hands it to the adapter, switches between the empty view and the list
 * views, and sends refresh broadcasts. Selection state lives in selectedCount, allSelected and
 * selectedItems. The adapter callbacks, the select-all tasks and the delete dialog all update
 * these fields and must keep them in step with the checkboxes and buttons. onViewCreated must run
 * before any click handler, since it creates the adapter, view model and preferences those
 * handlers use.
 */
package app.focustimer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.PurchasePrefs
import app.binding.FocusListBinding
import app.blocklist.BlocklistViewModel
import app.adapter.FocusListAdapter
import model.FocusEntry
import ads.FocusSessionRepository
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.ActivityAddFocusList
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ExecutionException

class FocusListFragment : Fragment() {
    lateinit var rootView: View
    /**
     * Number of checked entries. It drives the count label and whether the delete or add button
     * shows, and it is reset to 0 after a delete, a deselect-all or resetSelection.
     */
    var selectedCount = 0
    /**
     * Last full list from the view model, which the search filters and the select-all tasks scan.
     * It starts empty in onViewCreated, so a search or select-all before the first emission works
     * on no entries.
     */
    private lateinit var list: List<FocusEntry>
    private lateinit var adapterZed: FocusListAdapter
    /**
     * True when every entry is checked; it decides whether a tap on the select-all label selects
     * or clears.
     */
    var allSelected = false
    lateinit var binding: FocusListBinding
    var prefs: SharedPreferences? = null
    /**
     * Entries reported by the adapter callback or the select-all tasks; a delete removes only
     * those whose isSelected is still true.
     */
    var selectedItems: List<FocusEntry> = ArrayList()
    private lateinit var viewModel: BlocklistViewModel
    var helper: PurchasePrefs? = null

    /**
     * Re-filters on every edit, so each keystroke rebuilds the adapter's filtered list from list.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(s: Editable) {
            filterList(s.toString())
        }
    }

    private val listObserver = Observer<List<FocusEntry>> { list ->
        onListChanged(list)
    }

    /**
     * Asks for confirmation before deleting, and with nothing checked only shows a toast. Both
     * dialog buttons route to onDeleteConfirmed, which tells them apart by the button id.
     */
    private fun onDeleteClicked(view: View) {
        if (selectedCount > 0) {
            AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.txt_suretodelete))
                .setTitle(getString(R.string.txt_delete))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.txt_yes), this::onDeleteConfirmed)
                .setNegativeButton(getString(R.string.txt_no), this::onDeleteConfirmed).show()
        } else {
            Toast.makeText(activity, getString(R.string.txt_selectonitem), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, i: Int) {
        when (i) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Deletion goes through the view model, and the resulting focusLive emission
                // reaches onListChanged, which refreshes the adapter and sends the broadcasts.
                for (index in selectedItems.indices) {
                    if (selectedItems[index].isSelected) {
                        viewModel.deleteFocus(selectedItems[index])
                    }
                }
                Toast.makeText(activity, getString(R.string.txt_removed), Toast.LENGTH_SHORT).show()
                // Returns the screen to browse mode: the count label is cleared, the select-all
                // text is restored, checkboxes are hidden and the add button replaces delete.
                binding.selectedCountText.text = ""
                binding.selectAllText.text = getString(R.string.txt_selectall)
                adapterZed.unselectAll()
                binding.deleteButton.visibility = View.GONE
                binding.addButton.visibility = View.VISIBLE
                allSelected = false
                adapterZed.hideCheckBoxes()
                selectedCount = 0
                adapterZed.notifyDataSetChanged()
                dialog.dismiss()
            }

            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    private fun filterList(text: String) {
        val filteredList = ArrayList<FocusEntry>()
        // Matching is case-insensitive against the data (package name, URL or keyword), then the
        // type, then the date. The else-if chain adds each entry at most once. An empty query
        // matches every entry, so clearing the search restores the full list.
        val searchText = text.lowercase(Locale.ROOT)
        for (item in list) {
            if (item.data.lowercase(Locale.ROOT).contains(searchText)) filteredList.add(item) else if (item.type.lowercase(
                    Locale.ROOT
                ).contains(searchText)
            ) filteredList.add(item) else if (item.date.lowercase(Locale.ROOT).contains(searchText)
            ) filteredList.add(item)
        }
        // The adapter shows only the matches, while list keeps the full set for the next query.
        adapterZed.setFilteredList(filteredList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated and bound once here; every other method reaches the views through
        // binding.
        rootView = inflater.inflate(R.layout.fragment_focus_list, container, false)
        binding = FocusListBinding.bind(rootView)
        return binding.root
    }

    private fun onListChanged(list: List<FocusEntry>) {
        val size = list.size
        Log.d("sizeTesting", "size : " + list.size)
        // Publishes the size to the shared companion counter, so it reflects the last emission
        // seen by any instance.
        itemCount = size
        // A running FocusModeService reloads its focus apps, also after a delete on this tab.
        LocalBroadcastManager.getInstance(requireActivity())
            .sendBroadcast(Intent("refreshFocusEvents").putExtra("refreshListFocusApps", true))
        // The accessibility service reloads its focus keywords and websites, one flag per broadcast.
        LocalBroadcastManager.getInstance(requireActivity())
            .sendBroadcast(Intent("refreshEvents").putExtra("refreshListFocusKeyword", true))
        LocalBroadcastManager.getInstance(requireActivity())
            .sendBroadcast(Intent("refreshEvents").putExtra("refreshListFocusURL", true))
        // Example: size 0 shows only the empty view; size 1 shows the list and footer without the
        // header; size 3 also shows the header.
        if (size > 0) {
            // The header is only useful when there is more than one entry
            if (size >= 2) {
                binding.header.visibility = View.VISIBLE
            } else {
                binding.header.visibility = View.GONE
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.footer.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.footer.visibility = View.GONE
            binding.header.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        adapterZed.setList(list)
        // Stored so later searches and select-all runs work on the latest entries.
        this.list = list
    }

    private fun onAddButtonClicked(view: View?) {
        // Setting this flag before leaving makes onResume show the focus guide when the user comes
        // back.
        prefs?.edit()?.putBoolean("showFocusGuide", true)?.apply()
        // The add screen opens only from the showAd callback, which passes its goPro flag on to
        // openAddFocusList.
        FocusSessionRepository.getInstance().showAd(requireActivity()) { goPro -> openAddFocusList(goPro) }

    }

    private fun openAddFocusList(goPro: Boolean) {
        // When goPro is true, the helper's user action counter is set to 0 before the add screen
        // starts.
        if (goPro) {
            helper?.setUserActionCounter(0)
        }
        startActivity(
            Intent(
                requireActivity(),
                ActivityAddFocusList::class.java
            )
        )
    }

    private fun onSelectAllClicked(view: View?) {
        // Toggles between select-all and deselect-all based on allSelected, flipping the flag and
        // label first.
        if (!allSelected) {
            allSelected = true
            binding.selectAllText.text = getString(R.string.txt_unselectall)

            val selectAllTask = SelectAllTask(
                WeakReference<Context>(requireActivity()),
                WeakReference(binding),
                WeakReference(adapterZed)
            )
            // execute runs onPreExecute at once on this thread, and get then blocks until
            // doInBackground returns. So selectedItems and selectedCount are set before this
            // method ends, and onPostExecute, posted to the main thread, runs afterwards.
            selectAllTask.execute(list)

            try {
                val list = selectAllTask.get()
                selectedItems = list
                // Example: if selectAll flags all 4 entries, selectedCount becomes 4 and
                // onPostExecute shows txt_selecteditems followed by (4).
                selectedCount = selectedItems.size
            } catch (e: ExecutionException) {
                // On failure the exception is only printed, which leaves selectedItems and
                // selectedCount unchanged even though allSelected and the label have already
                // flipped.
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } else {
            allSelected = false
            binding.selectAllText.text = getString(R.string.txt_selectall)

            val deSelectAllTask = DeselectAllTask(
                WeakReference<Context>(requireActivity()),
                WeakReference(binding),
                WeakReference(adapterZed)
            )
            deSelectAllTask.execute(list)
            try {
                val list = deSelectAllTask.get()
                selectedItems = list
                // The count is set to 0 no matter how many entries the task returned.
                selectedCount = 0
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears any selection, for example when the page is hidden; with nothing checked it does
     * nothing and no task runs.
     */
    fun resetSelection() {
        if (selectedCount > 0) {
            allSelected = false
            binding.selectAllText.text = getString(R.string.txt_selectall)
            val deSelectAllTask = DeselectAllTask(
                WeakReference<Context>(requireActivity()),
                WeakReference(binding),
                WeakReference(adapterZed)
            )
            deSelectAllTask.execute(list)
            try {
                val list = deSelectAllTask.get()
                selectedItems = list
                selectedCount = 0
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // The observer was registered with the activity as lifecycle owner, so it is removed here.
        // Otherwise it would keep calling onListChanged, which touches binding and
        // requireActivity, after this fragment is destroyed.
        viewModel.focusLive.removeObserver(listObserver)
        binding.searchEditText.removeTextChangedListener(searchWatcher)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // prefs is set in onViewCreated, which runs before onResume; the null branch only hides
        // the guide.
        if (prefs != null) {
            if (prefs!!.getBoolean("showFocusGuide", false)) {
                binding.focusGuideView.visibility = View.VISIBLE
            } else {
                binding.focusGuideView.visibility = View.GONE
            }
        } else {
            binding.focusGuideView.visibility = View.GONE
        }
    }

    /**
     * Holds only weak references, so the task does not keep the activity, binding or adapter
     * alive, and each get may return null.
     */
    class DeselectAllTask(
        private val contextRef: WeakReference<Context>,
        private val bindingRef: WeakReference<FocusListBinding>,
        private val adapterRef: WeakReference<FocusListAdapter>
    ) : AsyncTask<List<FocusEntry>, Void, List<FocusEntry>>() {
        /**
         * Runs on the calling thread before the background step, clearing checks in the adapter
         * and hiding the checkboxes.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val context = contextRef.get()
            val adapter = adapterRef.get()
            adapter?.unselectAll()
            adapter?.hideCheckBoxes()
            adapter?.notifyDataSetChanged()
        }

        /**
         * Collects the entries of the passed list whose isSelected is still true after
         * onPreExecute; the caller stores this result in selectedItems.
         */
        override fun doInBackground(vararg items: List<FocusEntry>): List<FocusEntry> {
            val list: MutableList<FocusEntry> = ArrayList()
            for (item in items[0]) {
                if (item.isSelected) {
                    list.add(item)
                }
            }
            return list
        }

        override fun onPostExecute(modelList: List<FocusEntry>) {
            val context = contextRef.get()
            val binding = bindingRef.get()
            val adapter = adapterRef.get()
            // Resets the buttons and label only while the delete button is on screen.
            if (binding!!.deleteButton.isShown) {
                binding.selectedCountText.text = ""
                adapter!!.unselectAll()
                binding.deleteButton.visibility = View.GONE
                binding.addButton.visibility = View.VISIBLE
                binding.selectAllText.text = context?.getString(R.string.txt_selectall)
                adapter.hideCheckBoxes()
                adapter.notifyDataSetChanged()
            }
        }
    }

    class SelectAllTask(
        private val contextRef: WeakReference<Context>,
        private val bindingRef: WeakReference<FocusListBinding>,
        private val adapterRef: WeakReference<FocusListAdapter>
    ) : AsyncTask<List<FocusEntry>, Void, List<FocusEntry>>() {
        /**
         * Selects every row in the adapter and shows the checkboxes; the background scan then
         * reads the isSelected flags as they stand after this.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val context = contextRef.get()
            val adapter = adapterRef.get()
            adapter?.selectAll()
            adapter?.showCheckBoxes()
            adapter?.notifyDataSetChanged()
        }

        /**
         * Returns the flagged entries of the passed list; in onSelectAllClicked, the size of this
         * result becomes selectedCount.
         */
        override fun doInBackground(vararg items: List<FocusEntry>): List<FocusEntry> {
            val list: MutableList<FocusEntry> = ArrayList()

            for (item in items[0]) {
                if (item.isSelected) {
                    Log.d("testingListSelected", "is selected")

                    list.add(item)
                }
            }
            return list
        }

        override fun onPostExecute(listItems: List<FocusEntry>) {
            val binding = bindingRef.get()
            val context = contextRef.get()
            // With an empty result, for example from an empty list, the delete button and count
            // text stay as they were.
            if (!listItems.isEmpty()) {
                binding?.deleteButton?.visibility = View.VISIBLE
                binding?.selectedCountText?.text = context?.getString(R.string.txt_selecteditems) + "(" + listItems.size + ")"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same preferences file that onAddButtonClicked writes and onResume reads for
        // showFocusGuide.
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)

        // Scoped to the activity, so fragments of that activity share this view model and its
        // focusLive data.
        viewModel = ViewModelProvider(requireActivity()).get(BlocklistViewModel::class.java)
        list = ArrayList()

        adapterZed = FocusListAdapter(requireActivity())
        helper = PurchasePrefs(requireActivity())
        // With the activity as owner, the observer outlives this fragment's view, which is why
        // onDestroy removes it.
        viewModel.focusLive.observe(requireActivity(), listObserver)
        binding.searchEditText.addTextChangedListener(searchWatcher)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapterZed
        adapterZed.setSelectionListener(object : FocusListAdapter.FocusSelectionListener {
            override fun onItemToggled(
                list: MutableList<FocusEntry>?,
                isSelected: Boolean,
                position: Int,
                increase: Boolean
            ) {
                // Only callbacks with isSelected true update the count; increase tells whether a
                // row was checked or unchecked.
                if (isSelected) {
                    selectedItems = list!!
                    if (increase) {
                        // The increment is skipped once the count exceeds the size of the reported
                        // list.
                        if (selectedCount <= selectedItems.size) {
                            selectedCount++
                        }
                    }
                    if (!increase) {
                        if (selectedCount > 0) selectedCount--
                    }
                    // Example: with 3 entries, the count going from 2 to 3 switches the label to
                    // unselect all and sets allSelected; unchecking one gives 2 and restores
                    // select all.
                    if (selectedCount == list.size) {
                        binding.selectAllText.text = getString(R.string.txt_unselectall)
                        allSelected = true
                    } else {
                        binding.selectAllText.text = getString(R.string.txt_selectall)
                        allSelected = false
                    }
                    binding.selectedCountText.text =
                        getString(R.string.txt_selecteditems)+"(" + selectedCount+")"
                    Log.d("flagTesting", " flag : " + selectedCount)
                    // The count picks the mode: above 0 it shows the count and the delete button,
                    // and at 0 it brings back the add button.
                    if (selectedCount > 0) {
                        binding.selectedCountText.visibility = View.VISIBLE
                        binding.deleteButton.visibility = View.VISIBLE
                        binding.addButton.visibility = View.GONE
                    } else if (selectedCount == 0) {
                        binding.selectedCountText.visibility = View.GONE
                        binding.deleteButton.visibility = View.GONE
                        binding.addButton.visibility = View.VISIBLE
                    }
                }
            }

            // Selecting sets the count text to zero items and shows delete before the adapter
            // selects all; deselecting returns the screen to browse mode and zeroes the count.
            override fun onSelectAllToggled(selected: Boolean) {
                if (selected) {
                    binding.selectedCountText.text = getString(R.string.txt_selecteditems)+"(0)"
                    binding.deleteButton.visibility = View.VISIBLE
                    binding.addButton.visibility = View.GONE
                    adapterZed.selectAll()
                } else {
                    binding.selectedCountText.text = ""
                    adapterZed.unselectAll()
                    binding.deleteButton.visibility = View.GONE
                    binding.addButton.visibility = View.VISIBLE
                    binding.selectAllText.text = getString(R.string.txt_selectall)
                    adapterZed.hideCheckBoxes()
                    selectedCount = 0
                    adapterZed.notifyDataSetChanged()
                }
            }
        })
        // Click handlers are wired last, after the adapter, view model and prefs they rely on
        // exist.
        binding.addButton.setOnClickListener { v: View ->
            onAddButtonClicked(
                v
            )
        }
        binding.deleteButton.setOnClickListener { view: View ->
            onDeleteClicked(
                view
            )
        }
        binding.selectAllText.setOnClickListener { view: View ->
            onSelectAllClicked(
                view
            )
        }
    }

    /**
     * When the fragment stops being visible to the user, any checked entries are cleared.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            resetSelection()
        }
    }

    companion object {
        /**
         * Shared by all instances; it holds the size of the last list onListChanged received.
         */
        var itemCount = 0
    }
}
