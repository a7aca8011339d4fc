package com.evsatix.appblock.websiteblocker.siteblocker.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView whose scrolling can be switched off, so that drawing a pattern on a view inside it
 * does not scroll the page.
 */
class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private var enableScrolling = true

    fun setEnableScrolling(enabled: Boolean) {
        enableScrolling = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        enableScrolling && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = enableScrolling && super.onTouchEvent(ev)
}
