/*
 * Builds and runs a job-application form whose content comes from a native module reached through
 * the Apply bridge. prepareViews registers one handler per item variant. The bridge calls them
 * with items, and each handler either creates a widget the first time an index appears or
 * refreshes the one already stored in mApplyItemIndex. Top-level views are also kept in
 * mApplyParentIndex so that later items can nest inside a panel. A web item hides the form and
 * loads a page that talks back through InterfaceJS. Widgets bound in createView must exist before
 * the bridge delivers items, and file picks return through activityResult.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.ApplySelectAdapter;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.widget.apply.ApplyItemCheckboxesView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemClauseView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemFileView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemHeaderView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemInputView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemInputView.EType;
import pl.cyvofen.pracuj.widget.apply.ApplyItemLiteralView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemPanelView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemRadioView;
import pl.cyvofen.pracuj.widget.apply.ApplyItemView;
import pl.cyvofen.pracuj.widget.dialogs.apply.ApplyDateDialog;
import pl.cyvofen.pracuj.widget.dialogs.apply.ApplySelectionDialog;

/**
 * Screen controller for applying to an offer. It also observes the activity lifecycle so that
 * WebView timers pause and resume with the activity.
 */
public class ApplyController extends Controller implements LifecycleObserver {
    @BindView(R.id.ll_apply_main_container)
    protected LinearLayout mMainItemsContainer;
    @BindView(R.id.iv_apply_background_image)
    protected ImageView mBackgroundImage;
    @BindView(R.id.tv_apply_toolbar_title)
    protected TextView mTitle;
    @BindView(R.id.nsv_apply_normal_layout)
    protected View mNormalLayout;
    @BindView(R.id.fl_apply_send_layout)
    protected View mSendLayout;
    @BindView(R.id.fl_apply_web_layout)
    protected FrameLayout mWebLayout;
    @BindView(R.id.wv_apply_web_view)
    protected WebView mWebView;
    @BindView(R.id.pb_apply_web_progress)
    protected View mProgressBar;
    @BindView(R.id.ll_apply_toolbar_error)
    protected LinearLayout mErrorView;
    @BindView(R.id.tv_apply_toolbar_error_text)
    protected TextView mErrorText;
    /**
     * Every created item view, in creation order. getView looks items up by position here, so an
     * item's index only finds its own view if items first arrive in index order.
     */
    private final List<ApplyItemView> mApplyItemIndex;
    /**
     * Top-level views only, meaning items whose parentId is 0, in creation order. getParentView
     * resolves a parentId by position in this list.
     */
    private final List<ApplyItemView> mApplyParentIndex;
    /**
     * Apply type read from the bridge when a file item is first created. It is compared with
     * EApply.Strefa to decide whether the parent panel shows its consent.
     */
    private int mApplyType;
    /**
     * Guards fetch. It is false while a fetch has been started and its callback has not yet run.
     */
    private boolean mFetch;
    /**
     * Set after the first finished page load, so the page-fill script is injected only once for
     * the life of this controller.
     */
    private boolean mHasRequestedDataFill;
    /**
     * Current selection dialog. Its accept handlers read the chosen positions back from this
     * field.
     */
    private ApplySelectionDialog mDialog;
    /**
     * Pending WebView file-chooser callback. It is non-null only between onShowFileChooser and the
     * next file result.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * URL the web item was loaded with. It is volatile because InterfaceJS reads it from the
     * WebView's JavaScript thread.
     */
    private volatile String mWebUrl;
    /**
     * URL of the page that most recently started loading. It is written on the UI thread and read
     * on the JavaScript thread when getMichiganToken checks the origin.
     */
    private volatile String mPageUrl;

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    // Values are filled in by native code.
    public static class EApplyItemFileSourceMask {
        /**
         * The zeros below are placeholders that make the final fields definitely assigned. The
         * real values are set by nativeFill during static initialisation. addFile passes Account,
         * Profile and Device as pMask.
         */
        public static final int None;
        public static final int Account;
        public static final int Profile;
        public static final int Device;
        public static final int All = 0;

        static {
            None = 0;
            Account = 0;
            Profile = 0;
            Device = 0;
            nativeFill();
        }

        private static native void nativeFill();

        public EApplyItemFileSourceMask() {
        }
    }

    // Values are filled in by native code.
    public static class EApplyItemFileMask {
        /**
         * Same pattern as the file source constants: placeholder zeros, then nativeFill sets the
         * real values when the class is first used.
         */
        public static final int None;
        public static final int CV;
        public static final int Letter;
        public static final int Other;
        public static final int All = 0;

        static {
            None = 0;
            CV = 0;
            Letter = 0;
            Other = 0;
            nativeFill();
        }

        private static native void nativeFill();

        public EApplyItemFileMask() {
        }
    }

    // Values are filled in by native code.
    public static class EApplyItemPanelState {
        /**
         * Panel state constants, initialised to zero and then set by nativeFill.
         */
        public static final int Closed;
        public static final int Opened;
        public static final int Disabled;

        static {
            Closed = 0;
            Opened = 0;
            Disabled = 0;
            nativeFill();
        }

        private static native void nativeFill();

        public EApplyItemPanelState() {
        }
    }

    // Values are filled in by native code.
    public static class EApply {
        /**
         * Apply kinds. Strefa is set by nativeFill and is compared with the value returned by
         * Apply.applyType.
         */
        public static final int ERecruiter = 0;
        public static final int Strefa;

        static {
            Strefa = 0;
            nativeFill();
        }

        private static native void nativeFill();

        public EApply() {
        }
    }

    /**
     * Starts with mFetch set to true so that the first attach starts a fetch. The data fill has
     * not yet been requested.
     */
    public ApplyController(@NonNull MainActivity activity, ObjectNative module) {
        super(activity, module);
        mFetch = true;
        mHasRequestedDataFill = false;
        mApplyItemIndex = new ArrayList<>();
        mApplyParentIndex = new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Resolves key as a string resource name in the app package and formats it with str. When no
     * resource has that name (identifier 0), the key itself is returned, so unknown validation
     * keys still show as text.
     */
    public static String localText(Context ctx, String key, String... str) {
        int id = ctx.getResources().getIdentifier(key, "string", ctx.getPackageName());
        if (id != 0)
            return ctx.getResources().getString(id, str);
        return key;
    }

    /**
     * Same lookup without format arguments. Because getString is called without them, the resource
     * text is used as stored. Missing keys fall back to the raw key.
     */
    private String localText(Context ctx, String key) {
        int id = ctx.getResources().getIdentifier(key, "string", ctx.getPackageName());
        if (id != 0)
            return ctx.getResources().getString(id);
        return key;
    }

    /**
     * Starts a bridge fetch at most once at a time. The runnable handed to the bridge sets the
     * flag again and calls fetch, so each time the bridge runs it a new fetch begins.
     */
    private void fetch() {
        if (mFetch) {
            mFetch = false;
            getBridge().fetch(true, () -> {
                mFetch = true;
                fetch();
            });
        }
    }

    /**
     * The base class's module bridge, cast to Apply. Every bridge call in this controller goes
     * through here.
     */
    private Apply getBridge() {
        return (Apply)mModuleBridge;
    }

    /**
     * Looks up the view for the item's index and, if one exists, pushes the item's current title,
     * visibility and joined validation messages into it. Returning null tells callers to build a
     * new widget.
     */
    private ApplyItemView getOrUpdateApplyItemView(final ApplyItem pItem) {
        ApplyItemView itemView = this.getView(pItem.index());
        if (itemView != null) {
            itemView.update(pItem.title(), pItem.visible(), this.extractValidationError(pItem.error()));
            return itemView;
        } else {
            return null;
        }
    }

    /**
     * Returns null for any index outside the list, including negative ones, rather than throwing.
     */
    private ApplyItemView getView(int index) {
        return index >= 0 && index < this.mApplyItemIndex.size() ? this.mApplyItemIndex.get(index) : null;
    }

    /**
     * Switches the screen to web mode and loads the item's URL in the WebView. It enables
     * JavaScript, wide viewport, overview mode and zoom, and exposes InterfaceJS as
     * MobileInterfaceJS with the item's token. The URL is stored for the origin check used when
     * handing out that token.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void createOrUpdateWebView(ApplyItemWeb pItem) {
        // The native form and send bar give way to the web page.
        this.mNormalLayout.setVisibility(View.GONE);
        this.mSendLayout.setVisibility(View.GONE);
        this.mWebLayout.setVisibility(View.VISIBLE);
        // Timers may have been paused by onPause or detach, so they are resumed before the page
        // loads.
        this.mWebView.resumeTimers();
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setUseWideViewPort(true);
        this.mWebView.getSettings().setLoadWithOverviewMode(true);
        this.mWebView.getSettings().setBuiltInZoomControls(true);
        this.mWebView.getSettings().setSupportZoom(true);
        this.mWebUrl = pItem.url();
        this.mWebView.addJavascriptInterface(new InterfaceJS(this, pItem.token()), "MobileInterfaceJS");
        this.mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The fill function is called only on the first finished load. The flag is set
                // unconditionally afterwards, so redirects and later navigations never call it
                // again.
                if (!ApplyController.this.mHasRequestedDataFill) {
                    view.loadUrl("javascript:FillDataFromMojPracujOnMobile()");
                }

                ApplyController.this.mHasRequestedDataFill = true;
                ApplyController.this.mProgressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the navigated URL before anything else, so getMichiganToken checks the
                // page that is actually loading.
                ApplyController.this.mPageUrl = url;
                super.onPageStarted(view, url, favicon);
                ApplyController.this.mProgressBar.setVisibility(View.VISIBLE);
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // After the controller has left its module, an SSL error is ignored here.
                if (!ApplyController.this.moduleAttached()) {
                    return;
                }

                // Reports the SSL failure to the item, then shows a warning whose OK button
                // dismisses it and goes back, but only if the module is still attached when the
                // button is pressed.
                pItem.errorSSL();
                ApplyController.this.mActivity.showInfoDialog(ApplyController.this.getString(R.string.message_warning_title), ApplyController.this.mActivity.getString(R.string.error_connection), ApplyController.this.getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (ApplyController.this.moduleAttached()) {
                        ApplyController.this.mActivity.onBackPressed();
                    }

                }, null, null);
            }
        });
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            // Keeps the chooser callback for activityResult and opens the app's picker with the
            // allowed extensions. Returning true tells the WebView the result will be delivered
            // later through that callback.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (ApplyController.this.moduleAttached()) {
                    ApplyController.this.mUploadMessage = filePathCallback;
                    ApplyController.this.mActivity.uploadFile(PolicyFileType.getEricPolicyFileType().extensions);
                }

                return true;
            }
        });
        this.mWebView.loadUrl(pItem.url());
    }

    private static boolean isSameOrigin(String pExpected, String pActual) {
        if (pExpected == null || pActual == null) {
            return false;
        }

        Uri expected = Uri.parse(pExpected);
        Uri actual = Uri.parse(pActual);
        return expected.getScheme() != null && expected.getHost() != null
                && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }

    /**
     * On first delivery it creates the clause container. On later deliveries it empties the
     * existing one. Either way it adds one expandable clause per entry, whose texts and selectText
     * are read from the item at call time.
     */
    private void createOrUpdateClauseView(final ApplyItemClause pItem) {
        ApplyItemView applyItemView = this.getOrUpdateApplyItemView(pItem);
        ApplyItemClauseView applyItemClauseView = null;
        if (applyItemView == null) {
            applyItemView = applyItemClauseView = new ApplyItemClauseView(this.getContext(), pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.visible());
            this.addView(pItem, applyItemView);
        } else if (applyItemView instanceof ApplyItemClauseView) {
            applyItemClauseView = (ApplyItemClauseView)applyItemView;
            applyItemClauseView.removeAllViews();
        }

        if (applyItemClauseView != null) {
            for(int i = 0; i < pItem.itemsCount(); ++i) {
                applyItemClauseView.addClause(i, new IApplyTextExpandable() {
                    public String title(int pIndex) {
                        return pItem.item(pIndex).title();
                    }

                    public String titleMore(int pIndex) {
                        return pItem.item(pIndex).titleMore();
                    }

                    public void selectText(int pIndex) {
                        pItem.selectText(pIndex);
                    }
                });
            }
        }

    }

    /**
     * Creates or rebuilds the radio group from the item's options and restores the item's
     * selection.
     */
    private void createOrUpdateRadioView(final ApplyItemRadio pItem) {
        ApplyItemView applyItemView = this.getOrUpdateApplyItemView(pItem);
        ApplyItemRadioView radioView = null;
        if (applyItemView == null) {
            radioView = new ApplyItemRadioView(this.getContext(), pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.visible());
            this.addView(pItem, radioView);
        } else if (applyItemView instanceof ApplyItemRadioView) {
            radioView = (ApplyItemRadioView)applyItemView;
            radioView.removeAllViews();
            // The listener is detached while buttons are re-added and setSelected runs, so
            // restoring the selection does not send a select call back to the item. It is attached
            // again at the end.
            radioView.setOnCheckedChangeListener(null);
        }

        if (radioView != null) {
            for(int i = 0; i < pItem.itemsCount(); ++i) {
                radioView.addRadioButton(pItem.item(i));
            }

            // A negative selected value means no choice, so no button is checked.
            if (pItem.selected() >= 0) {
                radioView.setSelected(pItem.selected());
            }

            radioView.setOnCheckedChangeListener((group, checkedId) -> {
                // Converts the checked button id into its child position, which is the option
                // index the item expects.
                pItem.select(group.indexOfChild(group.findViewById(checkedId)));
            });
        }
    }

    /**
     * The date field is built only once. Later deliveries change just title, visibility and error.
     */
    private void createOrUpdateDateView(final ApplyItemDatePicker pItem) {
        ApplyItemView itemView = this.getOrUpdateApplyItemView(pItem);
        if (itemView == null) {
            ApplyItemInputView applyItemInputView = new ApplyItemInputView(this.getContext(), EType.DATE, pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.value(), pItem.visible());
            applyItemInputView.setOnClickListener((ApplyItemInputView.OnClickListener) index -> {
                // The dialog opens on today's date with the time reset, unless the item's current
                // value parses with the dd/MM/yyyy pattern. A failed parse, meaning a null result,
                // keeps today.
                Calendar selectedDate = DateTool.resetHour(Calendar.getInstance());
                if (!TextUtils.isEmpty(pItem.value())) {
                    Date currentDate = DateTool.convert("dd/MM/yyyy", pItem.value());
                    if (currentDate != null) {
                        selectedDate.setTime(currentDate);
                    }
                }

                ApplyDateDialog applyDateDialog = new ApplyDateDialog(ApplyController.this.getContext(), ApplyDateDialog.EDialogType.ALL, selectedDate, DateTool.resetHour(Calendar.getInstance()));
                applyDateDialog.setOnSaveClickListener(selected -> {
                    // The field shows the picked date as day/month/year, while the item receives
                    // it as year-month-day. The two formats differ on purpose, for display and for
                    // the value.
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("PL", "pl"));
                    SimpleDateFormat valueFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("PL", "pl"));
                    applyItemInputView.setValue(displayFormat.format(selected.getTime()));
                    pItem.value(valueFormat.format(selected.getTime()));
                });
                applyDateDialog.show();
            });
            this.addView(pItem, applyItemInputView);
        }

    }

    /**
     * Creates a text-like input of the given type only on first delivery, wiring the caller's
     * change listener. A null listener means edits are not passed to the item.
     */
    private void createOrUpdateInputView(final ApplyItemInputEmail pItem, EType type, ApplyItemInputView.OnValueChangedListener valueChangedListener) {
        ApplyItemInputView applyItemInputView = null;
        ApplyItemView itemView = this.getOrUpdateApplyItemView(pItem);
        if (itemView == null) {
            applyItemInputView = new ApplyItemInputView(this.getContext(), type, pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.value(), pItem.visible());
            applyItemInputView.setOnValueChangedListener(valueChangedListener);
            this.addView(pItem, applyItemInputView);
        }

    }

    /**
     * Static literal text built once. Its expandable description is read from the item each time
     * the widget asks.
     */
    private void createOrUpdateLiteralView(final ApplyItemLiteral pItem) {
        ApplyItemView applyItemView = this.getOrUpdateApplyItemView(pItem);
        if (applyItemView == null) {
            this.addView(pItem, new ApplyItemLiteralView(this.getContext(), pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.visible(), new IApplyTextExpandable() {
                public String title(int pIndex) {
                    return pItem.description().title();
                }

                public String titleMore(int pIndex) {
                    return pItem.description().titleMore();
                }

                public void selectText(int pIndex) {
                    pItem.selectText();
                }
            }));
        }

    }

    /**
     * City field that opens the location chooser through the item when clicked. On later
     * deliveries only the shown value is refreshed from the item.
     */
    private void createOrUpdateAutocompleteCityView(final ApplyItemAutocompleteCity pItem) {
        ApplyItemInputView mainView = null;
        ApplyItemView itemView = this.getOrUpdateApplyItemView(pItem);
        if (itemView == null) {
            mainView = new ApplyItemInputView(this.getContext(), EType.LOCATION_SELECT, pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.value(), pItem.visible());
            mainView.setOnClickListener((ApplyItemInputView.OnClickListener) pPosition -> pItem.open());
            this.addView(pItem, mainView);
        } else if (itemView instanceof ApplyItemInputView) {
            mainView = (ApplyItemInputView)itemView;
            mainView.setValue(pItem.value());
        }

    }

    /**
     * Creates the offer header, or refreshes just its logo. A non-empty banner byte array is
     * decoded into the screen's background image. A null or empty banner leaves the background as
     * it was.
     */
    private void createOrUpdateHeaderView(ApplyItemHeader pItem) {
        ApplyItemView applyItemView = this.getOrUpdateApplyItemView(pItem);
        if (applyItemView == null) {
            this.addView(pItem, new ApplyItemHeaderView(this.getContext(), pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.jobTitle(), pItem.description(), pItem.logo(), pItem.visible()));
        } else if (applyItemView instanceof ApplyItemHeaderView) {
            ((ApplyItemHeaderView)applyItemView).updateLogo(pItem.logo());
        }

        if (pItem.banner() != null && pItem.banner().length > 0) {
            this.mBackgroundImage.setImageBitmap(BitmapFactory.decodeByteArray(pItem.banner(), 0, pItem.banner().length));
            this.mBackgroundImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the file picker for the item and routes each button type to viewing, removing or
     * adding a file from a given source.
     */
    private void createOrUpdateFileView(final ApplyItemFile pItem) {
        ApplyItemView applyItemView = this.getOrUpdateApplyItemView(pItem);
        if (applyItemView == null) {
            // The apply type is read only here, when a file view is first created, and it is kept
            // for the consent decision below.
            mApplyType = this.getBridge().applyType();
            ApplyItemFileView applyItemFileView = new ApplyItemFileView(this.getContext(), pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.supportedFileTypes(), pItem.supportedFileSources(), pItem.accountFilesCount(), pItem.supportedMultipleFiles(), pItem.visible());
            this.updateApplyItemFiles(pItem, applyItemFileView);
            applyItemFileView.setOnButtonClickListener((fileIndex, index, type) -> {
                switch (type) {
                    case VIEW:
                        viewFile(pItem, fileIndex);
                        break;
                    case DELETE:
                        pItem.fileRemove(fileIndex);
                        break;
                    case DEVICE:
                        addFile(pItem, index, EApplyItemFileSourceMask.Device);
                        break;
                    case ACCOUNT:
                        addFile(pItem, index, EApplyItemFileSourceMask.Account);
                        break;
                    case PROFILE:
                        addFile(pItem, index, EApplyItemFileSourceMask.Profile);
                        break;
                    default:
                        break;
                }

            });
            this.addView(pItem, applyItemFileView);
            // The consent is shown only when this field sits inside a panel, the apply type is
            // Strefa, and the accepted types include a CV.
            ApplyItemPanelView applyItemPanelView = this.getParentView(pItem.parentId());
            if (applyItemPanelView != null && mApplyType == EApply.Strefa && ApplyItemFileView.isSupportedCV(pItem.supportedFileTypes())) {
                applyItemPanelView.showConsent();
            }
        } else if (applyItemView instanceof ApplyItemFileView) {
            // On later deliveries the file list and the button labels, which depend on the account
            // file count, are rebuilt from the item.
            ApplyItemFileView applyItemFileView = (ApplyItemFileView)applyItemView;
            this.updateApplyItemFiles(pItem, applyItemFileView);
            applyItemFileView.updateButtonsText(pItem.accountFilesCount());
        }

    }

    /**
     * Clears the widget and re-adds every file by its position, so the positions shown match the
     * indices later passed to fileRemove and fileDownload.
     */
    private void updateApplyItemFiles(ApplyItemFile pItem, ApplyItemFileView applyItemFileView) {
        applyItemFileView.clearAllFiles();

        for(int i = 0; i < pItem.filesCount(); ++i) {
            applyItemFileView.addFile(i, pItem.fileType(i), pItem.fileName(i), pItem.fileDate(i));
        }

    }

    /**
     * Asks the item to download the file. The runnable calls this method again with the same
     * arguments, so the bridge can repeat the request. Opening the file is left to the
     * callbackFileDownload handler.
     */
    private void viewFile(final ApplyItemFile pItem, final int pIndex) {
        pItem.fileDownload(pIndex, () -> {
            viewFile(pItem, pIndex);
        });
    }

    /**
     * Asks the item to add a file from the source given by pMask into slot pIndex. Like viewFile,
     * it hands itself to the bridge to repeat the request.
     */
    private void addFile(final ApplyItemFile pItem, final int pIndex, final int pMask) {
        pItem.fileAdd(pMask, pIndex, () -> {
            addFile(pItem, pIndex, pMask);
        });
    }

    /**
     * Creates or empties the checkbox group and re-adds one checkbox per option with the item's
     * current state.
     */
    private void createOrUpdateCheckboxView(final ApplyItemCheckbox pItem) {
        ApplyItemView applyItemView = this.getOrUpdateApplyItemView(pItem);
        ApplyItemCheckboxesView checkboxesView = null;
        if (applyItemView == null) {
            checkboxesView = new ApplyItemCheckboxesView(this.getContext(), pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.visible());
            this.addView(pItem, checkboxesView);
        } else if (applyItemView instanceof ApplyItemCheckboxesView) {
            checkboxesView = (ApplyItemCheckboxesView)applyItemView;
            checkboxesView.removeAllViews();
        }

        if (checkboxesView != null) {
            for(int i = 0; i < pItem.itemsCount(); ++i) {
                // Only the position is forwarded. The item flips its own state, so the widget's
                // checked flag is not used.
                checkboxesView.addCheckbox(i, pItem.selected(i), (pPosition, pSelected) -> {
                    pItem.selectionToggle(pPosition);
                }, new IApplyTextExpandable() {
                    public String title(int pIndex) {
                        return pItem.item(pIndex).title();
                    }

                    public String titleMore(int pIndex) {
                        return pItem.item(pIndex).titleMore();
                    }

                    public void selectText(int pIndex) {
                        pItem.selectText(pIndex);
                    }
                });
            }
        }

    }

    /**
     * MainActivity.FILE_REQUEST_CODE is the request code for file picking here. A pending WebView
     * chooser takes the result first, including a cancel, otherwise the file goes to the native
     * upload.
     */
    public void activityResult(int request, int result, Intent data) {
        // parseResult gives null for a cancel. Clearing the callback afterwards sends the next
        // file result down the native upload branch.
        if (request == MainActivity.FILE_REQUEST_CODE && this.mUploadMessage != null) {
            this.mUploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result, data));
            this.mUploadMessage = null;
        } else if (request == MainActivity.FILE_REQUEST_CODE && result == Activity.RESULT_OK && data != null) {
            // The read from the content resolver is posted to the main view instead of running
            // inside the result call. Unreadable intents that yield no file data are dropped.
            this.mMainView.post(() -> {
                ExternalFileData extData = FileTool.getFileDataFromIntent(this.mActivity, data);
                if (extData != null) {
                    uploadFile(extData);
                }
            });
        }

    }

    /**
     * Reads the whole file into memory in 1 KB chunks and hands the bytes, with the file's name,
     * to the bridge. Files reported larger than Integer.MAX_VALUE, or a stream that could not be
     * opened, are skipped. An IOException shows a long toast on the UI thread. The runnable lets
     * the bridge repeat the upload with the same file data.
     */
    private void uploadFile(final ExternalFileData externalFileData) {
        try (InputStream stream = this.mActivity.getContentResolver().openInputStream(externalFileData.getUri())) {
            if (externalFileData.getSize() <= Integer.MAX_VALUE && stream != null) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];

                int len;
                while((len = stream.read(buf)) != -1) {
                    output.write(buf, 0, len);
                }

                BufferBytes buffer = new BufferBytes(output.toByteArray());
                this.getBridge().file(externalFileData.getName(), buffer, () -> {
                    uploadFile(externalFileData);
                });
            }
        } catch (IOException e) {
            this.mMainView.post(() -> {
                Toast.makeText(mActivity, getString(R.string.warning_file_not_available), Toast.LENGTH_LONG).show();
            });
        }

    }

    /**
     * After the base attach, registers for pause and resume events and starts the first fetch.
     */
    public void attach() {
        super.attach();
        this.mActivity.getLifecycle().addObserver(this);
        this.fetch();
    }

    @OnClick(R.id.iv_apply_toolbar_back)
    protected void back() {
        this.mActivity.onBackPressed();
    }

    /**
     * Mirrors the bridge's busy state onto the activity's progress dialog.
     */
    protected void callbackProcessingStateChanged(boolean pIsProcessing) {
        if (pIsProcessing) {
            this.mActivity.showProgressDialog();
        } else {
            this.mActivity.hideProgressDialog();
        }

    }

    /**
     * Inflates the layout and binds the widgets. Callbacks and variant handlers are registered
     * only after binding, because they use the bound views.
     */
    protected void createView(@NonNull ViewGroup pContainer) {
        this.mMainView = LayoutInflater.from(this.mActivity).inflate(R.layout.apply_layout, pContainer, false);
        ButterKnife.bind(this, this.mMainView);
        this.mTitle.setText(R.string.apply_title);
        this.setCallbacks();
        this.prepareViews();
    }

    /**
     * Registers the bridge's outgoing events. A downloaded file is opened only if it exists and
     * can be read. Each open request hands a native handle to the matching handler.
     */
    private void setCallbacks() {
        this.getBridge().callbackFileProvider(this::onCallbackFileProvider);
        this.getBridge().callbackFileDownload(uri -> {
            File file = new File(uri);
            if (file.exists() && file.canRead()) {
                mActivity.launchApp(file);
            }
        });
        this.getBridge().callbackProfileOpen(this::onCallbackProfileOpen);
        this.getBridge().callbackUserDocumentsOpen(this::onCallbackUserDocumentsOpen);
        this.getBridge().callbackSurveyApplyOpen(this::onCallbackSurveyApplyOpen);
        this.getBridge().callbackListingOpen(this::onCallbackListingOpen);
        this.getBridge().callbackValidation(this::callbackValidation);
        this.getBridge().callbackApplyLocationOpen(this::onCallbackApplyLocationOpen);
    }

    /**
     * Expands the error bar over 300 ms and fills it with every validation message, one per line.
     */
    private void callbackValidation(ApplyValidation pValidation) {
        AnimationTool.expand(mErrorView, 300);
        mErrorText.setText(extractValidationError(pValidation));
    }

    /**
     * One handler per item variant. Text inputs pick multiline or single line from the item, and
     * the email input is given no change listener.
     */
    private void prepareViews() {
        this.getBridge().variantApplyItemWeb(this::createOrUpdateWebView);
        this.getBridge().variantApplyItemHeader(this::createOrUpdateHeaderView);
        this.getBridge().variantApplyItemPanel(this::createOrUpdatePanelView);
        this.getBridge().variantApplyItemInputText(pItem -> {
            if (pItem.multiline()) {
                this.createOrUpdateInputView(pItem, EType.MULTILINE, (index, s) -> pItem.value(s));
            } else {
                this.createOrUpdateInputView(pItem, EType.TEXT, (index, s) -> pItem.value(s));
            }

        });
        this.getBridge().variantApplyItemInputEmail(pItem -> this.createOrUpdateInputView(pItem, EType.EMAIL, null));
        this.getBridge().variantApplyItemInputPhone(pItem -> this.createOrUpdateInputView(pItem, EType.PHONE, (index, s) -> pItem.value(s)));
        this.getBridge().variantApplyItemRadio(this::createOrUpdateSingleSelectOrRadioView);
        this.getBridge().variantApplyItemFile(this::createOrUpdateFileView);
        this.getBridge().variantApplyItemCheckbox(this::createOrUpdateMultiSelectOrCheckboxView);
        this.getBridge().variantApplyItemClause(this::createOrUpdateClauseView);
        this.getBridge().variantApplyItemDatePicker(this::createOrUpdateDateView);
        this.getBridge().variantApplyItemLiteral(this::createOrUpdateLiteralView);
        this.getBridge().variantApplyItemAutocompleteCity(this::createOrUpdateAutocompleteCityView);
    }

    /**
     * Fewer than five options show as radio buttons. Five or more use a field that opens a
     * selection dialog. For example, 4 options give radios and 5 give the dialog.
     */
    private void createOrUpdateSingleSelectOrRadioView(ApplyItemRadio pItem) {
        if (pItem.itemsCount() < 5) {
            this.createOrUpdateRadioView(pItem);
        } else {
            this.createOrUpdateSingleSelectView(pItem);
        }

    }

    /**
     * Agreement groups always show as checkboxes. Other groups switch to a multi-select dialog
     * field at five or more options.
     */
    private void createOrUpdateMultiSelectOrCheckboxView(ApplyItemCheckbox pItem) {
        if (pItem.itemsCount() >= 5 && !pItem.agreements()) {
            this.createOrUpdateMultiSelectView(pItem);
        } else {
            this.createOrUpdateCheckboxView(pItem);
        }

    }

    /**
     * Single choice through a dialog. The field starts empty and, on later deliveries, shows the
     * label of the item's selection when there is one.
     */
    private void createOrUpdateSingleSelectView(final ApplyItemRadio pItem) {
        ApplyItemView itemView = this.getOrUpdateApplyItemView(pItem);
        if (itemView == null) {
            ApplyItemInputView inputView = new ApplyItemInputView(this.getContext(), EType.SINGLE_SELECT, pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), "", pItem.visible());
            inputView.setOnClickListener((ApplyItemInputView.OnClickListener) index -> {
                // The dialog starts on the item's current selection. On accept, the dialog's
                // position is sent to the item, and the label is then read back from the item's
                // own selection.
                this.mDialog = new ApplySelectionDialog(this.mActivity, pItem.title(), pItem.required(), pItem.selected(), new ArrayList<>(), EType.SINGLE_SELECT, new ApplySelectAdapter.ApplySelectAdapterItemsListener() {
                    public void onAcceptClicked() {
                        pItem.select(mDialog.getSelectedPosition());
                        inputView.setValue(pItem.item(pItem.selected()));
                    }

                    public void onSelectedPosition(int position) {
                    }

                    public int count() {
                        return pItem.itemsCount();
                    }

                    public String label(int position) {
                        return pItem.item(position);
                    }
                });
                this.mDialog.show();
            });
            this.addView(pItem, inputView);
        } else if (itemView instanceof ApplyItemInputView) {
            ApplyItemInputView inputView = (ApplyItemInputView)itemView;
            if (pItem.selected() >= 0) {
                inputView.setValue(pItem.item(pItem.selected()));
            }
        }

    }

    /**
     * Multi choice through a dialog. The field is created once and starts empty.
     */
    private void createOrUpdateMultiSelectView(final ApplyItemCheckbox pItem) {
        ApplyItemView itemView = this.getOrUpdateApplyItemView(pItem);
        if (itemView == null) {
            ApplyItemInputView inputView = new ApplyItemInputView(this.getContext(), EType.MULTI_SELECT, pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), "", pItem.visible());
            inputView.setOnClickListener((ApplyItemInputView.OnClickListener) index -> {
                // Collects the indices that are currently selected, so the dialog opens with them
                // ticked.
                List<Integer> selected = new ArrayList<>(pItem.itemsCount());

                for(int i = 0; i < pItem.itemsCount(); ++i) {
                    if (pItem.selected(i)) {
                        selected.add(i);
                    }
                }

                this.mDialog = new ApplySelectionDialog(this.mActivity, pItem.title(), pItem.required(), -1, selected, EType.MULTI_SELECT, new ApplySelectAdapter.ApplySelectAdapterItemsListener() {
                    // Toggles only the options whose state differs from the dialog, which leaves
                    // the item matching the choice. For example, with option 1 selected and the
                    // dialog picking 2 and 4, options 1, 2 and 4 are toggled. The field then shows
                    // the titles of 2 and 4 joined by a comma.
                    public void onAcceptClicked() {
                        List<String> strings = new ArrayList<>();

                        for(int i = 0; i < pItem.itemsCount(); ++i) {
                            if (ApplyController.this.mDialog.getSelectedPositions().contains(i)) {
                                strings.add(pItem.item(i).title());
                                if (!pItem.selected(i)) {
                                    pItem.selectionToggle(i);
                                }
                            } else if (pItem.selected(i)) {
                                pItem.selectionToggle(i);
                            }
                        }

                        inputView.setValue(String.join(", ", strings));
                    }

                    public void onSelectedPosition(int position) {
                    }

                    public int count() {
                        return pItem.itemsCount();
                    }

                    public String label(int position) {
                        return pItem.item(position).title();
                    }
                });
                this.mDialog.show();
            });
            this.addView(pItem, inputView);
        }

    }

    /**
     * Panel header that calls the item's toggle on click. On later deliveries only its arrow image
     * is turned to match the item's state.
     */
    private void createOrUpdatePanelView(final ApplyItemPanel pItem) {
        ApplyItemView applyItemView = this.getOrUpdateApplyItemView(pItem);
        if (applyItemView == null) {
            this.addView(pItem, new ApplyItemPanelView(this.getContext(), pItem.index(), pItem.parentId(), pItem.title(), pItem.required(), pItem.visible(), pItem.state(), v -> pItem.toggle(), new IApplyTextExpandable() {
                public String title(int pIndex) {
                    return pItem.description().title();
                }

                public String titleMore(int pIndex) {
                    return pItem.description().titleMore();
                }

                public void selectText(int pIndex) {
                    pItem.selectText();
                }
            }));
        } else if (applyItemView instanceof ApplyItemPanelView) {
            ((ApplyItemPanelView)applyItemView).rotateImage(pItem.state());
        }

    }

    /**
     * The WebView field is cleared only when the tool reports that it destroyed it. The null
     * checks in onPause and onResume then skip it.
     */
    public void destroy() {
        if (CommonTools.destroyWebView(this.mWebLayout, this.mWebView)) {
            this.mWebView = null;
        }

        super.destroy();
    }

    /**
     * Pauses WebView timers before stopping lifecycle observation, because no further pause event
     * will reach this controller.
     */
    public void detach() {
        this.onPause();
        this.mActivity.getLifecycle().removeObserver(this);
        super.detach();
    }

    /**
     * Hides any earlier validation bar and the keyboard, then sends. The method passes itself so
     * the bridge can run the send again.
     */
    @OnClick(R.id.tv_apply_send_button)
    protected void onApplySendClicked() {
        this.mErrorView.setVisibility(View.GONE);
        this.mActivity.hideKeyboard();
        this.getBridge().send(this::onApplySendClicked);
    }

    public boolean onBackPressed() {
        this.mActivity.hideKeyboard();
        return super.onBackPressed();
    }

    @OnClick(R.id.iv_apply_toolbar_error_close)
    protected void onCloseErrorClick() {
        // Collapses the validation bar over 300 ms, matching the expand in callbackValidation.
        AnimationTool.collapse(mErrorView, 300);
    }

    /**
     * Opens the picker with an empty extension list. The result comes back through activityResult
     * to uploadFile.
     */
    private void onCallbackFileProvider() {
        this.mActivity.uploadFile(new String[0]);
    }

    /**
     * Wraps the handle in a module and asks whether to fill the profile. Accepting opens the
     * profile screen with that module. Cancelling destroys it, because no screen takes it over.
     */
    private void onCallbackProfileOpen(long pModule) {
        final ObjectNative profileModule = this.nativeModule(pModule);
        this.mActivity.showInfoDialog(getString(R.string.warning_title_generate_cv_missing_data), getString(R.string.warning_message_generate_cv_missing_data), getString(R.string.label_fill_in_and_apply), (dialog, which) -> {
            dialog.dismiss();
            MainActivity activity = this.mActivity;
            activity.loadController(ProfileFragment.getInstance(activity, null, profileModule));
        }, this.mActivity.getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            profileModule.destroy();
        });
    }

    private void onCallbackUserDocumentsOpen(long mNativeHandler) {
        UserDocumentsFragment userDocumentsFragment = new UserDocumentsFragment(this.mActivity, this.nativeModule(mNativeHandler));
        this.mActivity.loadController(userDocumentsFragment);
    }

    private void onCallbackSurveyApplyOpen(long mNativeHandler) {
        SurveyApplyController surveyApplyController = new SurveyApplyController(this.mActivity, this.nativeModule(mNativeHandler));
        this.mActivity.loadController(surveyApplyController);
    }

    private void onCallbackListingOpen(long mNativeHandler) {
        ListingThankYouPageController listingThankYouPageController = new ListingThankYouPageController(this.mActivity, this.nativeModule(mNativeHandler));
        this.mActivity.loadController(listingThankYouPageController);
    }

    /**
     * The location controller is built without a module, and its module is then set from the
     * handle cast to the apply-location type.
     */
    private void onCallbackApplyLocationOpen(long mNativeHandler) {
        ApplyLocationController controller = new ApplyLocationController(this.mActivity, null);
        controller.module(Cast.applyLocation(mNativeHandler));
        this.mActivity.loadController(controller);
    }

    /**
     * Called by the lifecycle observer and by detach. Pausing timers affects every WebView in the
     * process, not only this one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (this.mWebView != null) {
            this.mWebView.pauseTimers();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (this.mWebView != null) {
            this.mWebView.resumeTimers();
        }

    }

    /**
     * JavaScript-interface calls arrive off the UI thread, so the send is posted to the main view.
     * The attachment check runs when the post executes, because the controller may detach in
     * between. A ticked checkbox sends "konto" and an unticked one sends "nocv".
     */
    protected void webViewApplySend(final boolean pIsAccountCheckboxTicked) {
        this.mMainView.post(() -> {
            if (this.moduleAttached()) {
                this.getBridge().send(pIsAccountCheckboxTicked ? "konto" : "nocv", () -> webViewApplySend(pIsAccountCheckboxTicked));
            }

        });
    }

    /**
     * Builds the message text from a validation. Each error key becomes a localised string, and
     * all of that error's values are joined by ", " into one format argument. Errors are separated
     * by newlines, with none after the last. For example, two errors, the first with values a and
     * b, give the first text formatted with "a, b", a newline, then the second text. Zero errors
     * give an empty string.
     */
    private String extractValidationError(ApplyValidation pValidation) {
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < pValidation.errorsCount(); ++i) {
            int valuesCount = pValidation.valuesCount(i);
            if (valuesCount > 0) {
                String[] values = new String[valuesCount];

                for(int j = 0; j < valuesCount; ++j) {
                    values[j] = pValidation.value(i, j);
                }

                sb.append(this.localText(this.getContext(), pValidation.key(i), TextUtils.join(", ", values)));
            } else {
                sb.append(this.localText(this.getContext(), pValidation.key(i)));
            }

            if (i < pValidation.errorsCount() - 1) {
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    /**
     * Maps a parentId to the top-level view at that position, returning it only if that view is a
     * panel. Zero, negative and out-of-range ids give null.
     */
    private ApplyItemPanelView getParentView(int pParentId) {
        if (pParentId > 0 && pParentId < this.mApplyParentIndex.size()) {
            ApplyItemView parentView = this.mApplyParentIndex.get(pParentId);
            if (parentView instanceof ApplyItemPanelView) {
                return (ApplyItemPanelView)parentView;
            }
        }

        return null;
    }

    /**
     * Places the view inside its parent panel when one resolves, otherwise at the end of the main
     * container. It then records the view for index lookup, and as a possible parent when it is
     * top-level.
     */
    private void addView(ApplyItem pItem, ApplyItemView pView) {
        ApplyItemPanelView parentView = this.getParentView(pItem.parentId());
        if (parentView != null) {
            parentView.addChild(pView);
        } else {
            this.mMainItemsContainer.addView(pView);
        }

        this.mApplyItemIndex.add(pView);
        if (pItem.parentId() == 0) {
            this.mApplyParentIndex.add(pView);
        }

    }
    /**
     * Supplies the short and expanded texts of one entry by position, and reports when that
     * entry's text is selected.
     */
    public interface IApplyTextExpandable {
        String title(int index);

        String titleMore(int index);

        void selectText(int index);
    }

    /**
     * Object exposed to page scripts. Its methods run on the WebView's JavaScript thread.
     */
    private class InterfaceJS {
        private ApplyController mController;
        private String mTokenMichigan;

        public InterfaceJS(ApplyController pController, String michigan) {
            this.mController = pController;
            // Backslashes are stripped from a non-empty token. A null or empty token is stored
            // unchanged.
            this.mTokenMichigan = !TextUtils.isEmpty(michigan) ? michigan.replace("\\", "") : michigan;
        }

        @JavascriptInterface
        public String getMichiganToken() {
            // The token is given out only while the current page has the same origin as the URL
            // the web item loaded. Otherwise the script receives null.
            if (!isSameOrigin(this.mController.mWebUrl, this.mController.mPageUrl)) {
                return null;
            }

            return this.mTokenMichigan;
        }

        @JavascriptInterface
        public void onApplicationSucceed() {
        }

        @JavascriptInterface
        public void onApplicationSucceed(int isAccountCheckboxTicked) {
            this.mController.webViewApplySend(isAccountCheckboxTicked == 1);
        }
    }
}
