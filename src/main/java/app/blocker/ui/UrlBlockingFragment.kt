/*
 * Lets the user add website hosts to the block list, search them, and select and delete them in
 * bulk. An activity-scoped BlocklistViewModel supplies a live list of "url" entries. Each delivery
 * goes through onUrlsChanged, which updates the views, the adapter, the cached urls and itemCount,
 * and sends the refresh broadcast. Selection state lives in this fragment's counters, which change
 * on the adapter's SelectionListener callbacks and the select-all button; clearSelection resets
 * the adapter and the counters together. Adding normalizes the input to a host, applies the
 * free-tier count and refuses duplicates before inserting.
 */
package app.blocker.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.BlockedUrlAdapter
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.binding.UrlBlockingBinding
import app.blocklist.BlocklistViewModel
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryOut
import model.BlocklistModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Website tab of the add screen, the counterpart of KeywordBlockingFragment for "url" entries.
 * compact shows the try-out banner in place of the free-tier limit banner.
 */
class UrlBlockingFragment() : Fragment() {

    // Kept in the arguments, so the fragment that the system recreates keeps it.
    constructor(compact: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("compact", compact) }
    }

    /**
     * Read from the arguments on each access. requireArguments throws IllegalStateException when
     * no arguments were set, so the fragment must be built through the Boolean constructor or be
     * given a bundle holding "compact".
     */
    val compact: Boolean get() = requireArguments().getBoolean("compact")

    lateinit var binding: UrlBlockingBinding
    lateinit var viewModel: BlocklistViewModel
    lateinit var adapter: BlockedUrlAdapter
    /**
     * Latest full list delivered by the LiveData. The search filter and select-all read this list,
     * not the adapter's filtered view.
     */
    var urls: List<BlocklistModel> = ArrayList()
    /**
     * The list the adapter last reported through onItemToggled, or urls after select-all. Deletion
     * takes only the entries in it whose isSelected is true.
     */
    var selectedItems: List<BlocklistModel> = ArrayList()
    /**
     * Kept by counting toggles rather than by recounting a list, so it matches the adapter only
     * while every toggle is reported. clearSelection resets it to 0.
     */
    var selectedCount = 0
    var allSelected = false
    /**
     * Size of the last delivered list, checked against the free-tier limit in onAddClicked.
     */
    var itemCount = 0
    var premium: PurchasePrefs? = null

    /**
     * Held in a field so onDestroy can remove the same instance that was registered.
     */
    private val urlsObserver = Observer<List<BlocklistModel>> { onUrlsChanged(it) }
    private var urlsLive: LiveData<List<BlocklistModel>>? = null

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Lowercasing both the query and each field makes the match case-insensitive. An empty
            // query matches every entry, because contains("") is true. Example: typing "Face"
            // keeps entries whose data, type or date contains "face", such as "facebook.com".
            val query = s.toString().lowercase()
            // Filters urls, the full list, on every change, so deleting characters widens the
            // result again.
            adapter.setFilteredList(urls.filter {
                it.data.lowercase().contains(query) || it.type.lowercase().contains(query) || it.date.lowercase().contains(query)
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UrlBlockingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstance: Bundle?) {
        super.onViewCreated(v, savedInstance)
        // Scoped to the activity, so sibling tabs that ask ViewModelProvider with the same
        // activity get this same instance.
        viewModel = ViewModelProvider(requireActivity()).get(BlocklistViewModel::class.java)
        adapter = BlockedUrlAdapter(requireActivity())
        premium = PurchasePrefs(requireActivity())

        if (compact) {
            binding.layoutTryOut.visibility = View.VISIBLE
            binding.layoutLimit.visibility = View.GONE
        } else {
            binding.layoutTryOut.visibility = View.GONE
            // The limit banner hides when either purchase flag equals 1. premium was assigned just
            // above, so the null-safe calls never see null here.
            binding.layoutLimit.visibility =
                if (premium?.premiumPurchase == 1 || premium?.lifeTimePurchase == 1) View.GONE else View.VISIBLE
        }
        binding.btnTry.setOnClickListener {
            startActivity(Intent(requireActivity(), ActivityTryOut::class.java))
            // The host activity closes once the try-out screen starts, so back does not return
            // here.
            requireActivity().finish()
        }
        binding.btnUpgrade.setOnClickListener { startActivity(Intent(requireActivity(), ActivityPurchase::class.java)) }

        // Observed with the activity as owner, like the keyword tab; onDestroy removes it.
        urlsLive = viewModel.getBlocksByTypeLive("url")
        urlsLive?.observe(requireActivity(), urlsObserver)
        binding.etSearch.addTextChangedListener(searchWatcher)
        binding.recycleViewUrl.layoutManager = LinearLayoutManager(requireActivity())
        binding.recycleViewUrl.adapter = adapter

        adapter.setSelectionListener(object : BlockedUrlAdapter.SelectionListener {
            override fun onItemToggled(list: List<BlocklistModel>?, visibility: Boolean, count: Int, status: Boolean) {
                // Callbacks with visibility false leave every counter and view unchanged.
                if (visibility) {
                    // list!! throws if the adapter reports a null list while visibility is true.
                    selectedItems = list!!
                    // The counter never drops below zero. Example: with three entries, turning two
                    // on gives 2, so allSelected stays false. Turning on the third gives 3, which
                    // equals list.size, and the button text switches to unselect-all.
                    if (status) selectedCount++ else if (selectedCount > 0) selectedCount--
                    allSelected = selectedCount == list.size
                    binding.selectAll.text = getString(if (allSelected) R.string.txt_unselectall else R.string.txt_selectall)
                    binding.txtSelected.text = getString(R.string.txt_selecteditems) + "($selectedCount)"
                    showSelectionState(selectedCount > 0)
                }
            }

            override fun onSelectAllToggled(toggle: Boolean) {
                // Only a false toggle is handled here; a true one changes nothing in this
                // fragment.
                if (!toggle) clearSelection()
            }
        })

        binding.btnSave.setOnClickListener { onAddClicked() }
        binding.deleteBtn.setOnClickListener { confirmDelete() }
        binding.selectAll.setOnClickListener {
            // allSelected decides the direction, so the same button either selects everything or
            // clears.
            if (!allSelected) {
                adapter.selectAll()
                adapter.enableSelectionMode()
                adapter.notifyDataSetChanged()
                // Select-all counts every entry in urls, the full list, so the count can exceed
                // what an active search shows.
                selectedItems = urls
                selectedCount = urls.size
                allSelected = true
                binding.selectAll.text = getString(R.string.txt_unselectall)
                binding.txtSelected.text = getString(R.string.txt_selecteditems) + "($selectedCount)"
                showSelectionState(selectedCount > 0)
            } else {
                clearSelection()
            }
        }
    }

    /** While anything is selected, delete shows and save is disabled; both revert at zero. */
    private fun showSelectionState(selecting: Boolean) {
        binding.txtSelected.visibility = if (selecting) View.VISIBLE else View.GONE
        binding.deleteBtn.visibility = if (selecting) View.VISIBLE else View.GONE
        binding.btnSave.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(),
            if (selecting) R.drawable.bg_btn_round_disabled else R.drawable.bg_btn_round))
        // Both flags are set, so the save button ignores taps while anything is selected.
        binding.btnSave.isClickable = !selecting
        binding.btnSave.isEnabled = !selecting
    }

    private fun clearSelection() {
        adapter.unselectAll()
        adapter.disableSelectionMode()
        adapter.notifyDataSetChanged()
        // selectedItems keeps its old value; confirmDelete acts only once selectedCount is above 0
        // again.
        selectedCount = 0
        allSelected = false
        binding.txtSelected.text = ""
        binding.selectAll.text = getString(R.string.txt_selectall)
        showSelectionState(false)
    }

    /**
     * Invalid input, or one with an empty host, is refused with txt_invalidurl. The scheme, "www."
     * and any path are dropped, so the stored entry is the bare host the accessibility service
     * compares with.
     * Free users can store 5 websites, as many as the service loads for them.
     */
    private fun onAddClicked() {
        val input = binding.edUrl.text.toString().trim()
        val url = input.lowercase().removePrefix("https://").removePrefix("http://").removePrefix("www.").substringBefore("/")
        if (url.isEmpty() || !BlockerState.isValidUrl(input)) {
            Toast.makeText(activity, getString(R.string.txt_invalidurl), Toast.LENGTH_SHORT).show()
            return
        }
        // The limit check runs before the duplicate check. At the limit, a free user is sent to
        // the purchase screen even for an entry that already exists.
        if (itemCount >= 5 && premium?.premiumPurchase != 1 && premium?.lifeTimePurchase != 1) {
            startActivity(Intent(requireActivity(), ActivityPurchase::class.java))
            return
        }
        if (viewModel.hasEntryByData(url, false)) {
            Toast.makeText(activity, getString(R.string.txt_alreadyadded), Toast.LENGTH_SHORT).show()
            return
        }
        val now = System.currentTimeMillis()
        // The display date uses the device locale. The time column holds epoch milliseconds as a
        // string, and the DAO's live queries sort on that column in descending order.
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(now))
        // A random UUID becomes the id column, which is what the DAO's deleteBlock matches on.
        viewModel.insertBlock(BlocklistModel(UUID.randomUUID().toString(), url, "url", date, now.toString(), false, false))
        // The field is cleared only after the insert call, so refused input stays in place for
        // editing.
        binding.edUrl.text.clear()
    }

    private fun confirmDelete() {
        // Guarded by the counter, not by the contents of selectedItems.
        if (selectedCount > 0) {
            AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.txt_suretodelete))
                .setTitle(getString(R.string.txt_delete))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.txt_yes)) { dialog, _ -> onDeleteConfirmed(dialog) }
                .setNegativeButton(getString(R.string.txt_no)) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            Toast.makeText(activity, getString(R.string.txt_selectonitem), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onDeleteConfirmed(dialog: DialogInterface) {
        // Each entry is deleted by its own call. The LiveData then delivers the new list, and
        // onUrlsChanged updates the screen.
        selectedItems.filter { it.isSelected }.forEach { viewModel.deleteBlock(it) }
        Toast.makeText(activity, getString(R.string.txt_removed), Toast.LENGTH_SHORT).show()
        // Resets the adapter's selection mode and the counters after the deletes.
        clearSelection()
        dialog.dismiss()
    }

    /** The "refreshEvents" broadcast with refreshListURL makes the accessibility service reload. */
    private fun onUrlsChanged(list: List<BlocklistModel>) {
        // Set first, so the limit check in onAddClicked sees the new size.
        itemCount = list.size
        // Sent on every delivery, including the first one that arrives when observation starts.
        LocalBroadcastManager.getInstance(requireActivity())
            .sendBroadcast(Intent("refreshEvents").putExtra("refreshListURL", true))
        binding.txtLimit.text = " $itemCount"
        // The search box appears only from two entries up; with one entry or none it stays hidden.
        binding.layoutSearch.visibility = if (list.size >= 2) View.VISIBLE else View.GONE
        binding.recycleViewUrl.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutSelect.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtNoBlockList.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        adapter.setList(list)
        // urls is replaced last, after the adapter holds the same list.
        urls = list
    }

    override fun onDestroy() {
        // The observation is owned by the activity, so without this removal onUrlsChanged would
        // keep running after this fragment is destroyed.
        urlsLive?.removeObserver(urlsObserver)
        binding.etSearch.removeTextChangedListener(searchWatcher)
        super.onDestroy()
    }

    /** Becoming hidden clears any selection, as on the keyword tab. */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // Clears only when something is selected, so hiding an idle tab does no adapter work.
        if (!visible && selectedCount > 0) clearSelection()
    }
}
