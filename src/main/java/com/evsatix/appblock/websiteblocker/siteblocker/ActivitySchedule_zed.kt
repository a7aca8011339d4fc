/*
 * Loads the saved days and times into selectedDays, startTime and stopTime, and lets day toggles,
 * presets and time pickers change them. After each change, showState redraws the whole screen from
 * those three fields. Nothing is written until save, which checks the choice and stores the days
 * in week order.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.app.TimePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.billing.AppUtils
import app.billing.BlockerState
import app.binding.ScheduleBinding
import java.util.Locale

/**
 * Schedule screen: the days and the hours when blocking applies. It writes prefBlocker "days"
 * (comma-separated DayOfWeek names such as "MONDAY,TUESDAY"), "startBlockTime" and
 * "stopBlockTime" ("HH:mm"), the forms MyAccessibilityService_zed and WorkerServiceAppBlocking
 * read. Both services block only strictly between the two times; a start after the stop spans
 * midnight, so the two must differ.
 */
class ActivitySchedule_zed : AppCompatActivity() {
    lateinit var binding: ScheduleBinding
    lateinit var prefBlocker: SharedPreferences
    /**
     * A LinkedHashSet ignores duplicate names and keeps pick order for the txtDays label.
     */
    val selectedDays = LinkedHashSet<String>()
    var startTime = "00:00"
    var stopTime = "23:59"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BlockerState.applyAppLanguage(this)
        binding = ScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefBlocker = getSharedPreferences("prefBlocker", MODE_PRIVATE)

        // Unset keys mean what the services assume: every day, all day.
        prefBlocker.getString("days", AppUtils.joinNames(BlockerState.getWeekdays()))!!
            .split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { selectedDays.add(it) }
        startTime = prefBlocker.getString("startBlockTime", "00:00")!!
        stopTime = prefBlocker.getString("stopBlockTime", "23:59")!!

        binding.imgBack.setOnClickListener { finish() }
        dayButtons().forEach { (button, day) ->
            button.setOnClickListener {
                // remove returns false when the day was not selected, so one tap toggles: Monday
                // off becomes on, and on becomes off.
                if (!selectedDays.remove(day)) selectedDays.add(day)
                showState()
            }
        }
        // Presets: none = always (the services' defaults), office time = Monday to Friday 9 to 5,
        // sunset = every evening; custom opens the day and time choice.
        binding.btnNone.setOnClickListener { applyPreset(BlockerState.getWeekdays(), "00:00", "23:59") }
        binding.btnOfficeTime.setOnClickListener {
            applyPreset(listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY"), "09:00", "17:00")
        }
        binding.btnSunset.setOnClickListener { applyPreset(BlockerState.getWeekdays(), "18:00", "23:59") }
        // Custom keeps the current days and times and only reveals the controls to edit them.
        binding.btnCustom.setOnClickListener {
            binding.layoutCustom.visibility = View.VISIBLE
            showState()
        }
        // Each picker starts from the current value and writes back through its own setter lambda.
        binding.btnStartBlocking.setOnClickListener { pickTime(startTime) { startTime = it } }
        binding.btnStopBlocking.setOnClickListener { pickTime(stopTime) { stopTime = it } }
        binding.btnSave.setOnClickListener { save() }
        showState()
    }

    /**
     * Pairs each button with the DayOfWeek name stored in prefs; both the listeners and showState
     * use this mapping.
     */
    private fun dayButtons() = listOf(
        binding.btnSunday to "SUNDAY", binding.btnMonday to "MONDAY", binding.btnTuesday to "TUESDAY",
        binding.btnWednesday to "WEDNESDAY", binding.btnThursday to "THURSDAY",
        binding.btnFriday to "FRIDAY", binding.btnSaturday to "SATURDAY"
    )

    /**
     * Replaces rather than merges: office time picked after a custom Sunday leaves only Monday to
     * Friday.
     */
    private fun applyPreset(days: List<String>, start: String, stop: String) {
        selectedDays.clear()
        selectedDays.addAll(days)
        startTime = start
        stopTime = stop
        showState()
    }

    private fun pickTime(current: String, onPicked: (String) -> Unit) {
        // Needs the "HH:mm" form; a value without a colon or with non-digits throws here.
        val (h, m) = current.split(":").map { it.toInt() }
        TimePickerDialog(this, { _, hour, minute ->
            onPicked(String.format(Locale.US, "%02d:%02d", hour, minute))
            showState()
        }, h, m, true).show()
    }

    private fun showState() {
        dayButtons().forEach { (button, day) ->
            button.isSelected = day in selectedDays
            button.alpha = if (day in selectedDays) 1f else 0.4f
        }
        binding.btnStartBlocking.text = startTime
        binding.btnStopBlocking.text = stopTime
        // The label follows pick order: MONDAY then FRIDAY shows "Mon, Fri".
        binding.txtDays.text = selectedDays.joinToString(", ") { it.substring(0, 3).lowercase().replaceFirstChar { c -> c.titlecase() } }
        val weekdays = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")
        val allDays = selectedDays.size == 7
        // The three preset tests cannot all hold together because their times differ, so exactly
        // one check mark shows: the matching preset, or img4 when none matches.
        val none = allDays && startTime == "00:00" && stopTime == "23:59"
        val office = selectedDays == weekdays.toSet() && startTime == "09:00" && stopTime == "17:00"
        val sunset = allDays && startTime == "18:00" && stopTime == "23:59"
        binding.img1.visibility = if (none) View.VISIBLE else View.INVISIBLE
        binding.img2.visibility = if (office) View.VISIBLE else View.INVISIBLE
        binding.img3.visibility = if (sunset) View.VISIBLE else View.INVISIBLE
        binding.img4.visibility = if (!none && !office && !sunset) View.VISIBLE else View.INVISIBLE
    }

    private fun save() {
        // An empty set is refused here, so a saved schedule always names at least one day.
        if (selectedDays.isEmpty()) {
            Toast.makeText(this, "Choose at least one day", Toast.LENGTH_SHORT).show()
            return
        }
        if (startTime == stopTime) {
            Toast.makeText(this, "The start and stop times must differ", Toast.LENGTH_SHORT).show()
            return
        }
        // Days are stored in week order, whatever order they were picked in.
        val days = BlockerState.getWeekdays().filter { it in selectedDays }
        // One editor writes all three keys in a single apply, so readers get the new days and
        // times together.
        prefBlocker.edit()
            .putString("days", AppUtils.joinNames(days))
            .putString("startBlockTime", startTime)
            .putString("stopBlockTime", stopTime)
            .apply()
        Toast.makeText(this, "Schedule saved", Toast.LENGTH_SHORT).show()
        finish()
    }
}
