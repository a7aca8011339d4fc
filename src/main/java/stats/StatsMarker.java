/*
 * Declares an empty interface that carries only its two annotations.
 */
package stats;

import com.google.errorprone.annotations.CheckReturnValue;
import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
public interface StatsMarker { }
