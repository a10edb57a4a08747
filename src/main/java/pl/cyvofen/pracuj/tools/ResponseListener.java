/*
 * Declares one callback that turns a list of ErrorResponse into a message string.
 */
package pl.cyvofen.pracuj.tools;

import java.util.List;

import pl.cyvofen.pracuj.network.responses.ErrorResponse;

@Deprecated
public interface ResponseListener {
    String getMessageForBody(List<ErrorResponse> errors);
}
