package stats;

import java.util.Iterator;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Doubles;

/**
 * min and max start as NaN and are only set from the first value, so an empty dataset has no real
 * extremes.
 */
@Beta
@GwtIncompatible
public final class RunningStats {
	public long count = 0;
	public double mean = 0.0;
	public double sumOfSquaredDeviations = 0.0;
	public double min = Double.NaN;
	public double max = Double.NaN;

	/** Merges the values summarized by the given snapshot into this dataset. */
	public void merge(StatsSnapshot stats) {
		// An empty snapshot changes nothing, not even min or max.
		if (stats.count == 0) {
			return;
		}

		// Copy outright on the first merge, since Math.min and Math.max with the initial NaN would
		// stay NaN forever.
		if (count == 0) {
			this.count = stats.count;
			this.mean = stats.mean();
			this.sumOfSquaredDeviations = stats.sumOfSquaredDeviations;
			this.min = stats.min();
			this.max = stats.max();
		} else {
			// count must grow first, because the mean update below divides by the combined count.
			this.count += stats.count;
			if (Doubles.isFinite(this.mean) && Doubles.isFinite(stats.mean())) {
				// Shift both sums of squared deviations onto the combined mean.
				final double meanDelta = stats.mean() - this.mean;
				// Example: counts 2 and 2, means 1 and 3, sums 2 and 2. meanDelta = 2, mean = 1 +
				// 2*2/4 = 2, sum = 2 + 2 + 2*(3-2)*2 = 8, matching the values 0, 2, 2, 4.
				this.mean += stats.count * meanDelta / this.count;
				this.sumOfSquaredDeviations += stats.sumOfSquaredDeviations + meanDelta *(stats.mean() - this.mean) * stats.count;
			} else {
				this.mean = mergeMean(this.mean, stats.mean());
				// Once either mean is non-finite the spread is undefined, and NaN here makes both
				// variances return NaN.
				this.sumOfSquaredDeviations = Double.NaN;
			}

			this.min = Math.min(this.min, stats.min());
			this.max = Math.max(this.max, stats.max());
		}
	}

	/**
	 * Returns the mean after combining with a non-finite value: the second value if the first
	 * is finite, otherwise the first, or NaN if both are non-finite and differ.
	 */
	public static double mergeMean(double meanA, double meanB) {
		// Callers only get here when at least one mean is non-finite, so a finite meanA means
		// meanB is the non-finite one.
		if (Doubles.isFinite(meanA)) {
			return meanB;
		} else if (Doubles.isFinite(meanB)) {
			return meanA;
		} else if (meanA == meanB) {
			return meanA; //handles infinities
		}

		// Opposite infinities, or NaN on either side (NaN never equals itself), give NaN.
		return Double.NaN;
	}

	/**
	 * Adds the given value to the dataset.
	 */
	public void add(double value) {
		if (count == 0) {
			count = 1;
			this.mean = value;
			this.min = value;
			this.max = value;
			// A finite first value leaves the sum at its initial 0.
			if (!Doubles.isFinite(value)) {
				this.sumOfSquaredDeviations = Double.NaN;
			}
		} else {
			count++;
			if (Doubles.isFinite(value) && Doubles.isFinite(this.mean)) {
				// Incremental update of the mean and the sum of squared deviations.
				final double delta = value - mean;
				// The mean changes before the next line, which needs the new mean. Example: 1 then
				// 3 gives delta 2, mean 2, sum += 2*(3-2) = 2.
				this.mean += delta / count;
				this.sumOfSquaredDeviations += delta * (value - mean);
			} else {
				this.mean = mergeMean(this.mean, value);
				this.sumOfSquaredDeviations = Double.NaN;
			}

			// A NaN value makes min and max NaN from then on, because Math.min and Math.max pass
			// NaN through.
			this.min = Math.min(this.min, value);
			this.max = Math.max(this.max, value);
		}
	}

	/**
	 * Adds the given values to the dataset.
	 */
	public void addAll(Iterable<? extends Number> values) {
		for (Number value : values) {
			add(value.doubleValue());
		}
	}

	/**
	 * Adds the given values to the dataset.
	 */
	public void addAll(Iterator<? extends Number> values) {
		while (values.hasNext()) {
			add(values.next().doubleValue());
		}
	}

	/**
	 * Adds the given values to the dataset.
	 */
	public void addAll(double... values) {
		for (double value : values) {
			add(value);
		}
	}

	/**
	 * Adds the given values to the dataset.
	 */
	public void addAll(int... values) {
		for (int value : values) {
			add(value);
		}
	}

	/**
	 * Adds the given values to the dataset.
	 */
	public void addAll(long... values) {
		for (long value : values) {
			add(value);
		}
	}

	// Getters

	/**
	 * Returns the number of values.
	 */
	public long getCount() {
		return count;
	}

	/**
	 * Returns the maximum value. The count must be non-zero.
	 */
	public double getMax() {
		Preconditions.checkState(count != 0L);
		return max;
	}

	/**
	 * Returns the arithmetic mean of the values. The count must be non-zero.
	 */
	public double getMean() {
		Preconditions.checkState(count != 0L);
		return mean;
	}

	/**
	 * Returns the minimum value. The count must be non-zero.
	 */
	public double getMin() {
		Preconditions.checkState(count != 0L);
		return min;
	}

	/**
	 * Returns the population standard deviation of the values. The count must be non-zero.
	 */
	public final double standardDeviation() {
		return Math.sqrt(variance());
	}

	/**
	 * Returns the population variance of the values, the sum of squared deviations divided by
	 * the count. The count must be non-zero. For a single value this is 0; after a non-finite
	 * value it is NaN.
	 */
	public final double variance() {
		Preconditions.checkState(count != 0L);

		if (Double.isNaN(sumOfSquaredDeviations)) {
			return Double.NaN;
		}

		// A single value has no spread, so this returns exactly 0.
		if (count == 1) {
			return 0d;
		}

		return StatsMath.ensureNonNegative(sumOfSquaredDeviations) / count;
	}

	/**
	 * Returns the sample standard deviation of the values. The count must be greater than one.
	 */
	public final double sampleStandardDeviation() {
		return Math.sqrt(sampleVariance());
	}

	/**
	 * Returns the sample variance of the values, the sum of squared deviations divided by
	 * the count minus one. The count must be greater than one.
	 */
	public final double sampleVariance() {
		Preconditions.checkState(count > 1L);
		if (Double.isNaN(sumOfSquaredDeviations)) {
			return Double.NaN;
		}
		return StatsMath.ensureNonNegative(sumOfSquaredDeviations) / (count - 1);
	}

	/** Returns a snapshot of the current count, mean, sum of squared deviations, min and max. */
	public StatsSnapshot snapshot() {
		return new StatsSnapshot(
				count, mean, sumOfSquaredDeviations, min, max);
	}

	/** @return the sum of all values added to this dataset */
	public final double sum() {
		// This is derived from the mean, so it carries the mean's rounding. It is 0 for an empty
		// dataset.
		return mean * count;
	}

	public double getSumOfSquaredDeviations() {
		return sumOfSquaredDeviations;
	}
}
