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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FocusListAdapter
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.binding.FragmentAddUrlFocusListBinding
import app.blocklist.BlocklistViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import model.FocusEntry
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.ActivityAddFocusList
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutionException

/**
 * Implements the activity's event listener so ActivityAddFocusList can call onEvent on this
 * fragment after it registers itself in onViewCreated.
 */
class AddFocusUrlFragment : Fragment(), ActivityAddFocusList.OnEventListener {
    /**
     * Set in onViewCreated; a premium or lifetime flag equal to 1 lifts the five-entry limit in
     * onAddButtonClick and hides the limit banner.
     */
    var subscription: PurchasePrefs? = null
    private lateinit var adapterZed: FocusListAdapter
    /**
     * Latest URL entries from the observer; filterList and the select and deselect tasks read it.
     * It stays empty until the first emission.
     */
    private lateinit var list: List<FocusEntry>
    lateinit var rootView: View
    private lateinit var viewModel: BlocklistViewModel
    lateinit var binding: FragmentAddUrlFocusListBinding

    /**
     * Size of the most recent URL list emission; onAddButtonClick compares it against the limit of
     * 5.
     */
    var itemCount = 0
    var allSelected = false
    /**
     * Number of checked rows; any value above zero means selection mode, where save is disabled
     * and delete is shown.
     */
    var selectedCount = 0
    /**
     * Replaced by the adapter's list in onItemToggled and by the tasks' results; deleteSelected
     * removes only the entries here whose isSelected is true.
     */
    var selectedItems: MutableList<FocusEntry> = ArrayList<FocusEntry>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding wraps this same inflated view, so rootView and binding.root refer to one
        // object.
        rootView = inflater.inflate(R.layout.fragment_add_u_r_l_focus_list, container, false)
        binding = FragmentAddUrlFocusListBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setter is static on the activity, so the activity reaches this instance only through
        // this registration.
        ActivityAddFocusList.setOnEventListener(this)
        // Scoping to the activity makes this fragment share the view model and its LiveData with
        // anything else in the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(BlocklistViewModel::class.java)
        list = ArrayList()
        adapterZed = FocusListAdapter(requireActivity())
        subscription = PurchasePrefs(requireActivity())
        // The limit banner is hidden for premium and lifetime purchases
        binding.layoutLimit.visibility =
            (if ((subscription!!.getPremiumPurchase() == 1) || (subscription!!.getLifeTimePurchase() == 1)) View.GONE else View.VISIBLE) as Int
        binding.upgradeButton.setOnClickListener { this.openPurchase(it) }
        // Observers are tied to the activity's lifecycle, not the fragment's, so onDestroy removes
        // them by hand. That removal only matches if getFocusByTypeLive returns the same LiveData
        // object on the later call.
        viewModel.getFocusByTypeLive("app")?.observe(
            requireActivity(),
            appObserver
        )
        viewModel.getFocusByTypeLive("url")?.observe(
            requireActivity(),
            urlObserver
        )
        // The adapter starts empty and is filled by onUrlListChanged on the first emission.
        binding.recycleViewUrl.setLayoutManager(LinearLayoutManager(requireActivity()))
        binding.recycleViewUrl.setAdapter(adapterZed)
        binding.searchInput.addTextChangedListener(searchWatcher)
        adapterZed.setSelectionListener(object : FocusListAdapter.FocusSelectionListener {
            // True enters selection mode with the counter at "(0)", delete visible, save disabled
            // and checkboxes shown; it does not reset selectedCount.
            override fun onSelectAllToggled(listener: Boolean) {
                if (listener) {
                    binding.txtSelected.setText(getString(R.string.txt_selecteditems) + "(0)")
                    binding.deleteButton.setVisibility(View.VISIBLE)
                    binding.saveButton.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            (requireActivity() as Context),
                            R.drawable.bg_btn_round_disabled
                        )
                    )
                    binding.saveButton.setClickable(false)
                    binding.saveButton.setEnabled(false)
                    adapterZed.showCheckBoxes()
                } else {
                    // Leaving selection mode resets the label, the adapter's checks and
                    // selectedCount, then redraws every row.
                    binding.txtSelected.setText("")
                    adapterZed.hideCheckBoxes()
                    binding.deleteButton.setVisibility(View.GONE)
                    binding.saveButton.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            (requireActivity() as Context),
                            R.drawable.bg_btn_round
                        )
                    )
                    binding.saveButton.setClickable(true)
                    binding.saveButton.setEnabled(true)
                    binding.selectAll.setText(getString(R.string.txt_selectall))
                    adapterZed.unselectAll()
                    selectedCount = 0
                    adapterZed.notifyDataSetChanged()
                }
            }

            // Only acts when flag is true; selectedItems becomes the adapter's list and the
            // counter moves by one per toggle. Example: with 3 rows and 2 already checked,
            // checking the third gives selectedCount 3, which equals the size, so the label
            // switches to unselect-all and the text reads "(3)".
            override fun onItemToggled(
                listItems: MutableList<FocusEntry>?,
                flag: Boolean,
                position: Int,
                isSelected: Boolean
            ) {
                if (flag) {
                    selectedItems = listItems!!
                    if (isSelected) {
                        if ((selectedCount <= selectedItems.size)) {
                            selectedCount++
                        }
                    }
                    // The decrement is guarded so the count never drops below zero.
                    if (!isSelected && selectedCount > 0) {
                        selectedCount--
                    }
                    if (selectedCount == selectedItems.size) {
                        binding.selectAll.setText(getString(R.string.txt_unselectall))
                        allSelected = true
                    } else {
                        binding.selectAll.setText(getString(R.string.txt_selectall))
                        allSelected = false
                    }
                    binding.txtSelected.setText(
                        getString(R.string.txt_selecteditems) + "(" + selectedCount + ")"
                    )
                    Log.d("flagTesting", " flag : " + selectedCount)
                    // Save stays disabled while any row is checked, so adding a URL cannot happen
                    // in selection mode.
                    if (selectedCount > 0) {
                        binding.txtSelected.setVisibility(View.VISIBLE)
                        binding.deleteButton.setVisibility(View.VISIBLE)
                        binding.saveButton.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                (requireActivity() as Context),
                                R.drawable.bg_btn_round_disabled
                            )
                        )
                        binding.saveButton.setClickable(false)
                        binding.saveButton.setEnabled(false)
                    } else if (selectedCount == 0) {
                        binding.txtSelected.setVisibility(View.GONE)
                        binding.deleteButton.setVisibility(View.GONE)
                        binding.saveButton.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                (requireActivity() as Context),
                                R.drawable.bg_btn_round
                            )
                        )
                        binding.saveButton.setClickable(true)
                        binding.saveButton.setEnabled(true)
                    }
                }
            }
        })
        // Each button delegates to a private method below; the View argument is just the
        // click-listener signature.
        binding.saveButton.setOnClickListener { this.onAddButtonClick(it) }
        binding.deleteButton.setOnClickListener { this.showDeleteDialog(it) }
        binding.selectAll.setOnClickListener { this.toggleSelectAll(it) }
    }

    /**
     * Ignores the items and only sends a local "receiverEvents" broadcast with
     * refreshListFocusApps, so registered receivers can reload the app list.
     */
    private fun onAppListChanged(listItems: List<FocusEntry>) {
        LocalBroadcastManager.getInstance(
            requireActivity() as Context
        )
            .sendBroadcast(Intent("receiverEvents").putExtra("refreshListFocusApps", true))
    }

    /**
     * Example: one entry gives itemCount 1 and limit text " 1", shows the list and select row, and
     * hides search, which needs at least 2 entries. Zero entries show only the empty-state text.
     * The refresh uses a different action, "refreshEvents", from the app-list broadcast.
     */
    private fun onUrlListChanged(listItems: List<FocusEntry>) {
        val size: Int = listItems.size
        Log.d("sizeTesting", "size : " + listItems.size)
        itemCount = size as Int
        LocalBroadcastManager.getInstance(
            requireActivity() as Context
        )
            .sendBroadcast(Intent("refreshEvents").putExtra("refreshListFocusURL", true))
        binding.txtLimit.text = " " + itemCount
        if (size > 0) {
            if (size >= 2) {
                binding.layoutSearch.setVisibility(View.VISIBLE)
            } else {
                binding.layoutSearch.setVisibility(View.GONE)
            }
            binding.recycleViewUrl.setVisibility(View.VISIBLE)
            binding.layoutSelect.setVisibility(View.VISIBLE)
            binding.txtNoBlockList.setVisibility(View.GONE)
        } else {
            binding.recycleViewUrl.setVisibility(View.GONE)
            binding.layoutSelect.setVisibility(View.GONE)
            binding.layoutSearch.setVisibility(View.GONE)
            binding.txtNoBlockList.setVisibility(View.VISIBLE)
        }
        // The adapter gets the full list, and the same list is kept for filtering and the select
        // tasks.
        adapterZed.setList(listItems)
        list = listItems
    }

    /**
     * Rejects duplicates through hasEntryByData(url, true) before building anything. A new entry
     * gets a random UUID, today's date as dd-MM-yyyy in the default locale, the current millis as
     * a string, and both flags false.
     */
    private fun insertUrl(url: String) {
        val status = viewModel.hasEntryByData(url, true)
        Log.d("alreadyTesting", "status : " + status)
        if (status) {
            Toast.makeText(
                activity as Context?, getString(R.string.txt_alreadyadded), Toast.LENGTH_SHORT
            ).show()
            return
        }
        val id = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        val todayDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val createdAt = timestamp.toString()
        val urlEntry = FocusEntry(id, url, "url", todayDate, createdAt, false, false)
        try {
            // Only exceptions thrown synchronously by insertFocus reach the catch; the input field
            // is cleared only when no exception occurred.
            viewModel.insertFocus(urlEntry)

            Toast.makeText(activity as Context?, "URL added successfully", Toast.LENGTH_SHORT)
                .show()
            binding.urlInput.text.clear()
        } catch (e: Exception) {
            Toast.makeText(activity as Context?, "Error : " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    // Clears an active selection first; with nothing selected the activity is closed
    override fun onEvent() {
        // This only acts when ActivityAddFocusList.count returns 1. The first event clears an
        // active selection and returns, and a later event with nothing selected finishes the
        // activity.
        if (ActivityAddFocusList.count == 1) {
            if (selectedCount > 0) {
                allSelected = false
                binding.selectAll.setText(getString(R.string.txt_selectall))
                selectedCount = 0
                if (rootView != null && activity != null) {
                    try {
                        // get() blocks this thread until doInBackground finishes, so selectedItems
                        // becomes the entries of list still marked selected at that point.
                        // Failures are only printed.
                        selectedItems = DeselectAllTask(
                            WeakReference<Context>(activity),
                            WeakReference(binding),
                            WeakReference(adapterZed)
                        ).execute(list).get()
                    } catch (e1: ExecutionException) {
                        e1.printStackTrace()
                    } catch (e1: InterruptedException) {
                        e1.printStackTrace()
                    }
                }
                // Returning here keeps the activity open, so a further event with nothing selected
                // is needed to finish it.
                return
            }
            activity?.finish()
        }
    }

    /**
     * Case-insensitive substring match on data, type and date, lowercased with Locale.ROOT. An
     * empty query matches every entry, restoring the full list. Entries created by insertUrl have
     * type "url", so typing "ur" matches them whatever their address.
     */
    private fun filterList(text: String) {
        val filteredList: MutableList<FocusEntry> = ArrayList()
        val size: Int = list.size
        for (i in 0..<size) {
            if (list.get(i).data.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                || list.get(i).type.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                || list.get(i).date.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
            ) {
                filteredList.add(list.get(i))
            }
        }
        // Only the adapter's displayed list changes; the stored list stays whole for later
        // searches.
        adapterZed.setFilteredList(filteredList)
    }

    /**
     * Both dialog buttons share one listener, and deleteSelected tells them apart by the which
     * value.
     */
    private fun showDeleteDialog(v: View) {
        if (selectedCount <= 0) {
            Toast.makeText(
                activity as Context?, getString(R.string.txt_selectonitem), Toast.LENGTH_SHORT
            ).show()
        } else {
            val listener = DialogInterface.OnClickListener { dialog, which ->
                this.deleteSelected(dialog, which)
            }
            AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.txt_suretodelete))
                .setTitle(getString(R.string.txt_delete))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.txt_yes), listener)
                .setNegativeButton(getString(R.string.txt_no), listener).show()
        }
    }

    /**
     * The which values -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Any
     * other value returns without dismissing the dialog.
     */
    fun deleteSelected(dialog: DialogInterface?, which: Int) {
        when (which) {
            // Negative button only dismisses the dialog
            -2 -> {
            }

            -1 -> {
                // Walks selectedItems and asks the view model to delete each entry flagged
                // isSelected; unflagged ones are skipped.
                var i = 0
                while (i < selectedItems.size) {
                    if (selectedItems.get(i).isSelected) {
                        viewModel.deleteFocus(selectedItems.get(i))
                    }
                    i++
                }
                Toast.makeText(activity as Context?, getString(R.string.txt_removed), Toast.LENGTH_SHORT)
                    .show()
                // Restores the normal, non-selection screen, as the adapter's deselect callback
                // does, after the deletions are requested.
                binding.txtSelected.setText("")
                binding.selectAll.setText(getString(R.string.txt_selectall))
                adapterZed.hideCheckBoxes()
                binding.deleteButton.setVisibility(View.GONE)
                binding.saveButton.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        (requireActivity() as Context),
                        R.drawable.bg_btn_round
                    )
                )
                binding.saveButton.setClickable(true)
                binding.saveButton.setEnabled(true)
                allSelected = false
                adapterZed.unselectAll()
                selectedCount = 0
                adapterZed.notifyDataSetChanged()
            }

            else -> return
        }
        // Reached for both buttons, so "no" and "yes" both close the dialog.
        dialog?.dismiss()
    }

    /**
     * Called when a pager or host changes this fragment's visibility; becoming hidden clears any
     * selection so it is not carried back.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            clearSelection()
        }
    }

    /**
     * Rejects empty or invalid input first. Then, at 5 or more entries without a premium or
     * lifetime flag of 1, it opens the purchase screen instead of adding. Example: itemCount 5
     * with both flags 0 goes to ActivityPurchase. A null subscription also counts as not
     * purchased, because null != 1 is true.
     */
    private fun onAddButtonClick(view: View?) {
        var url: String = binding.urlInput.text.toString()
        val toastMessage: String
        if (url.isEmpty() || !BlockerState.isValidUrl(url)) {
            Toast.makeText(
                activity as Context?, getString(R.string.txt_invalidurl), Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (itemCount >= 5 && (subscription?.getPremiumPurchase() != 1) && (subscription?.getLifeTimePurchase() != 1)) {
            startActivity(Intent(requireActivity(), ActivityPurchase::class.java))
            return
        }
        if (!url.contains("https://")) {
            if (itemCount >= 5) {
                Log.d("urlTesting", url)
            }
            var str: String
            val removeStart: String
            if (!url.contains("www.")) {
                removeStart = url
            } else {
                removeStart = url.removePrefix("www.").toString()
            }
            str = removeStart
            val removeStart2: String
            if (!str.contains("/")) {
                removeStart2 = str
            } else {
                removeStart2 = str.removeSuffix("/").toString()
            }
            str = removeStart2
            // The cleaned text is validated again, and text with a space is rejected. Each branch
            // that does not insert sets toastMessage, which is shown at the end.
            if (!BlockerState.isValidUrl(str)) {
                toastMessage = getString(R.string.txt_invalidurl)
            } else {
                if (!str.contains(" ")) {
                    insertUrl(str)
                    return
                }
                toastMessage = getString(R.string.txt_whitespace)
            }
        } else {
            url = url.substringAfter("//")
            Log.d("urlTesting", url)
            val removeStart3: String
            if (!url.contains("www.")) {
                removeStart3 = url
            } else {
                removeStart3 = url.removePrefix("www.").toString()
            }
            url = removeStart3
            val removeStart4: String
            if (!url.contains("/")) {
                removeStart4 = url
            } else {
                removeStart4 = url.removeSuffix("/").toString()
            }
            url = removeStart4
            Log.d("urlTesting", "final url to add : " + url)
            if (!BlockerState.isValidUrl(url)) {
                toastMessage = getString(R.string.txt_invalidurl)
            } else {
                if (!url.contains(" ")) {
                    insertUrl(url)
                    return
                }
                toastMessage = getString(R.string.txt_whitespace)
            }
        }
        // Reached only when the cleaned URL failed validation or contained whitespace.
        Toast.makeText(
            activity as Context?, toastMessage, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Flips allSelected and the label before running the task, so they stay flipped even if the
     * task fails. SelectAllTask checks every adapter row in onPreExecute, and selectedCount takes
     * the size of the returned list. Example: four entries that all end up flagged give a count of
     * 4.
     */
    private fun toggleSelectAll(view: View?) {
        Log.d("backTest", "select all : " + allSelected)
        if (!allSelected) {
            allSelected = true
            binding.selectAll.setText(getString(R.string.txt_unselectall))
            try {
                selectedItems = SelectAllTask(
                    WeakReference(requireActivity() as Context),
                    WeakReference(binding),
                    WeakReference(adapterZed)
                ).execute(list).get()
                selectedCount = selectedItems.size
            } catch (e1: ExecutionException) {
                e1.printStackTrace()
            } catch (e1: InterruptedException) {
                e1.printStackTrace()
            }
        } else {
            allSelected = false
            binding.selectAll.setText(getString(R.string.txt_selectall))
            try {
                selectedItems = DeselectAllTask(
                    WeakReference(requireActivity() as Context),
                    WeakReference(binding),
                    WeakReference(adapterZed)
                ).execute(list).get()
                selectedCount = 0
            } catch (e1: ExecutionException) {
                e1.printStackTrace()
            } catch (e1: InterruptedException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Does nothing when no row is selected; otherwise it performs the same reset as the deselect
     * path of toggleSelectAll.
     */
    private fun clearSelection() {
        if (selectedCount > 0) {
            allSelected = false
            binding.selectAll.setText(getString(R.string.txt_selectall))
            try {
                selectedItems = DeselectAllTask(
                    WeakReference(requireActivity() as Context),
                    WeakReference(binding),
                    WeakReference(adapterZed)
                ).execute(list).get()
                selectedCount = 0
            } catch (e1: ExecutionException) {
                e1.printStackTrace()
            } catch (e1: InterruptedException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Opens the same purchase screen that the limit check in onAddButtonClick starts.
     */
    private fun openPurchase(view: View) {
        startActivity(Intent(requireActivity(), ActivityPurchase::class.java))
    }

    /**
     * Observers bound to the activity would keep calling onUrlListChanged, which touches binding,
     * after this fragment is gone, so they are detached here.
     */
    override fun onDestroy() {
        viewModel.getFocusByTypeLive("app")
            ?.removeObserver(appObserver)
        viewModel.getFocusByTypeLive("url")
            ?.removeObserver(urlObserver)
        binding.searchInput.removeTextChangedListener(searchWatcher)
        super.onDestroy()
    }

    /**
     * Property initializers run at construction, so these exist before onViewCreated attaches them
     * and before onDestroy removes them.
     */
    private val searchWatcher: SearchTextWatcher = SearchTextWatcher()
    private val urlObserver: Observer<List<FocusEntry>> =
        Observer { items: List<FocusEntry> ->
            this.onUrlListChanged(
                items
            )
        }

    private val appObserver: Observer<List<FocusEntry>> =
        Observer { items: List<FocusEntry> ->
            this.onAppListChanged(
                items
            )
        }

    /**
     * Only afterTextChanged acts, re-filtering the adapter after every edit to the search field.
     */
    inner class SearchTextWatcher : TextWatcher {
        public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        public override fun afterTextChanged(s: Editable) {
            filterList(s.toString())
        }
    }

    /**
     * Holds only weak references so the task does not keep the fragment's context, binding or
     * adapter alive. onPreExecute checks every adapter row on the main thread, doInBackground
     * collects the flagged entries, and onPostExecute switches the buttons to selection mode.
     */
    class SelectAllTask(
        weakReference: WeakReference<Context>,
        weakReferenceBinding: WeakReference<FragmentAddUrlFocusListBinding>,
        weakReferenceAdapterZed: WeakReference<FocusListAdapter>
    ) :
        AsyncTask<List<FocusEntry>?, Void?, MutableList<FocusEntry>>() {
        val contextRef: WeakReference<Context>
        val bindingRef: WeakReference<FragmentAddUrlFocusListBinding>
        val adapterRef: WeakReference<FocusListAdapter>


        init {
            this.contextRef = weakReference
            this.bindingRef = weakReferenceBinding
            this.adapterRef = weakReferenceAdapterZed
        }

        override fun onPreExecute() {
            super.onPreExecute()
            contextRef.get()
            val adapter = adapterRef.get()
            adapter?.showCheckBoxes()
            adapter?.selectAll()
            adapter?.notifyDataSetChanged()
        }

        /**
         * params[0] is the single list passed to execute; only entries whose isSelected is true
         * are copied into the result.
         */
        override fun doInBackground(vararg params: List<FocusEntry>?): MutableList<FocusEntry> {
            val list: MutableList<FocusEntry> = ArrayList()
            Log.d("testingListSelected", "original size : " + params[0]?.size)
            var i = 0
            val size = params[0]!!.size
            while (i < size) {
                if (params[0]?.get(i)!!.isSelected) {
                    Log.d("testingListSelected", "is selected")
                    list.add(params[0]?.get(i)!!)
                } else {
                    Log.d("testingListSelected", "not selected")
                }
                i++
            }
            Log.d("testingListSelected", "size : " + list.size)
            return list
        }

        /**
         * An empty result leaves the screen unchanged. Otherwise the counter shows the result
         * size, for example "(3)" for three flagged entries.
         */
        override fun onPostExecute(listItems: MutableList<FocusEntry>) {
            val binding = bindingRef.get()
            val context = contextRef.get()
            if (!listItems.isEmpty()) {
                binding?.deleteButton?.setVisibility(View.VISIBLE)
                binding?.saveButton?.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.bg_btn_round_disabled
                    )
                )
                binding?.saveButton?.setClickable(false)
                binding?.saveButton?.setEnabled(false)
                binding?.txtSelected?.setText(
                    context?.getString(R.string.txt_selecteditems) + "(" + listItems.size + ")"
                )
            }
        }
    }

    /**
     * Mirrors SelectAllTask: onPreExecute hides checkboxes and clears the adapter's checks,
     * doInBackground returns the entries still flagged in the given list, and onPostExecute resets
     * the buttons.
     */
    class DeselectAllTask(
        weakReference: WeakReference<Context>,
        weakReferenceBinding: WeakReference<FragmentAddUrlFocusListBinding>,
        weakReferenceAdapterZed: WeakReference<FocusListAdapter>
    ) :
        AsyncTask<List<FocusEntry>?, Void?, MutableList<FocusEntry>>() {
        val contextRef: WeakReference<Context>
        val bindingRef: WeakReference<FragmentAddUrlFocusListBinding>
        val adapterRef: WeakReference<FocusListAdapter>


        init {
            this.contextRef = weakReference
            this.bindingRef = weakReferenceBinding
            this.adapterRef = weakReferenceAdapterZed
        }

        override fun onPreExecute() {
            super.onPreExecute()
            contextRef.get()
            val adapter = adapterRef.get()
            adapter?.hideCheckBoxes()
            adapter?.unselectAll()
            adapter?.notifyDataSetChanged()
        }

        override fun doInBackground(vararg params: List<FocusEntry>?): MutableList<FocusEntry> {
            val list: MutableList<FocusEntry> = ArrayList()
            var i = 0
            val size = params[0]!!.size
            while (i < size) {
                if (params[0]?.get(i)!!.isSelected) {
                    list.add(params[0]?.get(i)!!)
                }
                i++
            }
            return list
        }

        override fun onPostExecute(modelList: MutableList<FocusEntry>) {
            val context = contextRef.get()
            val binding = bindingRef.get()
            val adapter = adapterRef.get()
            // isShown is true only when the delete button and all its ancestors are visible, so
            // the reset runs only while selection mode is actually on screen.
            if (binding!!.deleteButton.isShown()) {
                binding.txtSelected.setText("")
                adapter!!.hideCheckBoxes()
                binding.deleteButton.setVisibility(View.GONE)
                binding.saveButton.setBackgroundResource(R.drawable.bg_btn_round)
                binding.saveButton.setClickable(true)
                binding.saveButton.setEnabled(true)
                binding.selectAll.setText(context?.getString(R.string.txt_selectall))
                adapter.unselectAll()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
