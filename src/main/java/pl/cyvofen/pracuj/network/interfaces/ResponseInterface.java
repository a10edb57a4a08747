/*
 * Receives the outcome of a Retrofit Call: the successful Response, or a failure Response together
 * with a deserialization-error flag.
 */
package pl.cyvofen.pracuj.network.interfaces;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public interface ResponseInterface<T> {
  void onSuccess(Call<T> call, Response<T> response);
  void onFailure(Call<T> call, Response<T> failureResponse, boolean deserializationError);
}
