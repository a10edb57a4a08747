/*
 * Handles offer actions outside the UI: search history, viewed-offer marks, saving and unsaving
 * offers, ignoring recommendations and the favourite toggle on a list row. Search history is read
 * from and written back to SharedPreferencesHelper as a most-recent-first list of at most ten
 * keys. Viewed-offer state is kept behind native methods, and the public wrappers here only
 * forward to them. Server calls are fired asynchronously through RequestObject with callbacks that
 * ignore the result, so local state and tracking events do not wait for or depend on the server
 * reply.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.adapters.OffersAdapter;
import pl.cyvofen.pracuj.controller.ControllerFragmentWrapper;
import pl.cyvofen.pracuj.data.models.BasicOldAdapterItem;
import pl.cyvofen.pracuj.data.models.SearchKey;
import pl.cyvofen.pracuj.data.models.UserSearchData;
import pl.cyvofen.pracuj.interfaces.OfferSaveListener;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.IgnoredOffer;
import pl.cyvofen.pracuj.network.models.OfferSummary;
import pl.cyvofen.pracuj.network.models.SaveOffer;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;
import pl.cyvofen.pracuj.tools.utils.function.FunctionUni;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class OffersTool {

	/**
	 * Upper bound on stored search history entries.
	 */
	private static final int LAST_SEARCH_MAX_ITEMS_COUNT = 10;

	public static void clearOfferStatusMap() {
		// Passes true to the native clear, while checkForExpiredOffers passes false to the same
		// call.
		nativeClearOffers(true);
	}

	/**
	 * Moves the given key to the front of the stored history, adding it if it is not already there
	 * and dropping the oldest entry once the list holds ten.
	 */
	public static void saveSearchCriteria(Context context, SearchKey currentSearchKey) {
		UserSearchData userData = SharedPreferencesHelper.getUserSearchData(context);
		List<SearchKey> history = userData.getSearchKeyList();
		if (history == null) {
			history = new ArrayList<>();
		}

		// Keys match by their decorated result text, so two keys that render the same are treated
		// as one; if several match, the last one wins.
		int itemPosition = -1;
		for (int i = 0; i < history.size(); i++) {
			if (history.get(i).getDecoratedSearchResult(context).toString().equals(currentSearchKey.getDecoratedSearchResult(context).toString()))
				itemPosition = i;
		}

		if (itemPosition != -1) {
			// A key that is already present moves to index 0 and the list keeps its size.
			history.add(0, history.remove(itemPosition));
		} else {
			// A full list gets no append, so the shift below drops its last entry.
			if (history.size() < LAST_SEARCH_MAX_ITEMS_COUNT) {
				history.add(currentSearchKey);
			}

			// With [A, B] and new key C, C is appended to give [A, B, C] and the capacity is 3;
			// the shift gives [A, A, B] and setting index 0 gives [C, A, B].
			int historyCapacity = (history.size() >= LAST_SEARCH_MAX_ITEMS_COUNT) ? LAST_SEARCH_MAX_ITEMS_COUNT : history.size();
			// A list of one entry already holds just the new key, so no shift is needed.
			if (history.size() > 1) {
				for (int i = (historyCapacity - 1); i > 0; i--) {
					history.set(i, history.get(i - 1));
				}
				history.set(0, currentSearchKey);
			}
		}

		// The list is written back even when only its order changed.
		userData.setSearchKeyList(history);
		SharedPreferencesHelper.saveUserSearchData(context, userData);
	}

	public static void markOfferAsViewed(Context context, boolean markOfferAsViewed, int offerId) {
		// The context argument is not passed on.
		nativeSetOfferView(markOfferAsViewed, offerId);
	}

	public static boolean isOfferView(int id) {
		return nativeIsOfferView(id);
	}

	public static void checkForExpiredOffers() {
		nativeClearOffers(false);
	}

	/**
	 * Sends a save or a delete for the offer depending on isSave, then records tracking events;
	 * failures are ignored, so nothing is rolled back here.
	 */
	public static void sendFavoriteInfoToServer(boolean isSave, final Context context, final int offerId, String isRecommended) {
		if (isSave) {

			Call<SaveOffer> call = NetworkManager.getPracujInterface(context).getNetworkInterface().saveOffer(new SaveOffer(offerId));
			new RequestObject<>(new TypeReference<SaveOffer>() {
			}, context, call, new ResponseInterface<SaveOffer>() {
				@Override
				public void onSuccess(Call<SaveOffer> call, Response<SaveOffer> response) {
					//do nothing
				}

				@Override
				public void onFailure(Call<SaveOffer> call, Response<SaveOffer> response, boolean t) {
					//do nothing
				}
			}, NetworkManager.getPracujInterface(context)).runRequestAsync();

			// This event is sent only for saves, not for deletes.
			TrackerManager.getInstance().sendEvent(ETrackerEvent.AppsflyerSaveOffer, ETrackerMask.Appsflyer, Arrays.asList(String.valueOf(offerId)));

		} else {
			Call<ResponseBody> call = NetworkManager.getPracujInterface(context).getNetworkInterface().deleteOffer(offerId);
			new RequestObject<>(new TypeReference<ResponseBody>() {
			}, context, call, new ResponseInterface<ResponseBody>() {
				@Override
				public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
					//do nothing
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean t) {
					//do nothing
				}
			}, NetworkManager.getPracujInterface(context)).runRequestAsync();
		}

		// Sent for both saves and deletes; the seventh entry is "1" for save and "0" for delete,
		// and isRecommended is the tenth.
		TrackerManager
			.getInstance()
			.sendEvent(ETrackerEvent.BDTFavourite,
			           ETrackerMask.BigDataTracker,
			           Arrays.asList("", "", "", "", "", String.valueOf(offerId),
			                         (isSave) ? "1" : "0", "", "", isRecommended));
	}

	/**
	 * Reports the offer as ignored together with the device id and the recommendation flag, then
	 * sends a tracking event; the server reply is ignored.
	 */
	private static void ignoreRecommendation(final Context context, int id, String isRecommended) {
		IgnoredOffer item = new IgnoredOffer(id, SharedPreferencesHelper.getDeviceId(context), isRecommended);
		Call<ResponseBody> call = NetworkManager.getPracujInterface(context).getNetworkInterface().ignoreRecommendation(item);
		new RequestObject<>(new TypeReference<ResponseBody>() {
		}, context, call, new ResponseInterface<ResponseBody>() {
			@Override
			public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
				//do nothing
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean t) {
				//do nothing
			}
		}, NetworkManager.getPracujInterface(context)).runRequestAsync();
		TrackerManager
			.getInstance()
			.sendEvent(ETrackerEvent.BDTIgnoreRecommendation,
			           ETrackerMask.BigDataTracker,
			           Arrays.asList("", "", "", "", "", String.valueOf(id)));
	}

	public static void onLeftSwipe(ControllerFragmentWrapper controller, int id, String isRecommended) {
		// Stops when the fragment is not attached, since getContext would give no usable context.
		if (!controller.isAdded()) {
			return;
		}
		ignoreRecommendation(controller.getContext(), id, isRecommended);
	}

	/**
	 * Asks the save listener to toggle the saved state of the offer at the row's position and
	 * redraws the row's favourite icon when the listener reports back.
	 */
	public static void updateViewHolderSaveState(final OffersAdapter.ViewHolder viewHolder, final OffersAdapter offersAdapter, String isRecommended, OfferSaveListener mSaveListener, final Consumer errorsOccurredConsumer) {

		// Returns early if no item is found at the row's current adapter position.
		final BasicOldAdapterItem adapterItem = offersAdapter.getItem(viewHolder.getAdapterPosition());
		final boolean isFavorite;
		boolean askForVerification = true;
		if (adapterItem == null)
			return;

		// item type 2 is an offer
		if (adapterItem.getItemType() == 2) {
			// The requested state is the opposite of the current saved flag.
			isFavorite = !((OfferSummary) adapterItem).userContext.isSaved;
			// askForVerification is always true here.
			mSaveListener.onOfferStateChangeListener(((OfferSummary) adapterItem), isFavorite, askForVerification, isRecommended, new FunctionUni<Boolean>() {
				@Override
				public void apply(Boolean errorsOccurred) {
					// On error the saved flag is inverted before the redraw, so the icon shows the
					// flag after that change.
					if (errorsOccurred) {
						((OfferSummary) adapterItem).userContext.isSaved = !((OfferSummary) adapterItem).userContext.isSaved;
					}
					viewHolder.updateFavoriteItems(((OfferSummary) adapterItem).userContext.isSaved, true);
				}
			}, errorsOccurredConsumer);
		}
	}

	/**
	 * Viewed-offer state lives in native code that these three methods call into.
	 */
	private static native void nativeClearOffers(boolean markAll);

	private static native void nativeSetOfferView(boolean isView, int id);

	private static native boolean nativeIsOfferView(int id);

}
