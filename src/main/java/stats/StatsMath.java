package stats;

final class StatsMath {
	private StatsMath() {}

	/** Clamps a rounding-negative sum of squared deviations to 0. */
	static double ensureNonNegative(double value) {
		return Math.max(value, 0.0);
	}
}
