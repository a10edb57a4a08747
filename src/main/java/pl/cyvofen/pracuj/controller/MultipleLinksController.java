/*
 * Builds a screen that lists the links a native module offers, or a single-link layout when it
 * offers none. The constructor registers native callbacks through the module pointer. createView
 * then inflates the layout, binds the views and fills them from native queries: the title pair,
 * the link count, each link name, the next-button label and a flag that can hide the ATS
 * information box. Row clicks and the next button hand control back to the native module, and a
 * native callback opens ErecruiterDetailsController through the activity. Every native call uses
 * mModule.pointer(), which the superclass constructor must have made usable before nativeCallbacks
 * runs.
 */
package pl.cyvofen.pracuj.controller;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.LayoutTool;

public class MultipleLinksController extends Controller {

	@BindView(R.id.tv_title) TextView mTitle;
	@BindView(R.id.tv_subtitle) TextView mSubtitle;
	@BindView(R.id.tv_info_title) TextView mInfoTitle;
	@BindView(R.id.ll_ats_information_container) View mAtsInformationContainer;
	@BindView(R.id.tv_ats_information_label) TextView mAtsInformationLabel;
	@BindView(R.id.ll_locations_container) LinearLayout mLocationsContainer;
	@BindView(R.id.ll_locations_info_container) View mLocationsInfoContainer;
	@BindView(R.id.iv_single_link_image) View mSingleLinkImage;

	@BindView(R.id.tv_next) TextView mNext;

	public MultipleLinksController(@NonNull MainActivity activity, ObjectNative module) {
		super(activity, module);
		// Runs in the constructor, so it comes before createView and every other native call on
		// this module.
		nativeCallbacks(mModule.pointer());
	}

	@Override
	protected void createView(@NonNull ViewGroup container) {

		// attachToRoot is false, so container only supplies layout parameters; the inflated view
		// is kept in mMainView and is not added here.
		mMainView = LayoutInflater.from(mActivity).inflate(R.layout.offers_multiple_links_layout, container, false);
		// Fills every @BindView field and wires the back and next clicks; every field access below
		// depends on this running first.
		ButterKnife.bind(this, mMainView);

		// first() becomes the title and second() the subtitle.
		Pair<String, String> titlePair = nativeTitle(mModule.pointer());

		mTitle.setText(titlePair.first());
		mSubtitle.setText(titlePair.second());

		int count = nativeCount(mModule.pointer());

		// Zero, or any negative count, selects the single-link layout in the else branch.
		if (count > 0) {

			mLocationsInfoContainer.setVisibility(View.VISIBLE);
			mLocationsContainer.setVisibility(View.VISIBLE);

			mAtsInformationContainer.setBackgroundResource(R.drawable.frame_gray_with_blue_stripe_drawable);

			mInfoTitle.setText(R.string.multiple_links_multiple_title);
			mInfoTitle.setGravity(Gravity.START);
			mSingleLinkImage.setVisibility(View.GONE);

			// Pixel size used as the top and bottom padding of every link row.
			int paddingSize = mActivity.getResources().getDimensionPixelSize(R.dimen.padding_10dp);

			// Holds the divider added after the most recently shown row, or null when that row got
			// none; whatever remains after the loop is a divider with no row after it.
			View trailingDivider = null;

			for (int i = 0; i < count; ++i) {

				String name = nativeName(mModule.pointer(), i);

				// Null or empty names get no row, so there can be fewer rows than count. With
				// names "A", "", "" row A gets a divider (0 < 2), the later iterations add
				// nothing, and the removal after the loop drops that divider.
				if (!TextUtils.isEmpty(name)) {

					TextView textView = new TextView(mActivity);

					textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					textView.setPadding(0, paddingSize, 0, paddingSize);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_gl_0060ee));
					textView.setText(name);

					// The lambda needs an effectively final copy. A row keeps its native index,
					// not its position in the container, so with an empty name at index 1 the
					// second row opens index 2.
					int index = i;
					textView.setOnClickListener(v -> MultipleLinksController.this.nativeOpen(MultipleLinksController.this.mModule.pointer(), index));

					mLocationsContainer.addView(textView);
					trailingDivider = null;

					// A 1dp divider follows every row except the last shown row. With
					// three non-empty names the container holds name, divider, name, divider,
					// name.
					if (i < (count - 1)) {

						View view = new View(mActivity);
						view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutTool.convertDpToPixels(mActivity.getResources(), 1)));
						view.setBackgroundResource(R.color.color_gl_cecece);

						mLocationsContainer.addView(view);
						trailingDivider = view;
					}
				}
			}

			if (trailingDivider != null) {
				mLocationsContainer.removeView(trailingDivider);
			}

		} else {

			mLocationsInfoContainer.setVisibility(View.GONE);
			mLocationsContainer.setVisibility(View.GONE);

			// A transparent background here, against the striped frame in the list branch; the box
			// can still be hidden further down.
			mAtsInformationContainer.setBackgroundResource(R.color.color_transparent);

			mInfoTitle.setText(R.string.multiple_links_single_title);
			mSingleLinkImage.setVisibility(View.VISIBLE);
			mInfoTitle.setGravity(Gravity.CENTER);
			((ViewGroup.MarginLayoutParams) mInfoTitle.getLayoutParams()).bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.padding_40dp);
		}

		mNext.setText(nativeTitleNext(mModule.pointer()));

		// Runs after both branches, so the box is hidden whenever the native flag is true,
		// whichever layout was chosen.
		mAtsInformationContainer.setVisibility(nativeErecrutier(mModule.pointer()) ? View.GONE : View.VISIBLE);
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public MainActivity.MenuState getMenuState() {
		return MainActivity.MenuState.MENU_GONE_BACK_GONE;
	}

	// Invoked from native code.
	private void callbackApplyErecrutierOpen(ObjectNative erecrutier) {
		// Wraps the native object it receives in a new details controller and has the activity
		// load it.
		mActivity.loadController(new ErecruiterDetailsController(mActivity, erecrutier));
	}

	@OnClick(R.id.iv_back) public void back() {
		// Does nothing when there is no activity to pass the back action to.
		if (mActivity != null) {
			mActivity.onBackPressed();
		}
	}

	@OnClick(R.id.tv_next) public void next() {
		// The next step is decided entirely by native code.
		nativeNext(mModule.pointer());
	}

	/**
	 * Each native method takes the module pointer; nativeName and nativeOpen also take an index,
	 * meant to run from 0 up to, but not including, the nativeCount result.
	 */
	private native void nativeCallbacks(long module);

	private native boolean nativeErecrutier(long module);

	private native int nativeCount(long module);

	private native String nativeName(long module, int index);

	private native void nativeOpen(long module, int index);

	private native Pair<String, String> nativeTitle(long module);

	private native String nativeTitleNext(long module);

	private native void nativeNext(long module);

}
