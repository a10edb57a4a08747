/*
 * Caches agreement content in a static list shared by all callers and delivers it to an
 * AgreementsConsumer. getAgreements answers from that list when it is non-empty. Otherwise it
 * starts an asynchronous request through NetworkManager and RequestObject. The success callback
 * stores a non-null body in the list before reporting, so later calls skip the network.
 */
package pl.cyvofen.pracuj.data;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.responses.AgreementContentResponse;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class AgreementsContentSingleton {

	/**
	 * Shared cache. It starts empty, and emptiness is the only test getAgreements uses to decide
	 * whether to download.
	 */
	private static List<AgreementContentResponse> agreements = new ArrayList<>();
	public static String[] EMPLOYER_AGREEMENT_CODE = {"available-for-employer"};

	public interface AgreementsConsumer {
		public void success(List<AgreementContentResponse> agreements);
		public void failure(Response<List<AgreementContentResponse>> response, boolean unauthorized);
	}

	private static void downloadAgreements(Context context, String[] agreementsCodes, final AgreementsConsumer consumer) {

		Call agreementsRequest = NetworkManager.getPracujInterface(context).
				getNetworkInterface().
				getAgreementsContent(agreementsCodes);

		new RequestObject<>(new TypeReference<List<AgreementContentResponse>>() {
		}, context, agreementsRequest, new ResponseInterface<List<AgreementContentResponse>>() {

			@Override
			public void onFailure(Call<List<AgreementContentResponse>> call,
								  Response<List<AgreementContentResponse>> response,
								  boolean unauthorized) {
				if (consumer != null) {
					consumer.failure(response, unauthorized);
				}
			}

			@Override
			public void onSuccess(Call<List<AgreementContentResponse>> call, Response<List<AgreementContentResponse>> response) {
				// A null body leaves the previous list in place, so the outcome below is judged on
				// that list.
				if (response.body() != null) {
					agreements = response.body();
				}

				if (consumer != null) {
					// An empty result is reported as a failure with a null response and
					// unauthorized false.
					boolean isEmpty = (agreements == null || agreements.isEmpty());

					if (isEmpty) {
						consumer.failure(null, false);
					} else {
						consumer.success(agreements);
					}
				}
			}
		}, NetworkManager.getPracujInterface(context)).runRequestAsync();
	}

	/**
	 * The cache is not keyed by agreementsCodes: once a download has filled the list, a call with
	 * different codes still receives that same list.
	 */
	public static void getAgreements(Context context, String[] agreementsCodes, AgreementsConsumer consumer) {
		if (agreements.isEmpty()) {
			downloadAgreements(context, agreementsCodes, consumer);
		} else if (consumer != null) {
			consumer.success(agreements);
		}
	}

}
