/*
 * Holds three counts (negative, medium, positive) in a fixed array and offers their sum and
 * indexed access.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class UserSpecificStatus {
	/**
	 * Index 0 is negative, 1 is medium and 2 is positive, whatever the order of the constructor
	 * parameters.
	 */
	private double values[] = new double[3];

	public UserSpecificStatus(double medium, double positive, double negative) {
		values[1] = medium;
		values[0] = negative;
		values[2] = positive;
	}

	/**
	 * Adds all three values, for example 2, 5 and 3 give 10.
	 */
	public double getSum() {
		if (values == null) {
			return 0f;
		}
		double sum = 0f;
		for (double a : values) {
			sum += a;
		}
		return sum;
	}

	public double[] getValues() {
		return values;
	}

	public double getValueById(int id) {
		// Valid ids are 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
		return values[id];
	}

}
