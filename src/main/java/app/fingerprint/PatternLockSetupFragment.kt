/*
 * Runs a two-step pattern-lock setup followed by a recovery-question step, then saves the result
 * and opens the main screen. The user draws a pattern on the first pattern view; once it is long
 * enough, that view is hidden and a second view asks for the same pattern again. A match enables
 * the confirm button, which swaps the pattern layout for the security-question layout. The spinner
 * listener keeps the chosen question in a shared field, and the finish button writes the pattern,
 * question and answer to the "prefBlocker" preferences.
 */
package app.fingerprint

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.PatternLockBinding
import app.ui.adapter.ParentSpinnerAdapter
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.PatternLockView
import com.evsatix.appblock.websiteblocker.siteblocker.MainActivity
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import com.andrognito.patternlockview.utils.PatternLockUtils
import model.SpinnerItem

class PatternLockSetupFragment : Fragment() {

    /**
     * String form of the first drawing; the confirm step compares against it, and it is what gets
     * stored as "patternCode".
     */
    var firstPattern: String? = null
    var confirmPattern: String? = null
    lateinit var binding: PatternLockBinding
    var adapter: ParentSpinnerAdapter? = null
    /**
     * Set to true by the spinner listener on its first callback, so that later callbacks count as
     * real user choices.
     */
    var spinnerInitialized = false
    var prefs: SharedPreferences? = null
    /**
     * Starts as the first spinner entry in onViewCreated and is replaced by the spinner listener;
     * savePatternSettings stores whatever it holds at that moment.
     */
    var recoveryQuestion: String = ""

    /**
     * Scrolling of the enclosing scroll view is switched off when drawing starts and switched back
     * on when a drawing completes or is cleared.
     */
    val firstPatternListener = object : PatternLockViewListener {
        override fun onComplete(pattern: List<PatternLockView.Dot>) {
            binding.scrollView.setEnableScrolling(true)
            Log.d("patternTesting", "Pattern complete")
            firstPattern = PatternLockUtils.patternToString(binding.patternLockView, pattern)
            // A drawing whose string form is shorter than three characters leaves the first view
            // showing with an "invalid" title, and the drawing is not cleared.
            if (firstPattern!!.length < 3) {
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_invalidpattern)
            } else {
                // An accepted first pattern hides the first view and shows the confirm view and
                // the button row, including Clear.
                binding.patternLockView.clearPattern()
                binding.txtSetPattern.text = requireActivity().getString(R.string.txt_confirmpattern)
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_drawpatternagain)
                binding.layoutButtons.visibility = View.VISIBLE
                binding.patternLockView.visibility = View.GONE
                binding.patternLockViewConfirm.visibility = View.VISIBLE
            }
        }

        override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
            Log.d("patternTesting", "Pattern progress")
        }

        override fun onCleared() {
            binding.scrollView.setEnableScrolling(true)
            Log.d("patternTesting", "Pattern has been cleared")
        }

        override fun onStarted() {
            Log.d("patternTesting", "Pattern drawing started")
            binding.scrollView.setEnableScrolling(false)
        }
    }

    val confirmPatternListener = object : PatternLockViewListener {
        override fun onComplete(pattern: List<PatternLockView.Dot>) {
            binding.scrollView.setEnableScrolling(true)
            Log.d("patternTesting", "Pattern complete")
            confirmPattern = PatternLockUtils.patternToString(binding.patternLockViewConfirm, pattern)
            // The nullable-safe equals treats a null firstPattern as unequal to any drawing. On a
            // mismatch only the confirm view is cleared, so the user must redraw the same first
            // pattern or press Clear to start over.
            if (!firstPattern.equals(confirmPattern)) {
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_patternnotmatched)
                binding.patternLockViewConfirm.clearPattern()
            } else {
                binding.txtSetPattern.text = requireActivity().getString(R.string.txt_patternregistered)
                binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_newpattern)
                // This branch is the only place that makes the confirm button usable, so the
                // recovery-question step is reachable only after a matching pattern.
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_round_green)
                binding.btnConfirm.isClickable = true
                binding.btnConfirm.isEnabled = true
            }
        }

        override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
            Log.d("patternTesting", "Pattern progress")
        }

        override fun onCleared() {
            binding.scrollView.setEnableScrolling(true)
            Log.d("patternTesting", "Pattern has been cleared")
        }

        override fun onStarted() {
            Log.d("patternTesting", "Pattern drawing started")
            binding.scrollView.setEnableScrolling(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listeners and click handlers all use binding, so they rely on this assignment having
        // run before any callback fires.
        binding = PatternLockBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Whenever the pager reports this page as visible, it sets the shared static lockType on
     * ActivityAppLock_zed to 2.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.d("fingerprintFrag", "pattern visibled")
            ActivityAppLock_zed.lockType = 2
        }
    }

    /**
     * Returns every view to its starting state and disables the confirm button again. firstPattern
     * and confirmPattern keep their old values until the next completed drawing overwrites them.
     */
    private fun resetPatternSetup(view: View) {
        binding.patternLockView.clearPattern()
        binding.patternLockViewConfirm.clearPattern()
        binding.txtSetPattern.text = requireActivity().getString(R.string.txt_setpattern)
        binding.txtPatternTitle.text = requireActivity().getString(R.string.txt_setpattern_desc)
        binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_round_unselected)
        binding.btnConfirm.isClickable = false
        binding.btnConfirm.isEnabled = false
        binding.layoutButtons.visibility = View.GONE
        binding.patternLockView.visibility = View.VISIBLE
        binding.patternLockViewConfirm.visibility = View.GONE
    }

    /**
     * An empty answer only shows a toast and saves nothing. Otherwise each value goes through its
     * own edit and apply, with the pattern flag on and the PIN and fingerprint flags off. Control
     * then moves to MainActivity and the host activity is finished, so this setup screen is left
     * behind.
     */
    private fun savePatternSettings(view: View) {
        val answer = binding.etAnswer.text.toString()
        if (answer.isEmpty()) {
            Toast.makeText(activity, "Answer must not be empty", Toast.LENGTH_SHORT).show()
        } else {
            prefs?.edit()?.putBoolean("passwordEnabled", true)?.apply()
            prefs?.edit()?.putBoolean("isPinEnabled", false)?.apply()
            prefs?.edit()?.putBoolean("isPatternEnabled", true)?.apply()
            prefs?.edit()?.putBoolean("isFingerprintEnabled", false)?.apply()
            prefs?.edit()?.putString("patternCode", firstPattern)?.apply()
            prefs?.edit()?.putString("recoveryQuestion", recoveryQuestion)?.apply()
            prefs?.edit()?.putString("recoveryAnswer", answer)?.apply()
            prefs?.edit()?.putBoolean("isPinEnabled", false)?.apply()
            prefs?.edit()?.putString("pinCode", "n.a")?.apply()
            Toast.makeText(activity, "Pattern Lock Created", Toast.LENGTH_SHORT).show()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    /**
     * Leaves the pattern state as it is and only switches which layout is visible. The stored
     * pattern is the confirmed firstPattern.
     */
    private fun toggleRecoverySection(view: View) {
        binding.layoutPattern.visibility = View.GONE
        binding.layoutSecurityQuestion.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // prefs is assigned here, before the finish button gets its handler, so the save path sees
        // a non-null prefs.
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        val spinnerItems: ArrayList<SpinnerItem> = arrayListOf<SpinnerItem>()
        // The default matches spinner position 0, so the question stored is correct even if the
        // user never changes the selection.
        recoveryQuestion = requireActivity().getString(R.string.txt_nameoffirstparent)
        spinnerItems.add(SpinnerItem(requireActivity().getString(R.string.txt_nameoffirstparent)))
        spinnerItems.add(SpinnerItem(requireActivity().getString(R.string.txt_nickname)))
        spinnerItems.add(SpinnerItem(requireActivity().getString(R.string.txt_schoolname)))
        spinnerItems.add(SpinnerItem(requireActivity().getString(R.string.txt_bornlocation)))
        spinnerItems.add(SpinnerItem(requireActivity().getString(R.string.txt_childname)))
        if (spinnerItems.size > 0) {
            adapter = ParentSpinnerAdapter(requireActivity(), R.layout.item_spinner, spinnerItems, resources)
            binding.spinner.adapter = adapter
        }
        // The listener holds a reference to this fragment so it can write recoveryQuestion and
        // spinnerInitialized back into it.
        binding.spinner.onItemSelectedListener = RecoveryQuestionSpinnerListener(spinnerItems, this)
        binding.patternLockView.addPatternLockListener(firstPatternListener)
        binding.patternLockViewConfirm.addPatternLockListener(confirmPatternListener)
        binding.btnClear.setOnClickListener(View.OnClickListener { view: View -> resetPatternSetup(view) })
        binding.btnFinish.setOnClickListener(View.OnClickListener { view: View -> savePatternSettings(view) })
        binding.btnConfirm.setOnClickListener(View.OnClickListener { view: View -> toggleRecoverySection(view) })
    }

    /**
     * Turns spinner selections into the fragment's recoveryQuestion. It relies on items being in
     * the same order as the spinner adapter's data.
     */
    class RecoveryQuestionSpinnerListener(private val items: ArrayList<SpinnerItem>, private val fragment: PatternLockSetupFragment) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // A negative position does nothing; any other position is used to look up its entry in
            // items.
            if (position < 0) {} else {
                val selectedItem = items[position].name
                // The first selection comes from the spinner's initial layout and only marks it as ready.
                if (fragment.spinnerInitialized) {
                    // Compares the selected name with each of the five question strings and stores
                    // the matching resource string. For example, choosing position 1 after
                    // initialization sets recoveryQuestion to the txt_nickname text. A name that
                    // matches none of them returns early and keeps the previous question.
                    val recoveryQuestion = if (selectedItem == fragment.requireActivity().getString(R.string.txt_nameoffirstparent)) {
                            fragment.requireActivity().getString(R.string.txt_nameoffirstparent)
                        } else if (selectedItem == fragment.requireActivity().getString(R.string.txt_nickname)) {
                            fragment.requireActivity().getString(R.string.txt_nickname)
                        } else if (selectedItem == fragment.requireActivity().getString(R.string.txt_schoolname)) {
                            fragment.requireActivity().getString(R.string.txt_schoolname)
                        } else if (selectedItem == fragment.requireActivity().getString(R.string.txt_bornlocation)) {
                            fragment.requireActivity().getString(R.string.txt_bornlocation)
                        } else if (selectedItem == fragment.requireActivity().getString(R.string.txt_childname)) {
                            fragment.requireActivity().getString(R.string.txt_childname)
                        } else {
                            return
                        }
                    fragment.recoveryQuestion = recoveryQuestion
                } else {
                    fragment.spinnerInitialized = true
                }
            }
        }

        /**
         * Clearing the selection leaves recoveryQuestion at its last value.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
