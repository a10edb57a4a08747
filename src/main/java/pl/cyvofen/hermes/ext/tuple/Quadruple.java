/*
 * Mutable four-slot holder in which A to D are the types of first to fourth; each slot is read by
 * its no-argument method and replaced by the one-argument overload of the same name.
 */
package pl.cyvofen.hermes.ext.tuple;

public class Quadruple <A, B, C, D> {
    public A first() {
        return mFirst;
    }

    public D fourth() {
        return mFourth;
    }

    public B second() {
        return mSecond;
    }

    public C third() {
        return mThird;
    }

    public void first(A value) {
        mFirst = value;
    }

    public void fourth(D value) {
        mFourth = value;
    }

    public void second(B value) {
        mSecond = value;
    }

    public void third(C value) {
        mThird = value;
    }

    /**
     * Values are stored in argument order, so a value's position here decides which getter returns
     * it.
     */
    public Quadruple(A first, B second, C third, D fourth) {
        mFirst = first;
        mSecond = second;
        mThird = third;
        mFourth = fourth;
    }

    private A mFirst;
    private B mSecond;
    private C mThird;
    private D mFourth;
}
