/*
 * Shows one letter's details. createView inflates the layout, binds the views and fills them from
 * native getters: title and subtitle from one pair, the address, the date and a postmark-deadline
 * flag. Close is handed to the native module; copy places the address on the system clipboard and
 * shows a short toast.
 */
package pl.cyvofen.pracuj.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

public class LetterDetailsController extends Controller {

  @BindView(R.id.tv_title) TextView mTitle;
  @BindView(R.id.tv_subtitle) TextView mSubtitle;
  @BindView(R.id.tv_address) TextView mAddress;
  @BindView(R.id.tv_date) TextView mDate;
  @BindView(R.id.tv_deadline) TextView mDeadline;
  @BindView(R.id.date_container) View mDateContainer;

  public LetterDetailsController(@NonNull MainActivity controller, ObjectNative module) {
    super(controller, module);
  }

  @OnClick(R.id.tv_close) public void close() {

    nativeClose(mModule.pointer());
  }

  @OnClick(R.id.tv_copy) public void copy() {

    ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context
        .CLIPBOARD_SERVICE);
    // getSystemService may return null; then nothing is copied and no toast appears.
    if( clipboard != null ){

      // The clip label comes from a string resource, and the address is fetched from native again
      // rather than read from the view.
      ClipData clipData = ClipData.newPlainText(getString(R.string.letter_details_address_label_first),
                                                nativeAddress(mModule.pointer()));
      clipboard.setPrimaryClip(clipData);

      Toast.makeText(mActivity, R.string.letter_details_copied, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void createView(@NonNull ViewGroup container) {

    mMainView = LayoutInflater.from(mActivity).inflate(R.layout.letter_layout, container, false);

    // Binding must follow inflation because the fields are looked up in mMainView.
    ButterKnife.bind(this, mMainView);

    Pair<String, String> navigationInfo = nativeNavigationInfo(mModule.pointer());
    mTitle.setText(navigationInfo.first());
    mSubtitle.setText(navigationInfo.second());
    mAddress.setText(nativeAddress(mModule.pointer()));

    String date = nativeDate(mModule.pointer());

    // A null or empty date hides the whole container; the label text is still formatted but stays
    // hidden.
    mDateContainer.setVisibility((TextUtils.isEmpty(date))? View.GONE : View.VISIBLE);
    mDate.setText(getString(R.string.letter_details_date_label_first_continuation, date));

    // The deadline line is visible only when native reports the deadline as postmark-based.
    mDeadline.setVisibility(nativeDateDeadlineIsPostmark(mModule.pointer()) ? View.VISIBLE : View.GONE);
  }

  @Override
  public MainActivity.MenuState getMenuState() {
    // No menu and no back button on this screen.
    return MainActivity.MenuState.MENU_GONE_BACK_GONE;
  }

  @Override
  public String getTitle() {
    return null;
  }

  //------------------------------------------------------------
  // Native

  private native void nativeClose(long module);

  private native Pair<String, String> nativeNavigationInfo(long module);

  private native String nativeAddress(long module);

  private native String nativeDate(long module);
  private native boolean nativeDateDeadlineIsPostmark(long module);
}
