/*
 * Edits job expectations (salary, remote work, visibility to employers, work locations and
 * excluded employers) and saves each of them to the server as its own request. onCreateView
 * inflates and binds the layout once, and initView wires the inputs. requestData then loads the
 * agreement text and the excluded employers in parallel, tracking them in the
 * actualRequestsInProgress bit mask until both finish and any stored error is shown. onResume
 * redraws locations, salary and switches from the held Expectations and VisibilityResponse, which
 * the listeners then edit in place. The save button starts four or five requests counted by
 * activeRequests; when the last one completes, the values go to ProfileFragment and the screen
 * goes back.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.AgreementsContentSingleton;
import pl.cyvofen.pracuj.data.EFluffyPush;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.ExcludedEmployersFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.search.FindExpectedWorkLocations;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.Employer;
import pl.cyvofen.pracuj.network.models.Expectations;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.network.models.RemoteWork;
import pl.cyvofen.pracuj.network.models.SalaryExpectatations;
import pl.cyvofen.pracuj.network.models.VisibilityBody;
import pl.cyvofen.pracuj.network.responses.AgreementContentResponse;
import pl.cyvofen.pracuj.network.responses.VisibilityResponse;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.PushTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.ExpandableTextView;
import pl.cyvofen.pracuj.widget.LinearLayoutWithFilter;
import pl.cyvofen.pracuj.widget.SmartSwitchCompat;
import pl.cyvofen.pracuj.widget.TagContainer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment z danymi dotyczacymi oczekiwan
 */
@Deprecated
public class ExpectationsDetailsFragment extends ProfilDetailsBasicFragment {

	//region Static fields
	public enum FieldToFocusOn {
		/**
		 * Set through getInstance; on the next onResume it opens the work location picker, and the
		 * request is then cleared so it runs only once.
		 */
		LOCATION,
		/**
		 * On the next onResume it puts focus on the salary field and forces the keyboard open, and
		 * is then cleared like LOCATION.
		 */
		SALARY
	}

	/**
	 * Limits typed salary to nine digits, so the largest accepted value, 999999999, still fits in
	 * an int when parsed in afterTextChanged.
	 */
	private static final int MAX_LENGTH = 9;
	/**
	 * Only this many excluded employers are drawn as tags; a longer list shows the "more" view
	 * instead of further tags.
	 */
	private static final int MAX_VISIBLE_EXCLUDED_EMPLOYERS = 6;

	/**
	 * Bit flags for the two loading requests in requestData; REQUEST_ALL is 1 | 2 = 3, and each
	 * finished request clears its own bit.
	 */
	private static final int REQUEST_NONE = 0;
	private static final int REQUEST_AGREEMENTS = 1;
	private static final int REQUEST_EMPLOYERS = 1 << 1;
	private static final int REQUEST_ALL = (REQUEST_AGREEMENTS | REQUEST_EMPLOYERS);
	//endregion

	//region Dependency Injection (Butter Knife)
	@BindView(R.id.et_salary) protected EditText etSalary;
	@BindView(R.id.etv_agreement) protected ExpandableTextView etvAgreement;
	@BindView(R.id.tc_excude_employers_container) protected TagContainer excludeEmployersContainer;
	@BindView(R.id.tv_more_employers) protected View moreExcludedEmployers;
	@BindView(R.id.tv_set_employers_to_exclude) protected TextView setEmployersToExclude;
	@BindView(R.id.et_job_location) protected EditText etJobLocation;
	@BindView(R.id.tag_container) protected TagContainer tagContainer;
	@BindView(R.id.sw_visibility_for_employers) protected SmartSwitchCompat swVisibilityForEmployers;
	@BindView(R.id.sw_remote_work) protected SmartSwitchCompat swRemoteWork;
	@BindView(R.id.sv_employers_scroll_container) protected LinearLayoutWithFilter employersScrollContainer;
	//endregion

	//region Fields
	private FieldToFocusOn fieldToFocusOn;
	/**
	 * Number of save requests still pending; each send method increments it before its call
	 * starts, and every callback decrements it.
	 */
	private int activeRequests = 0;
	/**
	 * Bit mask of the loading requests from requestData that have not finished yet, separate from
	 * the save counter above.
	 */
	private int actualRequestsInProgress = 0;
	/**
	 * Inflated root view, kept across onCreateView calls so the layout is bound and initialised
	 * only once.
	 */
	private View view;

	/**
	 * Edited copy of the expectations; the switch, salary and tag listeners write into it, and the
	 * send methods read from it.
	 */
	private Expectations expectations = new Expectations();
	private VisibilityResponse visibilityForEmployers = new VisibilityResponse();
	private List<Employer> excludedEmployers = new ArrayList<>();
	/**
	 * Response and failure flag of the last failed loading request; a later failure overwrites an
	 * earlier one, and requestData resets it to null.
	 */
	private Pair<Response, Boolean> error = null;
	//endregion

	//region Constructors
	public ExpectationsDetailsFragment(@NonNull MainActivity activity) {
		// Passes the activity to the base fragment, where it is kept as mActivity for the casts
		// and navigation below.
		super(activity);
	}
	//endregion

	//region Instance

	/**
	 * Decreases counter responses sent.
	 * If there is no response left - pass expectations to the profile fragment and go back.
	 * If visibility is <b>active</b>, turn on push notifications;
	 */
	private void decreaseRequestsCounterAndCheckIfAllResponsesSent() {
		// The guard keeps the counter from going below zero if more callbacks arrive than requests
		// were counted.
		if(activeRequests > 0) {
			activeRequests--;
		}

		// Runs only once every pending save request has answered, whether it succeeded or failed,
		// and only while the fragment is still attached.
		if(isAdded() && activeRequests == 0) {
			hideMainProgressDialog();
			((OldMainActivity) mActivity).getFragmentFromStackByTag(
					"ProfileFragment",
					ProfileFragment.class
			).updateExpectationsAndVisibility(expectations, visibilityForEmployers);

			// Push types for bought and viewed profiles are switched on only when the profile is
			// visible to employers; both callbacks are empty, so the result is ignored.
			if(visibilityForEmployers.isActive) {
				PushTool.nativeTurnOnPushes(
						new int[] {
								EFluffyPush.ProfileBought,
								EFluffyPush.ProfileViewed
						},
						() -> {},
						() -> {}
				);
			}

			// Leaves this screen after ProfileFragment has already received the edited values.
			mActivity.onBackPressed();
		}
	}
	//endregion

	//region Private
	//region Instance
	public static ExpectationsDetailsFragment getInstance(
			MainActivity activity,
			final FieldToFocusOn field,
			final Expectations expectations,
			final VisibilityResponse visibilityResponse
	) {
		// Builds new Expectations and VisibilityResponse objects from the arguments, so that edits
		// made here go into those new objects until save hands them to ProfileFragment.
		ExpectationsDetailsFragment fragment = new ExpectationsDetailsFragment(activity);
		fragment.setFieldToFocusOn(field);
		fragment.setExpectations(new Expectations(expectations));
		fragment.setVisibilityResponse(new VisibilityResponse(visibilityResponse));
		return fragment;
	}
	//endregion

	private void gotoSelectJobLocationFragment() {
		// Does nothing before onCreateView has run or after the fragment is detached.
		if(isAdded()) {
			if(view != null) {
				// Posted to the view so the picker loads on a later pass of the UI loop, not
				// inside the current click or resume call; it gets the live locations list of the
				// expectations.
				view.post(() -> loadController(new FindExpectedWorkLocations(mActivity, expectations.locations)));
			}
		}
	}

	/**
	 * Init whole fragment
	 */
	private void initView() {
		etSalary.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focused: allow nine characters and show the raw number for editing. Not focused:
				// allow 20 characters and show the formatted net salary text, which can be longer
				// than nine.
				if(hasFocus) {
					InputFilter[] filterArray = new InputFilter[1];	//extend input length when focused on field
					filterArray[0] = new InputFilter.LengthFilter(MAX_LENGTH);
					etSalary.setFilters(filterArray);
					// The setText fires afterTextChanged while the field has focus, which only
					// parses back the same salary value.
					etSalary.setText(String.valueOf(expectations.salary));
				}
				else {																					//return to original state
					InputFilter[] filterArray = new InputFilter[1];
					filterArray[0] = new InputFilter.LengthFilter(20);
					etSalary.setFilters(filterArray);
					etSalary.setText(expectations.getNettoSalary());
				}
			}
		});

		etSalary.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(
					CharSequence s,
					int start,
					int count,
					int after
			) {}

			@Override
			public void onTextChanged(
					CharSequence s,
					int start,
					int before,
					int count
			) {}

			@Override
			public void afterTextChanged(Editable s) {
				// Text set while the field has no focus (the formatted salary) is not parsed, so
				// only what the user types changes the salary.
				if(etSalary.hasFocus()) {
					if(!TextUtils.isEmpty(s.toString())) {
						// Only digit strings of one to nine characters are stored; for example
						// "12a" or a pasted ten-digit number leaves the previous salary unchanged.
						boolean isNumberValid =
								s.toString().matches("[0-9]+") && s.length() > 0 &&
										s.length() <= MAX_LENGTH;
						if(isNumberValid) {
							expectations.salary = Integer.valueOf(s.toString());
						}
					}
					else {
						// Clearing the field sets the salary to zero.
						expectations.salary = 0;
					}
				}
			}
		});

		etSalary.setOnEditorActionListener(new EditText.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action ends editing; clearing focus fires the focus listener, which
				// swaps in the formatted salary text.
				hideKeyboard();
				etSalary.clearFocus();
				return true;
			}
		});

		excludeEmployersContainer.setTagsChangeStateOnClick(false);
		excludeEmployersContainer.setTagsSelectable(true);
		// Tapping an employer tag removes it; tag positions match list indexes because
		// updateExcludedEmployers builds the tags from index 0 in list order.
		excludeEmployersContainer.setTagContainerListener((position, text, isCHecked) -> {
			removeExcludedEmployer(position);
		});

		tagContainer.setTagsChangeStateOnClick(false);
		tagContainer.setTagsSelectable(true);
		tagContainer.setTagContainerListener((position, text, isCheck) -> {
			// The bounds check skips taps whose position has no matching location, so the list and
			// the tags stay aligned.
			if(expectations.locations != null
					&& !expectations.locations.isEmpty()
					&& position < expectations.locations.size()) {

				expectations.locations.remove(position);
				tagContainer.removeTagAt(position, true);
			}

			// Runs even when nothing was removed, so the chips hide once the last location is
			// gone.
			showOrHideChipsContainer();
		});

		// Loading starts only after all listeners are in place.
		requestData();
	}

	private void removeExcludedEmployer(int position) {
		// Ignores positions past the end of the list, and ignores a null or empty list.
		if(excludedEmployers != null
				&& !excludedEmployers.isEmpty()
				&& position < excludedEmployers.size()) {

			excludedEmployers.remove(position);
			excludeEmployersContainer.removeTagAt(position, true);

			// redraw the whole list after the tag removal has been laid out
			excludeEmployersContainer.postDelayed(
					() -> updateExcludedEmployers(excludedEmployers),
					500L
			);
		}
	}

	private void requestData() {
        // Clears any error left from an earlier load, so only failures of this round are shown.
        error = null;
		actualRequestsInProgress = REQUEST_ALL;

		showMainProgressDialog();
		AgreementsContentSingleton.getAgreements(
				getActivity().getApplicationContext(),
				AgreementsContentSingleton.EMPLOYER_AGREEMENT_CODE,
				new AgreementsContentSingleton.AgreementsConsumer() {
					@Override
					public void failure(final Response<List<AgreementContentResponse>> response, final boolean failure) {
                        // Records the failure and clears the agreement bit; the error is shown
                        // only after the employers request has also finished.
                        error = new Pair<>(response, failure);
						updateActualRequestStatusWithFinishedRequest(REQUEST_AGREEMENTS);
					}

					@Override
					public void success(List<AgreementContentResponse> agreements) {
						if(!isAdded())
							return;
						// Only the first agreement returned is shown, both its short text and its
						// expanded text with links.
						etvAgreement.setText(agreements.get(0).text);
						etvAgreement.setSpannableExtendedText(StringTool.addLinksFromAgreementToTextOnBottomForOldCode(
								agreements.get(0).extendedText, ((OldMainActivity)mActivity), agreements.get(0).links));

						updateActualRequestStatusWithFinishedRequest(REQUEST_AGREEMENTS);
					}
				}
		);
		Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
				.getNetworkInterface().getExcludedEmployersForUser();

		new RequestObject<>(
				new TypeReference<ArrayList<Employer>>() {},
				getContext(),
				call,
				new ResponseInterface<ArrayList<Employer>>() {

					@Override
					public void onFailure(
							final Call<ArrayList<Employer>> call,
							final Response<ArrayList<Employer>> response,
							final boolean failure
					) {
                        // Same handling as the agreement failure: stored, and shown once both bits
                        // are cleared.
                        error = new Pair<>(response, failure);
						updateActualRequestStatusWithFinishedRequest(REQUEST_EMPLOYERS);
					}

					@Override
					public void onSuccess(
							Call<ArrayList<Employer>> call,
							Response<ArrayList<Employer>> response
					) {
						if(!isAdded())
							return;

						if(response != null) {
							// The response body becomes the held excluded employers list and is
							// drawn as tags.
							updateExcludedEmployers(response.body());
						}

						updateActualRequestStatusWithFinishedRequest(REQUEST_EMPLOYERS);
					}
				},
				NetworkManager.getPracujInterface(getContext())
		).runRequestAsync();
	}

	/**
	 * Send excluded employers to server
	 */
	private void sendExcludedEmployers() {
		// Counted before the call starts, so the finishing check waits for this request as well.
		activeRequests++;
		Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
				.getNetworkInterface().putExcludedEmployersList(excludedEmployers);

		new RequestObject<>(
				new TypeReference<ResponseBody>() {},
				mActivity,
				call,
				new ResponseInterface<ResponseBody>() {

					@Override
					public void onFailure(
							Call<ResponseBody> call,
							Response<ResponseBody> response,
							boolean failure
					) {
						if(!isAdded())
							return;

						// Shows the server or network error, then still counts the request as
						// done, so a failed save also ends with the screen going back.
						NetworkTool.checkForError(true, (OldMainActivity)mActivity, response, null, failure);

						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}

					@Override
					public void onSuccess(
							Call<ResponseBody> call,
							Response<ResponseBody> response
					) {
						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}

				},
				NetworkManager.getProfileInterfaceBeta(mActivity)
		).runRequestAsync();
	}

	private void sendRemoteWork() {
		// Sends the current state of the remote work switch as stored in expectations.
		RemoteWork remoteWork = new RemoteWork(expectations.isReadyToRemoteWork);

		activeRequests++;
		Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
				.getNetworkInterface().putRemoteWork(remoteWork);

		new RequestObject<>(
				new TypeReference<ResponseBody>() {},
				mActivity,
				call,
				new ResponseInterface<ResponseBody>() {

					@Override
					public void onFailure(
							Call<ResponseBody> call,
							Response<ResponseBody> response,
							boolean failure
					) {
						if(!isAdded())
							return;

						NetworkTool.checkForError(true, (OldMainActivity)mActivity, response, null, failure);
						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}

					@Override
					public void onSuccess(
							Call<ResponseBody> call,
							Response<ResponseBody> response
					) {
						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}
				},
				NetworkManager.getProfileInterfaceBeta(mActivity)
		).runRequestAsync();
	}

	private void sendSalary() {
		// Sends the salary last parsed from the field, or 0 if it was cleared.
		SalaryExpectatations salaryExpectatations = new SalaryExpectatations(expectations.salary);

		activeRequests++;
		Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
				.getNetworkInterface().sendSalaryExpectations(salaryExpectatations);

		new RequestObject<>(
				new TypeReference<ResponseBody>() {},
				mActivity,
				call,
				new ResponseInterface<ResponseBody>() {

					@Override
					public void onFailure(
							Call<ResponseBody> call,
							Response<ResponseBody> response,
							boolean failure
					) {
						if(!isAdded())
							return;

						NetworkTool.checkForError(true, (OldMainActivity)mActivity, response, null, failure);
						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}

					@Override
					public void onSuccess(
							Call<ResponseBody> call,
							Response<ResponseBody> response
					) {
						if(!isAdded())
							return;

						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}
				},
				NetworkManager.getProfileInterfaceBeta(mActivity)
		).runRequestAsync();
	}

	private void sendVisibilityForEmployers() {
		activeRequests++;
		Call call = NetworkManager
				.getProfileInterfaceBeta(getActivity())
				.getNetworkInterface()
				.putVisibilityForEmployers(new VisibilityBody(visibilityForEmployers.isActive));

		new RequestObject<>(
				new TypeReference<ResponseBody>() {},
				mActivity,
				call,
				new ResponseInterface<ResponseBody>() {

					@Override
					public void onFailure(
							Call<ResponseBody> call,
							Response<ResponseBody> response,
							boolean failure
					) {
						if(!isAdded())
							return;

						NetworkTool.checkForError(true, (OldMainActivity)mActivity, response, null, failure);

						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}

					@Override
					public void onSuccess(
							Call<ResponseBody> call,
							Response<ResponseBody> response
					) {
						// The tracked event tells whether visibility was turned on or off, and is
						// sent only after the server accepted the change.
						TrackerManager.getInstance().sendEvent(visibilityForEmployers.isActive
								? ETrackerEvent.SwitchExpectationRecommendationOn
								: ETrackerEvent.SwitchExpectationRecommendationOff,
								ETrackerMask.FirebaseAnalytics);
						decreaseRequestsCounterAndCheckIfAllResponsesSent();
					}
				},
				NetworkManager.getProfileInterfaceBeta(mActivity)
		).runRequestAsync();
	}

	/**
	 * Send locations to server
	 */
	private void sendWorkLocations() {
		// With no locations list, no request is made and the counter is not raised, so a save can
		// finish after four requests.
		if(expectations.locations != null) {
			activeRequests++;
			Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
					.getNetworkInterface().putJobLocationList(expectations.locations);

			new RequestObject<>(
					new TypeReference<ResponseBody>() {},
					mActivity,
					call,
					new ResponseInterface<ResponseBody>() {

						@Override
						public void onFailure(
								Call<ResponseBody> call,
								Response<ResponseBody> response,
								boolean failure
						) {
							if(!isAdded())
								return;

							NetworkTool.checkForError(true, (OldMainActivity)mActivity, response, null, failure);

							decreaseRequestsCounterAndCheckIfAllResponsesSent();
						}

						@Override
						public void onSuccess(
								Call<ResponseBody> call,
								Response<ResponseBody> response
						) {
							decreaseRequestsCounterAndCheckIfAllResponsesSent();
						}

					},
					NetworkManager.getProfileInterfaceBeta(mActivity)
			).runRequestAsync();
		}
	}

	/**
	 * Shows or hides chips with job locations.
	 */
	private void showOrHideChipsContainer() {
		// With chips shown, the location field loses its own background; with none, the bordered
		// selector background comes back.
		if(expectations.locations != null && !expectations.locations.isEmpty()) {
			tagContainer.setVisibility(View.VISIBLE);
			etJobLocation.setBackground(null);
		}
		else {
			tagContainer.setVisibility(View.GONE);
			etJobLocation.setBackgroundResource(R.drawable.edit_text_profile_background_with_selector);
		}
	}

	private void updateActualRequestStatusWithFinishedRequest(int request) {
		// Clears only the finished request's bit: with the mask at 3 and request 1, ~1 & 3 gives
		// 2, then finishing request 2 gives 0.
		this.actualRequestsInProgress = (~request) & actualRequestsInProgress;

		// Both loading requests are done; the progress dialog is hidden, and a stored error, if
		// there is one, is passed to checkForError.
		if(actualRequestsInProgress == REQUEST_NONE && isAdded()) {
			if(error != null) {
				hideMainProgressDialog();
				NetworkTool.checkForError(
						isAdded(),
						false,
						(OldMainActivity)mActivity,
						error.first(),
						this,
						true,
						true,
						error.second()
				);
			}
			else {
				hideMainProgressDialog();
			}
		}
	}

	/**
	 * Updates UI with new salary.
	 */
	private void updateSalary() {
		// A null expectations object or an empty formatted salary leaves the field blank.
		String salary = expectations != null ? expectations.getNettoSalary() : null;
		etSalary.setText(TextUtils.isEmpty(salary) ? "" : salary);
	}

	private void updateSwitches() {
		// A null object counts as switched off for both switches.
		boolean isVisibilityForEmployers = visibilityForEmployers != null
				&& visibilityForEmployers.isActive;

		boolean isRemote = expectations != null
				&& expectations.isReadyToRemoteWork;

		swVisibilityForEmployers.setCheckedProgrammatically(isVisibilityForEmployers);
		swRemoteWork.setCheckedProgrammatically(isRemote);
	}

	@OnCheckedChanged(R.id.sw_remote_work)
	protected void onCheckChangedRemoteWork(boolean isChecked) {
		// Only the held expectations change here; the server is updated when save is pressed.
		expectations.isReadyToRemoteWork = isChecked;
	}

	@OnCheckedChanged(R.id.sw_visibility_for_employers)
	protected void onCheckChangedVisibilityForEmployers(boolean isChecked) {
		visibilityForEmployers.isActive = isChecked;
	}

	@OnClick(R.id.et_job_location)
	protected void onClickJobLocation() {
		gotoSelectJobLocationFragment();
	}

	@OnClick(R.id.common_save_expectation_details_button)
	protected void onClickSaveExpectationDetails() {
		// One progress dialog covers every request below;
		// decreaseRequestsCounterAndCheckIfAllResponsesSent hides it when the count reaches zero.
		showMainProgressDialog();

		// The requests run in parallel and do not depend on each other.
		sendExcludedEmployers();
		sendVisibilityForEmployers();
		sendSalary();
		sendRemoteWork();
		sendWorkLocations();
	}

	//endregion

	//region Public
	//region Instance
	@Override
	public MainActivity.MenuState getMenuState() {return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;}

	@Override
	public String getTitle() {return getString(R.string.fragment_title_expectations);}
	//endregion

	@Nullable @Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		// When the fragment comes back from the back stack the cached view is returned, so
		// initView and requestData do not run again.
		if(view == null) {
			view = inflater.inflate(R.layout.expectations_details_layout, container, false);
			ButterKnife.bind(this, view);

			initView();
		}

		return view;
	}

	@OnClick({R.id.tv_more_employers, R.id.tv_set_employers_to_exclude})
	public void onGetEmployersToExcludeButtonClicked() {
		TrackerManager.getInstance().sendEvent(
				ETrackerEvent.PressExpectationOpenEmployerExclusion,
				ETrackerMask.FirebaseAnalytics);

		// The exclusion screen gets the current list and calls updateExcludedEmployers with its
		// result.
		loadController(ExcludedEmployersFragment.createInstance(
				mActivity,
				excludedEmployers,
				this::updateExcludedEmployers
		));
	}

	@Override
	public void onResume() {
		super.onResume();

		TrackerManager.getInstance().sendEvent(
				getIsInEditProfileForCVMode()
						? ETrackerEvent.ScreenCVExpectation
						: ETrackerEvent.ScreenExpectation,
				ETrackerMask.FirebaseAnalytics
		);

		TrackerManager.getInstance().sendEvent(
				ETrackerEvent.BDTScreenView,
				ETrackerMask.BigDataTracker
		);

		// Location chips are rebuilt on every resume, so a list set through setSelectedLocations
		// while another screen was shown appears here; a null list passes no tags.
		List<Pair<String, Boolean>> locations = null;

		if(expectations.locations != null && !expectations.locations.isEmpty()) {
			locations = new ArrayList<>(expectations.locations.size());

			for(Location location : expectations.locations) {
				locations.add(new Pair<>(location.getName(), true));
			}
		}

		tagContainer.setTags(locations, false);
		showOrHideChipsContainer();

		updateSalary();
		updateSwitches();

		// The focus request is cleared before it is acted on, so returning to this screen does not
		// open the picker or keyboard again.
		if(fieldToFocusOn != null) {
			switch(fieldToFocusOn) {
				case LOCATION: {
					fieldToFocusOn = null;
					gotoSelectJobLocationFragment();
					break;
				}
				case SALARY: {
					fieldToFocusOn = null;
					forceToShowKeyboardOnFocusedField(etSalary);
					break;
				}
			}
		}
	}

	public void setExpectations(Expectations expectations) {
		this.expectations = expectations;
	}

	public void setFieldToFocusOn(FieldToFocusOn field) {
		this.fieldToFocusOn = field;
	}

	public void setSelectedLocations(List<Location> selectedLocations) {
		// Replaces the location list inside the held expectations; the chips are redrawn on the
		// next onResume.
		expectations.locations = selectedLocations;
	}

	public void setVisibilityResponse(VisibilityResponse visibilityResponse) {
		this.visibilityForEmployers = visibilityResponse;
	}

	public void updateExcludedEmployers(List<Employer> excludedEmployers) {
		// Keeps the given list itself, so later tag removals change this same list; null is
		// treated as empty.
		this.excludedEmployers = excludedEmployers;

		boolean isEmpty = excludedEmployers == null || excludedEmployers.isEmpty();
		excludeEmployersContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

		boolean hasMoreThanVisibleRecords = false;

		if(!isEmpty) {
			List<Pair<String, Boolean>> tags = new ArrayList<>(excludedEmployers.size());
			// For example, 8 employers give 6 tags and show the "more" view, 6 give 6 tags with no
			// "more" view, and 0 hide the container.
			hasMoreThanVisibleRecords =
					this.excludedEmployers.size() > MAX_VISIBLE_EXCLUDED_EMPLOYERS;

			int countOfItemsLoop = hasMoreThanVisibleRecords
					? MAX_VISIBLE_EXCLUDED_EMPLOYERS
					: this.excludedEmployers.size();

			for(int i = 0; i < countOfItemsLoop; i++) {
				tags.add(new Pair<>(
						this.excludedEmployers.get(i).name,
						true
				));
			}

			this.excludeEmployersContainer.setTags(tags, false);
		}

		moreExcludedEmployers.setVisibility(hasMoreThanVisibleRecords
				? View.VISIBLE
				: View.GONE
		);

		// The right-hand icon is a plus when no employers are excluded and an edit icon otherwise.
		setEmployersToExclude.setCompoundDrawablesWithIntrinsicBounds(
				0,
				0,
				isEmpty ? R.drawable.ico_blue_plus : R.drawable.ico_blue_edit,
				0
		);
	}
	//endregion
}
