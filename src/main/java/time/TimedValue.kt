/*
 * Holds a value of covariant type T together with a Duration.
 */
package time

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
data class TimedValue<out T>(val value: T, val duration: Duration)
