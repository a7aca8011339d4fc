/*
 * Checks RunningStats against a directly computed population mean and variance, fed both at once
 * and merged from two parts, and checks the byte helpers on a byte with its sign bit set.
 */
package stats

import app.mivenia.andByte
import app.mivenia.invByte
import app.mivenia.orByte
import app.mivenia.xorByte
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    @Test
    fun runningStatsAndBitwiseHelpers() {
        val values = doubleArrayOf(1.0, 2.0, 4.0, 7.0, 11.0)
        val mean = values.sum() / values.size
        // Divides by n: the mean is 25/5 = 5 and the squared deviations sum to 66, so 13.2; the
        // sample variance is 66/4 = 16.5.
        val variance = values.sumOf { (it - mean) * (it - mean) } / values.size

        val all = RunningStats().apply { addAll(*values) }
        assertEquals(mean, all.getMean(), 1e-12)
        assertEquals(variance, all.variance(), 1e-12)
        assertEquals(variance * values.size / (values.size - 1), all.sampleVariance(), 1e-12)

        val merged = RunningStats().apply { addAll(1.0, 2.0) }
        merged.merge(RunningStats().apply { addAll(4.0, 7.0, 11.0) }.snapshot())
        assertEquals(5L, merged.getCount())
        assertEquals(mean, merged.getMean(), 1e-12)
        assertEquals(variance, merged.variance(), 1e-12)
        assertEquals(1.0, merged.getMin(), 0.0)
        assertEquals(11.0, merged.getMax(), 0.0)

        val b = 0x90.toByte() // -112, sign bit set
        // Bitwise on 1001 0000: and 0x1F keeps 0001 0000; xor 0xFF and inversion both give 0110
        // 1111.
        assertEquals(0x10.toByte(), b.andByte(0x1F))
        assertEquals(0x9F.toByte(), b.orByte(0x0F))
        assertEquals(0x6F.toByte(), b.xorByte(0xFF.toByte()))
        assertEquals(0x6F.toByte(), b.invByte())
    }
}
