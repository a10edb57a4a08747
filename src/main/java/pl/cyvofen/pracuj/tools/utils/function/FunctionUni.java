/*
 * A callback that takes one item of type T and returns nothing.
 */
package pl.cyvofen.pracuj.tools.utils.function;

public interface FunctionUni<T> {
    void apply(T item);
}
