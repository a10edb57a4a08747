package pl.cyvofen.pracuj.tools;

/**
 * Receives a numeric error code from a failed response.
 */
@Deprecated
public interface ResponseErrorListener {
	void onErrorCode(int code);
}
