/*
 * Shows the device's installed user apps, with names and icons, in a searchable list where apps
 * can be selected. onViewCreated wires the search box and a selection listener, then starts a
 * coroutine. The coroutine shows a progress bar, scans the package manager on an IO thread through
 * fetchAppList and loadInstalledApps, and hands the result to showResults on the main thread,
 * which builds the FocusAppAdapter. appList holds the full scan and feeds both search filtering
 * and the select-all tasks. selectedCount, allSelected and listTemp hold the selection state
 * shared by the listener and onSelectAllClick, and onDestroy cancels the load and drops the
 * adapter and list.
 */
package app.focustimer

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentAddAppFocusListBinding
import app.blocklist.BlocklistViewModel
import com.evsatix.appblock.websiteblocker.siteblocker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ExecutionException
import helpers.ErrorLogger
import model.AppInfoModel
import adapters.FocusAppAdapter

class FocusAppFragment : Fragment() {

    lateinit var rootView: View
    private lateinit var binding: FragmentAddAppFocusListBinding
    lateinit var finalContext: Context
    private lateinit var viewModel: BlocklistViewModel


    var adapter: FocusAppAdapter? = null
    var packageManager: PackageManager? = null
    var appList: MutableList<AppInfoModel>? = null
    /**
     * Number of checked apps as the selection listener counts them: it moves up or down by one per
     * change, never goes below zero, and is set by the select-all and deselect-all paths.
     */
    var selectedCount = 0
    /**
     * Picks which branch onSelectAllClick takes and mirrors whether the button reads select all or
     * unselect all.
     */
    var allSelected = false
    /**
     * Last selected list reported by the adapter or returned by a select task.
     */
    var listTemp: List<AppInfoModel> = ArrayList()
    private var selectionListener: FocusAppAdapter.SelectionListener? = null
    /**
     * Handle to the coroutine started by executeCoroutineTask, kept so onDestroy can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Queries every installed application with metadata, filters the results, and turns each
     * remaining one into an AppInfoModel with its label and icon. A failure while resolving one
     * app is logged and that app is skipped, so the others still load.
     */
    private fun loadInstalledApps(): java.util.ArrayList<AppInfoModel>? {
        var apps: java.util.ArrayList<AppInfoModel>? = null
        try {
            val manager: PackageManager = requireActivity().packageManager
            val packages: List<ApplicationInfo> = manager.getInstalledApplications(PackageManager.GET_META_DATA)
            apps = java.util.ArrayList()
            for (packageInfo in packages) {
                // Keeps installed non-system apps and updated system apps, since
                // isSystemOrUninstalled is false for both, and leaves out this app's own package.
                if (!isSystemOrUninstalled(packageInfo) && packageInfo.packageName != "com.evsatix.appblock.websiteblocker.siteblocker"
                ) {
                    try {
                        // Looks the package up again with flags 0 to get the ApplicationInfo
                        // passed to getApplicationLabel.
                        val applicationInfo: ApplicationInfo = manager.getApplicationInfo(packageInfo.packageName, 0)
                        val appName = manager.getApplicationLabel(applicationInfo).toString()
                        val app = AppInfoModel(
                            packageInfo.packageName, appName,
                            manager.getApplicationIcon(packageInfo)!!
                        )
                        apps.add(app)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.log(e, StringBuilder("Error :"), "appstest")
                    }
                }
            }
        } catch (e: Exception) {
            // An exception outside a single app's lookup ends the scan early and returns the apps
            // gathered so far. The result is null only if the failure comes before the list is
            // created.
            e.printStackTrace()
            ErrorLogger.log(e, StringBuilder("Error :"), "appstest")
        }
        return apps
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragment_add_app_focus_list, container, false)

        binding = FragmentAddAppFocusListBinding.bind(rootView)
        return binding.root
    }

    /**
     * Called on the IO dispatcher from executeCoroutineTask. It stores the scan in appList,
     * replacing the empty list set in onViewCreated, so applySearch and the select tasks see the
     * loaded apps. It returns null if the scan failed before its list was created.
     */
    fun fetchAppList(): List<AppInfoModel>? {
        try {
            appList = loadInstalledApps()
            Log.d("coroutineTesting", "background : " + appList?.size)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return appList
    }

    /**
     * Switches to Main for showLoading, runs the scan on IO, then returns to Main for showResults,
     * so views are only touched on the main thread. The scope is created here rather than taken
     * from the fragment, which is why the job is stored in loadJob for onDestroy to cancel.
     */
    fun executeCoroutineTask() {
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                showLoading() // Show loading on the main thread
            }

            val result = fetchAppList() // Run the background task in IO thread

            withContext(Dispatchers.Main) {
                showResults(result) // Show results on the main thread
            }
        }
    }

    //SearchWatcher
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        // Filters again after every edit, using the whole current text of the box.
        override fun afterTextChanged(s: Editable) {
            applySearch(s.toString())
        }
    }

    //SearchFilter
    private fun applySearch(query: String) {
        // Builds a new list of the apps whose name contains the query, ignoring case in the
        // default locale, and gives it to the adapter. appList itself is never changed, so
        // clearing the box restores every app, since contains("") is true. Example: query "Ma"
        // matches "Maps" and "Gmail", because "maps" and "gmail" both contain "ma".
        val filteredList: MutableList<AppInfoModel> = ArrayList()
        for (i in appList!!.indices) {
            if (appList!!.get(i).name.lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(appList!!.get(i))
            }
        }
        adapter?.updateList(filteredList)

    }

    /**
     * Cancels the load first, so a scan still running does not go on to showResults. It then
     * detaches the selection listener and releases the adapter before clearing the references.
     */
    override fun onDestroy() {
        loadJob?.cancel()
        binding.etSearch.removeTextChangedListener(textWatcher)
        if (adapter != null) {

            adapter!!.setSelectionListener(null)

            adapter!!.release()

            adapter = null
        }
        if (appList != null) {

            appList = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty list so search typed before the scan finishes filters an empty
        // list.
        appList = ArrayList()
        packageManager = requireActivity().packageManager
        // Scoped to the activity, so any fragment asking the same activity gets this same
        // instance; it is passed into the adapter.
        viewModel =
            ViewModelProvider(requireActivity()).get(BlocklistViewModel::class.java)

        binding.etSearch.addTextChangedListener(textWatcher)
        // Keeps the select-all label and the selected counter in sync with the adapter's selection;
        // showResults attaches it once the adapter exists.
        selectionListener = object : FocusAppAdapter.SelectionListener {
            // Acts only when isSelected is true. A flag of true raises selectedCount by one and
            // false lowers it. When the count equals the size of the selected list, the button
            // switches to unselect all. Example: with selectedCount 2 and a selected list of 3, a
            // flag-true call makes the count 3, which equals 3, so allSelected becomes true.
            override fun onSelectionChanged(
                selected: List<AppInfoModel>,
                isSelected: Boolean,
                position: Int,
                flag: Boolean
            ) {
                if (isSelected) {
                    listTemp = selected

                    if (flag) {
                        if (selectedCount <= listTemp.size) {
                            selectedCount++
                        }
                    }
                    if (!flag) {
                        if (selectedCount > 0) {
                            selectedCount--
                        }
                    }
                    if (selectedCount == selected.size) {
                        binding.selectAll.setText(getString(R.string.txt_unselectall))
                        allSelected = true
                    } else {
                        binding.selectAll.setText(getString(R.string.txt_selectall))
                        allSelected = false
                    }
                    // The counter shows the label followed by the count in parentheses, and is
                    // cleared once the count reaches zero.
                    binding.txtSelected.setText(getString(R.string.txt_selecteditems) + "(" + selectedCount + ")")
                    if (selectedCount > 0) {
                        binding.txtSelected.setText(getString(R.string.txt_selecteditems) + "(" + selectedCount + ")")
                    } else {
                        if (selectedCount == 0) {
                            binding.txtSelected.setText("")
                        }
                    }

                }
            }
        }

        binding.selectAll.setOnClickListener { view -> onSelectAllClick(view) }

        // The scan starts last, after the listener exists, so showResults can attach
        // selectionListener to the new adapter.
        executeCoroutineTask()
    }

    /**
     * Toggles on allSelected. Selecting runs SelectAllTask asynchronously and updates state in its
     * onDone callback. Deselecting runs DeselectAllTask and waits for its result before resetting
     * selectedCount to zero. Both tasks change the adapter's marks in onPreExecute, then collect
     * the items of appList whose isSelected flag is set.
     */
    fun onSelectAllClick(view: View?) {
        if (!allSelected) {
            allSelected = true
            binding.selectAll.text = getString(R.string.txt_unselectall)
            val task = SelectAllTask(
                WeakReference(requireActivity()),
                WeakReference(binding),
                WeakReference(adapter)
            )
            // onDone runs on the main thread once the task finishes, so listTemp and
            // selectedCount are set without blocking this method.
            task.onDone = { result ->
                listTemp = result
                selectedCount = listTemp.size
                adapter?.notifyDataSetChanged()
            }
            // appList is the task's single parameter, read as voids[0] in doInBackground.
            task.execute(appList)
        } else {
            allSelected = false
            binding.selectAll.text = getString(R.string.txt_selectall)
            val task = DeselectAllTask(
                WeakReference(requireActivity()),
                WeakReference(binding),
                WeakReference(adapter)
            )
            task.execute(appList)
            try {
                // get() blocks the calling thread until doInBackground has returned its list.
                listTemp = task.get()
                selectedCount = 0
                adapter?.notifyDataSetChanged()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    //=======SelectAllTask=======//
    internal class SelectAllTask(
        private val contextRef: WeakReference<Context>,
        private val binding: WeakReference<FragmentAddAppFocusListBinding>,
        private val adapter: WeakReference<FocusAppAdapter?>
    ) :
        AsyncTask<List<AppInfoModel>, Void, List<AppInfoModel>>() {
        // Called on the main thread with the task's result once it finishes.
        var onDone: ((List<AppInfoModel>) -> Unit)? = null

        /**
         * Runs on the main thread before the background step, so the adapter's selectAll has
         * finished before doInBackground reads each item's isSelected flag.
         */
        protected override fun onPreExecute() {
            super.onPreExecute()
            adapter.get()?.selectAll()
            adapter.get()?.notifyDataSetChanged()
        }

        /**
         * Writes the count only for a non-empty result, leaving the label unchanged otherwise,
         * then passes the list to onDone.
         */
        override fun onPostExecute(listItems: List<AppInfoModel>) {
            val binding = binding.get()
            val context: Context? = contextRef.get()
            if (listItems.isNotEmpty()) {
                binding?.txtSelected?.text =
                    (if (context != null) context.getString(R.string.txt_selecteditems) else null) + " (" + listItems.size + ")"

            }
            onDone?.invoke(listItems)
        }

        /**
         * Runs on the AsyncTask background thread. It copies the items whose isSelected flag is
         * set and keeps their order, so an empty input gives an empty result.
         */
        protected override fun doInBackground(vararg voids: List<AppInfoModel>): List<AppInfoModel> {
            val adapter = adapter.get()
            val listTemp: MutableList<AppInfoModel> = ArrayList()
            for (i in voids[0].indices) {
                if (voids[0][i].isSelected) {
                    listTemp.add(voids[0][i])
                }
            }
            return listTemp
        }
    }

    //=======DeselectAllTask=======//
    internal class DeselectAllTask(
        private val contextRef: WeakReference<Context>,
        private val binding: WeakReference<FragmentAddAppFocusListBinding>,
        private val adapter: WeakReference<FocusAppAdapter?>
    ) :
        AsyncTask<List<AppInfoModel>, Void, List<AppInfoModel>>() {
        /**
         * Clears the adapter's selection on the main thread before the background step reads the
         * flags.
         */
        protected override fun onPreExecute() {
            super.onPreExecute()
            adapter.get()?.deselectAll()
            adapter.get()?.notifyDataSetChanged()
        }

        /**
         * Once the result is ready, clears the counter label, resets the button to select all, and
         * clears the adapter's selection again.
         */
        override fun onPostExecute(listItems: List<AppInfoModel>) {
            val binding = binding.get()
            val adapter = adapter.get()
            val context: Context? = contextRef.get()
            binding?.txtSelected?.text = ""
            binding?.selectAll?.text = if (context != null) context.getString(R.string.txt_selectall) else null
            adapter?.deselectAll()
            adapter?.notifyDataSetChanged()

        }

        /**
         * Same collection as in SelectAllTask: returns the items still flagged as selected, in
         * order.
         */
        override fun doInBackground(vararg voids: List<AppInfoModel>): List<AppInfoModel> {
            val adapter = adapter.get()
            val listTemp: MutableList<AppInfoModel> = ArrayList()
            for (i in voids[0].indices) {
                if (voids[0][i].isSelected) {
                    listTemp.add(voids[0][i])
                }
            }
            return listTemp
        }
    }

    // True for system apps that were never updated and for apps not installed for the current user
    private fun isSystemOrUninstalled(pkgInfo: ApplicationInfo): Boolean {
        // Example: flags with FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP give false, so the app is
        // listed, while FLAG_SYSTEM alone gives true and the app is dropped.
        return ((pkgInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                && ((pkgInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                || (pkgInfo.flags and ApplicationInfo.FLAG_INSTALLED) == 0))
    }

    /**
     * Runs on the main thread. It hides the progress bar and shows the content, then either builds
     * a fresh adapter for a non-empty result or shows the empty-state layout for a null or empty
     * one.
     */
    fun showResults(result: List<AppInfoModel>?) {
        // Update UI on the main thread
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        Log.d("coroutineTesting", "onPost")
        if (result != null && !result.isEmpty()) {
            //Show RecyclerView
            if (result.size > 2) {
                // The search box appears only when there are more than two apps; with exactly two
                // it stays hidden.
                binding.layoutSearch.visibility = View.VISIBLE
            } else {
                binding.layoutSearch.visibility = View.GONE
            }
            binding.noHistoryLayout.visibility = View.GONE
            binding.appsRecyclerView.visibility = View.VISIBLE
            // result is the same list object that fetchAppList stored in appList, so the adapter
            // and the search filter start from the same apps.
            adapter = FocusAppAdapter(requireActivity(), result, viewModel)
            binding.appsRecyclerView.setLayoutManager(LinearLayoutManager(context))
            binding.appsRecyclerView.setHasFixedSize(true)
            binding.appsRecyclerView.setAdapter(adapter)
            adapter?.setSelectionListener(selectionListener)


        } else {
            // Hide RecyclerView and show no results message
            binding.noHistoryLayout.visibility = View.VISIBLE
            binding.appsRecyclerView.visibility = View.GONE


        }
    }

    /**
     * Does the reverse of the first two steps of showResults, hiding the content while the scan
     * runs.
     */
    fun showLoading() {
        // Show a loading indicator on the main thread
        binding.progressBar.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        Log.d("coroutineTesting", "onPre")
    }
}
