/*
 * Lets the user pick content categories to block, keeping one boolean per category in memory and a
 * check mark for each selected one. Selections start from the "prefBlocker" preferences, flip on
 * each tap, and are written back only when Save is pressed. Save then goes through every category:
 * when selected, it inserts that category's URLs and keywords as system block entries through the
 * view model, and when not selected it deletes them. It finally calls
 * BlockerState.sendRefreshBroadcast with the tag "category". Taps on any category other than adult
 * need a purchase flag of 1, and otherwise open the purchase screen.
 */
package app.blocker.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.binding.FragmentCategoryBlockingBinding
import app.blocklist.BlockDataManager
import app.blocklist.BlocklistDao
import app.blocklist.BlocklistViewModel
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.BlocklistModel
import model.BlocklistSystemModel
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * Hosts the category picker; binding, prefs, viewModel and adapter are lateinit and can only be
 * used after onViewCreated has run.
 */
class CategoryBlockingFragment : Fragment() {

    lateinit var binding: FragmentCategoryBlockingBinding
    /**
     * Holds the purchase flags read by the click gates and the lock icons; it is set in
     * onViewCreated, and a null value fails every paid-tap check and also hides the locks.
     */
    var subscription: PurchasePrefs? = null
    private lateinit var viewModel: BlocklistViewModel
    private lateinit var adapter: BlockDataManager

    // Categories

    var adultSelected = false
    /**
     * These flags, with adultSelected above, each mirror one category's check mark and are what
     * Save reads; until saved they change only in onViewCreated and toggleCategory.
     */
    var shoppingSelected = false
    var sportsSelected = false
    var socialSelected = false
    var newsSelected = false
    var gamblingSelected = false
    var politicsSelected = false
    var weaponsSelected = false
    var alcoholSelected = false
    private var selectedCategory: String = ""

    private lateinit var prefs: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                         savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent; the returned root is
        // attached by the fragment machinery.
        binding = FragmentCategoryBlockingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "prefBlocker" file holds one "is<Category>Selected" boolean per category; missing
        // keys read as false, so a first launch starts with nothing selected.
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        subscription = PurchasePrefs(requireActivity())
        // The view model is scoped to this fragment and is shared by all the add and remove
        // helpers below.
        viewModel = ViewModelProvider(this)[BlocklistViewModel::class.java]
        adapter = BlockDataManager(requireActivity())

        // Loads the saved selections into the in-memory flags; the check mark lines below read
        // these flags, so they must run after these reads.
        adultSelected = prefs.getBoolean("isAdultSelected", false)
        shoppingSelected = prefs.getBoolean("isShoppingSelected", false)
        sportsSelected = prefs.getBoolean("isSportsSelected", false)
        socialSelected = prefs.getBoolean("isSocialSelected", false)
        newsSelected = prefs.getBoolean("isNewsSelected", false)
        gamblingSelected = prefs.getBoolean("isGamblingSelected", false)
        politicsSelected = prefs.getBoolean("isPoliticsSelected", false)
        weaponsSelected = prefs.getBoolean("isWeaponsSelected", false)
        alcoholSelected = prefs.getBoolean("isAlcoholSelected", false)
        binding.adultCheck.visibility = if (adultSelected) View.VISIBLE else View.GONE
        binding.shoppingCheck.visibility = if (shoppingSelected) View.VISIBLE else View.GONE
        binding.sportsCheck.visibility = if (sportsSelected) View.VISIBLE else View.GONE
        binding.socialCheck.visibility = if (socialSelected) View.VISIBLE else View.GONE
        binding.newsCheck.visibility = if (newsSelected) View.VISIBLE else View.GONE
        binding.gamblingCheck.visibility = if (gamblingSelected) View.VISIBLE else View.GONE
        binding.politicsCheck.visibility = if (politicsSelected) View.VISIBLE else View.GONE
        binding.weaponsCheck.visibility = if (weaponsSelected) View.VISIBLE else View.GONE
        binding.alcoholCheck.visibility = if (alcoholSelected) View.VISIBLE else View.GONE

        // Must follow the PurchasePrefs creation above, since the lock rule reads subscription.
        updateLockVisibility()

        // Set click listeners
        binding.adultButton.setOnClickListener { onAdultClicked(it) }
        binding.shoppingButton.setOnClickListener { onShoppingClicked(it) }
        binding.sportsButton.setOnClickListener { onSportsClicked(it) }
        binding.socialButton.setOnClickListener { onSocialClicked(it) }
        binding.newsButton.setOnClickListener { onNewsClicked(it) }
        binding.gamblingButton.setOnClickListener { onGamblingClicked(it) }
        binding.politicsButton.setOnClickListener { onPoliticsClicked(it) }
        binding.weaponsButton.setOnClickListener { onWeaponsClicked(it) }
        binding.alcoholButton.setOnClickListener { onAlcoholClicked(it) }
        // Save is the only path that persists the flags or touches the block list; tapping
        // categories alone changes nothing outside this screen.
        binding.saveButton.setOnClickListener { onSaveClicked(it) }
    }

    /**
     * Adult is the only category that toggles without a purchase check.
     */
    fun onAdultClicked(view: View) {
        selectedCategory = "adult"
        toggleCategory("adult")
    }

    fun onShoppingClicked(view: View) {
        // Passes when premiumPurchase or lifeTimePurchase equals exactly 1; any other value,
        // including a null subscription, opens the purchase screen instead of toggling. The same
        // check repeats in each handler below.
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            selectedCategory = "shopping"
            toggleCategory("shopping")
        } else {
            openPurchase()
        }
    }

    fun onSportsClicked(view: View) {
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            selectedCategory = "sports"
            toggleCategory("sports")
        } else {
            openPurchase()
        }
    }

    fun onSocialClicked(view: View) {
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            selectedCategory = "social"
            toggleCategory("social")
        } else {
            openPurchase()
        }
    }

    fun onNewsClicked(view: View) {
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            selectedCategory = "news"
            toggleCategory("news")
        } else {
            openPurchase()
        }
    }

    fun onGamblingClicked(view: View) {
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            selectedCategory = "gambling"
            toggleCategory("gambling")
        } else {
            openPurchase()
        }
    }

    fun onPoliticsClicked(view: View) {
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            selectedCategory = "politics"
            toggleCategory("politics")
        } else {
            openPurchase()
        }
    }

    fun onWeaponsClicked(view: View) {
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            // The key "weapon" (singular) is what toggleCategory and the keyword helpers match; a
            // different spelling would fall through every when without effect.
            selectedCategory = "weapon"
            toggleCategory("weapon")
        } else {
            openPurchase()
        }
    }

    fun onAlcoholClicked(view: View) {
        if (subscription?.premiumPurchase == 1 || subscription?.lifeTimePurchase == 1) {
            selectedCategory = "alcohol"
            toggleCategory("alcohol")
        } else {
            openPurchase()
        }
    }

    /**
     * Persists the nine flags, then brings the block list in line with them, so only each flag's
     * final value matters. For example, shopping loaded as true and tapped twice is still true, so
     * its URLs and keywords are added again, and the presence checks skip entries already there.
     */
    fun onSaveClicked(view: View) {

        // Each key is written through its own editor and apply(), so the nine writes are queued
        // separately rather than as one edit.
        prefs.edit().putBoolean("isAdultSelected", adultSelected).apply()
        prefs.edit().putBoolean("isShoppingSelected", shoppingSelected).apply()
        prefs.edit().putBoolean("isSportsSelected", sportsSelected).apply()
        prefs.edit().putBoolean("isSocialSelected", socialSelected).apply()
        prefs.edit().putBoolean("isNewsSelected", newsSelected).apply()
        prefs.edit().putBoolean("isGamblingSelected", gamblingSelected).apply()
        prefs.edit().putBoolean("isPoliticsSelected", politicsSelected).apply()
        prefs.edit().putBoolean("isWeaponsSelected", weaponsSelected).apply()
        prefs.edit().putBoolean("isAlcoholSelected", alcoholSelected).apply()

        // Unselected categories are actively removed, so Save also clears entries that this screen
        // added earlier for a category that is now turned off.
        if (adultSelected) {
                addCategoryUrls("adult")
                addCategoryKeywords("adult")
        } else {
             removeCategoryUrls("adult")
             removeCategoryKeywords("adult")
        }

        if (shoppingSelected) {
              addCategoryUrls("shopping")
              addCategoryKeywords("shopping")
        } else {
                removeCategoryUrls("shopping")
                removeCategoryKeywords("shopping")
        }
        if (sportsSelected) {
                addCategoryUrls("sports")
                addCategoryKeywords("sports")
        } else {
               removeCategoryUrls("sports")
               removeCategoryKeywords("sports")

        }
        if (socialSelected) {
            addCategoryUrls("social")
            addCategoryKeywords("social")

        } else {
            removeCategoryUrls("social")
            removeCategoryKeywords("social")
        }
        if (newsSelected) {
            addCategoryUrls("news")
            addCategoryKeywords("news")

        } else {
            removeCategoryUrls("news")
            removeCategoryKeywords("news")

        }
        if (gamblingSelected) {
            addCategoryUrls("gambling")
            addCategoryKeywords("gambling")

        } else {
            removeCategoryUrls("gambling")
            removeCategoryKeywords("gambling")
        }
        if (politicsSelected) {
            addCategoryUrls("politics")
            addCategoryKeywords("politics")
        } else {
            removeCategoryUrls("politics")
            removeCategoryKeywords("politics")
        }
        if (weaponsSelected) {
            addCategoryUrls("weapon")
            addCategoryKeywords("weapon")
        } else {
            removeCategoryUrls("weapon")
            removeCategoryKeywords("weapon")
        }
        if (alcoholSelected) {
            addCategoryUrls("alcohol")
            addCategoryKeywords("alcohol")
        } else {
            removeCategoryUrls("alcohol")
            removeCategoryKeywords("alcohol")
        }

        // Runs after all the add and remove calls have been issued, passing the tag "category";
        // the toast follows whatever those calls did.
        BlockerState.sendRefreshBroadcast(requireActivity(),"category")
        Toast.makeText(requireActivity(), "Saved Successfully", Toast.LENGTH_SHORT).show()

    }
    /**
     * Only six categories have URL lists; alcohol, politics and weapon reach the else branch and
     * return, so those categories block by keyword only.
     */
    private fun addCategoryUrls(category: String) {
        val categoryUrls = when (category) {
            "adult" -> BlockerState.getAdultUrls()
            "social" -> BlockerState.getSocialUrls()
            "gambling" -> BlockerState.getGamblingUrls()
            "news" -> BlockerState.getNewsUrls()
            "sports" -> BlockerState.getSportsUrls()
            "shopping" -> BlockerState.getShoppingUrls()
            else -> return
        }

        for (url in categoryUrls) {
            // Skips URLs that the view model already reports, so saving a selected category again
            // does not insert the same URL twice.
            if (!viewModel.hasSystemBlockByData(url)) {
                viewModel.insertSystemBlock(BlocklistSystemModel(
                    url,
                    "url"
                ))
            }

        }
    }
    private fun removeCategoryUrls(category: String) {
        val categoryUrls = when (category) {
            "adult" -> BlockerState.getAdultUrls()
            "social" -> BlockerState.getSocialUrls()
            "gambling" -> BlockerState.getGamblingUrls()
            "news" -> BlockerState.getNewsUrls()
            "sports" -> BlockerState.getSportsUrls()
            "shopping" -> BlockerState.getShoppingUrls()
            else -> return
        }


        for (url in categoryUrls) {
            // Deletes only URLs reported as present, building a fresh BlocklistSystemModel with
            // type "url" to identify the entry.
            if (viewModel.hasSystemBlockByData(url)) {
                viewModel.deleteSystemBlock(BlocklistSystemModel(
                    url,
                    "url"
                ))
            }

        }
    }

    /**
     * All nine category keys have keyword lists; an unknown key returns without doing anything.
     */
    private fun addCategoryKeywords(category: String) {
        val categoryKeywords = when (category) {
            "adult" -> BlockerState.getAdultKeywords()
            "social" -> BlockerState.getSocialKeywords()
            "alcohol" -> BlockerState.getAlcoholKeywords()
            "gambling" -> BlockerState.getGamblingKeywords()
            "news" -> BlockerState.getNewsKeywords()
            "politics" -> BlockerState.getPoliticsKeywords()
            "sports" -> BlockerState.getSportsKeywords()
            "shopping" -> BlockerState.getShoppingKeywords()
            "weapon" -> BlockerState.getWeaponKeywords()
            else -> return
        }
        for (keyword in categoryKeywords) {
            // Uses the same presence check as the URL helper, but stores the entries with type
            // "keyword".
            if (!viewModel.hasSystemBlockByData(keyword)) {
                viewModel.insertSystemBlock(BlocklistSystemModel(
                    keyword,
                    "keyword"
                ))

            }

        }
    }

    private fun removeCategoryKeywords(category: String) {
        val categoryKeywords = when (category) {
            "adult" -> BlockerState.getAdultKeywords()
            "social" -> BlockerState.getSocialKeywords()
            "alcohol" -> BlockerState.getAlcoholKeywords()
            "gambling" -> BlockerState.getGamblingKeywords()
            "news" -> BlockerState.getNewsKeywords()
            "politics" -> BlockerState.getPoliticsKeywords()
            "sports" -> BlockerState.getSportsKeywords()
            "shopping" -> BlockerState.getShoppingKeywords()
            "weapon" -> BlockerState.getWeaponKeywords()
            else -> return
        }

        for (keyword in categoryKeywords) {
            if (viewModel.hasSystemBlockByData(keyword)) {
                viewModel.deleteSystemBlock(BlocklistSystemModel(
                    keyword,
                    "keyword"
                ))

            }

        }
    }

    /**
     * Flips the flag and its check mark together so they stay in step; keys not listed here are
     * ignored, and only in-memory state changes.
     */
    private fun toggleCategory(category: String) {
        when (category) {
            "adult" -> {
                adultSelected = !adultSelected
                binding.adultCheck.visibility =
                    if (adultSelected) View.VISIBLE else View.GONE
            }
            "shopping" -> {
                shoppingSelected = !shoppingSelected
                binding.shoppingCheck.visibility =
                    if (shoppingSelected) View.VISIBLE else View.GONE
            }
            "sports" -> {
                sportsSelected = !sportsSelected
                binding.sportsCheck.visibility =
                    if (sportsSelected) View.VISIBLE else View.GONE
            }
            "social" -> {
                socialSelected = !socialSelected
                binding.socialCheck.visibility =
                    if (socialSelected) View.VISIBLE else View.GONE
            }
            "news" -> {
                newsSelected = !newsSelected
                binding.newsCheck.visibility =
                    if (newsSelected) View.VISIBLE else View.GONE
            }
            "gambling" -> {
                gamblingSelected = !gamblingSelected
                binding.gamblingCheck.visibility =
                    if (gamblingSelected) View.VISIBLE else View.GONE
            }
            "politics" -> {
                politicsSelected = !politicsSelected
                binding.politicsCheck.visibility =
                    if (politicsSelected) View.VISIBLE else View.GONE
            }
            "alcohol" -> {
                alcoholSelected = !alcoholSelected
                binding.alcoholCheck.visibility =
                    if (alcoholSelected) View.VISIBLE else View.GONE
            }
            "weapon" -> {
                weaponsSelected = !weaponsSelected
                binding.weaponsCheck.visibility =
                    if (weaponsSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Opens ActivityPurchase on top of this screen; the lock icons are refreshed only in
     * onViewCreated, so they are not redrawn when the user returns.
     */
    private fun openPurchase() {
        val intent = Intent(requireActivity(), ActivityPurchase::class.java)
        startActivity(intent)
    }

    private fun updateLockVisibility() {
        // Locks are shown only when neither purchase flag is known to be set
        val lock = subscription?.premiumPurchase == 0 && subscription?.lifeTimePurchase == 0
        // For example, premiumPurchase 0 and lifeTimePurchase 1 give false, so the locks are
        // hidden; a null subscription also gives false.
        val lockVisibility = if (lock) View.VISIBLE else View.GONE

        binding.adultLock.visibility = lockVisibility
        binding.shoppingLock.visibility = lockVisibility
        binding.sportsLock.visibility = lockVisibility
        binding.socialLock.visibility = lockVisibility
        binding.newsLock.visibility = lockVisibility
        binding.gamblingLock.visibility = lockVisibility
        binding.politicsLock.visibility = lockVisibility
        binding.weaponsLock.visibility = lockVisibility
    }

    /**
     * Redraws every check mark from the flags, using the same rule onViewCreated applies after
     * loading.
     */
    private fun updateSelectionIndicators() {
        binding.adultCheck.visibility = if (adultSelected) View.VISIBLE else View.GONE
        binding.shoppingCheck.visibility = if (shoppingSelected) View.VISIBLE else View.GONE
        binding.sportsCheck.visibility = if (sportsSelected) View.VISIBLE else View.GONE
        binding.socialCheck.visibility = if (socialSelected) View.VISIBLE else View.GONE
        binding.newsCheck.visibility = if (newsSelected) View.VISIBLE else View.GONE
        binding.gamblingCheck.visibility = if (gamblingSelected) View.VISIBLE else View.GONE
        binding.politicsCheck.visibility = if (politicsSelected) View.VISIBLE else View.GONE
        binding.weaponsCheck.visibility = if (weaponsSelected) View.VISIBLE else View.GONE
        binding.alcoholCheck.visibility = if (alcoholSelected) View.VISIBLE else View.GONE
    }

    /**
     * A CoroutineScope whose context is the main dispatcher plus a Job created with the instance;
     * coroutines launched on the scope itself become children of that job.
     */
    class CoroutineOperations() : CoroutineScope {
        private var job: Job = Job()
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
        /**
         * Set only by the secondary constructor, and stays null when the no-argument constructor
         * is used.
         */
        var context: Context? = null

        fun reset() {

        }
        /**
         * Forwards to onPostExecute, which only logs the value.
         */
        fun postResult(result : Int){
            onPostExecute(result)
        }
        fun onPostExecute(result: Int) {
            Log.d("couroutineTesting", "POST Execute result : $result")
        }
        private fun noOp(){

        }

        /**
         * Cancelling is final because the job is never replaced, so coroutines launched on this
         * scope afterwards start already cancelled.
         */
        fun cancelJob(){
            job.cancel()
        }


        /**
         * Blocks the calling thread until the launched child finishes, so blockResult has been
         * assigned by the time it is returned; with runInBackground as written, the result is 0.
         */
        fun executeBlocking(): Int? {
            var blockResult: Int? = null
            reset()
            // runBlocking runs its own event loop on the current thread, so the launch inside it
            // runs on that thread rather than on Dispatchers.Main.
            runBlocking {

               // The launched child belongs to runBlocking and leaves the scope's job untouched, so
               // a later cancelJob() still targets the job created at construction.
               launch {
                   noOp()
                    blockResult = runInBackground()
                   // The !! cannot throw here, because blockResult was assigned on the line above.
                   postResult(blockResult!!)
                   Log.d("couroutineTesting", " result : $blockResult")
                }
            }

            Log.d("couroutineTesting", "result : $blockResult")

            return blockResult
        }

        /**
         * Keeps only the context; the DAO reference and the model are not stored.
         */
        constructor(context: Context, weakReference: WeakReference<BlocklistDao>, model: BlocklistModel) : this() {
            this.context = context
        }

        private suspend fun runInBackground(): Int {
            // Switches to the IO dispatcher and returns 0 when that block completes; the caller
            // then resumes on its own dispatcher.
            return withContext(Dispatchers.IO) {

                return@withContext 0
            }
        }

    }

}
