package stats;

/** An immutable copy of a dataset's count, mean, sum of squared deviations, min and max. */
public final class StatsSnapshot {
	public final long count;
	public final double mean;
	public final double sumOfSquaredDeviations;
	public final double min;
	public final double max;

	public StatsSnapshot(long count, double mean, double sumOfSquaredDeviations, double min, double max) {
		this.count = count;
		this.mean = mean;
		this.sumOfSquaredDeviations = sumOfSquaredDeviations;
		this.min = min;
		this.max = max;
	}

	public double mean() {
		return mean;
	}

	public double min() {
		return min;
	}

	public double max() {
		return max;
	}
}
