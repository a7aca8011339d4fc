/*
 * Runs a three-step PIN set-up inside one view. onContinueClick keeps the first entry in firstPin,
 * onConfirmClick compares the second entry against it and swaps the PIN panel for the question
 * panel, and savePinSettings writes the lock to the prefBlocker preferences. onViewCreated must
 * run before any button is tapped, as it loads prefs, seeds recoveryQuestion and wires the three
 * buttons. The spinner keeps recoveryQuestion current until Finish reads it.
 */
package app.fingerprint

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.PinLockBinding
import app.ui.adapter.ParentSpinnerAdapter
import com.evsatix.appblock.websiteblocker.siteblocker.MainActivity
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import model.SpinnerItem

/**
 * App-lock set-up page "PIN": enter a PIN of at least 4 digits, enter it again, then pick a
 * recovery question and answer. Finish stores the PIN lock and restarts MainActivity.
 */
class PinLockSetupFragment : Fragment() {

    lateinit var binding: PinLockBinding
    /**
     * Loaded in onViewCreated; the saves use safe calls, so they are skipped while it is null.
     */
    var prefs: SharedPreferences? = null
    /**
     * Holds the accepted first entry between the Continue and OK steps; it stays null until
     * Continue succeeds and is what savePinSettings stores as pinCode.
     */
    var firstPin: String? = null
    var recoveryQuestion: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PinLockBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Runs when the pager shows this page; lockType 1 tells ActivityAppLock_zed that the
            // PIN page is current, so its Back handling just finishes.
            ActivityAppLock_zed.lockType = 1
        }
    }

    private fun onContinueClick(view: View) {
        val pin = binding.etPassword.text.toString()
        // Only the length is checked: "123" is rejected and "1234" accepted; a rejected entry
        // stays in the field so it can be edited.
        if (pin.length < 4) {
            binding.txtPinTitle.text = getString(R.string.txt_invalidpin)
            return
        }
        // Clearing the field and swapping Continue for OK keeps the second entry apart from the
        // first; from here on, OK runs onConfirmClick.
        firstPin = pin
        binding.etPassword.text?.clear()
        binding.txtPinTitle.text = "Enter the PIN again"
        binding.btnContinue.visibility = View.GONE
        binding.btnOK.visibility = View.VISIBLE
    }

    private fun onConfirmClick(view: View) {
        // A mismatch clears the field but keeps firstPin, so only the second entry is retried; for
        // example, a first entry of 1234 and a second of 1243 stay on the confirm step.
        if (binding.etPassword.text.toString() != firstPin) {
            binding.txtPinTitle.text = "PIN does not match"
            binding.etPassword.text?.clear()
            return
        }
        // Showing the question panel moves the user to the last step, where Finish saves.
        binding.layoutPin.visibility = View.GONE
        binding.layoutSecurityQuestion.visibility = View.VISIBLE
    }

    private fun savePinSettings(view: View) {
        val answer = binding.etAnswer.text.toString()
        // Only emptiness is tested, so an answer made of spaces passes.
        if (answer.isEmpty()) {
            Toast.makeText(activity, "Answer must not be empty", Toast.LENGTH_SHORT).show()
        } else {
            // passwordEnabled plus isPinEnabled make ActivitySplash_zed.lockOrHome pick the PIN
            // verification screen; the pattern and fingerprint flags are cleared alongside them.
            prefs?.edit()?.putBoolean("passwordEnabled", true)?.apply()
            prefs?.edit()?.putBoolean("isPinEnabled", true)?.apply()
            prefs?.edit()?.putBoolean("isPatternEnabled", false)?.apply()
            prefs?.edit()?.putBoolean("isFingerprintEnabled", false)?.apply()
            prefs?.edit()?.putString("pinCode", firstPin)?.apply()
            // Replaces whatever pattern code was stored before.
            prefs?.edit()?.putString("patternCode", "n.a")?.apply()
            prefs?.edit()?.putString("recoveryQuestion", recoveryQuestion)?.apply()
            prefs?.edit()?.putString("recoveryAnswer", answer)?.apply()
            Toast.makeText(activity, "PIN Lock Created", Toast.LENGTH_SHORT).show()
            // Finishing the host activity after starting MainActivity removes the set-up screens
            // from the back stack.
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same preferences file that the splash, schedule and permission screens read.
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        val spinnerItems = arrayListOf(
            SpinnerItem(getString(R.string.txt_nameoffirstparent)),
            SpinnerItem(getString(R.string.txt_nickname)),
            SpinnerItem(getString(R.string.txt_schoolname)),
            SpinnerItem(getString(R.string.txt_bornlocation)),
            SpinnerItem(getString(R.string.txt_childname))
        )
        // Seeds the first question, so a user who never touches the spinner still saves a
        // question.
        recoveryQuestion = spinnerItems[0].name
        binding.spinner.adapter = ParentSpinnerAdapter(requireActivity(), R.layout.item_spinner, spinnerItems, resources)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Positions index the same five-item list that backs the adapter, so the stored
                // question is the one shown.
                if (position >= 0) recoveryQuestion = spinnerItems[position].name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Each new view starts at the first PIN entry, with OK hidden until Continue succeeds.
        binding.layoutPin.visibility = View.VISIBLE
        binding.layoutSecurityQuestion.visibility = View.GONE
        binding.btnOK.visibility = View.GONE
        binding.btnContinue.setOnClickListener { onContinueClick(it) }
        binding.btnOK.setOnClickListener { onConfirmClick(it) }
        binding.btnFinish.setOnClickListener { savePinSettings(it) }
    }
}
