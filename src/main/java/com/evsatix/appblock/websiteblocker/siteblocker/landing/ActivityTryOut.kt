/*
 * Shows the user's current app blocks and URL or keyword blocks in two horizontal lists, and
 * offers a button to try blocking. onCreate wires two LiveData observers that record each list's
 * size and hide a list when it is empty. The try button reads those recorded sizes to choose its
 * path. If anything is blocked, it enables the blocker and sends the user home; otherwise it opens
 * the paywall. Back always leads to the splash activity, and onDestroy detaches both observers.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AppListAdapter
import adapter.SiteListAdapter
import app.billing.BlockerState
import app.binding.TryOutBinding
import app.blocklist.BlocklistViewModel
import com.evsatix.appblock.websiteblocker.siteblocker.ActivitySplash_zed
import com.evsatix.appblock.websiteblocker.siteblocker.R
import model.BlocklistModel

class ActivityTryOut: AppCompatActivity()
{
    lateinit var binding: TryOutBinding
    lateinit var appAdapter: AppListAdapter
    lateinit var siteAdapter: SiteListAdapter
    lateinit var viewModel: BlocklistViewModel
    /**
     * These counts are written only by the observers below and stay 0 until the first emission, so
     * a tap on the try button before data arrives leads to the paywall.
     */
    var firstListSize = 0
    var secondListSize = 0

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = TryOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appAdapter = AppListAdapter(this)
        siteAdapter = SiteListAdapter(this)
        viewModel = ViewModelProvider(this)[BlocklistViewModel::class.java]

        // The call is null-safe: if no LiveData is returned, the app list is never filled and
        // firstListSize stays 0.
        viewModel.getBlocksByTypeLive("app")?.observe(this, firstListObserver)
        binding.recycleViewApps.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleViewApps.adapter = appAdapter

        viewModel.urlOrKeywordBlocksLive?.observe(this, secondListObserver)
        binding.recycleViewSites.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleViewSites.adapter = siteAdapter

        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.btnTry.setOnClickListener {
            // With anything blocked, enable the service and leave to the home screen; otherwise show the paywall
            val intent: Intent = if(firstListSize > 0 || secondListSize > 0) {
                // The enabled flag is set before the home intent starts, and the finish() call
                // below closes this screen in either branch.
                BlockerState.setServiceEnabled(true)
                Toast.makeText(this, getString(R.string.txt_open_blocked_app), Toast.LENGTH_LONG).show()
                // An ACTION_MAIN intent with CATEGORY_HOME brings up the launcher rather than
                // another screen of this app.
                Intent(Intent.ACTION_MAIN)
                .also { it.addCategory(Intent.CATEGORY_HOME) }
            } else Intent(this, ActivityLandingPaywall::class.java)

            startActivity(intent)
            finish()
        }
    }

    /**
     * For example, three app blocks give firstListSize 3 and a visible list, while an empty list
     * sets the RecyclerView to GONE.
     */
    val firstListObserver = Observer<List<BlocklistModel>> { blocks ->
        firstListSize = blocks.size
        binding.recycleViewApps.visibility = if(firstListSize > 0) View.VISIBLE else View.GONE
        appAdapter.setItems(blocks)
    }

    val secondListObserver = Observer<List<BlocklistModel>> { blocks ->
        secondListSize = blocks.size
        binding.recycleViewSites.visibility = if(secondListSize > 0) View.VISIBLE else View.GONE
        siteAdapter.setItems(blocks)
    }

    /**
     * This replaces the default back-stack pop: it always starts the splash activity and finishes
     * this one, and the back arrow takes the same path.
     */
    override fun onBackPressed()
    {
        startActivity(Intent(this, ActivitySplash_zed::class.java))
        finish()
    }

    override fun onDestroy() {
        // This fetches the app-block LiveData again by the same type key so the observer attached
        // in onCreate can be removed.
        viewModel.getBlocksByTypeLive("app")?.removeObserver(firstListObserver)
        viewModel.urlOrKeywordBlocksLive?.removeObserver(secondListObserver)
        super.onDestroy()
    }
}
