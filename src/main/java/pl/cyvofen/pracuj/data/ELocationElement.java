/*
 * Kinds of location element, each with a fixed int code from 0 to 3 returned by toInt.
 */
package pl.cyvofen.pracuj.data;

public enum ELocationElement {
    Unknown(0),
    City(1),
    Region(2),
    Country(3);

    private final int mValue;

    ELocationElement(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }
}
