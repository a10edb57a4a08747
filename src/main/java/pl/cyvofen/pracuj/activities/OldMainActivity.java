/*
 * Hosts the app's screens as controllers stacked inside the fragment container, managed by a
 * ControllerHandler, with a toolbar, a menu view, a message container, a version-check blockade
 * and a sliding thank-you panel. onCreateContinue drives setup in a fixed order: inflate the
 * layout, bind views, configure the toolbar and keyboard watcher, create the handler, then run the
 * superclass continuation and the version check. Menu creation and item selection go first to the
 * active controller, the top entry of the active index's stack. mPostCreateStatus and
 * mIsApplicationRunning decide whether activity results, push intents and controller loads are
 * handled or dropped.
 */
package pl.cyvofen.pracuj.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.fragments.PushAcquisitionFragment;
import pl.cyvofen.pracuj.interfaces.MainActivityInterface;
import pl.cyvofen.pracuj.interfaces.OnKeyboardListener;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.MessageView;
import pl.cyvofen.pracuj.widget.VersionControl;
import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;

@Deprecated
public class OldMainActivity extends FBActivity implements MainActivityInterface
{
    private static final int NONE = -1;
    private TextView tvVersionInfo;

    private WebViewDialog webViewDialog;
    private View afterUserRegisterThx;
    private Animation slideToBottom, slideFromBottom;
    private VersionControl versionControlBlockade;
    private OnKeyboardListener keyboardListener;

    /**
     * Must run after setContentView, because findViewById searches only the inflated layout;
     * several of these fields are declared in the superclass, not here.
     */
    private void bindObjectsWithView()
    {
        mMessageContainer = findViewById(R.id.mv_message_container);
        mMenuView = findViewById(R.id.bmv_menu);
        mToolbar = findViewById(R.id.tb_main_toolbar);
        tvVersionInfo = findViewById(R.id.tv_versioninfo);
        afterUserRegisterThx = findViewById(R.id.rl_after_register_thx);
        versionControlBlockade = findViewById(R.id.vc_blockade);
        mTouchBlockade = findViewById(R.id.v_touch_bloker);
    }

    /**
     * Builds the slide-up (open) or slide-down (close) animation for the thank-you panel: opening
     * makes the panel visible as it starts and schedules the close 3000 ms later, while closing
     * sets it GONE when it ends.
     */
    private Animation initAnimationForViewToHideOrShowThxPage(boolean isThisAnimationForClose)
    {
        Animation initAnimation = AnimationUtils.loadAnimation(this, isThisAnimationForClose ? R.anim.slide_down_anim : R.anim.slide_up_anim);
        initAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(!isThisAnimationForClose){
                    afterUserRegisterThx.setVisibility(View.VISIBLE);
                    //po opóźnieniu zacznie chować
                    afterUserRegisterThx.postDelayed(() -> {
                        // The close animation is created once, on first use, and reused for later
                        // panels.
                        if(slideToBottom == null)
                            slideToBottom = initAnimationForViewToHideOrShowThxPage(true);

                        afterUserRegisterThx.startAnimation(slideToBottom);
                    }, 3000);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(isThisAnimationForClose){
                    afterUserRegisterThx.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return initAnimation;
    }

    /**
     * Needs mToolbar, tvVersionInfo and mTouchBlockade already bound by bindObjectsWithView, and
     * getSupportActionBar is non-null only after setSupportActionBar.
     */
    private void initBasicViewData()
    {
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        tvVersionInfo.setVisibility(View.GONE);

        View activityRootView = findViewById(R.id.fl_fragment_container);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            activityRootView.getWindowVisibleDisplayFrame(r);
            // The keyboard counts as open when the space hidden below the visible frame exceeds
            // four times the frame's top inset: root 2000, r.bottom 1200, r.top 60 gives 800 >
            // 240, so true. The check runs on every layout pass, so the listener may get the same
            // status many times.
            int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
            if (keyboardListener != null) {
                keyboardListener.keyboardStatusChanged(heightDiff > r.top * 4);
            }
        });

        // Consuming every touch stops the views beneath from reacting while the blockade is
        // visible.
        mTouchBlockade.setOnTouchListener((v, event) -> true);
    }

    @Override
    protected void callbackVersionCheck(int status, int storeVersion)
    {
        super.callbackVersionCheck(status, storeVersion);

        // The blockade view decides what to show for this status; the keyboard is also hidden
        // unless the app is up to date.
        versionControlBlockade.checkVersion(status, storeVersion, this);

        if (status != MainActivity.EApplicationVersionStatus.UpToDate)
            hideKeyboard();
    }

    /**
     * Returns the top of the active index's controller stack: with three entries it reads position
     * 2. Returns null when there is no handler yet or the stack is empty.
     */
    public Controller getActiveController()
    {
        if (mControllerHandler == null)
            return null;
        else
        {
            int tempPriCount = mControllerHandler.getSecondaryCount(mControllerHandler.getActiveIndex());

            if (tempPriCount == 0) //brak kontrolera
                return null;

            return mControllerHandler.get(mControllerHandler.getActiveIndex(), tempPriCount - 1);
        }
    }

    @Override
    public int getToolbarHeight()
    {
        // Reports zero while the toolbar is hidden, so callers only leave room for a toolbar that
        // is shown.
        return mToolbar.getVisibility() == View.VISIBLE ? mToolbar.getHeight() : 0;
    }

    public boolean isAppRunning()
    {
        return mIsApplicationRunning;
    }

    @Override
    public void loadController(Controller aController)
    {
        // Loads with 0 for both animations.
        loadController(aController, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results arriving before mPostCreateStatus passes 1 are discarded and never reach the
        // superclass.
        if (mPostCreateStatus > 1)
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreateContinue()
    {
        setContentView(R.layout.activity_main);

        bindObjectsWithView();
        initBasicViewData();

        mControllerHandler = new ControllerHandler(this, findViewById(R.id.fl_fragment_container));

        super.onCreateContinue();

        checkIfAppVersionChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        Controller contrl = getActiveController();
        if (contrl != null)
        {
            if (contrl.hasOptionsMenu())
            {
                contrl.onCreateOptionsMenu(menu, getMenuInflater());
                return true;
            }
        }
        return false;


    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // The push payload is read later on the main handler, and only if the app is still running
        // at that moment; the key is removed from getIntent() before the payload is processed.
        if (mPostCreateStatus >= 1 && intent != null)
        {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("push_json_content"))
            {
                mMainHandler.post(() -> {
                    if (mIsApplicationRunning)
                    {
                        String pushParams = bundle.getString("push_json_content");
                        getIntent().removeExtra("push_json_content");

                        nativeNotificationProceed(pushParams);
                    }
                });
            }
        }
        // Runs whether or not a push payload was found.
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem aItem)
    {
        // The active controller gets the first chance; home and the notification button are
        // handled only if it returns false.
        Controller currentContrl = getActiveController();
        if (currentContrl != null)
        {
            if (currentContrl.onOptionsItemSelected(aItem))
                return true;
        }

        if (aItem.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }


        int temp = aItem.getItemId();
        if (temp == R.id.btn_notification)
        {
            // The notification button goes through nativeLoginOrAction with a string key and a
            // runnable that opens the Notifications entry of the menu view.
            nativeLoginOrAction("tn_login_description_notification", () -> mMenuView.onClick(MenuView.E.Notifications));
        }
        else
        {
            return super.onOptionsItemSelected(aItem);
        }
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        // The saved state is not passed on; the superclass always receives null.
        super.onPostCreate(null);
    }

    @Override
    protected void onResumeContinue()
    {
        super.onResumeContinue();
        // Any touch blockade is turned off each time resume processing completes.
        enableBlockade(false);
    }

    /**
     * Ustawia listener nasłuchu czy jest otwarta, czy zamknięta klawiatura
     */
    public void setKeyboardListener(OnKeyboardListener listener)
    {
        this.keyboardListener = listener;
    }

    public void showAcquisitionDialog(boolean automatic, Runnable runnable)
    {
        // The dialog is shown only while the app is running; otherwise the runnable is never
        // handed to it.
        if (isAppRunning())
        {
            PushAcquisitionFragment paf = new PushAcquisitionFragment(this, automatic);
            paf.setOnAcquisitionPushesOn(runnable);
            paf.show();
        }
    }

    @Override
    public void showThxAfterConfirm()
    {
        // Uses the same lazily built open animation each time the panel is shown.
        if (slideFromBottom == null)
        {
            slideFromBottom = initAnimationForViewToHideOrShowThxPage(false);
        }
        // pokazywanie się okna thanks and pushes
        afterUserRegisterThx.startAnimation(slideFromBottom);
    }

    @Override
    public void loadController(Controller aController, int enterAnim, int exitAnim)
    {
        // The info dialog is hidden even when the load is then skipped because the app is not
        // running.
        hideInfoDialog();

        if (!mIsApplicationRunning)
            return;

        hideProgressDialog();

        setActiveFragmentTag(aController.getTag());

        int tempBcknds = aController.indices().first();

        // A negative first index means the active index: first() of -1 pushes onto the active
        // stack, while 2 pushes onto stack 2.
        mControllerHandler.push(tempBcknds < 0 ? mControllerHandler.getActiveIndex() : tempBcknds, aController, enterAnim, exitAnim);

        hideKeyboard();

    }
}
