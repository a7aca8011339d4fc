/*
 * Shows the blocked-site history in a RecyclerView, lets the user filter it by typed text and
 * select entries to delete. The view model's live history feeds onHistoryChanged, which keeps the
 * latest full set in `list` and refreshes the adapter; filterList searches that set and pushes
 * only matches to the adapter. Selection state is spread over selectedCount, selectedItems and
 * allSelected, which the adapter's listener updates and which delete confirmation, back press and
 * leaving selection mode reset. Select-all and deselect-all run through two AsyncTask subclasses
 * whose results the click handler waits for with get(), so the counters are set before
 * onPostExecute updates the views.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.binding.ActivityHistoryBinding
import app.blocklist.BlocklistViewModel
import app.ui.adapter.HistoryAdapter
import model.BlockedHistoryModel
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException

class ActivityHistory : AppCompatActivity() {
    lateinit var binding: ActivityHistoryBinding
    lateinit var viewModel: BlocklistViewModel
    private lateinit var adapterZed: HistoryAdapter
    /**
     * Full history from the last LiveData delivery; filterList always searches this rather than
     * the adapter's current items, so clearing the search text brings every entry back.
     */
    private lateinit var list: List<BlockedHistoryModel>
    /**
     * Running count of checked rows, changed by onSelectionChanged, the select-all handler and
     * each reset path; the delete dialog opens only while it is above zero.
     */
    var selectedCount = 0
    /**
     * True while the select-all button reads "unselect all"; onSelectAllClick uses it to pick
     * which task to run.
     */
    var allSelected = false
    private var dialog: AlertDialog? = null
    private var ratingPrefs: SharedPreferences? = null
    var adCounterPrefs: SharedPreferences? = null
    var purchasePrefs: PurchasePrefs? = null
    /**
     * Rows last reported by the adapter or returned by a task; deletion acts only on those whose
     * isSelected flag is still set.
     */
    var selectedItems: List<BlockedHistoryModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the strings loaded for the inflated views come
        // after it.
        BlockerState.applyAppLanguage(this@ActivityHistory)
        try {
            this@ActivityHistory.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ratingPrefs = getSharedPreferences("rating", MODE_PRIVATE)
        adCounterPrefs = getSharedPreferences("prefAdCounter", MODE_PRIVATE)
        purchasePrefs = PurchasePrefs(this)
        viewModel = ViewModelProvider(this).get(BlocklistViewModel::class.java)
        adapterZed = HistoryAdapter(this)
        list = ArrayList()
        // With ?. nothing is observed when getHistoryLive returns null, and `list` stays the empty
        // list created above.
        viewModel.getHistoryLive()?.observe(this, Observer { list: List<BlockedHistoryModel> -> onHistoryChanged(list) })
        binding.historyRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.historyRecyclerView.setAdapter(adapterZed)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                i: Int,
                i2: Int,
                i3: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {}
            // Filters after every edit, so each keystroke rebuilds the adapter's items from the
            // full list.
            override fun afterTextChanged(s: Editable) {
                filterList(s.toString())
            }
        })
        binding.imgBack.setOnClickListener { view: View -> onBackClick(view) }
        adapterZed.setSelectionListener(object : HistoryAdapter.SelectionListener {
            override fun onSelectionChanged(
                selectedItems: List<BlockedHistoryModel>?,
                selectionMode: Boolean,
                selectedCount: Int,
                isSelected: Boolean,
            ) {
                if (selectionMode) {
                    // The !! throws if the adapter reports a null list while in selection mode.
                    this@ActivityHistory.selectedItems = selectedItems!!
                    if (isSelected) {
                        // A check raises the count only while it does not exceed the reported
                        // size, and an uncheck lowers it only above zero, so the count cannot go
                        // negative.
                        if (this@ActivityHistory.selectedCount <= this@ActivityHistory.selectedItems.size) {
                            this@ActivityHistory.selectedCount++
                        }
                    }
                    if (!isSelected) {
                        if (this@ActivityHistory.selectedCount > 0) {
                            this@ActivityHistory.selectedCount--
                        }
                    }
                    // The button label follows whether the count equals the reported size; e.g.
                    // with 3 rows reported and the count rising from 2 to 3, it switches to
                    // "unselect all" and allSelected becomes true.
                    if (this@ActivityHistory.selectedCount == selectedItems.size) {
                        binding.selectAll.text = getString(R.string.txt_unselectall)
                        this@ActivityHistory.allSelected = true
                    } else {
                        binding.selectAll.text = getString(R.string.txt_selectall)
                        this@ActivityHistory.allSelected = false
                    }

                    binding.txtSelected.setText(getString(R.string.txt_selecteditems) + "(" + this@ActivityHistory.selectedCount + ")")
                    if (this@ActivityHistory.selectedCount > 0) {
                        binding.txtSelected.setText(getString(R.string.txt_selecteditems) + "(" + this@ActivityHistory.selectedCount + ")")
                        binding.deletebtn.visibility = View.VISIBLE
                    } else if (this@ActivityHistory.selectedCount == 0) {
                        binding.txtSelected.setText("")
                        binding.deletebtn.visibility = View.GONE
                    }
                }
            }

            // Entering the mode shows checkboxes with a "(0)" label; leaving it clears the
            // adapter's selection, zeroes the count and redraws every row.
            override fun onModeChanged(selectionMode: Boolean) {
                if (selectionMode) {
                    binding.txtSelected.setText(getString(R.string.txt_selecteditems) + "(0)")
                    binding.deletebtn.visibility = View.VISIBLE
                    adapterZed.showCheckboxes()
                } else {
                    binding.txtSelected.setText("")
                    adapterZed.hideCheckboxes()
                    binding.deletebtn.visibility = View.GONE
                    binding.selectAll.text = getString(R.string.txt_selectall)
                    adapterZed.deselectAll()
                    selectedCount = 0
                    adapterZed.notifyDataSetChanged()
                }
            }
        })


        binding.deletebtn.setOnClickListener { view: View -> showDeleteDialog(view) }

        binding.selectAll.setOnClickListener { view: View -> onSelectAllClick(view) }
    }

    //Dialog Box For Deletion Of Selected Items
    private fun showDeleteDialog(view: View) {
        val dialogClickListener = DialogInterface.OnClickListener { dialog: DialogInterface, position: Int ->
            onDeleteDialogClick(
                dialog,
                position
            )
        }
        // The dialog is kept in a field so onDestroy can dismiss it if it is still showing.
        if (selectedCount > 0) {
            val builder = AlertDialog.Builder(this)
            dialog = builder.setMessage(getString(R.string.txt_suretodelete))
                .setTitle(getString(R.string.txt_deleteitems))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.txt_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.txt_no), dialogClickListener).show()
        } else {
            Toast.makeText(this, getString(R.string.txt_selectonitem), Toast.LENGTH_SHORT).show()
        }
    }

    //Handle Dialog Box Actions
    private fun onDeleteDialogClick(dialog: DialogInterface, position: Int) {
        // Yes deletes and resets selection, No only dismisses, and any other button id returns
        // without dismissing.
        when (position) {
            DialogInterface.BUTTON_POSITIVE -> {
                for (i in selectedItems.indices) {
                    // Each flagged row is removed through its own deleteHistory call; the rows on
                    // screen are not edited here and change only when the observed history
                    // delivers a new list.
                    if (selectedItems[i].isSelected) viewModel.deleteHistory(selectedItems[i])
                }
                Toast.makeText(this, getString(R.string.txt_removed), Toast.LENGTH_SHORT).show()
                binding.txtSelected.setText("")
                binding.selectAll.text = getString(R.string.txt_selectall)
                binding.deletebtn.visibility = View.GONE
                allSelected = false
                adapterZed.deselectAll()
                selectedCount = 0
                adapterZed.hideCheckboxes()
            }

            DialogInterface.BUTTON_NEGATIVE -> {}

            else -> return
        }
        dialog.dismiss()
    }

    //Search List For A Specific String Pattern
    private fun filterList(pattern: String) {
        val filtered: MutableList<BlockedHistoryModel> = ArrayList()
        for (i in list.indices) {
            // Matching is a case-insensitive substring test on website, browser, url and
            // blockedBy; e.g. "chr" keeps a row whose browser is "Chrome". An empty pattern keeps
            // every row, since every string contains it.
            val lowerCasePattern = pattern.lowercase()
            if (list[i].website.lowercase().contains(lowerCasePattern) ||
                list[i].browser.lowercase().contains(lowerCasePattern) ||
                list[i].url.lowercase().contains(lowerCasePattern) ||
                list[i].blockedBy.lowercase().contains(lowerCasePattern)
            ) {
                filtered.add(list[i])
            }
        }
        // updateItems leaves `list` untouched, unlike onHistoryChanged, which replaces both.
        adapterZed.updateItems(filtered)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    //Handle Select All Toggle
    @SuppressLint("SetTextI18n")
    private fun onSelectAllClick(view: View) {
        if (!allSelected) {
            allSelected = true
            binding.selectAll.text = getString(R.string.txt_unselectall)
            val asyncTaskSelectAll =
                SelectAllTask(WeakReference(this), WeakReference(binding), WeakReference(adapterZed))
            // The full history is the task's single argument, read there as lists[0].
            asyncTaskSelectAll.execute(list)
            try {
                // get() blocks the main thread until doInBackground returns; onPostExecute runs
                // later on the main thread, after this handler has returned.
                selectedItems = asyncTaskSelectAll.get()
                // The count becomes the number of rows returned, e.g. 5 flagged rows out of 5
                // gives 5.
                selectedCount = selectedItems.size
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        } else {
            allSelected = false
            binding.selectAll.setText(getString(R.string.txt_selectall))
            val asyncTaskDeselectAll = DeselectAllTask(
                WeakReference(applicationContext),
                WeakReference(binding),
                WeakReference(adapterZed)
            )
            asyncTaskDeselectAll.execute(list)
            try {
                selectedItems = asyncTaskDeselectAll.get()
                // The count is zeroed whatever the task returns.
                selectedCount = 0
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Decides which layouts show from the size: 0 shows the empty-history layout only, 1 shows the
     * list and select bar without search, 2 or more also shows the search box.
     */
    private fun onHistoryChanged(list: List<BlockedHistoryModel>) {
        val n = list.size
        // Written on every delivery, so the companion field always holds the size of the latest
        // history.
        totalCount = n
        Log.d("sizeTesting", "size : " + list.size)
        if (n > 0) {
            if (n >= 2) {
                binding.layoutSearch.visibility = View.VISIBLE
            } else {
                binding.layoutSearch.visibility = View.GONE
            }
            binding.historyRecyclerView.visibility = View.VISIBLE
            binding.layoutSelect.visibility = View.VISIBLE
            binding.noHistoryLayout.visibility = View.GONE
        } else {
            binding.historyRecyclerView.visibility = View.GONE
            binding.layoutSelect.visibility = View.GONE
            binding.noHistoryLayout.visibility = View.VISIBLE
        }
        // The adapter gets a copy, and any filtered view is replaced by the full list even if
        // search text remains.
        adapterZed.setItems(ArrayList(list))
        this.list = list
    }


    override fun onBackPressed() {
        // While the delete button is visible, back only leaves selection mode and clears its
        // state; a second back finishes the activity.
        if (binding.deletebtn.isShown()) {
            binding.txtSelected.setText("")
            binding.selectAll.text = getString(R.string.txt_selectall)
            adapterZed.hideCheckboxes()
            binding.deletebtn.visibility = View.GONE
            allSelected = false
            adapterZed.deselectAll()
            selectedCount = 0
            adapterZed.notifyDataSetChanged()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Dismissing a showing dialog before destruction keeps its window from outliving the
        // activity.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * Holds the activity, binding and adapter through weak references, so a pending task does not
     * keep them from being collected.
     */
    class SelectAllTask(
        weakReference: WeakReference<ActivityHistory>,
        weakReferenceBinding: WeakReference<ActivityHistoryBinding>,
        weakReferenceAdapterZed: WeakReference<HistoryAdapter>,
    ) :
        AsyncTask<List<BlockedHistoryModel>?, Void, List<BlockedHistoryModel>>() {
        private val activityHistoryRef: WeakReference<ActivityHistory> = weakReference
        private val bindingRef: WeakReference<ActivityHistoryBinding>
        private val adapterRef: WeakReference<HistoryAdapter>

        init {
            this.bindingRef = weakReferenceBinding
            this.adapterRef = weakReferenceAdapterZed
        }

        override fun onPreExecute() {
            super.onPreExecute()
            val activity = activityHistoryRef.get()
        }

        @SuppressLint("SetTextI18n")
        override fun doInBackground(vararg lists: List<BlockedHistoryModel>?): List<BlockedHistoryModel> {
            val adapter = adapterRef.get()
            val selectedItems: MutableList<BlockedHistoryModel> = ArrayList<BlockedHistoryModel>()
            adapter?.selectAll()
            Log.d("testingListSelected", "original size : " + lists[0]?.size)
            for (i in lists[0]!!.indices) {
                if (lists[0]!![i].isSelected) {
                    Log.d("testingListSelected", "is selected")
                    selectedItems.add(lists[0]!![i])
                } else {
                    Log.d("testingListSelected", "not selected")
                }
            }
            Log.d("testingListSelected", "size : " + selectedItems.size)
            return selectedItems
        }

        @SuppressLint("SetTextI18n")
        override fun onPostExecute(listItems: List<BlockedHistoryModel>) {
            val binding = bindingRef.get()
            val activity = activityHistoryRef.get()
            adapterRef.get()?.showCheckboxes()
            if (listItems.size > 0) {
                binding?.deletebtn?.visibility = View.VISIBLE
                binding!!.txtSelected.text =
                    activity?.getString(R.string.txt_selecteditems).toString() + " (" + listItems.size + ")"
                Log.d(
                    "selectTesting", activity?.getString(R.string.txt_selecteditems)
                        .toString() + " (" + listItems.size + ")"
                )
            }
        }
    }

    /**
     * Takes a plain Context; the caller passes the application context.
     */
    class DeselectAllTask(
        weakReference: WeakReference<Context>,
        weakReferenceBinding: WeakReference<ActivityHistoryBinding>,
        weakReferenceAdapterZed: WeakReference<HistoryAdapter>,
    ) :
        AsyncTask<List<BlockedHistoryModel>?, Void, List<BlockedHistoryModel>>() {
        private val activityHistoryRef: WeakReference<Context>
        private val bindingRef: WeakReference<ActivityHistoryBinding>
        private val adapterRef: WeakReference<HistoryAdapter>

        init {
            this.activityHistoryRef = weakReference
            this.bindingRef = weakReferenceBinding
            this.adapterRef = weakReferenceAdapterZed
        }

        override fun onPreExecute() {
            super.onPreExecute()
            val activity = activityHistoryRef.get()
        }

        @SuppressLint("SetTextI18n")
        override fun doInBackground(vararg lists: List<BlockedHistoryModel>?): List<BlockedHistoryModel> {
            val adapter = adapterRef.get()
            val selectedItems: MutableList<BlockedHistoryModel> = ArrayList<BlockedHistoryModel>()
            adapter?.deselectAll()
            for (i in lists[0]!!.indices) {
                if (lists[0]!![i].isSelected) {
                    selectedItems.add(lists[0]!![i])
                }
            }
            return selectedItems
        }

        @SuppressLint("SetTextI18n")
        override fun onPostExecute(modelList: List<BlockedHistoryModel>) {
            val binding = bindingRef.get()
            val adapter = adapterRef.get()
            val activity = activityHistoryRef.get()
            binding?.txtSelected?.setText("")
            adapter!!.hideCheckboxes()
            binding?.deletebtn?.visibility = View.GONE
            adapter.deselectAll()
            adapter.hideCheckboxes()
        }
    }

    companion object {
        /**
         * Shared by every instance of the activity, since it lives in the companion object.
         */
        var totalCount = 0;
    }
}
