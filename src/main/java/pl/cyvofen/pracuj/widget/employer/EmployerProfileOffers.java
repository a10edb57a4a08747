/*
 * Shows an employer profile section with a header, an offer count, an info text and a button, all
 * read once from the native model in init. A button click only asks the native side to open the
 * listing. The navigation itself happens in callbackListingOpened, which wraps the received
 * listing in a ListingEmployerOffersController and loads it into the activity.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.ListingEmployerOffersController;

@SuppressLint("ViewConstructor")
public class EmployerProfileOffers extends EmployerProfileBaseSection {
    @BindView(R.id.fl_employer_profile_offers_header)
    FrameLayout mHeaderContainer;
    @BindView(R.id.tv_employer_profile_offers_counter)
    TextView mCounter;
    @BindView(R.id.tv_employer_profile_offers_info)
    TextView mInfo;
    @BindView(R.id.tv_employer_profile_offers_button)
    TextView mButton;

    /**
     * Registers native callbacks before init, in the same order as the other sections.
     */
    public EmployerProfileOffers(@NonNull MainActivity activity, ObjectNative modelPointer, int mainColor,
                                 int fontColor) {
        super(activity, modelPointer, mainColor, fontColor);
        nativeCallbacksEmployerProfileOffers(this.getModulePointer());
        init();
    }
    @Override
    public String getTitle() {
        return nativeTitle(getModulePointer());
    }

    @Override
    public void init() {
        View childLayout = FrameLayout.inflate(getContext(), R.layout.employer_profile_offers, this);
        ButterKnife.bind(this, childLayout);
        // The header text uses the font colour on the main colour, while the counter and button
        // below use the main colour for their text.
        mHeaderContainer.addView(EmployerProfileUtils.sectionHeaderCreate(getContext(), mHeaderContainer, null,
                nativeTitle(getModulePointer()), null, mFontColor, mMainColor));
        // The count is shown as a plain number with no grouping or formatting.
        mCounter.setText(String.valueOf(nativeCount(getModulePointer())));
        mInfo.setText(nativeInformation(getModulePointer()));
        mButton.setText(nativeButtonLabel(getModulePointer()));
        mCounter.setTextColor(mMainColor);
        mButton.setTextColor(mMainColor);
    }

    @OnClick(R.id.tv_employer_profile_offers_button)
    protected void onOfferListingButtonClick() {
        nativeOfferListingOpen(getModulePointer());
    }

    private native void nativeCallbacksEmployerProfileOffers(long modulePointer);
    private native String nativeTitle(long modulePointer);
    private native int nativeCount(long modulePointer);
    private native String nativeInformation(long modulePointer);
    private native String nativeButtonLabel(long modulePointer);
    private native void nativeOfferListingOpen(long modulePointer);

    /**
     * Hands the received listing to a new ListingEmployerOffersController and loads it through the
     * activity.
     */
    private void callbackListingOpened(ObjectNative listing) {
        getActivity().loadController(new ListingEmployerOffersController(getActivity(), listing));
    }
}
