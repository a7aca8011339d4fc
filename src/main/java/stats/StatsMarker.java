package stats;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Declares no members; its annotations are its only content.
 */
@annotations.Checked
@ParametersAreNonnullByDefault
public interface StatsMarker { }
