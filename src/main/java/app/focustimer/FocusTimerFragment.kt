/*
 * Lets the user enter focus and break minutes, and drives FocusModeService through intents that
 * carry an "events" extra ("start", "pause", "resume", "stop"). It also mirrors the service's
 * countdown on screen. The entered minutes are saved to the "prefBlocker" preferences when a
 * session starts. timerReceiver reads those minutes back to turn each broadcast's remaining
 * milliseconds into a percent of the current phase. On API 33 and above, starting needs the
 * notification permission. After it is granted, startFocusTimer runs again from
 * onRequestPermissionsResult, or from onResume after a return from settings. Once
 * FocusSessionRepository.showAd reports back, the host activity is finished.
 */
package app.focustimer

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.AppUtils
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.binding.TimerSetupBinding
import app.blocklist.BlockDataManager
import ads.FocusSessionRepository
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.focusmode.service.FocusModeService
import androidx.core.content.ContextCompat

class FocusTimerFragment : Fragment() {

    lateinit var rootView: View
    lateinit var binding: TimerSetupBinding
    /**
     * Assigned in onViewCreated before the receiver is registered and before any listener is
     * attached, so every reader finds it initialised.
     */
    lateinit var prefBlocker: SharedPreferences
    var sessionTracker: BlockDataManager? = null
    /**
     * Its userActionCounter is reset to 0 only when showAd reports success in onStartResult.
     */
    var focusController: PurchasePrefs? = null
    /**
     * Holds the permission dialog built in onRequestPermissionsResult, so onDestroy can dismiss it
     * if it is still showing.
     */
    var dialog: AlertDialog? = null

    /**
     * Kept as fields so that onDestroy removes the same listener instances that onViewCreated
     * added.
     */
    private val focusWatcher = FocusWatcher()
    private val breakWatcher = BreakWatcher()

    /**
     * Handles local broadcasts on "updateFocusTimerDuration". It updates the countdown text, the
     * unit label and the progress bar, and it restyles the status line.
     */
    private val timerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without a "value" string leave the text, unit and bar untouched and only
            // go on to the status check below.
            if (intent.getStringExtra("value") != null) {
                binding.timeLeftText.text = intent.getStringExtra("value")
                // A missing "type" defaults to 1, which shows "hr : min : sec". Codes other than 1
                // to 3 leave the unit label as it was.
                val durationType = intent.getIntExtra("type", 1)
                when (durationType) {
                    3 -> binding.timeUnitText.text = "sec"
                    2 -> binding.timeUnitText.text = "min : sec"
                    1 -> binding.timeUnitText.text = "hr : min : sec"
                }
                // A missing or zero "timeLeft" keeps the bar at its last value instead of dropping
                // it to zero.
                if (intent.getLongExtra("timeLeft", 0L) > 0L) {
                    // Integer division by 1000 drops the leftover milliseconds, so 1999 ms counts
                    // as 1 second.
                    var percentage: Float = (intent.getLongExtra("timeLeft", 0L) / 1000).toFloat()
                    // The phase length is chosen by isNotificationsEnabled: "focusTime" (default
                    // 25) or "breakTime" (default 5), in minutes. For example, 600000 ms left of a
                    // 25-minute focus gives 600 / 1500 * 100 = 40.
                    percentage = (if (BlockerState.isNotificationsEnabled()) percentage / (prefBlocker.getInt(
                            "focusTime",
                            25
                        ) * 60) else percentage / (prefBlocker.getInt(
                            "breakTime",
                            5
                        ) * 60)) * 100
                    binding.progressBar.progress = percentage
                }
            }
            // Only a positive "updateProgressMax" restyles the status line. "isFocusTimer" picks
            // the green focus text or the golden break text.
            if (intent.getIntExtra("updateProgressMax", 0) > 0) {
                if (intent.getBooleanExtra("isFocusTimer", false)) {
                    binding.statusText.text = getString(R.string.focus_mode_items_are_blocked)
                    binding.statusText.setTextColor(requireActivity().resources.getColor(R.color.green))
                } else {
                    binding.statusText.text = getString(R.string.break_time) + "!"
                    binding.statusText.setTextColor(requireActivity().resources.getColor(R.color.golden))
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_timer_setup, container, false)
        binding = TimerSetupBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefBlocker =
            requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        sessionTracker = BlockDataManager(requireActivity())
        focusController = PurchasePrefs(requireActivity())

        // With a maximum of 100, every progress value set in this class is a percentage.
        binding.progressBar.progressMax = 100f
        // Restores the running session's look when the view is recreated. If the service is not
        // running, the setup fields stay as laid out.
        if (BlockerState.isServiceRunning(
                FocusModeService::class.java,
                requireActivity()
            )
        ) {

            // While isAdBlockEnabled is true the session is shown as paused. The time and bar come
            // from the stored "remainingTime" rather than from a broadcast.
            if (BlockerState.isAdBlockEnabled()) {
                binding.statusText.text = getString(R.string.focus_mode_is_paused)
                binding.statusText.setTextColor(requireActivity().resources.getColor(R.color.red))
                binding.pauseButton.text = getString(R.string.resume)

                val millis = prefBlocker.getLong("remainingTime", 0L)
                binding.timeLeftText.text = BlockerState.formatDuration(millis)
                // The bar is in percent, as in timerReceiver, against the minutes of the phase.
                binding.progressBar.progress = (millis / 1000).toFloat() / (prefBlocker.getInt(
                    if (BlockerState.isNotificationsEnabled()) "focusTime" else "breakTime",
                    if (BlockerState.isNotificationsEnabled()) 25 else 5
                ) * 60) * 100

                // getDurationLevel returns the same 3/2/1 codes that the receiver reads from
                // "type", so both paths label the unit the same way.
                when (BlockerState.getDurationLevel(millis)) {
                    3 -> binding.timeUnitText.text = "sec"
                    2 -> binding.timeUnitText.text = "min : sec"
                    1 -> binding.timeUnitText.text = "hr : min : sec"
                }
            } else {
                // Running and not paused: only the labels are set here, and the countdown fills in
                // with the next broadcast.
                binding.statusText.text = getString(R.string.focus_mode_items_are_blocked)
                binding.statusText.setTextColor(requireActivity().resources.getColor(R.color.green))
                binding.pauseButton.text = getString(R.string.pause)
            }
        }

        // Prefills both fields with the saved minutes, or 25 and 5 if none are saved.
        binding.focusTimeInput.setText(
            prefBlocker.getInt(
                "focusTime",
                25
            ).toString()
        )
        binding.breakTimeInput.setText(
            prefBlocker.getInt(
                "breakTime",
                5
            ).toString()
        )

        // The watchers are attached after the prefill above, so the initial setText calls do not
        // trigger their styling.
        binding.focusTimeInput.addTextChangedListener(focusWatcher)
        binding.breakTimeInput.addTextChangedListener(breakWatcher)

        binding.startButton.setOnClickListener {
            // Either field may be empty here, since each watcher only checks its own field
            if (binding.focusTimeInput.text.toString().toIntOrNull() in 1..999 && binding.breakTimeInput.text.toString()
                    .toIntOrNull() in 1..999
            ) {
                // On API 33 and above without the permission, the click only asks for it. The
                // timer then starts later from onRequestPermissionsResult or onResume.
                if (Build.VERSION.SDK_INT >= 33 && !hasNotificationPermission()) {
                    requestNotificationPermission()
                    return@setOnClickListener
                } else {
                    startFocusTimer()
                }
            } else Toast.makeText(
                requireActivity(),
                getString(R.string.invalid_input),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Stopping is confirmed through a dialog. Both buttons go to onStopDialogClick.
        binding.stopButton.setOnClickListener {
            val dialogClickListener =
                DialogInterface.OnClickListener { dialog, which -> onStopDialogClick(dialog, which) }

            val builder = AlertDialog.Builder(requireActivity())
            builder.setMessage(getString(R.string.txt_stop_focus_desc))
            builder.setTitle(R.string.stop_focus).setIcon(R.drawable.ic_icon_alert)
                .setPositiveButton(R.string.txt_yes, dialogClickListener)
                .setNegativeButton(R.string.txt_no, dialogClickListener).show()

        }

        binding.pauseButton.setOnClickListener {

            if (!BlockerState.isAdBlockEnabled()) {
                BlockerState.setAdBlockEnabled(true)
                sendServiceEvent("pause")
                binding.pauseButton.text = getString(R.string.resume)
                binding.statusText.text = getString(R.string.focus_mode_is_paused)
                binding.statusText.setTextColor(requireActivity().resources.getColor(R.color.red))
            } else {
                BlockerState.setAdBlockEnabled(false)
                sendServiceEvent("resume")
                binding.pauseButton.text = getString(R.string.pause)
                binding.statusText.text = getString(R.string.focus_mode_items_are_blocked)
                binding.statusText.setTextColor(requireActivity().resources.getColor(R.color.green))

            }
        }
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(timerReceiver, IntentFilter("updateFocusTimerDuration"))
    }

    /**
     * "Yes" sends "stop", clears the countdown texts and swaps back to the setup layout and start
     * button. "No" only dismisses.
     */
    private fun onStopDialogClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                sendServiceEvent("stop")
                binding.timeUnitText.text = ""
                binding.timeLeftText.text = ""
                binding.statusText.text = ""
                binding.setupLayout.visibility = View.VISIBLE
                binding.timerLayout.visibility = View.GONE
                binding.startButton.visibility = View.VISIBLE
                binding.timerControls.visibility = View.GONE
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    /**
     * Precondition: both fields parse as Int, which the start button's range check ensures. With
     * an empty focus list, only a toast is shown and nothing is saved or sent.
     */
    fun startFocusTimer() {
        if (FocusListFragment.itemCount > 0) {
            // Saved before "start" is sent, so the receiver's percentages are computed against the
            // new phase lengths.
            prefBlocker.edit().putInt(
                "focusTime", binding.focusTimeInput.text.toString().toInt()
            ).apply()
            prefBlocker.edit().putInt(
                "breakTime", binding.breakTimeInput.text.toString().toInt()
            ).apply()
            binding.setupLayout.visibility = View.GONE
            binding.timerLayout.visibility = View.VISIBLE

            sendServiceEvent("start")

            binding.startButton.visibility = View.GONE
            binding.timerControls.visibility = View.VISIBLE
            // The fragment's host activity is finished when showAd calls back, whether or not it
            // succeeded.
            FocusSessionRepository.getInstance().showAd(requireActivity()) {onStartResult(it)}
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.empty_focus_list),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only success resets userActionCounter. The activity is finished in either case.
     */
    private fun onStartResult(success: Boolean) {
        if (success) {
            focusController?.userActionCounter = 0
        }
        requireActivity().finish()
    }

    /**
     * On API 26 and above the service is started with startForegroundService, and below that with
     * startService. Each event is delivered through the "events" extra of a fresh start intent.
     */
    fun sendServiceEvent(event: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(requireActivity(), FocusModeService::class.java)
            intent.putExtra("events", event)
            requireActivity().startForegroundService(intent)
        } else {
            requireActivity().startService(
                Intent(activity, FocusModeService::class.java).putExtra("events", event))
        }
    }

    /**
     * Always false below API 33, because of the version check.
     */
    fun hasNotificationPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Dismisses a showing permission dialog, unregisters the receiver and detaches both watchers
     * before calling the superclass.
     */
    override fun onDestroy() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(timerReceiver)
        binding.focusTimeInput.removeTextChangedListener(focusWatcher)
        binding.breakTimeInput.removeTextChangedListener(breakWatcher)
        super.onDestroy()
    }

    /**
     * Validates only the focus field. A valid value re-enables the start button even if the break
     * field is invalid, which is why the click handler checks both fields again.
     */
    inner class FocusWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // isNotEmpty guards the empty field before parsing. For example, "0" or "1000" turns
            // the field red and disables start, while "45" enables it.
            if (s.isNotEmpty() && s.toString().toInt() in 1..999) {
                binding.startButton.setBackgroundResource(R.drawable.bg_btn_half_round)
                binding.startButton.isClickable = true
                binding.startButton.isEnabled = true
                binding.focusTimeInput.setBackgroundResource(R.drawable.bg_button_main_stroked)
                binding.inputErrorText.visibility = View.GONE
            } else {
                binding.startButton.setBackgroundResource(R.drawable.bg_btn_half_round_unselected)
                binding.startButton.isClickable = false
                binding.startButton.isEnabled = false
                binding.focusTimeInput.setBackgroundResource(R.drawable.bg_button_main_stroked_red)
                binding.inputErrorText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same rules as FocusWatcher, applied to the break field and its background.
     */
    inner class BreakWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty() && s.toString().toInt() in 1..999) {
                binding.startButton.setBackgroundResource(R.drawable.bg_btn_half_round)
                binding.startButton.isClickable = true
                binding.startButton.isEnabled = true
                binding.breakTimeInput.setBackgroundResource(R.drawable.bg_button_main_stroked)
                binding.inputErrorText.visibility = View.GONE
            } else {
                binding.startButton.setBackgroundResource(R.drawable.bg_btn_half_round_unselected)
                binding.startButton.isClickable = false
                binding.startButton.isEnabled = false
                binding.breakTimeInput.setBackgroundResource(R.drawable.bg_button_main_stroked_red)
                binding.inputErrorText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Request code 101 matches requestNotificationPermission, and any other code is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Granted: the start is resumed. Denied with a rationale available: the
                    // permission is asked for again. Otherwise a dialog from
                    // AppUtils.buildPermissionDialog is kept in dialog and shown if one was built.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startFocusTimer()
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                            requestNotificationPermission()
                        } else {
                            dialog = AppUtils.buildPermissionDialog(
                                requireActivity(),
                                "notification"
                            )

                            if (dialog != null) {
                                dialog?.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing below API 33. The result arrives in onRequestPermissionsResult with code 101.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                101
            )
        }
    }

    /**
     * Shows the timer layout whenever the service is running, since the session may have been
     * started while this view was away.
     */
    override fun onResume() {
        super.onResume()
        if (BlockerState.isServiceRunning(
                FocusModeService::class.java,
                requireActivity()
            )
        ) {
            binding.setupLayout.visibility = View.GONE
            binding.timerLayout.visibility = View.VISIBLE
            binding.startButton.visibility = View.GONE
            binding.timerControls.visibility = View.VISIBLE
        }
        // The flag is cleared before checking, so a return from settings triggers at most one
        // start attempt, and only if the permission is now granted.
        if (AppUtils.openedNotificationSettings) {
            AppUtils.openedNotificationSettings = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (hasNotificationPermission()) {
                    startFocusTimer()
                }
            }
        }
    }

}
