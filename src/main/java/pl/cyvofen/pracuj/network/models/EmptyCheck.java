/*
 * Contract for models that can report having no meaningful content.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public interface EmptyCheck {

    boolean isEmpty();

}
