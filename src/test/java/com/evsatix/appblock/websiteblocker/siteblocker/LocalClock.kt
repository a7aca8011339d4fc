package com.evsatix.appblock.websiteblocker.siteblocker

import java.util.TimeZone

/**
 * The schedule reads the local time of day. The tests move it through the default time zone, so that
 * a run near midnight (outside the default window "00:00"–"23:59") gives the same result.
 */
object LocalClock {
    private val original: TimeZone = TimeZone.getDefault()

    /** Moves the local clock to about hour:30 today. */
    fun at(hour: Int) {
        val utcMinutes = (System.currentTimeMillis() / 60_000 % 1440).toInt()
        var offset = (hour * 60 + 30 - utcMinutes + 1440) % 1440
        if (offset >= 720) offset -= 1440
        val sign = if (offset < 0) '-' else '+'
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%c%02d:%02d", sign, Math.abs(offset) / 60, Math.abs(offset) % 60)))
    }

    fun restore() = TimeZone.setDefault(original)
}
