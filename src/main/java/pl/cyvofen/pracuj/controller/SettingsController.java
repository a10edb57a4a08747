package pl.cyvofen.pracuj.controller;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.BuildConfig;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.databinding.SettingsItemLayoutBinding;
import pl.cyvofen.pracuj.databinding.SettingsLayoutBinding;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;

/**
 * The Settings tab, created by MenuView. The rows come from the native module, one
 * settings_item_layout per row: a switch row toggles a setting, a redirect row (with the arrow)
 * asks native code to open its screen, and the legal row shows the data-administrator note.
 * Below the rows are logout (only for a logged-in user) and the application version.
 */
public class SettingsController extends Controller {

    /**
     * Row kinds. The values are filled in by native code, so they are not compile-time constants
     * and cannot be used as switch case labels.
     */
    public static class EItem {
        public static final int Legal;
        public static final int Redirect;
        public static final int Switch;

        static {
            Legal = 0;
            Redirect = 0;
            Switch = 0;

            nativeFill();
        }

        private EItem() {
            throw new IllegalStateException("Enum class");
        }

        private static native void nativeFill();
    }

    private SettingsLayoutBinding mBinding;

    public SettingsController(@NonNull MainActivity activity, ObjectNative module) {
        super(activity, module);

        // Registers this controller with the native module; the private callback methods below
        // are called by native code only.
        nativeSetCallbacks(mModule.pointer());
    }

    // Callbacks

    /**
     * The rows changed (a toggle was applied or refused, the user logged in or out).
     */
    @Override
    public void callbackRefresh() {
        updateView();
    }

    @Override
    protected void callbackUserChanged(int userId) {
        updateView();
    }

    private void callbackSettingsPushesOpen(final ObjectNative module) {
        mActivity.loadController(new SettingsPushesController(mActivity, module));
    }

    private void callbackWebViewOpen(final String url) {
        mActivity.showWebViewDialog(url, WebViewDialog.WebViewForm.NONE);
    }

    // Callbacks End

    @Override
    public void attach() {
        super.attach();

        // Login state may have changed while another tab was shown.
        updateLogout();
    }

    @Override
    protected void createView(ViewGroup container) {
        mBinding = SettingsLayoutBinding.inflate(LayoutInflater.from(mActivity), container, false);
        mMainView = mBinding.getRoot();

        mBinding.tvLogout.setOnClickListener(view -> logout());
        mBinding.tvVersion.setText(BuildConfig.VERSION_NAME);

        updateView();
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_VISIBLE_BACK_GONE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_settings);
    }

    private void logout() {
        mActivity.nativeLogout();
    }

    /**
     * Texts from native code are resource names (tn_settings_item_...) resolved here. A name with
     * no resource is shown as it is.
     */
    private String text(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        String text = StringTool.getLocalText(mActivity, name);
        return TextUtils.isEmpty(text) ? name : text;
    }

    private void updateLogout() {
        if (mBinding != null) {
            mBinding.tvLogout.setVisibility(MainDataManager.isUserLogged() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rebuilds every row, so a repeated call doesn't add duplicates.
     */
    private void updateView() {
        if (mBinding == null || mModule == null || !mModule.valid()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mBinding.llSettingsContainer.removeAllViews();

        int count = nativeCount(mModule.pointer());
        for (int i = 0; i < count; ++i) {
            final int index = i;
            final int type = nativeType(mModule.pointer(), index);
            SettingsItemLayoutBinding item = SettingsItemLayoutBinding.inflate(inflater, mBinding.llSettingsContainer, false);

            if (type == EItem.Legal) {
                item.tvLabel.setText(StringTool.getDataAdministratorText(mActivity));
            } else {
                item.tvLabel.setText(text(nativeLabel(mModule.pointer(), index)));
            }

            String information = text(nativeInformation(mModule.pointer(), index));
            item.tvInformation.setText(information);
            item.tvInformation.setVisibility(TextUtils.isEmpty(information) ? View.GONE : View.VISIBLE);

            item.ivArrow.setVisibility(type == EItem.Redirect ? View.VISIBLE : View.GONE);

            if (type == EItem.Switch) {
                item.scSwitch.setVisibility(View.VISIBLE);
                // The state is set before the listener, so building the row reports nothing.
                item.scSwitch.setChecked(nativeChecked(mModule.pointer(), index));
                item.scSwitch.setOnCheckedChangeListener((button, checked) -> nativeToggle(mModule.pointer(), index));
                // Tapping the row flips the switch, which reports the toggle.
                item.getRoot().setOnClickListener(view -> item.scSwitch.toggle());
            } else {
                item.scSwitch.setVisibility(View.GONE);
                item.getRoot().setOnClickListener(view -> nativeSelect(mModule.pointer(), index));
            }

            mBinding.llSettingsContainer.addView(item.getRoot());
        }

        updateLogout();
    }

    // Native

    private native void nativeSetCallbacks(long module);

    private native int nativeCount(long module);

    private native int nativeType(long module, int index);

    private native String nativeLabel(long module, int index);

    private native String nativeInformation(long module, int index);

    private native boolean nativeChecked(long module, int index);

    private native void nativeToggle(long module, int index);

    /**
     * Native code answers with callbackSettingsPushesOpen or callbackWebViewOpen, or opens the
     * row's screen through MainActivity.
     */
    private native void nativeSelect(long module, int index);
}
