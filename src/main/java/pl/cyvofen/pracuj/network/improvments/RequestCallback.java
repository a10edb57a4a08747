/*
 * Receives a Request's parsed data on success, or only its response on failure.
 */
package pl.cyvofen.pracuj.network.improvments;

@Deprecated
public interface RequestCallback<T> {
  void success(T data, NetworkResponse response);

  void failure(NetworkResponse response);
}
