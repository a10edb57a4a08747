/*
 * Implements ResponseInterface with empty success and failure callbacks, for requests whose
 * outcome the caller ignores.
 */
package pl.cyvofen.pracuj.tools;

import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class EmptyResponseInterface<T> implements ResponseInterface<T> {
	@Override
	public void onSuccess(Call<T> call, Response<T> response) {
		//do nothing
	}

	@Override
	public void onFailure(Call<T> call, Response<T> response, boolean t) {
		//do nothing
	}
}
