package com.evsatix.appblock.websiteblocker.siteblocker

import android.app.Activity
import android.os.Bundle
import app.binding.TransparentBinding

/**
 * Transparent hint shown on top of the system usage-access list: it shows this app's icon and
 * name, so the user knows which entry to turn on. Dismiss closes it and leaves Settings in front.
 */
class ActivityTransparentZed : Activity() {
    lateinit var binding: TransparentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransparentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appIcon.setImageDrawable(applicationInfo.loadIcon(packageManager))
        binding.title.text = applicationInfo.loadLabel(packageManager)
        binding.btnDismiss.setOnClickListener { finish() }
        binding.layoutMain.setOnClickListener { finish() }
    }
}
