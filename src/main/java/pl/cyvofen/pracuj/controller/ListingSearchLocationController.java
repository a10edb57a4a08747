/*
 * Puts job listings on a map by pairing a native listing model, reached through mModule.pointer(),
 * with a MapShared map that draws markers, circles and Street View. createView inflates and binds
 * the layout and creates the map. The map later reports its status to mapStatus, which positions
 * the camera, asks for location permission and then calls initialize to load data. Each poll
 * result arrives in callbackListingPoll, which redraws the cluster markers and shows either the
 * offer carousel or a validation message. Camera callbacks either schedule a delayed refresh when
 * the view leaves the search radius or rebuild clusters when the zoom changes. User scrolling of
 * the carousel moves the camera to the snapped offer's cluster.
 */
package pl.cyvofen.pracuj.controller;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.Map;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.ExecuteTimer;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;
import pl.cyvofen.pracuj.tools.utils.function.SpecialConsumer;
import pl.cyvofen.pracuj.widget.CarouselRecyclerView;
import pl.cyvofen.pracuj.widget.IntroView;
import pl.cyvofen.pracuj.widget.MapShared;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;
import pl.cyvofen.pracuj.widget.dialogs.InfoDialog;

/**
 * Receives map events through MapShared.Callbacks and keeps the carousel, the markers and the
 * native model in step. mStart stays true until the first poll after the map reports status 2.
 */
public class ListingSearchLocationController extends ListingController implements MapShared.Callbacks {

  /**
   *  Klasa trzymająca klaster, gdzie a klaster reprezentuje numer (start) oraz ilość (count).
   */
  public static class Cluster {

    /**
     * Number of offers grouped in this cluster; resetMarkers passes it to addMarker and
     * markerCount returns it.
     */
    private final int mCount;
    /**
     * Used as the marker id in addMarker and selectMarker, and compared to pick the highlighted
     * marker.
     */
    private final int mOfferIndex;
    /**
     * Position used for the marker, for camera moves and for the Street View position.
     */
    private final Pair<Double, Double> mOrigin;

    public Cluster(int offerIndex, int count, Pair<Double, Double> origin) {
      mOfferIndex = offerIndex;
      mCount = count;
      mOrigin = origin;
    }

    /**
     * Ilość ofert w klastrze.
     */
    public int count() {
      return mCount;
    }

    public int offerIndex() {
      return mOfferIndex;
    }

    /**
     * Współrzędne klastra.
     */
    public Pair<Double, Double> origin() {
      return mOrigin;
    }
  }

  /**
   * Matched in permissionResult so that only this request's result reaches mConsumer.
   */
  private static final int LOCATION_PERMISSION_REQUEST = 1;

  @BindView(R.id.fl_map_container) protected FrameLayout mMapContainer;
  @BindView(R.id.fl_street_view_container) protected FrameLayout mStreetContainer;
  @BindView(R.id.aab_offers) protected AnimArrowButton mOffersLabel;
  @BindView(R.id.v_information) protected CommunicationView mInformationView;
  @BindView(R.id.v_validation) protected CommunicationView mValidationView;
  @BindView(R.id.v_intro) protected IntroView mIntroView;
  @BindView(R.id.iv_street_view) protected ImageView mStreetIndicator;
  @BindView(R.id.iv_gps_indicator) protected ImageView mGpsIndicator;

  /**
   * Moduł klasy / mapaShared - Google maps.
   */
  private MapShared mMap;

  /**
   * Wywoływane po nadaniu uprawnień do lokalizacji.
   */
  private SpecialConsumer mConsumer = null;

  /**
   * Ustawienie po wejściu na mapę.
   */
  boolean mStart = true;

  /**
   * Wykonywanie zadań opóźnionych.
   */
  private ExecuteTimer mDelayTimer = new ExecuteTimer();

  /**
   * Odświeżenie danych dla aktualnej pozycji kamery.
   */
  private final Consumer mConsumerDataDownload = this::refresh;

  /**
   * Poprzedni zoom, aby uniknąć zbędnego przeliczania klasterów oraz wstawienia tych samych
   * danych do mapy.
   */
  private float mOldZoom = 0.f;

  /**
   * Konstruktor.
   */
  public ListingSearchLocationController(@NonNull MainActivity activity,
      @NonNull ObjectNative module) {

    super(activity, module, null, 0);

    final ActivityManager am =
        (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

    final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();

    // getMemoryInfo fills info.totalMem. The threshold is 3584 * 1024 * 1024 = 3,758,096,384
    // bytes, and the product is computed as a long because the first factor is 3584L.
    am.getMemoryInfo(info);

    // Obrazy włączone tylko dla urządzeń z więcej niż 3,5 GB pamięci.
    nativeImagesStatus(mModule.pointer(), info.totalMem > 3584L * 1024 * 1024);
  }


  /**
   * Sprawdzenie uprawnie.
   *
   * @param consumer Czy mają nadane uprawnienia.
   */
  private void checkLocationPermissionAndDoSomeAction(final SpecialConsumer consumer) {
    // Collects only the permissions still missing. If none are missing, the consumer runs at once
    // on this thread. Otherwise it waits in mConsumer until permissionResult, and a later request
    // replaces an earlier pending consumer.
    final List<String> permissions = new ArrayList<>();

    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    if (permissions.isEmpty()) {
      consumer.success();
    } else {
      mConsumer = consumer;
      requestPermissions(permissions.toArray(new String[permissions.size()]),
          LOCATION_PERMISSION_REQUEST);
    }
  }

  /**
   * Zwraca index zaznaczonego pracodawcy.
   */
  private int getSelectedItemPosition() {

    // Stays -1 when no carousel item is snapped; cameraIdle maps that to 0, and the Street View
    // handler returns early.
    int position = -1;

    // Assumes the first offers view is a CarouselRecyclerView; another type would throw
    // ClassCastException.
    final View snappedView = ((CarouselRecyclerView) mOffersViews[0]).findSnapView();

    if (snappedView != null) {
      position = mOffersViews[0].getLayoutManager().getPosition(snappedView);
    }

    return position;
  }

  /**
   * Scrolowanie markera zgodne ze zmianą selekcji pozycji.
   */
  private void moveCameraToOffer() {
    final View snappedView = ((CarouselRecyclerView) mOffersViews[0]).findSnapView();
    if (snappedView != null) {
      final int position = mOffersViews[0].getLayoutManager().getPosition(snappedView);
      // Asks for the cluster by offer position, with -1 in the cluster-index slot. This is the
      // reverse of the per-cluster loop in resetMarkers.
      final Cluster cluster = nativeCluster(mModule.pointer(), -1, position);

      // offerIndex is the same id that resetMarkers gave addMarker, so this highlights the marker
      // drawn for that cluster.
      mMap.selectMarker(cluster.offerIndex());
      mMap.moveCamera(new MapShared.LatLong(cluster.origin()), true);
    }
  }

  /**
   * Aktualna wielkość w metrach promienia mapy.
   */
  private int radiusInMeters() {
    // The native radius is in kilometres, so a radius of 5 gives 5000 metres.
    return nativeRadius(mModule.pointer()) * 1000;
  }

  /**
   * Reset markerów.
   */
  private void resetMarkers(final int selected) {

    // Clearing first removes the old markers and search field; the field is then redrawn around
    // the model's coordinates before the markers are added.
    mMap.clear();
    mMap.drawSearchingFieldOnMap(new MapShared.LatLong(nativeCoordinates(mModule.pointer())),
        radiusInMeters());

    final int count = nativeClustersCount(mModule.pointer());

    Cluster temp = null;

    // With zero clusters nativeCluster is never called, current stays null, and every marker gets
    // a null selection flag.
    if (count > 0) {
      temp = nativeCluster(mModule.pointer(), -1, selected);
    }

    final Cluster current = temp;

    // Walks clusters by index with -1 in the offer slot. For example, with 3 clusters and selected
    // 0, the one cluster whose offerIndex equals current's is drawn with true and the other two
    // with false.
    for (int i = 0; i < count; ++i) {
      final Cluster cluster = nativeCluster(mModule.pointer(), i, -1);
      mMap.addMarker(cluster.offerIndex(), new MapShared.LatLong(cluster.origin()),
          current != null ? cluster.offerIndex() == current.offerIndex() : null, cluster.count());
    }
  }

  /**
   * Wywołanie ekranu z informacją iż usługi playserwices są niedostępne.
   */
  private void showWarning() {
    // Hides the intro before the dialog. Cancel both dismisses it and leaves the screen through
    // onBackPressed, while the positive button calls mMap.updateMaps.
    mIntroView.hide();

    InfoDialog dialog = new InfoDialog(mActivity, R.layout.info_dialog_layout);

    dialog.setTitle(getString(R.string.message_warning_title));
    dialog.setMessage(getString(R.string.warning_google_play_service_invalid));
    dialog.setPositiveButton(getString(R.string.label_go_to_google_play), (v, p) -> {
      mMap.updateMaps();
    });
    dialog.setNegativeButton(getString(R.string.cancel), (v, p) -> {
      v.dismiss();
      if (mActivity != null) {
        mActivity.onBackPressed();
      }
    });

    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * Uniwersalna metoda pozwalająca powiązanie statusu z widocznością widoku.
   */
  private void viewSetAnimateVisibility(final View view, boolean status) {
    // false maps to GONE, not INVISIBLE, so the view frees its layout space. Visibility is only
    // set when it actually changes.
    int visibility = status ? View.VISIBLE : View.GONE;
    if (view.getVisibility() != visibility) {
      view.setVisibility(visibility);
    }
  }

  /**
   * Ponowne podłączenie mapy.
   */
  @Override
  public void attach() {
    // mMap is null until createView runs, so the map is only resumed after the view exists.
    super.attach();

    if (mMap != null) {
      mMap.onResume();
    }
  }

  /**
   * Aktualizacja presentera - markery + camera.
   */
  @Override
  protected void callbackListingPoll(int index) {
    super.callbackListingPoll(index);

    final Pair<Double, Double> location = nativeCoordinates(mModule.pointer());

    // Runs once, on the first poll after the map reached status 2. Clearing mStart lets cameraIdle
    // react from then on, and the camera jumps to the model's coordinates.
    if (mMap.mapStatus() == 2 && mStart) {
      mStart = false;
      mMap.moveCamera(new MapShared.LatLong(location), true);
      mIntroView.hide();
      mInformationView.show(CommunicationView.ECommunicationType.GRAY, true);
      mStreetContainer.setVisibility(View.GONE);
    }

    // Selection resets to offer 0 because the carousel has just been refilled.
    resetMarkers(0);

    // The flag is true when this listing has at least one item. Then the validation message hides
    // and the label and carousel show; with zero items the red message appears and both are
    // hidden.
    final boolean empty = getItemCount(index) > 0;

    if (empty) {
      if (mValidationView.getVisibility() == View.VISIBLE) {
        mValidationView.setVisibility(false, true, null);
      }
    } else {
      if (mValidationView.getVisibility() == View.GONE) {
        mValidationView.show(CommunicationView.ECommunicationType.RED, true);
      }
    }

    // Undoes a collapsed state so the new results are not left hidden behind a toggled label.
    if (mOffersLabel.isToggled()) {
      mOffersLabel.toggleArrow(false);
    }

    viewSetAnimateVisibility(mOffersLabel, empty);

    viewSetAnimateVisibility(mOffersViews[0], empty);
  }

  /**
   * Pobranie skali mapy w momencie inicjalizacji, pozwala to na zapisanie jej w searchmodel.
   */
  protected float callbackProviderZoom() {
    // Returns the map's current zoom.
    return mMap.zoom();
  }

  /**
   * Reagowanie na statyczną camerę.
   */
  @Override
  public void cameraIdle() {
    // Camera events before the first poll are ignored, so the initial camera moves trigger no
    // refresh or reclustering.
    if (mStart) {
      return;
    }

    // Removes the circle that cameraMoved draws while the camera is moving.
    mMap.clearCircle();

    // Moving out of the searched area schedules a delayed refresh. If the camera stays inside,
    // only a zoom change matters.
    if (mMap.checkIfOutOfRadius(nativeCoordinates(mModule.pointer()), radiusInMeters())) {

      mDelayTimer.startDelayTask(mConsumerDataDownload);

    } else if (Math.abs(mOldZoom - mMap.zoom()) > 0.00001f) {

      // Reclusters only if the zoom changed by more than 0.00001. For example, 12.0 to 12.5
      // rebuilds the clusters, while a pan at zoom 12.0 inside the radius does nothing.
      mOldZoom = mMap.zoom();

      nativeClustersCreate(mModule.pointer());

      // Keeps the current carousel selection highlighted after reclustering; no snapped item (-1)
      // falls back to 0.
      int selected = getSelectedItemPosition();

      resetMarkers(selected < 0 ? 0 : selected);
    }
  }

  /**
   * Opóźnione zadanie odświeżenia listy ofert, dodatkowo sprawdzenie promienia punktów
   * wyszukiwania.
   */
  @Override
  public void cameraMoved() {
    // Cancels any pending refresh so that only the idle state after the last movement schedules a
    // download. It then shows the radius circle around the model's coordinates.
    mDelayTimer.cancelActiveTask();
    mMap.drawCircle(nativeCoordinates(mModule.pointer()), radiusInMeters());
  }

  /**
   * Utworzenie widoku oraz podpięcie butterknife zdefnuiowanych w kontrolerze z xml.
   */
  @Override
  public void createView(ViewGroup root) {
    // Inflated without attaching; attaching to the root is left to the caller.
    mMainView = LayoutInflater.from(mActivity).inflate(getLayoutResId(), root, false);

    // Must run before any bound field is used below, since the fields are null until bound.
    ButterKnife.bind(this, mMainView);

    initRecycler();

    // The shared layout's search input controls are hidden, leaving only the title.
    mMainView.findViewById(R.id.iv_clear).setVisibility(View.GONE);
    mMainView.findViewById(R.id.et_input).setVisibility(View.GONE);
    mMainView.findViewById(R.id.tv_tool_action).setVisibility(View.GONE);
    mMainView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);

    ((TextView) mMainView.findViewById(R.id.tv_title)).setText(
        getString(R.string.offers_map_title));

    mIntroView.show();

    mInformationView.clearText();
    mInformationView.addText(getString(R.string.offers_map_info_message));

    mValidationView.clearText();
    mValidationView.addText(getString(R.string.offers_map_no_offers));

    // The map view fills the bound container. Its status arrives later through mapStatus, so no
    // camera work happens here.
    mMap = new Map(mActivity, false, this);
    mMapContainer.addView(mMap.map(), new FrameLayout.LayoutParams(-1, -1));
    mMap.onCreate();

    nativeProviderZoom(mModule.pointer());

    // The flag is set only by a drag, so the camera follows the carousel only for user scrolls.
    // Programmatic scrolls such as onItemClicked never start a drag.
    mOffersViews[0].addOnScrollListener(new RecyclerView.OnScrollListener() {

      private boolean mIsTouchByUser = false;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        switch (newState) {
          case RecyclerView.SCROLL_STATE_DRAGGING:
            mIsTouchByUser = true;
            break;

          case RecyclerView.SCROLL_STATE_IDLE:
            if (mIsTouchByUser) {
              mIsTouchByUser = false;
              moveCameraToOffer();
            }
            break;
        }
      }
    });

    // The Street View button only shows when the map reports Street View as available.
    mStreetIndicator.setVisibility(mMap.streetViewAvailable() ? View.VISIBLE : View.GONE);
  }

  /**
   * Usunięcie mapy.
   */
  @Override
  public void destroy() {
    if (mMap != null) {
      // Map teardown runs before super.destroy. The null check covers a controller whose view was
      // never created.
      mMap.onDestroy();
    }

    super.destroy();
  }

  /**
   * Odłączenie mapy.
   */
  @Override
  public void detach() {
    if (mMap != null) {
      // The map is paused before the base controller detaches, mirroring attach.
      mMap.onPause();
    }

    super.detach();
  }

  /**
   * Konfiguracja elementów hamburgera - zavsze ukryty.
   */
  @Override
  public MainActivity.MenuState getMenuState() {
    return MainActivity.MenuState.MENU_GONE_BACK_GONE;
  }

  /**
   * Pobieranie oferty / pracodawcy.
   */
  @Override
  public ListingController.Item getOfferItem(int listingIndex, int index) {
    return nativeItemGet(mModule.pointer(), listingIndex, index);
  }

  /**
   * Przejście do aktualej pozycji użytkownika bazowanej na współrzędnych GPS.
   */
  @OnClick(R.id.iv_gps_indicator) void goToUserLocation() {
    // Ignored until the map reports status 2, since the camera cannot move before then.
    if (mMap == null || mMap.mapStatus() != 2) {
      return;
    }

    // Moves only the camera and does not write the model's coordinates. A move outside the radius
    // then reaches refresh through cameraIdle.
    checkLocationPermissionAndDoSomeAction(new SpecialConsumer() {
      @Override public void failure() {
        mGpsIndicator.setImageResource(R.drawable.vec_gps_off);
        // Data still loads when permission is refused.
        initialize();
      }

      @Override public void success() {
        mMap.userLastKnownPositionGet(latLng -> {
          if (latLng != null) {
            mGpsIndicator.setImageResource(R.drawable.vec_gps_fixed);
            mMap.moveCamera(latLng, true);
          } else {
            mGpsIndicator.setImageResource(R.drawable.vec_gps_not_fixed);
          }
        });
      }
    });
  }

  /**
   * Inicjalizacja szerokości recyklera.
   */
  @Override
  protected void initialize() {
    // Sets the carousel width to the first value of getScreenSize. The cast requires the
    // carousel's parent to be a RelativeLayout.
    final int[] dimension = CommonTools.getScreenSize(mActivity);

    final RecyclerView recyclerView = mOffersViews[0];

    // Dopasowanie szerokości recyclera.
    final ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
    ((RelativeLayout.LayoutParams) params).width = dimension[0];
    recyclerView.setLayoutParams(params);

    // The adapter and touch helper must exist before loadData, which calls getAdapter(index).
    initAdapter(activeListingIndex());
    initTouchHelper();
    loadData(activeListingIndex());
    setScreenTitle();
  }

  /**
   * Ustawienie aktualnego zbioru danych.
   */
  @Override
  protected void loadData(int index) {
    if (mModule.valid()) {
      final long count = nativeListingCount(mModule.pointer());
      // Polls only for an existing listing. For example, with a count of 1, index 1 does nothing.
      if (count > 0 && index < count) {
        getAdapter(index).showRefresh(true);
        // The callback re-enters loadData for the same index. The returned flag is stored in
        // mLoadMore and decides whether the refresh indicator stays shown.
        mLoadMore.put(index, nativeListingPoll(mModule.pointer(), index, () -> loadData(index)));
        getAdapter(index).showRefresh(mLoadMore.get(index));
      }
    }
  }

  /**
   * Przekazanie callbacka, co do statusu mapy.
   */
  @Override
  public void mapStatus(int status) {
    // Status 3 shows the Google Play services warning; any other status except 2 is ignored.
    if (status == 3) {
      showWarning();
    } else if (status == 2) {
      mMap.paddingSet(0, 0, 0, 170);

      // Places the camera without animation before the user's location is known.
      mMap.moveCamera(new MapShared.LatLong(52.237049, 21.017532), false);

      // Recording the zoom now means the first idle camera event does not recluster for the
      // initial zoom.
      mOldZoom = mMap.zoom();

      checkLocationPermissionAndDoSomeAction(new SpecialConsumer() {
        @Override public void failure() {
          mGpsIndicator.setImageResource(R.drawable.vec_gps_off);
          initialize();
        }

        @Override public void success() {
          mMap.userLocationOnMap(true);

          mMap.userLastKnownPositionGet(latLng -> {
            if (latLng != null) {
              // Writes the user's position into the model before initialize, so the first load
              // searches there. When no position is known, the model keeps its previous
              // coordinates.
              nativeCoordinates(mModule.pointer(), latLng.latitude(), latLng.longitude());
              mGpsIndicator.setImageResource(R.drawable.vec_gps_fixed);
            } else {
              mGpsIndicator.setImageResource(R.drawable.vec_gps_not_fixed);
            }

            initialize();
          });
        }
      });
    }
  }

  /**
   * Ilość markerów dla aktualnie wyświetlonego klastra.
   */
  @Override
  public int markerCount(int offerPosition) {
    // Returns 0 when no cluster exists for that position.
    Cluster c = nativeCluster(mModule.pointer(), -1, offerPosition);
    return c != null ? c.count() : 0;
  }

  /**
   * Lista ofert po back.
   */
  @Override
  public boolean onBackPressed() {
    // While Street View is showing, back hides it and returns the map camera to the Street View
    // position, consuming the event.
    if (mStreetContainer.getVisibility() == View.VISIBLE) {
      viewSetAnimateVisibility(mStreetContainer, false);
      final MapShared.LatLong street = mMap.streetPosition();
      if (street != null) {
        mMap.moveCamera(street, true);
      }
      return true;
    }
    return super.onBackPressed();
  }

  /**
   * Zwinięcie oraz rozszerzenie listy ofert.
   */
  @OnClick(R.id.aab_offers) void onExpandableButtonClick() {
    // The label text and the carousel's visibility follow the new toggle state, and the carousel
    // is hidden while the label is toggled.
    mOffersLabel.toggleArrow(true);

    mOffersLabel.setText(
        mOffersLabel.isToggled() ? getString(R.string.offers_map_show_offers) : getString(
            R.string.offers_map_offers));

    viewSetAnimateVisibility(mOffersViews[0], !mOffersLabel.isToggled());
  }

  /**
   * Przejście widoku na konkretnego pracodawcę.
   */
  @Override
  public void onItemClicked(int position) {
    // Scrolling here does not move the camera, because the scroll listener only reacts to drags.
    mOffersViews[0].scrollToPosition(position);
  }

  /**
   * Rozszerzenie / przejście do google street view.
   */
  @OnClick(R.id.iv_street_view) void onStreetViewButtonClick() {

    // Nie ma street view lub policzenia aktualnej pozycji.
    if (!mMap.streetViewAvailable()) {
      // Three early returns stop the action: Street View unavailable, nothing snapped, or no
      // cluster for the snapped offer.
      return;
    }

    final int selected = getSelectedItemPosition();

    if (selected < 0) {
      return;
    }

    final Cluster selectedCluster = nativeCluster(mModule.pointer(), -1, selected);

    // Nie ustawiaj streeta.
    if (selectedCluster == null) {
      return;
    }

    // Utworzyć streetview.
    if (mMap.street() == null) {
      // The Street View is created and added to its container only on the first use and reused
      // afterwards.
      mMap.initializeStreet();
      mStreetContainer.addView(mMap.street(), new FrameLayout.LayoutParams(-1, -1));
    }

    mMap.moveStreetToPosition(selectedCluster.origin());

    viewSetAnimateVisibility(mStreetContainer, true);
  }

  /**
   * Potwierdzenie nadania uprawnień do przeliczenia pozycji aktulanej.
   */
  @Override
  public void permissionResult(int requestCode, @NonNull String permissions[],
      @NonNull int[] grantResults) {
    super.permissionResult(requestCode, permissions, grantResults);

    if (requestCode == LOCATION_PERMISSION_REQUEST && mConsumer != null) {
      // Granted only if at least one result exists and every result is PERMISSION_GRANTED. An
      // empty array, as when the request is interrupted, counts as failure.
      boolean granted = grantResults.length > 0;

      for (int item : grantResults) {
        granted = granted && item == PackageManager.PERMISSION_GRANTED;
      }

      if (granted) {
        mGpsIndicator.setImageResource(R.drawable.vec_gps_fixed);
        mConsumer.success();
      } else {
        mGpsIndicator.setImageResource(R.drawable.vec_gps_off);
        mConsumer.failure();
      }
    }
  }

  /**
   * Odświeżenie podejrzanej pozycji mapy.
   */
  @Override
  protected void refresh() {
    if (mModule == null || !mModule.valid()) {
      return;
    }

    // Ustawienie aktualnych koordynatów modelu.
    final MapShared.LatLong location = mMap.cameraPosition();
    // Stores the camera centre in the model so the next search is centred where the user is
    // looking, then redraws the search field there before reloading.
    nativeCoordinates(mModule.pointer(), location.latitude(), location.longitude());
    // Ustawienie obwódki koła wyszukiwania.
    mMap.drawSearchingFieldOnMap(mMap.cameraPosition(), radiusInMeters());
    // Odświeżenie danych.
    super.refresh();
  }

  /**
   * Przekazanie informacji, czy urządzenie ma dość pamięci na obrazy.
   */
  private native void nativeImagesStatus(long pointer, boolean status);

  /**
   * Grupowanie pracodawców w listę ofert.
   */
  private native void nativeClustersCreate(long pointer);

  /**
   * Koordynaty właściwie ofert pracodawców.
   */
  private native Pair<Double, Double> nativeCoordinates(long pointer);

  /**
   * Ustawienie koordynatów.
   */
  private native void nativeCoordinates(long pointer, double latitude, double longitude);

  /**
   * Pobieranie klastera wybranego.
   */
  private native Cluster nativeCluster(long pointer, int index, int offer);

  /**
   * Pobieranie ilość klasterów.
   */
  private native int nativeClustersCount(long pointer);

  /**
   * Radius - mapy w km daje wartość promienia szukania.
   */
  private native int nativeRadius(long pointer);

  /**
   * Umieszczenie w listingModel zoomu mapy.
   */
  private native void nativeProviderZoom(long pointer);

  /**
   * Its boolean result is what loadData stores in mLoadMore.
   */
  @Override protected native boolean nativeListingPoll(long listingModel, int id, Runnable l);

  /**
   * Pobranie identyfikatora układu dla listy.
   */
  @Override
  protected int getLayoutResId() {
    return R.layout.listing_search_loction_layout;
  }

  /**
   * Ustawienie położenia widoków w kontenerze.
   */
  @Override
  protected int containerOrientation(int index) {
    return LinearLayout.HORIZONTAL;
  }

  /**
   * Typ widoku elementu karuzeli.
   */
  @Override
  protected int carouselItemView(int count) {
    // Returns the same view type, 2, for every count.
    return 2;
  }
}
