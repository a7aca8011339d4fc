/*
 * Lets the user turn a fingerprint lock on or off and pick a recovery question. Turning the switch
 * on asks BlockerState for a status string, and only "Verified" swaps the description panel for
 * the input panel. There the spinner sets recoveryQuestion, and Save writes the lock flags,
 * question and answer to the "prefBlocker" preferences before restarting MainActivity. Turning the
 * switch off, or a failed check, clears every lock flag. prefs stays null until onViewCreated, so
 * preference writes do nothing before it runs. The static ActivityAppLock_zed.lockType is set to 3
 * when the page becomes visible, and onBack acts only while it holds 3.
 */
package app.fingerprint

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.billing.BlockerState
import app.binding.FingerprintBinding
import app.ui.adapter.ParentSpinnerAdapter
import com.evsatix.appblock.websiteblocker.siteblocker.MainActivity
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import helpers.ErrorLogger
import model.SpinnerItem

import java.util.ArrayList

class FingerprintFragment : Fragment(), ActivityAppLock_zed.OnBackListener {

    lateinit var binding: FingerprintBinding
    /**
     * Null until onViewCreated; the !! reads in onViewCreated and onBack depend on that call
     * having run.
     */
    var prefs: SharedPreferences? = null
    var fingerprintEnabled:Boolean = false

    var adapter: ParentSpinnerAdapter? = null
    /**
     * Starts empty, then onViewCreated sets it to the first spinner entry, because the spinner's
     * first selection callback is skipped and would otherwise never set it.
     */
    var recoveryQuestion: String = ""


    /**
     * Read and set only by SpinnerSelectionListener, to tell the initial automatic selection from
     * later user picks.
     */
    var firstSelectionDone = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FingerprintBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            Log.d("fingerprintFrag","visibled")
            // onBack checks for this same value before doing anything.
            ActivityAppLock_zed.lockType=3
        }
    }
    /**
     * Runs on every change of the switch, including changes made in code, such as the reset below
     * and the one in onBack.
     */
    private fun onFingerprintToggled(buttonView: CompoundButton?, isChecked: Boolean) {

        if (isChecked){


            // Android P (API 28) and later query the biometric status, older versions the
            // fingerprint status; either way the result is a string, and only "Verified" counts as
            // success.
            val check = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BlockerState.getBiometricStatus(requireActivity())
            } else {
                BlockerState.getFingerprintStatus(requireActivity())
            }

            Log.d("fingerTesting","check : $check")
            if(check == "Verified"){
                showFingerprintView()
                return

            }else{

                showToast(check)
                // Unchecking here fires this listener again with isChecked false, which calls
                // disableAllLocks; control then also falls through to the call below.
                binding.switchFingerprint.isChecked = false
            }

        }

        // Reached when the switch is turned off or the check failed, so both cases leave no lock
        // enabled.
        disableAllLocks()

    }


    /**
     * Accepts any answer with at least one character, so whitespace alone passes. On success it
     * writes the lock flags, the chosen question and the answer with one apply per key, then
     * starts MainActivity and finishes this activity.
     */
    fun onSaveClicked(view: View){

        val ans = binding.edtRecoveryAnsFinger.text.toString()

        if(ans.isNotEmpty()){

            prefs?.edit()?.putBoolean("passwordEnabled",true)?.apply()
            prefs?.edit()?.putBoolean("isPinEnabled",false)?.apply()
            prefs?.edit()?.putBoolean("isPatternEnabled",false)?.apply()
            prefs?.edit()?.putBoolean("isFingerprintEnabled",true)?.apply()

            prefs?.edit()?.putString("patternCode","n.a")?.apply()
            prefs?.edit()?.putString("pinCode","n.a")?.apply()

            prefs?.edit()?.putString("recoveryQuestion",recoveryQuestion.toString())?.apply()
            prefs?.edit()?.putString("recoveryAnswer",ans)?.apply()

            Toast.makeText(activity,"Fingerprint Enabled",Toast.LENGTH_SHORT).show()

            startActivity(Intent(requireActivity(),MainActivity::class.java))
            requireActivity().finish()

        }else{

            Toast.makeText(activity,"Answer must not be empty",Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Turns every lock flag off and writes the placeholder strings for the codes and recovery
     * fields.
     */
    fun disableAllLocks() {

        prefs?.edit()?.putBoolean("passwordEnabled",false)?.apply()
        prefs?.edit()?.putBoolean("isPinEnabled",false)?.apply()
        prefs?.edit()?.putBoolean("isPatternEnabled",false)?.apply()
        prefs?.edit()?.putBoolean("isFingerprintEnabled",false)?.apply()

        prefs?.edit()?.putString("patternCode","n.a")?.apply()
        prefs?.edit()?.putString("pinCode","n.a")?.apply()

        prefs?.edit()?.putString("recoveryQuestion","N.A")?.apply()
        prefs?.edit()?.putString("recoveryAnswer","N.A")?.apply()
    }
    /**
     * Writes the same flags as onSaveClicked, but stores "N.A" for the recovery question and
     * answer and does not navigate.
     */
    fun enableFingerprintLock() {

        prefs?.edit()?.putBoolean("passwordEnabled",true)?.apply()
        prefs?.edit()?.putBoolean("isPinEnabled",false)?.apply()
        prefs?.edit()?.putBoolean("isPatternEnabled",false)?.apply()
        prefs?.edit()?.putBoolean("isFingerprintEnabled",true)?.apply()

        prefs?.edit()?.putString("patternCode","n.a")?.apply()
        prefs?.edit()?.putString("pinCode","n.a")?.apply()

        prefs?.edit()?.putString("recoveryQuestion","N.A")?.apply()
        prefs?.edit()?.putString("recoveryAnswer","N.A")?.apply()

        Toast.makeText(activity,"Fingerprint Enabled",Toast.LENGTH_SHORT).show()
    }
    fun showToast(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        ActivityAppLock_zed.setListener(this)

        val spinnerModelList = ArrayList<SpinnerItem>()

        // Matches the spinner's first entry, which the spinner shows before any user choice.
        recoveryQuestion = requireActivity().getString(R.string.txt_nameoffirstparent)
        spinnerModelList.add(SpinnerItem(requireActivity().getString(R.string.txt_nameoffirstparent)))
        spinnerModelList.add(SpinnerItem(requireActivity().getString(R.string.txt_nickname)))
        spinnerModelList.add(SpinnerItem(requireActivity().getString(R.string.txt_schoolname)))
        spinnerModelList.add(SpinnerItem(requireActivity().getString(R.string.txt_bornlocation)))
        spinnerModelList.add(SpinnerItem(requireActivity().getString(R.string.txt_childname)))


        if (spinnerModelList.size > 0) {

            adapter = ParentSpinnerAdapter(requireActivity(),R.layout.item_spinner, spinnerModelList,resources)

            binding.spinnerRecoveryQues.adapter = adapter
        }

        binding.spinnerRecoveryQues.onItemSelectedListener = SpinnerSelectionListener(spinnerModelList,
            this
        )


        binding.lnrFingerprintDis.visibility = View.VISIBLE
        binding.lnrFingerprintInput.visibility = View.GONE

        binding.rltPattern.visibility = View.VISIBLE
        binding.lnrEditTxt.visibility = View.GONE

        // The switch is set before its listener is attached below, so restoring the saved state
        // does not call onFingerprintToggled.
        fingerprintEnabled=prefs!!.getBoolean("isFingerprintEnabled", false)

        binding.switchFingerprint.isChecked= fingerprintEnabled

        binding.switchFingerprint.setOnCheckedChangeListener { buttonView, isChecked ->
            onFingerprintToggled(buttonView, isChecked)
        }

        binding.btnSave.setOnClickListener { onSaveClicked(it) }
    }

    fun showFingerprintView() {
        binding.lnrFingerprintDis.visibility = View.GONE
        binding.lnrFingerprintInput.visibility = View.VISIBLE
    }

    /**
     * Back from the input panel returns to the description panel instead of leaving. Example: the
     * switch was off, the user turned it on, reached the input panel, then pressed back without
     * saving. The stored flag is false, so the switch flips back to off, which runs
     * onFingerprintToggled and clears all locks. With no input panel showing, the activity
     * finishes.
     */
    override fun onBack() {
        try {
            if(ActivityAppLock_zed.lockType==3){
                if(binding.lnrFingerprintInput.visibility==View.VISIBLE){
                    fingerprintEnabled=prefs!!.getBoolean("isFingerprintEnabled", false)
                    binding.switchFingerprint.isChecked=fingerprintEnabled
                    binding.lnrFingerprintDis.visibility = View.VISIBLE
                    binding.lnrFingerprintInput.visibility = View.GONE

                }else{
                    requireActivity().finish()
                }
            }
        }
        catch (e:Exception){
            ErrorLogger.log(e,StringBuilder("Error : "),"fingerprintFrag")
        }
    }


    /**
     * Stores the name of the picked spinner entry in the fragment's recoveryQuestion.
     */
    class SpinnerSelectionListener(val list: ArrayList<SpinnerItem>,val fingerprintFrag: FingerprintFragment):
        AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {

            if(pos>=0) {
                val item = list[pos].name
                // The first call is the spinner's initial selection and is skipped.
                if(fingerprintFrag.firstSelectionDone) {
                    // Each known entry maps to its own text; a name matching none of the five
                    // strings returns without changing recoveryQuestion.
                    val startQuestionTxt = when (item) {
                        fingerprintFrag.requireActivity().getString(R.string.txt_nameoffirstparent) ->
                            fingerprintFrag.requireActivity().getString(R.string.txt_nameoffirstparent)

                        fingerprintFrag.requireActivity().getString(R.string.txt_nickname) ->
                            fingerprintFrag.requireActivity().getString(R.string.txt_nickname)

                        fingerprintFrag.requireActivity().getString(R.string.txt_schoolname) ->
                            fingerprintFrag.requireActivity().getString(R.string.txt_schoolname)

                        fingerprintFrag.requireActivity().getString(R.string.txt_bornlocation) ->
                            fingerprintFrag.requireActivity().getString(R.string.txt_bornlocation)

                        fingerprintFrag.requireActivity().getString(R.string.txt_childname) ->
                            fingerprintFrag.requireActivity().getString(R.string.txt_childname)

                        else -> return
                    }

                    fingerprintFrag.recoveryQuestion  = startQuestionTxt
                }else{
                    fingerprintFrag.firstSelectionDone = true
                }
            }

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }
}
