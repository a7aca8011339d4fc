/*
 * Lets the user pick a recovery question from five localized spinner entries and type an answer,
 * then stores both as "recoveryQuestion" and "recoveryAnswer" in "prefBlocker". ItemSelectListener
 * writes the chosen entry's text into selectedQuestion, and skipFirstSelection makes it ignore the
 * first callback. Saving with an empty answer shows a toast and keeps the screen open; otherwise
 * both values are stored and the activity finishes. The back arrow and system back finish without
 * saving.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.verification

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.ChangeQuestionBinding
import app.ui.adapter.ParentSpinnerAdapter
import com.evsatix.appblock.websiteblocker.siteblocker.R
import model.SpinnerItem

class ActivityChangeQuestion : AppCompatActivity() {

    var spinnerAdapter: ParentSpinnerAdapter? = null
    /**
     * This stays false until the first onItemSelected call, which only flips it to true. Every
     * later selection updates selectedQuestion.
     */
    var skipFirstSelection: Boolean = false
    var prefs: SharedPreferences? = null
    /**
     * Used when the user saves without picking another item. onCreate sets it to the first
     * spinner entry.
     */
    var selectedQuestion =  "Name of your first pet ?"
    private lateinit var binding: ChangeQuestionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = ChangeQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        val spinnerItems: ArrayList<SpinnerItem> =
            ArrayList<SpinnerItem>()
        spinnerItems.add(SpinnerItem(this.getString(R.string.txt_nameoffirstparent)))
        spinnerItems.add(SpinnerItem(this.getString(R.string.txt_nickname)))
        spinnerItems.add(SpinnerItem(this.getString(R.string.txt_schoolname)))
        spinnerItems.add(SpinnerItem(this.getString(R.string.txt_bornlocation)))
        spinnerItems.add(SpinnerItem(this.getString(R.string.txt_childname)))
        // This is the localized text of entry 0, which matches what the spinner shows when the
        // screen opens.
        selectedQuestion = spinnerItems[0].name
        binding.imgBack.setOnClickListener { onCancelClick(it) }
        // Five items were just added, so this branch is always taken. The listener below is
        // attached either way.
        if (spinnerItems.size > 0) {
            val resources: Resources = this.getResources()
            spinnerAdapter = ParentSpinnerAdapter(this, R.layout.item_spinner, spinnerItems, resources)
            binding.spinner.setAdapter(spinnerAdapter)
        }
        binding.spinner.setOnItemSelectedListener(ItemSelectListener(spinnerItems, this))
        binding.btnFinish.setOnClickListener { onSaveClick(it) }
    }

    private fun onCancelClick(it: View) {
        finish()
    }

    private fun onSaveClick(it: View) {
        // Only emptiness is checked, so an answer made only of spaces passes and is stored exactly
        // as typed.
        val answer = binding.etAnswer.getText().toString()
        if (answer.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Answer must not be empty", Toast.LENGTH_SHORT)
                .show()
        } else {
            // These are two separate editor commits, with the question applied before the answer.
            prefs?.edit()?.putString("recoveryQuestion", this.selectedQuestion)?.apply()
            prefs?.edit()?.putString("recoveryAnswer", answer)?.apply()
            Toast.makeText(
                getApplicationContext(),
                "Security Question Changed Successfully",
                Toast.LENGTH_SHORT
            )
                .show()
            finish()
        }
    }
    override fun onBackPressed() {
        finish()
    }

    class ItemSelectListener(private val list: ArrayList<SpinnerItem>, private val question: ActivityChangeQuestion): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // position indexes the same list that was handed to the adapter, so list.get(position)
            // is the entry on screen.
            if (position >= 0) {
                val text: String = list.get(position).name
                // The first callback comes from the spinner's initial layout, not from the user
                if (question.skipFirstSelection) {
                    val str: String

                    // Each branch assigns the very resource string that text was just compared to,
                    // so str ends up equal to text for any of the five entries. Text matching none
                    // of them returns early and leaves selectedQuestion unchanged.
                    if (text == question.getString(R.string.txt_nameoffirstparent)) {
                        str = question.getString(R.string.txt_nameoffirstparent)
                    } else if (text == question.getString(R.string.txt_nickname)) {
                        str = question.getString(R.string.txt_nickname)
                    } else if (text == question.getString(R.string.txt_schoolname) || text
                            == question.getString(R.string.txt_schoolname)
                    ) {
                        str = question.getString(R.string.txt_schoolname)
                    } else if (text == question.getString(R.string.txt_bornlocation)) {
                        str = question.getString(R.string.txt_bornlocation)
                    } else if (text == question.getString(R.string.txt_childname)) {
                        str = question.getString(R.string.txt_childname)
                    } else {
                        return
                    }
                    question.selectedQuestion = str
                } else {
                    // Example: when the screen opens, the callback for position 0 only sets this
                    // flag. If the user then picks position 3, selectedQuestion becomes the
                    // txt_bornlocation string.
                    question.skipFirstSelection = true
                }
            }
        }
        /**
         * Losing the selection keeps whatever selectedQuestion last held, so a save still uses it.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
