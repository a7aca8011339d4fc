/*
 * Lists the user-installed apps so the user can pick which ones to block, and starts or stops the
 * blocking service as the stored app block list changes. onViewCreated wires everything up: it
 * reads preferences and the shared view model, observes the "app" block list, hooks up the search
 * box, and launches a coroutine. That coroutine loads the apps off the main thread and hands them
 * to showAppList, which builds the adapter. The selection state in selectedItems, selectedCount
 * and allSelected is updated both by the adapter's selection listener and by the select-all
 * button, which runs SelectAllTask or DeselectAllTask and waits for the result. onDestroy cancels
 * the load and detaches the observer, the text watcher and the adapter listeners.
 */
package app.blocker.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BlockerState
import app.blocker.adapter.AppBlockingAdapter
import app.blocklist.BlocklistViewModel
import app.binding.AppBlockingBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import helpers.ErrorLogger
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryOut
import com.evsatix.appblock.websiteblocker.siteblocker.service.WorkerServiceAppBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AppInfoModel
import model.BlocklistModel
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ExecutionException

class AppBlockingFragment() : Fragment() {

    // Kept in the arguments, so the fragment that the system recreates keeps it.
    constructor(setupFlag: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("setupFlag", setupFlag) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set,
     * so a fragment built with the no-argument constructor needs them before onViewCreated reads
     * this.
     */
    val setupFlag: Boolean get() = requireArguments().getBoolean("setupFlag")

    private lateinit var binding: AppBlockingBinding
    lateinit var rootView: View
    var adapter: AppBlockingAdapter? = null
    /**
     * Full, unfiltered result of the last load, which filterList searches and the select-all tasks
     * scan; it is an empty list after onViewCreated, is replaced by loadApps and is set to null in
     * onDestroy.
     */
    var appList: List<AppInfoModel>? = null
    /**
     * Shown in txtSelected; the selection listener moves it by one per checkbox change, and
     * onSelectAllClick sets it outright.
     */
    var selectedCount = 0
    /**
     * Decides whether the next tap on the select-all button selects or deselects, and matches that
     * button's label.
     */
    var allSelected = false
    private lateinit var prefs: SharedPreferences
    private lateinit var viewModel: BlocklistViewModel
    var selectedItems: List<AppInfoModel> = ArrayList()
    private lateinit var selectionListener: AppBlockingAdapter.OnSelectionListener
    /**
     * Kept so onDestroy can cancel the loading coroutine, whose scope is not tied to the
     * fragment's lifecycle.
     */
    private var loadJob: Job? = null

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Runs on every edit, including clearing the box; an empty query is contained in every
        // name, so the whole list comes back.
        override fun afterTextChanged(editable: Editable) {
            filterList(editable.toString())
        }
    }

    /**
     * Reacts to the block list as a whole: any entry starts the service (when enabled) and sends
     * the local "refreshEvents" broadcast with refreshListApp set, while an empty list stops the
     * service.
     */
    private val appsObserver = Observer<List<BlocklistModel>> { items ->
        if (items.isNotEmpty()) {
            startBlockerServiceIfEnabled()
            val intent = Intent("refreshEvents")
            intent.putExtra("refreshListApp", true)
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
        } else {
            stopBlockerService()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_app_blocking, container, false)
        binding = AppBlockingBinding.bind(rootView)
        return binding.root
    }

    /**
     * Returns null only when the package query throws before the list is created; an exception for
     * a single package just drops that package and keeps the rest.
     */
    private fun getInstalledApps(): ArrayList<AppInfoModel>? {
        var listApps: ArrayList<AppInfoModel>? = null
        try {
            val packageManager = requireActivity().packageManager
            val installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            listApps = ArrayList()
            for (appInfo in installedApps) {
                // Apps for which isSystemOrUninstalled is true are left out, so only user-installed
                // apps and updated system apps are listed; this app's own package is also left out.
                if (!isSystemOrUninstalled(appInfo) && appInfo.packageName != "com.evsatix.appblock.websiteblocker.siteblocker") {
                    try {
                        // Looks the package up again with flags 0 to read its label; a package
                        // removed between the two calls throws here and is caught below, so it is
                        // skipped.
                        val applicationInfo = packageManager.getApplicationInfo(appInfo.packageName, 0)
                        val loadLabel = packageManager.getApplicationLabel(applicationInfo).toString()
                        listApps.add(AppInfoModel(appInfo.packageName, loadLabel, packageManager.getApplicationIcon(appInfo)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.log(e, StringBuilder("Error :"), "appstest")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(e, StringBuilder("Error :"), "appstest")
        }
        return listApps
    }

    /**
     * Finishes the host activity after starting ActivityTryOut, so going back does not return to
     * this screen.
     */
    private fun onTryOutClick(view: View) {
        startActivity(Intent(requireActivity(), ActivityTryOut::class.java))
        requireActivity().finish()
    }

    /**
     * Toggles on allSelected. Selecting relabels the button, runs SelectAllTask over appList and
     * waits on get() for the items whose isSelected is set after the adapter's selectAll; those
     * items and their count become the new selection. Deselecting does the same with
     * DeselectAllTask and sets the count to zero.
     */
    private fun onSelectAllClick(view: View) {
        if (!allSelected) {
            allSelected = true
            binding.selectAll.text = getString(R.string.txt_unselectall)
            val selectAllTask = SelectAllTask(WeakReference(requireActivity()), WeakReference(binding), WeakReference(adapter))
            // appList is passed as the single parameter, and doInBackground dereferences it with
            // !!, so it has to be non-null at this point.
            selectAllTask.execute(appList)
            try {
                // get() waits on this thread until doInBackground returns; onPostExecute is posted
                // to the main thread and so updates txtSelected only after this method has
                // returned.
                selectedItems = selectAllTask.get()
                selectedCount = selectedItems.size
                if (adapter != null) {
                    adapter?.notifyDataSetChanged()
                }
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } else {
            allSelected = false
            binding.selectAll.text = getString(R.string.txt_selectall)
            val deselectAllTask = DeselectAllTask(WeakReference(requireActivity()), WeakReference(binding), WeakReference(adapter))
            deselectAllTask.execute(appList)
            try {
                selectedItems = deselectAllTask.get()
                // The count is set to zero directly rather than taken from the list the task
                // returned.
                selectedCount = 0
                if (adapter != null) {
                    adapter?.notifyDataSetChanged()
                }
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called after the background load, by which time the fragment may be detached, so it does
     * nothing unless the fragment is still added.
     */
    private fun showAppList(items: List<AppInfoModel>?) {
        if (!isAdded || activity == null) return

        binding.progressBar.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
        Log.d("coroutineTesting", "onPost")

        // A null list (failed lookup) and an empty one both show the empty-state layout.
        if (items.isNullOrEmpty()) {
            binding.noHistoryLayout.visibility = View.VISIBLE
            binding.recycleViewApps.visibility = View.GONE
            return
        }

        // The search bar appears only for three or more apps; with two apps it stays hidden.
        if (items.size > 2) {
            binding.layoutSearch.visibility = View.VISIBLE
        } else {
            binding.layoutSearch.visibility = View.GONE
        }

        binding.noHistoryLayout.visibility = View.GONE
        binding.recycleViewApps.visibility = View.VISIBLE
        // The cast holds for the ArrayList built by getInstalledApps, and it means the adapter and
        // appList share one list object.
        items as MutableList<AppInfoModel>
        adapter = AppBlockingAdapter(requireActivity(), items, viewModel)
        binding.recycleViewApps.layoutManager = LinearLayoutManager(context)
        binding.recycleViewApps.setHasFixedSize(true)
        binding.recycleViewApps.adapter = adapter
        // selectionListener is assigned in onViewCreated before the load starts, so it is
        // initialised by the time this runs.
        adapter?.setOnSelectionListener(selectionListener)
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
        Log.d("coroutineTesting", "onPre")
    }

    private fun startBlockerServiceIfEnabled() {
        // The service is started only when the "isEnabled" preference is true and it is not
        // already running.
        if (prefs.getBoolean("isEnabled", false) && !BlockerState.isServiceRunning(
                WorkerServiceAppBlocking::class.java,
                requireActivity()
            )
        ) {
            val intent = Intent(requireActivity(), WorkerServiceAppBlocking::class.java)
            // From API 26 on, the service is started with startForegroundService, because plain
            // background service starts are restricted there.
            if (Build.VERSION.SDK_INT >= 26) {
                requireActivity().startForegroundService(intent)
            } else {
                requireActivity().startService(intent)
            }
        }
    }

    /**
     * Stopping sends a start intent with the extra "stop" set to true, so the running service
     * receives the request through its start command rather than through stopService; nothing is
     * sent if the service is not running.
     */
    private fun stopBlockerService() {
        if (BlockerState.isServiceRunning(WorkerServiceAppBlocking::class.java, requireActivity())) {
            val intent = Intent(requireActivity(), WorkerServiceAppBlocking::class.java)
            intent.putExtra("stop", true)
            if (Build.VERSION.SDK_INT >= 26) {
                requireActivity().startForegroundService(intent)
            } else {
                requireActivity().startService(intent)
            }
        }
    }

    // Loads the installed apps on the IO dispatcher and updates the views on the main thread
    private fun executeCoroutineTask() {
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                showProgress()
            }
            // Runs on the IO dispatcher, so appList is written from a background thread.
            val result = loadApps()
            withContext(Dispatchers.Main) {
                showAppList(result)
            }
        }
    }

    /**
     * Returns whatever appList now holds; when getInstalledApps returned null, this is null too
     * and showAppList shows the empty state.
     */
    private fun loadApps(): List<AppInfoModel>? {
        try {
            appList = getInstalledApps()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return appList
    }

    override fun onDestroy() {
        loadJob?.cancel()
        // The observer was registered with the activity as its lifecycle owner, so it has to be
        // removed here or it would keep firing after this fragment is destroyed.
        val liveData = viewModel.getBlocksByTypeLive("app")
        liveData?.removeObserver(appsObserver)
        binding.searchText.removeTextChangedListener(searchWatcher)
        adapter?.clearListeners()
        appList = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // refreshPending and pendingSelection are companion fields shared by every instance. The
        // pending selection is applied once, on the first resume after the flag is set, and the
        // flag is cleared even when no adapter exists yet.
        if (refreshPending) {
            refreshPending = false
            adapter?.applyPendingSelection(pendingSelection)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appList = ArrayList()
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        viewModel = ViewModelProvider(requireActivity()).get(
            BlocklistViewModel::class.java
        )
        // The try-out banner shows only when the fragment was created with setupFlag true.
        binding.layoutTryOut.visibility = if (setupFlag) View.VISIBLE else View.GONE
        binding.btnTry.setOnClickListener { onTryOutClick(it) }

        val liveData = viewModel.getBlocksByTypeLive("app")
        liveData?.observe(requireActivity(), appsObserver)

        binding.searchText.addTextChangedListener(searchWatcher)

        // Keeps the selected counter and the select-all label in sync with the adapter's checkboxes;
        // showAppList attaches it once the adapter exists.
        selectionListener = object : AppBlockingAdapter.OnSelectionListener {
            // Handles only changes where changedFlag is true; every other callback leaves the
            // counters and labels alone.
            override fun onSelectionChanged(selectedItems: List<AppInfoModel>, changedFlag: Boolean, position: Int, isChecked: Boolean) {
                if (changedFlag) {
                    this@AppBlockingFragment.selectedItems = selectedItems
                    // A check increments the count only while it does not exceed the listener's
                    // list size, and an uncheck never takes it below zero. For example, with
                    // selectedItems holding 3 items and a count of 2, one more check makes it 3.
                    // The count then equals the size, so the button reads "unselect all" and
                    // allSelected becomes true.
                    if (isChecked && selectedCount <= this@AppBlockingFragment.selectedItems.size) {
                        selectedCount++
                    }
                    if (!isChecked && selectedCount > 0) {
                        selectedCount--
                    }
                    if (selectedCount == selectedItems.size) {
                        binding.selectAll.text = getString(R.string.txt_unselectall)
                        allSelected = true
                    } else {
                        binding.selectAll.text = getString(R.string.txt_selectall)
                        allSelected = false
                    }
                    binding.txtSelected.text = "${getString(R.string.txt_selecteditems)}($selectedCount)"
                    if (selectedCount > 0) {
                        binding.txtSelected.text = "${getString(R.string.txt_selecteditems)}($selectedCount)"
                    } else if (selectedCount == 0) {
                        binding.txtSelected.text = ""
                    }
                }
            }
        }

        binding.selectAll.setOnClickListener { onSelectAllClick(it) }
        // The load starts only while the fragment is attached, since showProgress and showAppList
        // touch the binding and the activity.
        if (isAdded && activity != null) {
            executeCoroutineTask()
        }
    }

    /**
     * onPreExecute runs on the calling thread inside execute() and asks the adapter to select
     * everything. doInBackground then collects the items whose isSelected is true from the list
     * passed to execute. onPostExecute writes "label (n)" to txtSelected only when that list is
     * non-empty, so with 5 items it reads "<label> (5)". Weak references let the binding, adapter
     * and activity be collected while the task is pending.
     */
    class SelectAllTask(
        private val contextRef: WeakReference<Context>,
        private val fragmentRef: WeakReference<AppBlockingBinding>,
        private val adapterRef: WeakReference<AppBlockingAdapter?>
    ) : AsyncTask<List<AppInfoModel>?, Void?, List<AppInfoModel>>() {
        override fun onPreExecute() {
            super.onPreExecute()
            val adapter = this.adapterRef.get()
            adapter?.selectAll()
            adapter?.notifyDataSetChanged()
        }

        override fun doInBackground(vararg params: List<AppInfoModel>?): List<AppInfoModel> {
            val selectedList: MutableList<AppInfoModel> = ArrayList()
            for (item in params[0]!!) {
                if (item.isSelected) {
                    selectedList.add(item)
                }
            }
            return selectedList
        }

        override fun onPostExecute(listItems: List<AppInfoModel>) {
            val binding = this.fragmentRef.get()
            val context = this.contextRef.get()
            if (listItems.isNotEmpty()) {
                val sb = StringBuilder()
                sb.append(context?.getString(R.string.txt_selecteditems))
                sb.append(" (")
                sb.append(listItems.size)
                sb.append(')')
                binding?.txtSelected?.text = sb.toString()
            }
        }
    }

    /**
     * Mirrors SelectAllTask. onPreExecute deselects through the adapter, and doInBackground
     * returns the items still marked selected afterwards. onPostExecute clears txtSelected,
     * restores the select-all label and deselects through the adapter a second time.
     */
    class DeselectAllTask(
        private val contextRef: WeakReference<Context>,
        private val fragmentRef: WeakReference<AppBlockingBinding>,
        private val adapterRef: WeakReference<AppBlockingAdapter?>
    ) : AsyncTask<List<AppInfoModel>?, Void?, List<AppInfoModel>>() {
        override fun onPreExecute() {
            super.onPreExecute()
            val adapter = this.adapterRef.get()
            adapter?.deselectAll()
            adapter?.notifyDataSetChanged()
        }

        override fun doInBackground(vararg params: List<AppInfoModel>?): List<AppInfoModel> {
            val selectedList: MutableList<AppInfoModel> = ArrayList()
            for (item in params[0]!!) {
                if (item.isSelected) {
                    selectedList.add(item)
                }
            }
            return selectedList
        }

        override fun onPostExecute(list: List<AppInfoModel>) {
            val binding = this.fragmentRef.get()
            val adapter = this.adapterRef.get()
            val context = this.contextRef.get()
            binding?.txtSelected?.text = ""
            binding?.selectAll?.text = context?.getString(R.string.txt_selectall)
            adapter?.deselectAll()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Case-insensitive substring match: each name is lowercased with Locale.ROOT and the query
     * with the default locale, so "Ma" matches both "Maps" and "Gmail". appList and every item's
     * name must be non-null, because both are dereferenced with !!.
     */
    private fun filterList(text: String) {
        val filterList = ArrayList<AppInfoModel>()
        for (i in appList!!.indices) {
            if (appList!![i].name?.lowercase(Locale.ROOT)!!.contains(text.lowercase(Locale.getDefault()))) {
                filterList.add(appList!![i])
            }
        }
        // Only the adapter's displayed list changes; appList keeps every app, so a later, shorter
        // query still searches the full set.
        adapter?.updateList(filterList)
    }

    // True for system apps that were never updated and for packages not installed for this user
    private fun isSystemOrUninstalled(appInfo: ApplicationInfo): Boolean {
        val flags = appInfo.flags
        // Worked cases: an updated system app makes the first clause false, so it is kept; a
        // system app that was never updated returns true and is dropped; an installed user app has
        // FLAG_SYSTEM clear and FLAG_INSTALLED set, so it returns false and is kept.
        return flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 &&
            (flags and ApplicationInfo.FLAG_SYSTEM != 0 || flags and ApplicationInfo.FLAG_INSTALLED == 0)
    }

    /**
     * Process-wide state read and cleared by onResume; it is shared by every instance of this
     * fragment.
     */
    companion object {
        var refreshPending = false
        var pendingSelection = 0
    }

}
