/*
 * Mutable five-slot holder in which A to E are the types of first to fifth; each slot is read by
 * its no-argument method and replaced by the one-argument overload of the same name. Equality is
 * by reference, since equals is not overridden.
 */
package pl.cyvofen.hermes.ext.tuple;

public class Quintuple <A, B, C, D, E> {
    public E fifth() {
        return mFifth;
    }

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

    public void fifth(E value) {
        mFifth = value;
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
     * Values are stored in argument order, so the fifth argument is what fifth() returns until a
     * setter replaces it.
     */
    public Quintuple(A first, B second, C third, D fourth, E fifth) {
        mFirst = first;
        mSecond = second;
        mThird = third;
        mFourth = fourth;
        mFifth = fifth;
    }

    private A mFirst;
    private B mSecond;
    private C mThird;
    private D mFourth;
    private E mFifth;
}
