/*
 * A callback with separate hooks for a failed and a successful outcome.
 */
package pl.cyvofen.pracuj.tools.utils.function;

public interface SpecialConsumer {
    void failure();

    void success();
}
