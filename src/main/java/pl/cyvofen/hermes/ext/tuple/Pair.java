/*
 * Mutable two-slot holder: each slot is read by a no-argument method and replaced by its
 * one-argument overload, and nulls are stored as given.
 */
package pl.cyvofen.hermes.ext.tuple;

public class Pair <A, B> {
    public Pair(A first, B second) {
        mFirst = first;
        mSecond = second;
    }

    public A first() {
        return mFirst;
    }

    public void first(A value) {
        mFirst = value;
    }

    public B second() {
        return mSecond;
    }

    public void second(B value) {
        mSecond = value;
    }

    private A mFirst;
    private B mSecond;
}
