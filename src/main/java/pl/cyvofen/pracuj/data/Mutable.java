package pl.cyvofen.pracuj.data;

/**
 * A value holder, so a method can hand results back through its arguments.
 */
@Deprecated
public class Mutable<T> {
	private T mValue;

	public Mutable(T value) {
		mValue = value;
	}

	public T getValue() {
		return mValue;
	}

	public void setValue(T value) {
		mValue = value;
	}
}
