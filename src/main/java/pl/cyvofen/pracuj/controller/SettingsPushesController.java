package pl.cyvofen.pracuj.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.databinding.SettingsPushesItemLayoutBinding;
import pl.cyvofen.pracuj.databinding.SettingsPushesTitleLayoutBinding;
import pl.cyvofen.pracuj.tools.NotificationsTool;
import pl.cyvofen.pracuj.tools.StringTool;

/**
 * Push notification settings, opened from the Settings tab. The rows come from the native module:
 * title rows (settings_pushes_title_layout) and switch rows (settings_pushes_item_layout). The
 * header shows while the system blocks the app's notifications and opens the system settings;
 * the footer's tap goes to native code.
 */
public class SettingsPushesController extends Controller {

    /**
     * Properties of a shown push, read with ApplicationManager.nativePushSettingGet. The values
     * are filled in by native code, so they are not compile-time constants.
     */
    public static class EProperty {
        public static final int LedBlink;
        public static final int Sound;
        public static final int Vibration;

        static {
            LedBlink = 0;
            Sound = 0;
            Vibration = 0;

            nativeFill();
        }

        private EProperty() {
            throw new IllegalStateException("Enum class");
        }

        private static native void nativeFill();
    }

    /**
     * Row kinds, filled in by native code.
     */
    public static class EItem {
        public static final int Switch;
        public static final int Title;

        static {
            Switch = 0;
            Title = 0;

            nativeFill();
        }

        private EItem() {
            throw new IllegalStateException("Enum class");
        }

        private static native void nativeFill();
    }

    @BindView(R.id.tv_header_text)
    TextView mHeader;

    @BindView(R.id.tv_footer_text)
    TextView mFooter;

    @BindView(R.id.fl_progress)
    View mProgress;

    @BindView(R.id.ll_pushes_container)
    LinearLayout mSettingsContainer;

    public SettingsPushesController(@NonNull MainActivity activity, ObjectNative module) {
        super(activity, module);

        nativeSetCallbacks(mModule.pointer());
    }

    // Callbacks

    @Override
    public void callbackRefresh() {
        updateView();
    }

    /**
     * While native code saves, the progress overlay covers the screen and swallows taps.
     */
    @Override
    protected void callbackProcessingStateChanged(boolean processing) {
        if (mProgress != null) {
            mProgress.setVisibility(processing ? View.VISIBLE : View.GONE);
        }
    }

    // Callbacks End

    @Override
    public void attach() {
        super.attach();

        // The user may come back from the system settings with notifications turned on.
        updateHeader();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }

    @Override
    protected void createView(ViewGroup container) {
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.settings_pushes_layout, container, false);
        ButterKnife.bind(this, mMainView);

        mProgress.setVisibility(View.GONE);

        updateView();
    }

    @OnClick(R.id.tv_footer_text)
    void footerRedirect() {
        nativeFooterRedirect(mModule.pointer());
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Opens the system screen that turns the notifications back on: the app's channel when only
     * the channel is off, otherwise the app's notification settings (its details screen before
     * API 26).
     */
    @OnClick(R.id.tv_header_text)
    void headerRedirect() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled() && channelDisabled()) {
                intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, NotificationsTool.DEFAULT_CHANNEL);
            } else {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        }

        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No settings screen to open; the header stays as it is.
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back waits while a save is in progress.
        return mProgress != null && mProgress.getVisibility() == View.VISIBLE;
    }

    /**
     * Swallows taps on the progress overlay, so nothing below it can be changed meanwhile.
     */
    @OnClick(R.id.fl_progress)
    void progress() {
    }

    /**
     * A missing channel counts as enabled.
     */
    private boolean channelDisabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        NotificationChannel channel = NotificationManagerCompat.from(mActivity).getNotificationChannel(NotificationsTool.DEFAULT_CHANNEL);
        return channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Texts from native code are resource names resolved here. A name with no resource is shown as
     * it is.
     */
    private String text(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        String text = StringTool.getLocalText(mActivity, name);
        return TextUtils.isEmpty(text) ? name : text;
    }

    private void updateHeader() {
        if (mHeader == null || mModule == null || !mModule.valid()) {
            return;
        }

        String header = text(nativeHeader(mModule.pointer()));
        boolean blocked = !NotificationManagerCompat.from(mActivity).areNotificationsEnabled() || channelDisabled();

        mHeader.setText(header);
        mHeader.setVisibility(blocked && !TextUtils.isEmpty(header) ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the header, the rows and the footer, so a repeated call doesn't add duplicates.
     */
    private void updateView() {
        if (mSettingsContainer == null || mModule == null || !mModule.valid()) {
            return;
        }

        updateHeader();

        String footer = text(nativeFooter(mModule.pointer()));
        mFooter.setText(footer);
        mFooter.setVisibility(TextUtils.isEmpty(footer) ? View.GONE : View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mSettingsContainer.removeAllViews();

        int count = nativeCount(mModule.pointer());
        for (int i = 0; i < count; ++i) {
            final int index = i;
            final int type = nativeType(mModule.pointer(), index);

            if (type == EItem.Title) {
                SettingsPushesTitleLayoutBinding title = SettingsPushesTitleLayoutBinding.inflate(inflater, mSettingsContainer, false);
                title.getRoot().setText(text(nativeLabel(mModule.pointer(), index)));
                mSettingsContainer.addView(title.getRoot());
            } else if (type == EItem.Switch) {
                SettingsPushesItemLayoutBinding item = SettingsPushesItemLayoutBinding.inflate(inflater, mSettingsContainer, false);
                item.tvLabel.setText(text(nativeLabel(mModule.pointer(), index)));

                String information = text(nativeInformation(mModule.pointer(), index));
                item.tvInformation.setText(information);
                item.tvInformation.setVisibility(TextUtils.isEmpty(information) ? View.GONE : View.VISIBLE);

                // The state is set before the listener, so building the row reports nothing.
                item.scSwitch.setChecked(nativeChecked(mModule.pointer(), index));
                item.scSwitch.setOnCheckedChangeListener((button, checked) -> nativeToggle(mModule.pointer(), index));
                // Tapping the row flips the switch, which reports the toggle.
                item.getRoot().setOnClickListener(view -> item.scSwitch.toggle());

                mSettingsContainer.addView(item.getRoot());
            }
        }
    }

    // Native

    private native void nativeSetCallbacks(long module);

    private native String nativeHeader(long module);

    private native String nativeFooter(long module);

    private native void nativeFooterRedirect(long module);

    private native int nativeCount(long module);

    private native int nativeType(long module, int index);

    private native String nativeLabel(long module, int index);

    private native String nativeInformation(long module, int index);

    private native boolean nativeChecked(long module, int index);

    private native void nativeToggle(long module, int index);
}
