/*
 * Mutable three-slot holder in which A to C are the types of first to third; the no-argument
 * methods read a slot and the one-argument overloads replace it.
 */
package pl.cyvofen.hermes.ext.tuple;

public class Triple <A, B, C> {
    public A first() {
        return mFirst;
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

    public void second(B value) {
        mSecond = value;
    }

    public void third(C value) {
        mThird = value;
    }

    /**
     * Values are stored in argument order, matching first, second and third.
     */
    public Triple(A first, B second, C third) {
        mFirst = first;
        mSecond = second;
        mThird = third;
    }

    private A mFirst;
    private B mSecond;
    private C mThird;
}
