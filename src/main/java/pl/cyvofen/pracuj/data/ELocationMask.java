/*
 * Bit flags tested with &. All is 2 + 4 + 8 = 14, so it covers City, Region and Country but not
 * None.
 */
package pl.cyvofen.pracuj.data;

@Deprecated
public enum ELocationMask {

    None(1),
    City(2),
    Region(4),
    Country(8),
    All(City.toInt() + Region.toInt() + Country.toInt());

    private final int mValue;

    ELocationMask(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }

}
