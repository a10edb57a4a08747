/*
 * Holds four padding values that are set once by the constructor and only read back through the
 * getters, since every field is final.
 */
package pl.cyvofen.pracuj.common;

/**
 * Padding of the four sides, in pixels, in View.setPadding order.
 */
public class PaddingStruct {
	private final int mLeft;
	private final int mTop;
	private final int mRight;
	private final int mBottom;

	/**
	 * Arguments arrive in the same left, top, right, bottom order as the fields.
	 */
	public PaddingStruct(int left, int top, int right, int bottom) {
		mLeft = left;
		mTop = top;
		mRight = right;
		mBottom = bottom;
	}

	public int getLeft() {
		return mLeft;
	}

	public int getTop() {
		return mTop;
	}

	public int getRight() {
		return mRight;
	}

	public int getBottom() {
		return mBottom;
	}
}
