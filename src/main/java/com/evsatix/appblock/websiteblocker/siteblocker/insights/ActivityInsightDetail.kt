/*
 * Shows one app's usage over the range currently held by the TimeFilter singleton. onCreate reads
 * the package name from the launching intent and asks the filter for that package's UsageStat over
 * filter.duration. It fills the header views from that stat, then hands the stat's session list,
 * reversed, to TimelineAdapter. Each session is a LongArray whose index 0 is the start and index 1
 * the end, in epoch milliseconds. The header and the rows both format times with the companion's
 * single formatter.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.insights

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BlockerState
import app.binding.ActivityInsightDetailBinding
import app.binding.ItemTimelineBinding
import filter.TimeFilter
import model.UsageStat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One app's usage for the range chosen on the insights screen: total time, launches, last launch,
 * mobile data and a timeline of its sessions, newest first.
 */
class ActivityInsightDetail : AppCompatActivity() {
    lateinit var binding: ActivityInsightDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BlockerState.applyAppLanguage(this)
        binding = ActivityInsightDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageBack.setOnClickListener { finish() }

        // Without the extra there is nothing to show, so the screen closes before any view is
        // filled; `return finish()` compiles because finish returns Unit.
        val packageName = intent.getStringExtra(ActivityInsights.PACKAGE_NAME_EXTRA) ?: return finish()
        val filter = TimeFilter.getInstance()
        val stat = filter.loadPackage(packageName, filter.duration)
        binding.nameText.text = stat.name
        try {
            // An app uninstalled since its events were recorded has no icon, so the platform's
            // default activity icon is shown instead.
            binding.icon.setImageDrawable(packageManager.getApplicationIcon(packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            binding.icon.setImageDrawable(packageManager.defaultActivityIcon)
        }
        binding.totalUsageTime.text = BlockerState.formatDuration(stat.usageTime)
        binding.totalTimesLaunched.text = stat.launchCount.toString()
        // A lastEventTime of 0 or less means no launch was recorded in the range, and a dash is
        // shown.
        binding.lastLaunched.text = if (stat.lastEventTime > 0) timeFormat.format(Date(stat.lastEventTime)) else "-"
        binding.dataUsed.text = Formatter.formatShortFileSize(this, stat.mobileData)

        binding.timelineRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.timelineRecyclerView.adapter = TimelineAdapter(stat.sessions.reversed())
    }

    class TimelineAdapter(private val sessions: List<LongArray>) :
        RecyclerView.Adapter<TimelineAdapter.Holder>() {
        class Holder(val row: ItemTimelineBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemTimelineBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val session = sessions[position]
            holder.row.launchTimeText.text = timeFormat.format(Date(session[0]))
            holder.row.exitTimeText.text = timeFormat.format(Date(session[1]))
            /**
             * The duration is end minus start; for example, a session [1000, 61000] is formatted
             * from 60000 ms.
             */
            holder.row.usageTimeText.text = BlockerState.formatDuration(session[1] - session[0])
            // The dotted connector is drawn between rows only.
            holder.row.dottedLine.visibility = if (position == sessions.size - 1) View.GONE else View.VISIBLE
        }

        override fun getItemCount(): Int = sessions.size
    }

    companion object {
        /**
         * One formatter is shared, which works because onCreate and onBindViewHolder both run on
         * the main thread; Locale.US keeps the AM/PM marker in English whatever the app language.
         */
        private val timeFormat = SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.US)
    }
}
