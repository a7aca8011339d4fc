/*
 * Shows the stored keyword entries from a BlocklistViewModel shared with the activity, and lets
 * the user add, search, select and delete them. onViewCreated wires everything: it observes the
 * live "keyword" entries, which onKeywordsChanged passes to the adapter and keeps in `keywords`
 * for search and select-all, and it attaches the button handlers. A typed keyword passes length
 * checks and a two-entry limit, which either purchase flag lifts, before addKeyword stores it in
 * lowercase. Selection state is held in selectedCount, allSelected and selectedItems next to the
 * adapter's own flags; the adapter listener, the select-all tasks and the delete path each update
 * them together with the save and delete buttons. binding, viewModel and adapter are set in
 * onCreateView and onViewCreated, so every handler assumes those have run.
 */
package app.blocker.ui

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
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryOut
import app.billing.PurchasePrefs
import app.binding.KeywordBlockingBinding
import app.blocklist.BlocklistViewModel
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutionException
import model.BlocklistModel
import adapters.BlockedUrlAdapter

class KeywordBlockingFragment() : Fragment() {

    // Kept in the arguments, so the fragment that the system recreates keeps it.
    constructor(compact: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("compact", compact) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if no bundle was set, so
     * this relies on the secondary constructor or on arguments supplied elsewhere.
     */
    val compact: Boolean get() = requireArguments().getBoolean("compact")



    /**
     * binding, viewModel and adapter are lateinit; touching them before onCreateView or
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var binding : KeywordBlockingBinding
    lateinit var viewModel: BlocklistViewModel
    lateinit var adapter: BlockedUrlAdapter
    /**
     * Latest list from the live keyword query, empty until the first emission; filterList and both
     * select-all tasks read from it.
     */
    lateinit var keywords : List<BlocklistModel>
    /**
     * Count of checked rows as tracked here: moved one step at a time by the adapter listener, set
     * to the task's result size by select-all, and set back to 0 by deselect, reset or delete;
     * confirmDelete opens its dialog only when this is above zero.
     */
    var selectedCount = 0
    /**
     * Decides whether the next select-all click selects or deselects, and matches the button's
     * label.
     */
    var allSelected = false
    /**
     * Supplied by the adapter listener or a select-all task; deletion walks this list.
     */
    var selectedItems: List<BlocklistModel> = ArrayList()
    /**
     * Number of stored keyword entries; at 2 or more, adding needs a purchase flag set to 1.
     */
    var itemCount = 0
    /**
     * Null until onViewCreated, so before then both `== 1` purchase checks are false.
     */
    var premium : PurchasePrefs? = null
    lateinit var rootView : View
    /**
     * Whether the keyword should be stored in the /keyword/ form; only onCheckChanged sets it.
     */
    var checked = false
    private lateinit var prefs: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; container only supplies layout parameters.
        rootView = inflater.inflate(R.layout.fragment_keyword_blocking,container, false)
        binding= KeywordBlockingBinding.bind(rootView)

        return binding.root
    }

    /**
     * Takes a View so it fits View.OnClickListener as a method reference.
     */
    private fun openPurchase(v: View){
        val intent = Intent(requireActivity(), ActivityPurchase::class.java)
        startActivity(intent)

    }


    private fun toggleCheckbox(v: View){
        binding.switchAnyWhere.isChecked = !binding.switchAnyWhere.isChecked
    }


    /**
     * Updates checked only when the switch is pressed at that moment; a change made while it is
     * not pressed, such as the one made in code by toggleCheckbox, leaves checked as it was.
     */
    private fun onCheckChanged(v:CompoundButton, isChecked:Boolean){
        if (v.isPressed){
            checked = isChecked
        }

    }

    /**
     * Checks run in order: empty, fewer than 3 characters, more than 25, then the entry limit; the
     * first one that fails shows its toast and ends the method. For example "ab" gets the
     * below-limit toast, while "News" goes on to the limit check.
     */
    private fun onAddClicked(v:View){
        val keyword = binding.edKeyword.text.toString()
        if (keyword.isEmpty()){
            Toast.makeText(activity, getString(R.string.txt_input), Toast.LENGTH_SHORT).show()
        }else{
            if (keyword.length < 3){
                Toast.makeText(activity, getString(R.string.txt_limit_keyword_below), Toast.LENGTH_SHORT).show()
            }else{
                if (keyword.length > 25){
                    Toast.makeText(activity, getString(R.string.txt_limit_keyword), Toast.LENGTH_SHORT).show()
                }else{

                    // With 0 or 1 stored entries the keyword is added freely; with 2 or more it is
                    // stored in lowercase as typed only if either purchase flag is 1, and
                    // otherwise the purchase screen opens.
                    if(itemCount >= 2){
                        if (premium?.premiumPurchase == 1 || premium?.lifeTimePurchase == 1){
                            addKeyword(keyword.lowercase())
                        }else{
                            val intent = Intent(requireActivity(), ActivityPurchase::class.java)
                            startActivity(intent)
                        }
                    }else{
                        //under limit
                        if (checked){ //isAnywhere
                           // With the switch on, "News" is stored as "/news/".
                           addKeyword("/"+keyword.lowercase()+"/")

                        }else{
                            addKeyword(keyword.lowercase())
                        }
                    }
                }
            }

        }
    }

    /**
     * Both dialog buttons call onDeleteConfirmed with the matching button constant; the lambdas
     * ignore the which value the dialog passes.
     */
    private fun confirmDelete(v: View){
        if (selectedCount > 0){

            AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.txt_suretodelete))
                .setTitle(getString(R.string.txt_delete))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.txt_yes)) { dialogInterface, _ ->
                    onDeleteConfirmed(dialogInterface,  DialogInterface.BUTTON_POSITIVE)
                }
                .setNegativeButton(getString(R.string.txt_no)) { dialogInterface, _ ->
                    onDeleteConfirmed(dialogInterface, DialogInterface.BUTTON_NEGATIVE)
                }
                .show()
        }else{
            Toast.makeText(activity, getString(R.string.txt_selectonitem), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Positive deletes and then resets the selection views and counters before dismissing;
     * negative only dismisses; any other value returns without dismissing.
     */
    private fun onDeleteConfirmed(dialogInterface: DialogInterface, i: Int){
        if (i == DialogInterface.BUTTON_POSITIVE){
            // Only entries still flagged isSelected are deleted, so an entry in selectedItems that
            // has since been unchecked is kept.
            selectedItems.forEach {
                if (it.isSelected){
                    viewModel.deleteBlock(it)
                }
            }

            //Delete Successful
            Toast.makeText(activity, getString(R.string.txt_removed), Toast.LENGTH_SHORT).show()
            binding.txtSelected.text = ""
            binding.selectAll.text = getString(R.string.txt_selectall)
            // Clears the adapter's selection and leaves selection mode, and re-enables the save
            // button, giving the state the list has before anything is selected.
            adapter.unselectAll()
            binding.deletebtn.visibility = View.GONE
            binding.btnSave.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_btn_round))
            binding.btnSave.isClickable = true
            binding.btnSave.isEnabled = true
            allSelected = false
            adapter.disableSelectionMode()
            selectedCount = 0
            adapter.notifyDataSetChanged()



        } else if (i != DialogInterface.BUTTON_NEGATIVE) {
            return
        }

        // Close the dialog
        dialogInterface.dismiss()


    }


    /**
     * Each branch flips allSelected and the label first, starts a task and then waits on it with
     * get() on the calling thread, so selectedItems and selectedCount are set before this returns.
     * If get() throws, the label and allSelected have already changed but the lists and counters
     * keep their old values.
     */
    private fun onSelectAllClicked(v: View){
        if (!allSelected){
           allSelected = true
            binding.selectAll.text = getString(R.string.txt_unselectall)
            // The task holds the activity, binding and adapter weakly and reads each one through
            // get() when it needs it.
            val task = SelectAllTask(WeakReference(requireActivity()), WeakReference(binding), WeakReference(adapter))

            task.execute(keywords)
            val listItems: List<BlocklistModel>
            try {
                listItems = task.get()
                selectedItems = listItems
                // selectedCount becomes the number of entries the task found flagged isSelected.
                selectedCount = selectedItems.size //all items size

            } catch (e: ExecutionException) {
                e.printStackTrace()

            } catch (e: InterruptedException) {
                e.printStackTrace()

            }

        }else{
            allSelected = false
            binding.selectAll.text = getString(R.string.txt_selectall)
            val task = DeselectAllTask(WeakReference(requireActivity()), WeakReference(binding), WeakReference(adapter))
            task.execute(keywords)
            val listItems: List<BlocklistModel>
            try {
                listItems = task.get()
                selectedItems = listItems
                selectedCount = 0

            } catch (e: ExecutionException) {
                e.printStackTrace()

            } catch (e: InterruptedException) {
                e.printStackTrace()

            }

        }
    }


    private val keywordsObserver = Observer<List<BlocklistModel>> { onKeywordsChanged(it) }

    /**
     * onPreExecute runs on the thread that calls execute, before the background step, and clears
     * the adapter's selection and selection mode. doInBackground returns the entries of the passed
     * list still flagged isSelected, and onPostExecute resets the selection views on the main
     * thread.
     */
    class DeselectAllTask constructor(private val contextRef: WeakReference<Context>, private val bindingRef: WeakReference<KeywordBlockingBinding>, private val adapterRef: WeakReference<BlockedUrlAdapter>):AsyncTask<List<BlocklistModel>, Void, List<BlocklistModel>>() {
        override fun onPreExecute() {
            super.onPreExecute()
            val context = contextRef?.get()
            val adapter = adapterRef?.get()
            adapter?.unselectAll()
            adapter?.disableSelectionMode() //make editMode false
            adapter?.notifyDataSetChanged()
        }

        override fun doInBackground(vararg params: List<BlocklistModel>?): List<BlocklistModel> {
            val selectedItems : MutableList<BlocklistModel> = mutableListOf()


            // Only params[0] is read; the !! throws if execute received a null list.
            params[0]!!.forEachIndexed { _, urlEntry ->
                if (urlEntry.isSelected){

                    selectedItems.add(urlEntry)
                }
            }

            return selectedItems
        }

        override fun onPostExecute(modelList: List<BlocklistModel>) {

            val context = contextRef?.get()
            val binding = bindingRef?.get()
            val adapter = adapterRef?.get()

                // The views are reset only while the delete button is showing; otherwise they stay
                // as they are.
                if (binding?.deletebtn!!.isShown){


                    binding?.apply {

                        txtSelected.text = ""
                        adapter!!.unselectAll()
                        deletebtn.visibility = View.GONE
                        btnSave.setBackgroundResource(R.drawable.bg_btn_round)
                        btnSave.isClickable = true
                        btnSave.isEnabled = true
                        selectAll.text = context?.getString(R.string.txt_selectall)
                        adapter.disableSelectionMode()
                        adapter.notifyDataSetChanged()
                    }
                }
        }


    }



    /**
     * Mirrors DeselectAllTask: onPreExecute selects every row in the adapter and turns on
     * selection mode, doInBackground collects the entries flagged isSelected, and onPostExecute
     * updates the buttons and counter.
     */
    class SelectAllTask constructor(private val contextRef: WeakReference<Context>, private val bindingRef: WeakReference<KeywordBlockingBinding>, private val adapterRef: WeakReference<BlockedUrlAdapter>):AsyncTask<List<BlocklistModel>, Void, List<BlocklistModel>>() {
        override fun onPreExecute() {
            super.onPreExecute()
            val context = contextRef?.get()
            val adapter = adapterRef?.get()
            adapter?.selectAll()
            adapter?.enableSelectionMode()
            adapter?.notifyDataSetChanged()
        }

        override fun doInBackground(vararg params: List<BlocklistModel>?): List<BlocklistModel> {
            val selectedItems : MutableList<BlocklistModel> = mutableListOf()


            params[0]!!.forEachIndexed { _, urlEntry ->
                if (urlEntry.isSelected){
                    Log.d("testingListSelected", "is selected")
                    selectedItems.add(urlEntry)
                }
            }

            return selectedItems
        }

        override fun onPostExecute(listItems: List<BlocklistModel>) {
            val binding = bindingRef?.get()
            val context = contextRef?.get()
            // An empty result leaves the views alone; otherwise the delete button shows, save is
            // disabled, and the counter reads the label followed by "(3)" for three entries.
            if (listItems.isNotEmpty()){
                binding?.deletebtn?.visibility = View.VISIBLE
                binding?.btnSave?.setBackgroundDrawable(
                    ContextCompat.getDrawable(context!!, R.drawable.bg_btn_round_disabled))
                binding?.btnSave?.isClickable = false
                binding?.btnSave?.isEnabled = false
                binding?.txtSelected?.text =
                    context?.getString(R.string.txt_selecteditems) + "(" + listItems.size + ")"
            }

        }


    }


    /**
     * Only afterTextChanged acts, filtering the list again after every edit of the search field.
     */
    private val searchWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            filterList(s.toString())
        }
    }

    /**
     * Runs on each emission of the live keyword list. It records the count, broadcasts a local
     * refresh, and picks the views: 0 entries shows the empty-list text, 1 shows the list without
     * search, 2 or more also shows search. The list is handed to the adapter and kept in keywords
     * last.
     */
    private fun onKeywordsChanged(list:List<BlocklistModel>){
        val size = list.size
        Log.d("sizeTesting", "size : "+list.size)
        itemCount = size

        // Local broadcast with action "refreshEvents" and extra refreshListKeyword=true, delivered
        // only to receivers registered with LocalBroadcastManager in this process.
        val intent = Intent("refreshEvents")
        intent.putExtra("refreshListKeyword", true)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)

            // Leading space separates the count from the label beside it in the layout.
            binding.txtLimit.text = " "+itemCount



        if (size > 0){
            if (size >= 2){
                binding.layoutsearch.visibility = View.VISIBLE

            }else{
                binding.layoutsearch.visibility = View.GONE
            }

                binding.recycleViewKeywords.visibility = View.VISIBLE
                binding?.apply {
                    layoutSelect.visibility = View.VISIBLE

                    txtNoBlockList.visibility = View.GONE
                }

        }else{
           binding.recycleViewKeywords.visibility = View.GONE
            binding?.apply {
                layoutSelect.visibility = View.GONE

                layoutsearch.visibility = View.GONE
                txtNoBlockList.visibility = View.VISIBLE
            }
        }

        adapter.setList(list)
        keywords = list


    }

    /**
     * Finishes the hosting activity after starting the try-out screen, so back does not return
     * here.
     */
    private fun openTryOut(v:View){
        val intent = Intent(requireActivity(), ActivityTryOut::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    
    /**
     * Same steps as the deselect branch of onSelectAllClicked, run only when something is
     * selected; setUserVisibleHint calls it when the fragment stops being visible.
     */
    fun resetSelection(){
        if (selectedCount>0){
            allSelected = false
            binding.selectAll.text = getString(R.string.txt_selectall)
            val task = DeselectAllTask(WeakReference(requireActivity()), WeakReference(binding), WeakReference(adapter))
            task.execute(keywords)
            val listItems: List<BlocklistModel>
            try {
                listItems = task.get()
                selectedItems = listItems
                selectedCount = 0

            } catch (e: ExecutionException) {
                e.printStackTrace()

            } catch (e: InterruptedException) {
                e.printStackTrace()

            }
        }
    }

   /**
    * Case-insensitive substring match on data, type or date; an empty query matches every entry.
    * For example "NEW" matches data "news". Only the adapter's filtered list changes; keywords
    * stays whole.
    */
   fun filterList(list:String){
        val filteredList = mutableListOf<BlocklistModel>()

        keywords.forEach {

            if (it.data.lowercase().contains(list.lowercase()) ||
                it.type.lowercase().contains(list.lowercase()) ||
                it.date.lowercase().contains(list.lowercase())
            ){
                filteredList.add(it)
            }
        }

        adapter.setFilteredList(filteredList)

    }

    /**
     * Duplicates are found by data through hasEntryByData(keyword, false); a match only shows a
     * toast.
     */
    fun addKeyword(keyword: String) {
        if (viewModel.hasEntryByData(keyword, false)) {
            Toast.makeText(activity, getString(R.string.txt_alreadyadded), Toast.LENGTH_SHORT).show()
        } else {
            // add current data

            val uuid = UUID.randomUUID()
            val uuidAsString = uuid.toString()

            val mytimestamp = System.currentTimeMillis()
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val currentDate = sdf.format(Date())
            val timestampInString =  mytimestamp.toString()

            // Random UUID as id, data as given, type "keyword" (the type the live query observes),
            // the current date as day-month-year, the current time in milliseconds as text, and
            // both boolean fields false.
            val currentData = BlocklistModel(uuidAsString, keyword, "keyword", currentDate, timestampInString,false,false)






                // A failure thrown by insertBlock shows its message in a toast; the input field is
                // cleared only after a successful insert.
                try {
                    viewModel.insertBlock(currentData)
                    Toast.makeText(activity,getString(R.string.txt_keywordadded), Toast.LENGTH_SHORT).show()
                    binding.edKeyword.text.clear()


                } catch (e: Exception) {
                    Toast.makeText(activity, "Error : ${e.message}", Toast.LENGTH_SHORT).show()
                }



        }
    }

    override fun onDestroy() {
        // The observer was registered with the activity as owner, so it stays attached after this
        // fragment ends unless removed here; removal only reaches it if getBlocksByTypeLive
        // returns the same LiveData instance observed in onViewCreated.
        viewModel.getBlocksByTypeLive("keyword")?.removeObserver(keywordsObserver)
        binding.etSearch.removeTextChangedListener(searchWatcher)
        super.onDestroy()
    }

    override fun onViewCreated(v:View, savedInstance: Bundle?){
        super.onViewCreated(v, savedInstance)
        // Scoped to the activity, so every fragment in it shares this view model and its data.
        viewModel =
            ViewModelProvider(requireActivity()).get(BlocklistViewModel::class.java)
        keywords = ArrayList<BlocklistModel>()
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)

        adapter = BlockedUrlAdapter(requireActivity())
        premium = PurchasePrefs(requireActivity())

        //for hide try layout when false

        if (compact){
            binding.layoutTryOut.visibility = View.VISIBLE
            binding.layoutLimit.visibility = View.GONE
        }else{

            binding.layoutTryOut.visibility = View.GONE
            if (premium?.premiumPurchase == 1 || premium?.lifeTimePurchase == 1){
                binding.layoutLimit.visibility = View.GONE
            }else{
                binding.layoutLimit.visibility = View.VISIBLE
            }

        }

        binding.btnTry.setOnClickListener(this::openTryOut)
        binding.btnUpgrade.setOnClickListener(this::openPurchase)


        // Observed with the activity as lifecycle owner, so updates arrive while the activity is
        // started, even if this fragment's view is gone.
        viewModel.getBlocksByTypeLive("keyword")?.observe(requireActivity(), keywordsObserver)
        binding.etSearch.addTextChangedListener(searchWatcher)

        binding.recycleViewKeywords.layoutManager = LinearLayoutManager(requireActivity());
        binding.recycleViewKeywords.adapter = adapter;



        adapter.setSelectionListener(object : BlockedUrlAdapter.SelectionListener{
            override fun onItemToggled(
                list: List<BlocklistModel>?,
                visibility: Boolean,
                count: Int,
                status: Boolean
            ) {

                // Only calls with visibility true are handled; others change nothing.
                if (visibility){
                    selectedItems = list!!


                    if (status){
                        // Toggling on adds one while the count is not above the list size;
                        // toggling off subtracts one, never going below zero.
                        if (selectedCount <= selectedItems.size){
                            selectedCount+=1
                        }
                    }

                    if (!status){
                        if (selectedCount > 0){
                            selectedCount-=1

                        }
                    }

                    // For example, with 3 entries and all 3 toggled on, the count 3 equals the
                    // size, so the button reads "unselect all" and allSelected is true.
                    if (selectedCount  == list.size){
                        binding.selectAll.text = getString(R.string.txt_unselectall)
                        allSelected = true
                    }else{
                        binding.selectAll.text = getString(R.string.txt_selectall)
                        allSelected = false
                    }

                    binding.txtSelected.text = getString(R.string.txt_selecteditems)+"($selectedCount)"
                    Log.d("flagTesting", " flag : ${selectedCount.toString()}")

                    // While any row is selected the save button is disabled, so nothing can be
                    // added until the selection is cleared.
                    if (selectedCount > 0){ //on selected
                        binding.txtSelected.visibility = View.VISIBLE
                        binding.deletebtn.visibility = View.VISIBLE
                        binding.btnSave.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_btn_round_disabled))
                        binding.btnSave.isClickable = false
                        binding.btnSave.isEnabled = false
                    }else
                    if (selectedCount == 0){
                        binding.txtSelected.visibility = View.GONE
                        binding.deletebtn.visibility = View.GONE
                        binding.btnSave.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_btn_round))
                        binding.btnSave.isClickable = true
                        binding.btnSave.isEnabled = true
                    }
                }

            }

            // On true the delete button shows with a counter of "(0)" and save is disabled before
            // the adapter selects every row; on false the same reset as after a delete runs,
            // including selectedCount = 0.
            override fun onSelectAllToggled(toggle: Boolean) {
                if (toggle){

                    binding.apply {
                        txtSelected.text = getString(R.string.txt_selecteditems)+"(0)"
                        binding.deletebtn.visibility = View.VISIBLE
                        btnSave.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_btn_round_disabled))
                        btnSave.isClickable = false
                        btnSave.isEnabled = false

                    }

                    adapter.selectAll()


                }else{
                    binding.apply {
                        txtSelected.text = ""
                        adapter.unselectAll()
                        binding.deletebtn.visibility = View.GONE
                        btnSave.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_btn_round))
                        btnSave.isClickable = true
                        btnSave.isEnabled = true
                        selectAll.text = getString(R.string.txt_selectall)
                        adapter.disableSelectionMode()
                        selectedCount = 0
                        adapter.notifyDataSetChanged()
                    }

                }
            }

        })

        binding.txtAnywhere.setOnClickListener(this::toggleCheckbox)
        binding.switchAnyWhere.setOnCheckedChangeListener(this::onCheckChanged)
        binding.btnSave.setOnClickListener(this::onAddClicked)


        binding.deletebtn.setOnClickListener(this::confirmDelete)
        binding.selectAll.setOnClickListener(this::onSelectAllClicked)



    }

    /**
     * When the hint says the fragment is hidden, any selection is cleared, so it does not carry
     * over when the user returns.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)

        if (!visible){

            resetSelection()

        }

    }

}
