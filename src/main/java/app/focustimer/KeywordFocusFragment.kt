/*
 * Shows the keyword entries from a shared BlocklistViewModel in a list and lets the user add,
 * search, multi-select and delete them. A LiveData observer feeds onKeywordsChanged, which stores
 * the latest list in keywordList and hands it to the adapter. The search watcher, the select-all
 * and deselect tasks, and the delete dialog all read that stored list or the selectedItems field.
 * The fields selectedCount, allSelected and selectedItems are shared between the adapter
 * callbacks, the dialog, the tasks and the host activity's back event. onViewCreated must run
 * before any handler, because it sets up the lateinit viewModel and adapter that every other
 * method uses.
 */
package app.focustimer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FocusListAdapter
import app.binding.FragmentAddKeywordFocusListBinding
import app.billing.PurchasePrefs
import app.blocklist.BlocklistViewModel
import model.FocusEntry
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.ActivityAddFocusList
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutionException

/**
 * The host activity reaches this fragment through OnEventListener.onEvent, which it uses to clear
 * the selection or close itself.
 */
class KeywordFocusFragment : Fragment(), ActivityAddFocusList.OnEventListener {

    /**
     * Bound to the inflated root in onCreateView; every UI update in this class goes through it.
     */
    lateinit var binding: FragmentAddKeywordFocusListBinding
    private lateinit var viewModel: BlocklistViewModel
    private lateinit var adapter: FocusListAdapter
    /**
     * Latest list delivered by the observer; filtering and the select/deselect tasks work from it
     * rather than from the adapter's current view.
     */
    private lateinit var keywordList: List<FocusEntry>
    /**
     * Entries reported as selected, either by the adapter callback or by a task result; only those
     * still flagged isSelected are deleted.
     */
    var selectedItems: List<FocusEntry> = ArrayList()
    /**
     * Running count of checked rows; its value decides whether the delete button shows and whether
     * saving is allowed.
     */
    var selectedCount = 0
    /**
     * Size of the last observed list, used for the free-tier limit of two keywords and shown in
     * the limit text.
     */
    var itemCount = 0
    /**
     * When true, new keywords are stored wrapped in slashes, for example "News" becomes "/news/".
     */
    var wholeWordMode = false
    /**
     * Drives the select-all button: false means the next tap selects everything, true means it
     * clears the selection.
     */
    var allSelected = false
    var subscription: PurchasePrefs? = null
    lateinit var rootView: View

    /**
     * Inflates the layout and binds it; the binding root is the same view as rootView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_add_keyword_focus_list, container, false)
        binding = FragmentAddKeywordFocusListBinding.bind(rootView)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment through a class-level setter on ActivityAddFocusList, so that
        // activity's events arrive in onEvent.
        ActivityAddFocusList.setOnEventListener(this)
        viewModel = ViewModelProvider(requireActivity()).get(BlocklistViewModel::class.java)
        keywordList = ArrayList()
        adapter = FocusListAdapter(requireActivity())
        subscription = PurchasePrefs(requireActivity())
        // The limit banner is hidden when either the premium or the lifetime purchase flag equals
        // 1, and shown otherwise.
        if (subscription!!.premiumPurchase == 1 || subscription != null && subscription!!
                .lifeTimePurchase == 1
        ) {
            binding.layoutLimit.visibility = View.GONE
        } else {
            binding.layoutLimit.visibility = View.VISIBLE
        }
        binding.upgradeButton.setOnClickListener { view: View? -> onUpgradeClicked(view) }


        // The observer is tied to the activity's lifecycle rather than the fragment's view, which
        // is why onDestroy removes it by hand.
        viewModel.getFocusByTypeLive("keyword")?.observe(
            requireActivity(), keywordObserver
        )
        binding.etSearch.addTextChangedListener(searchWatcher)
        binding.recycleViewKeywords.layoutManager = LinearLayoutManager(requireActivity())
        binding.recycleViewKeywords.adapter = adapter
        // Adapter callbacks keep the counters and buttons in step with the checkboxes the user
        // taps.
        adapter.setSelectionListener(object : FocusListAdapter.FocusSelectionListener {
            override fun onItemToggled(
                items: MutableList<FocusEntry>?,
                selectionChanged: Boolean,
                position: Int,
                check: Boolean
            ) {
                // Nothing changes unless the adapter reports that the selection actually changed.
                if (selectionChanged) {
                    selectedItems = items!!
                    if (check) {
                        if (selectedCount <= selectedItems.size) {
                            selectedCount++
                        }
                    }
                    if (!check) {
                        if (selectedCount > 0) {
                            selectedCount--
                        }
                    }

                    // With 3 items, checking the third one raises selectedCount to 3, which
                    // matches the list size, so the button flips to unselect-all.
                    if (selectedCount == items.size) {
                        binding.selectAll.text = getString(R.string.txt_unselectall)
                        allSelected = true
                    } else {
                        binding.selectAll.text = getString(R.string.txt_selectall)
                        allSelected = false
                    }
                    binding.txtSelected.text =
                        getString(R.string.txt_selecteditems) + "(" + selectedCount + ")"
                    Log.d("flagTesting", " flag : " + selectedCount)
                    // While any row is selected, saving is disabled and deleting is offered; at
                    // zero the two swap back.
                    if (selectedCount > 0) {
                        binding.txtSelected.visibility = View.VISIBLE
                        binding.deleteButton.visibility = View.VISIBLE
                        binding.saveButton.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(), R.drawable.bg_btn_round_disabled
                            )
                        )
                        binding.saveButton.isClickable = false
                        binding.saveButton.isEnabled = false
                    } else if (selectedCount == 0) {
                        binding.txtSelected.visibility = View.GONE
                        binding.deleteButton.visibility = View.GONE
                        binding.saveButton.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(), R.drawable.bg_btn_round
                            )
                        )
                        binding.saveButton.isClickable = true
                        binding.saveButton.isEnabled = true
                    }
                }
            }

            // A true flag asks the adapter to select every row; a false flag clears the selection,
            // hides the checkboxes and resets the count to 0.
            override fun onSelectAllToggled(flag: Boolean) {
                if (flag) {
                    binding.txtSelected.text = getString(R.string.txt_selecteditems) + "(0)"
                    binding.deleteButton.visibility = View.VISIBLE
                    binding.saveButton.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(), R.drawable.bg_btn_round_disabled
                        )
                    )
                    binding.saveButton.isClickable = false
                    binding.saveButton.isEnabled = false
                    adapter.selectAll()
                } else {
                    binding.txtSelected.text = ""
                    adapter.unselectAll()
                    binding.deleteButton.visibility = View.GONE
                    binding.saveButton.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(), R.drawable.bg_btn_round
                        )
                    )
                    binding.saveButton.isClickable = true
                    binding.saveButton.isEnabled = true
                    binding.selectAll.text = getString(R.string.txt_selectall)
                    adapter.hideCheckBoxes()
                    selectedCount = 0
                    adapter.notifyDataSetChanged()

                }
            }
        })

        // Tapping the label row flips the switch, so the whole-word option can be toggled from
        // either control.
        binding.txtAnywhere.setOnClickListener { view: View? -> onWholeWordRowClicked(view) }
        binding.switchAnyWhere.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onWholeWordChecked(
                buttonView,
                isChecked
            )
        }
        binding.saveButton.setOnClickListener { view: View? -> onAddKeywordClicked(view) }
        binding.deleteButton.setOnClickListener { view: View? -> onDeleteClicked(view) }
        binding.selectAll.setOnClickListener { view: View? -> onSelectAllClicked(view) }
    }

    // Clears the current selection first; with nothing selected, closes the host activity.
    override fun onEvent() {
        Log.d("backTest", "test : " + (ActivityAddFocusList.count == 0))
        // Acts only while the shared ActivityAddFocusList.count is 0; any other value leaves this
        // fragment untouched.
        if (ActivityAddFocusList.count == 0) {
            Log.d("backTest", "check 1")
            if (selectedCount > 0) {
                Log.d("backTest", "check 2")
                allSelected = false
                binding.selectAll.text = getString(R.string.txt_selectall)
                selectedCount = 0
                if (rootView != null && activity != null) {
                    Log.d("backTest", "check 3")
                    // Weak references let the task skip UI work if the activity, binding or
                    // adapter has been released by the time it runs.
                    val deselectTask = DeselectAllTask(
                        WeakReference(activity),
                        WeakReference(binding),
                        WeakReference(adapter)
                    )
                    deselectTask.execute(keywordList)
                    try {
                        // get() waits for the list built by doInBackground, so selectedItems is
                        // assigned before the task's onPostExecute runs on the main thread.
                        selectedItems = deselectTask.get()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (activity != null) {
                    activity!!.finish()
                }
            }
        }
    }

    /**
     * Only afterTextChanged does work, re-filtering on the full text after every edit.
     */
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            filterKeywords(s.toString())
        }
    }

    /**
     * Matches case-insensitively against the entry's data, type or date text. An empty query
     * matches every entry, because every string contains the empty string. The query "face" keeps
     * an entry whose data is "facebook". Since type is searched too, a query such as "key" keeps
     * every entry whose type is "keyword".
     */
    private fun filterKeywords(query: String) {
        val filteredList = ArrayList<FocusEntry>()
        for (i in keywordList.indices) {
            if (keywordList[i].data.lowercase()
                    .contains(query.lowercase()) || keywordList[i].type.lowercase()
                    .contains(query.lowercase()) || keywordList[i].date.lowercase()
                    .contains(query.lowercase())
            ) {
                filteredList.add(keywordList[i])
            }
        }
        // The filtered list goes to the adapter only; keywordList keeps the full set, so clearing
        // the search restores every row.
        adapter.setFilteredList(filteredList)
    }

    private val keywordObserver =
        Observer<List<FocusEntry>> { list: List<FocusEntry> -> onKeywordsChanged(list) }

    /**
     * Runs on every change to the stored keyword entries. It records the new size, tells other
     * components through a local broadcast that the keyword list changed, and adjusts the visible
     * sections.
     */
    private fun onKeywordsChanged(list: List<FocusEntry>) {
        val size = list.size
        Log.d("sizeTesting", "size : " + list.size)
        itemCount = size
        val intent = Intent("refreshEvents")
        intent.putExtra("refreshListFocusKeyword", true)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
        binding.txtLimit.text = " " + itemCount
        // The search bar appears only from 2 entries on. With 1 entry the list shows but search
        // stays hidden, and with 0 only the empty-state text shows.
        if (size > 0) {
            if (size >= 2) {
                binding.layoutSearch.visibility = View.VISIBLE
            } else {
                binding.layoutSearch.visibility = View.GONE
            }
            binding.recycleViewKeywords.visibility = View.VISIBLE
            binding.layoutSelect.visibility = View.VISIBLE
            binding.txtNoBlockList.visibility = View.GONE
        } else {
            binding.recycleViewKeywords.visibility = View.GONE
            binding.layoutSelect.visibility = View.GONE
            binding.layoutSearch.visibility = View.GONE
            binding.txtNoBlockList.visibility = View.VISIBLE
        }
        // The adapter gets the new list, and keywordList is replaced so later searches and tasks
        // see the same data.
        adapter.setList(list)
        keywordList = list
    }

    private fun onUpgradeClicked(view: View?) {
        startActivity(Intent(requireActivity(), ActivityPurchase::class.java))
    }

    private fun onWholeWordRowClicked(view: View?) {
        binding.switchAnyWhere.isChecked = !binding.switchAnyWhere.isChecked
    }

    private fun onWholeWordChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a change made while the switch itself is pressed updates wholeWordMode, so a change
        // to the switch made in code leaves the flag as it was.
        if (buttonView.isPressed) {
            wholeWordMode = isChecked
        }
    }

    /**
     * Checks run in order: empty input, then fewer than 3 characters, then more than 25, then the
     * free-tier limit. Only input that passes all four is stored.
     */
    private fun onAddKeywordClicked(view: View?) {
        val keyword =
            binding.edKeyword.text.toString()
        if (keyword.isEmpty()) {
            Toast.makeText(activity, getString(R.string.txt_input), Toast.LENGTH_SHORT).show()
        } else {
            // Length is counted before lowercasing. "ab" is rejected and "abc" is accepted; a
            // 26-character keyword is rejected, while one of exactly 25 is accepted.
            if (keyword.length < 3) {
                Toast.makeText(
                    activity, getString(R.string.txt_limit_keyword_below), Toast.LENGTH_SHORT
                ).show()
            } else {
                if (keyword.length > 25) {
                    Toast.makeText(activity, getString(R.string.txt_limit_keyword), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Without a purchase flag set to 1, a user who already has 2 or more keywords
                    // is sent to the purchase screen instead of adding a third.
                    if ((itemCount >= 2) && (subscription?.premiumPurchase != 1) && (subscription?.lifeTimePurchase != 1)) {
                        startActivity(Intent(requireActivity(), ActivityPurchase::class.java))
                    } else {
                        if (wholeWordMode) {
                            // The keyword is lowercased in both branches; only whole-word mode
                            // adds the surrounding slashes.
                            addKeyword("/" + keyword.lowercase() + "/")
                        } else {
                            addKeyword(keyword.lowercase())
                        }
                    }
                }
            }
        }
    }

    /**
     * The confirmation dialog appears only when something is selected; otherwise a toast asks the
     * user to pick an item.
     */
    private fun onDeleteClicked(view: View?) {
        if (selectedCount > 0) {
            // One listener serves both dialog buttons, and onDeleteConfirmed tells them apart by
            // the which value.
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                onDeleteConfirmed(
                    dialog, which
                )
            }
            val builder = AlertDialog.Builder(requireActivity())
            builder.setMessage(getString(R.string.txt_suretodelete))
            builder.setTitle(getString(R.string.txt_delete))
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setPositiveButton(getString(R.string.txt_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.txt_no), dialogClickListener).show()
        } else {
            Toast.makeText(activity, getString(R.string.txt_selectonitem), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The positive button deletes the selected entries and resets all selection UI and state to
     * match the cleared adapter. The negative button only dismisses the dialog. Any other button
     * value returns without dismissing it.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                for (blockEntry in selectedItems) {
                    // Entries in selectedItems that have since been unchecked are skipped.
                    if (blockEntry.isSelected) {
                        viewModel.deleteFocus(blockEntry)
                    }
                }
                Toast.makeText(activity, getString(R.string.txt_removed), Toast.LENGTH_SHORT).show()
                binding.txtSelected.text = ""
                binding.selectAll.text = getString(R.string.txt_selectall)
                adapter.unselectAll()
                binding.deleteButton.visibility = View.GONE
                binding.saveButton.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.bg_btn_round
                    )
                )
                binding.saveButton.isClickable = true
                binding.saveButton.isEnabled = true
                allSelected = false
                adapter.hideCheckBoxes()
                // The count and allSelected are reset here as well as in the adapter, so the next
                // tap on select-all selects again.
                selectedCount = 0
                adapter.notifyDataSetChanged()
            }

            DialogInterface.BUTTON_NEGATIVE -> {}
            else -> return
        }
        dialog.dismiss()
    }

    /**
     * Toggles on allSelected. Selecting takes its count from the size of the task's result, and
     * deselecting sets the count to 0 once the task's result arrives.
     */
    private fun onSelectAllClicked(view: View?) {
        if (!allSelected) {
            allSelected = true
            binding.selectAll.text = getString(R.string.txt_unselectall)
            val selectTask = SelectAllTask(
                WeakReference(requireActivity()),
                WeakReference(binding),
                WeakReference(adapter)
            )
            selectTask.execute(keywordList)
            try {
                selectedItems = selectTask.get()
                selectedCount = selectedItems.size
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } else {
            allSelected = false
            binding.selectAll.text = getString(R.string.txt_selectall)
            val deselectTask = DeselectAllTask(
                WeakReference(requireActivity()),
                WeakReference(binding),
                WeakReference(adapter)
            )
            deselectTask.execute(keywordList)
            try {
                selectedItems = deselectTask.get()
                selectedCount = 0
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * onPreExecute runs on the main thread, marks every adapter row selected and shows the
     * checkboxes. doInBackground then collects the flagged entries from the passed list, and
     * onPostExecute updates the buttons if any were found.
     */
    class SelectAllTask(
        weakReference: WeakReference<Context?>,
        weakReferenceBinding: WeakReference<FragmentAddKeywordFocusListBinding>,
        weakReferenceAdapter: WeakReference<FocusListAdapter>
    ) :
        AsyncTask<List<FocusEntry>, Void, List<FocusEntry>>() {
        private val binding: WeakReference<FragmentAddKeywordFocusListBinding>
        private val adapter: WeakReference<FocusListAdapter>
        private val context: WeakReference<Context?>

        init {
            context = weakReference
            binding = weakReferenceBinding
            adapter = weakReferenceAdapter
        }

        override fun onPreExecute() {
            super.onPreExecute()
            context.get()
            val listAdapter = adapter.get()
            if (listAdapter != null) {
                listAdapter.selectAll()
                listAdapter.showCheckBoxes()
                listAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Only the first list passed to execute is read; it returns the entries of that list whose
         * isSelected flag is set.
         */
        protected override fun doInBackground(vararg lists: List<FocusEntry>): List<FocusEntry> {
            val selectedlist = ArrayList<FocusEntry>()
            for (blockEntry in lists[0]) {
                if (blockEntry.isSelected) {
                    Log.d("testingListSelected", "is selected")
                    selectedlist.add(blockEntry)
                }
            }
            return selectedlist
        }

        override fun onPostExecute(listItems: List<FocusEntry>) {
            val binding = binding.get()
            val context = context.get()
            // With an empty result the buttons are left as they are; the binding may also have
            // been released, hence the null checks.
            if (listItems.isNotEmpty()) {
                if (binding?.deleteButton != null) {
                    binding.deleteButton.visibility = View.VISIBLE
                }
                if (binding?.saveButton != null) {
                    binding.saveButton.setBackgroundDrawable(
                        ContextCompat.getDrawable(context!!, R.drawable.bg_btn_round_disabled)
                    )
                }
                if (binding?.saveButton != null) {
                    binding.saveButton.isClickable = false
                }
                if (binding?.saveButton != null) {
                    binding.saveButton.isEnabled = false
                }
                if (binding?.txtSelected != null) {
                    binding.txtSelected.text =
                        context?.getString(R.string.txt_selecteditems) + "(" + listItems.size + ")"
                }
            }
        }
    }

    /**
     * Mirrors SelectAllTask: onPreExecute clears the adapter selection and hides the checkboxes.
     * The background step still returns any entries left flagged as selected.
     */
    class DeselectAllTask(
        weakReference: WeakReference<Context?>,
        weakReferenceBinding: WeakReference<FragmentAddKeywordFocusListBinding>,
        weakReferenceAdapter: WeakReference<FocusListAdapter>
    ) :
        AsyncTask<List<FocusEntry>, Void, List<FocusEntry>>() {
        private val context: WeakReference<Context?>
        private val binding: WeakReference<FragmentAddKeywordFocusListBinding>
        private val adapter: WeakReference<FocusListAdapter>

        init {
            context = weakReference
            binding = weakReferenceBinding
            adapter = weakReferenceAdapter
        }

        override fun onPreExecute() {
            super.onPreExecute()
            context.get()
            val listAdapter = adapter.get()
            if (listAdapter != null) {
                listAdapter.unselectAll()
                listAdapter.hideCheckBoxes()
                listAdapter.notifyDataSetChanged()
            }
        }

        protected override fun doInBackground(vararg lists: List<FocusEntry>): List<FocusEntry> {
            val selectedlist = ArrayList<FocusEntry>()
            for (blockEntry in lists[0]) {
                if (blockEntry.isSelected) {
                    selectedlist.add(blockEntry)
                }
            }
            return selectedlist
        }

        /**
         * The UI is reset only while the delete button is on screen, which is the state a prior
         * selection left it in.
         */
        override fun onPostExecute(listItems: List<FocusEntry>) {
            val context = context.get()
            val binding = binding.get()
            val listAdapter = adapter.get()

            if (binding?.deleteButton!!.isShown) {
                binding.txtSelected!!.text = ""
                listAdapter!!.unselectAll()
                binding.deleteButton!!.visibility = View.GONE
                binding.saveButton!!.setBackgroundResource(R.drawable.bg_btn_round)
                binding.saveButton!!.isClickable = true
                binding.saveButton!!.isEnabled = true
                binding.selectAll!!.text = context?.getString(R.string.txt_selectall)
                listAdapter.hideCheckBoxes()
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rejects a keyword that the view model already reports as stored, then inserts a new entry
     * with a random UUID, type "keyword", the date as dd-MM-yyyy, the current epoch milliseconds
     * as text, and two false flags.
     */
    fun addKeyword(keyword: String) {
        var toast: Toast? = null
        if (viewModel.hasEntryByData(keyword, true)) {
            toast = Toast.makeText(
                activity, getString(R.string.txt_alreadyadded),
                Toast.LENGTH_SHORT
            )
        } else {
            val blockEntry = FocusEntry(
                UUID.randomUUID().toString(),
                keyword,
                "keyword",
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.getDefault()
                ).format(Date()),
                System.currentTimeMillis().toString(),
                false,
                false
            )
            // On success the input is cleared and the method returns early. The toast shown at the
            // end therefore comes from either the duplicate branch or the catch branch, and both
            // of them assign it.
            try {
                viewModel.insertFocus(blockEntry)
                Toast.makeText(
                    activity, getString(R.string.txt_keywordadded),
                    Toast.LENGTH_SHORT
                ).show()
                binding.edKeyword.text.clear()
                return
            } catch (e: Exception) {
                toast =
                    Toast.makeText(activity, "Error : " + e.message, Toast.LENGTH_SHORT)
            }
        }
        toast!!.show()
    }

    /**
     * Does nothing when no row is selected; otherwise clears the selection the same way the
     * select-all button does.
     */
    fun resetSelection() {
        if (selectedCount > 0) {
            allSelected = false
            binding.selectAll.text = getString(R.string.txt_selectall)
            val deselectTask = DeselectAllTask(
                WeakReference(
                    requireActivity()
                ), WeakReference(binding), WeakReference(adapter)
            )
            deselectTask.execute(keywordList)
            try {
                selectedItems = deselectTask.get()
                selectedCount = 0
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both listeners were attached with longer-lived owners, so they are detached here before the
     * fragment goes away.
     */
    override fun onDestroy() {
        viewModel.getFocusByTypeLive("keyword")?.removeObserver(keywordObserver)
        binding.etSearch.removeTextChangedListener(searchWatcher)
        super.onDestroy()
    }

    /**
     * When a pager hides this fragment, any pending selection is cleared, so it does not carry
     * over when the fragment is shown again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            resetSelection()
        }
    }
}
