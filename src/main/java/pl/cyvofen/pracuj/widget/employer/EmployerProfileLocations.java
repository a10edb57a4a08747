/*
 * Shows an employer's locations: a header, the head office with logo and address, an optional map
 * pinned to the main office, and a list of branches revealed five at a time. init reads everything
 * from the native model once. The map exists only when mobile services are available, and its
 * lifecycle is driven from outside through create, pause, resume and destroy. mVisibleOffices
 * counts branch rows already added and mCount holds the total; both init and onShowMoreClick grow
 * the list through loadOffices.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Locale;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Quadruple;
import pl.cyvofen.pracuj.Map;
import pl.cyvofen.pracuj.MobileServices;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.widget.MapShared;

@SuppressLint("ViewConstructor")
public class EmployerProfileLocations extends EmployerProfileBaseSection {
    @BindView(R.id.ll_employer_profile_location_background)
    LinearLayout mBackground;
    @BindView(R.id.fl_employer_profile_location_header_container)
    FrameLayout mHeaderContainer;
    @BindView(R.id.fl_employer_profile_location_map_container)
    FrameLayout mMapLayout;
    /**
     * Null when mobile services are unavailable; every lifecycle method checks for that.
     */
    private MapShared mMap;
    @BindView(R.id.siv_employer_profile_location_logo)
    ShapeableImageView mLogo;
    @BindView(R.id.tv_employer_profile_location_main_office_label)
    TextView mLabel;
    @BindView(R.id.tv_employer_profile_location_main_company_name)
    TextView mCompanyName;
    @BindView(R.id.tv_employer_profile_location_main_address)
    TextView mAddress;
    @BindView(R.id.tv_employer_profile_location_main_address_second)
    TextView mAddressSecond;
    @BindView(R.id.tv_employer_profile_location_offices_branches)
    TextView mBranchesLabel;
    @BindView(R.id.tv_employer_profile_location_offices_show_more)
    TextView mShowMore;
    @BindView(R.id.tv_employer_profile_location_offices_container)
    LinearLayout mOfficesContainer;
    @BindView(R.id.iv_employer_profile_location_offices_footer_image)
    ImageView mFooterImage;

    /**
     * Number of branch rows already added, which is also the index of the next branch to fetch.
     */
    private int mVisibleOffices = 0;
    private int mCount = 0;
    /**
     * Main office position, kept for the marker and for launching the map app.
     */
    private MapShared.LatLong mCoordinates;

    public EmployerProfileLocations(@NonNull MainActivity activity, ObjectNative modelPointer, int mainColor,
                                    int fontColor) {
        super(activity, modelPointer, mainColor, fontColor);
        nativeCallbacksEmployerProfileLocations(this.getModulePointer());
        init();
    }

    @Override
    public void destroy() {
        if (mMap != null) {
            mMap.onDestroy();
        }
        super.destroy();
    }

    public void pause() {
        if (mMap != null) {
            mMap.onPause();
        }
    }

    public void resume() {
        if (mMap != null) {
            mMap.onResume();
        }
    }

    @Override
    public String getTitle() {
        return nativeTitle(getModulePointer());
    }

    /**
     * Batch size for branch rows: with 12 branches init shows 5, and each button press adds 5 more
     * and then the last 2.
     */
    static final int VISIBLE_OFFERS_STEP = 5;

    @Override
    public void init() {
        View childLayout = FrameLayout.inflate(getContext(), R.layout.employer_profile_location, this);
        ButterKnife.bind(this, childLayout);
        // The section header uses fixed black and light grey colours, not the employer's colours
        // used by the rest of this section.
        mHeaderContainer.addView(EmployerProfileUtils.sectionHeaderCreate(getContext(), mHeaderContainer, null,
                nativeTitle(getModulePointer()), null, getActivity().getResources().getColor(R.color.color_gl_black),
                getActivity().getResources().getColor(R.color.color_gl_f1f1f1)));
        mBackground.setBackgroundColor(mMainColor);
        mBranchesLabel.setTextColor(mFontColor);
        mFooterImage.setColorFilter(mFontColor);
        mShowMore.setTextColor(mFontColor);
        Pair<Double, Double> mainOfficeCoords = nativeCoordinates(getModulePointer());
        mCoordinates = new MapShared.LatLong(mainOfficeCoords.first(), mainOfficeCoords.second());
        final byte[] logoArray = nativeLogo(getModulePointer());
        updateLogo(logoArray);
        Quadruple<String, String, String, String> headOffice = nativeHeadOffice(getModulePointer());
        mLabel.setText(headOffice.first());
        mCompanyName.setText(headOffice.second());
        mAddress.setText(headOffice.third());
        mAddressSecond.setText(headOffice.fourth());
        // The map callbacks capture headOffice and mCoordinates, so both must already be set at
        // this point.
        if (MobileServices.available(getContext())) {
            mMap = new Map(getContext(), true, new MapShared.Callbacks() {
				@Override
                public void mapStatus(int status) {
                    // Status 3 hides the map frame; status 2 places one marker at the main office,
                    // fits the camera to it and applies bottom padding. Other values are ignored.
                    if (status == 3) {
                        mMapLayout.setVisibility(GONE);
                    } else if (status == 2) {
                        mMap.addDefaultMarker(0, mCoordinates);
                        mMap.showPositionAndZoomToWidth(mCoordinates);
                        mMap.paddingSet(0, 0, 0, 320);
                    }
                }

                @Override
                public int markerCount(int group) { return 1; }

                @Override
                public void cameraMoved() {}

                @Override
                public void cameraIdle() {}

                // Any item click opens the external map app, labelled with the head office company
                // name.
                @Override
                public void onItemClicked(int itemId) {
                    launchMapApp(mCoordinates, headOffice.second());
                }
            });
        }
        // Without a map the frame is hidden so no empty space is left; otherwise the map view
        // fills the frame.
        if (mMap == null) {
            mMapLayout.setVisibility(GONE);
        } else {
            mMapLayout.addView(mMap.map(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Zero branches hides the branch label and the list. Otherwise the first batch loads, and
        // the more button appears only if branches remain; for example, 3 branches load all 3 and
        // the button stays hidden.
        mCount = nativeBranchesCount(getModulePointer());
        if (mCount > 0) {
            loadOffices(Math.min(mVisibleOffices + VISIBLE_OFFERS_STEP, mCount));
            if (mCount > mVisibleOffices) {
                mShowMore.setVisibility(VISIBLE);
            }
        } else {
            mBranchesLabel.setVisibility(GONE);
            mOfficesContainer.setVisibility(GONE);
        }
    }

    /**
     * A dashed separator goes before the new batch because loadOffices puts separators only
     * between rows added in one call. The button hides once every branch is shown.
     */
    @OnClick(R.id.tv_employer_profile_location_offices_show_more)
    protected void onShowMoreClick() {
        LayoutInflater.from(getContext()).inflate(R.layout.separator_dash_horizontal, mOfficesContainer, true);
        loadOffices(Math.min(mVisibleOffices + VISIBLE_OFFERS_STEP, mCount));
        if (mCount == mVisibleOffices) {
            mShowMore.setVisibility(GONE);
        }
    }

    /**
     * This is the only route by which the map's onCreate runs; it does nothing without a map.
     */
    public void create() {
        if (mMap != null) {
            mMap.onCreate();
        }
    }

    /**
     * Forwards a new logo to updateLogo, which also hides the logo view when the data is empty.
     */
    private void callbackLogoUpdated(byte[] logo) {
        updateLogo(logo);
    }

    private native void nativeCallbacksEmployerProfileLocations(long modulePointer);
    private native byte[] nativeLogo(long modulePointer);
    private native String nativeTitle(long modulePointer);
    private native Pair<String, String> nativeBranch(long modulePointer, int index);
    private native Pair<Double, Double> nativeCoordinates(long modulePointer);
    private native int nativeBranchesCount(long modulePointer);
    private native Quadruple<String, String, String, String> nativeHeadOffice(long modulePointer);

    /**
     * Adds rows until mVisibleOffices reaches the given total, fetching each branch with the
     * current count as its index. A separator follows every row except the last of this call, so
     * with 5 visible and a target of 10 it adds rows 5 to 9 and four separators. A target not
     * above the count adds nothing.
     */
    private void loadOffices(int offices) {
        while (mVisibleOffices < offices) {
            View childLayout = LayoutInflater.from(getContext()).inflate(R.layout.employer_profile_location_item,
                    mOfficesContainer, false);
            TextView cityLabel = childLayout.findViewById(R.id.tv_employer_profile_location_item_city);
            TextView addressLabel = childLayout.findViewById(R.id.tv_employer_profile_location_item_address);
            final Pair<String, String> branch = nativeBranch(getModulePointer(), mVisibleOffices);
            cityLabel.setTextColor(mFontColor);
            addressLabel.setTextColor(mFontColor);
            cityLabel.setText(branch.first());
            addressLabel.setText(branch.second());
            mOfficesContainer.addView(childLayout);
            if (mVisibleOffices < offices - 1) {
                LayoutInflater.from(getContext()).inflate(R.layout.separator_dash_horizontal, mOfficesContainer, true);
            }
            ++mVisibleOffices;
        }
    }

    private void updateLogo(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            mLogo.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        // Unlike the header's version, null or empty data hides the logo view instead of leaving
        // it as it was.
        mLogo.setVisibility(bytes == null || bytes.length <= 0 ? GONE : VISIBLE);
    }

    private void launchMapApp(MapShared.LatLong coordinates, String Company) {
        // Locale.US keeps a decimal point in the coordinates whatever the device locale is. The
        // company name is URL-encoded before it goes into the intent_map format string.
        Uri geoLocation = Uri.parse(String.format(Locale.US, getActivity().getString(R.string.intent_map),
                coordinates.latitude(), coordinates.longitude(), Uri.encode(Company)));
        Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
        getContext().startActivity(intent);
    }
}
