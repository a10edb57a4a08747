/*
 * Lets fragment-style code run as a Controller inside MainActivity without a real Fragment.
 * createView calls onCreate with the stored arguments and then onCreateView, and attach registers
 * the wrapper as an activity lifecycle observer so its annotated hooks follow activity events.
 * detach calls onPause and onStop itself before unregistering, and destroy runs the base teardown
 * before onDestroy. Activity and permission results are forwarded to the fragment-named hooks, and
 * setArguments must come before createView for onCreate to see the bundle.
 */
package pl.cyvofen.pracuj.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

public class ControllerFragmentWrapper extends Controller implements LifecycleObserver {
    /**
     * Null until setArguments; handed to onCreate and returned by getArguments.
     */
    private Bundle mBundle;

    public ControllerFragmentWrapper(@NonNull MainActivity activity, ObjectNative controller) {
        super(activity, controller);
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void attach() {
        // Runs first so toolbar, menu and window settings are already in place when the observer's
        // start and resume hooks fire.
        super.attach();
        // onCreate is called only from createView, with the arguments.
        mActivity.getLifecycle().addObserver(this); // onResume is called automatically there
    }

    @Override
    public void createView(@NonNull ViewGroup container) {
        onCreate(mBundle);
        // savedInstanceState is always null here; arguments reach the subclass only through
        // onCreate.
        mMainView = onCreateView(LayoutInflater.from(mActivity), container, null);
    }

    @Override
    public void destroy() {
        // The module is released before onDestroy runs.
        super.destroy();
        onDestroy();
    }

    @Override
    public void detach() {
        // onPause and onStop are called directly because removing the observer sends no events.
        onPause();
        onStop();
        mActivity.getLifecycle().removeObserver(this);
        super.detach();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Bundle getArguments() {
        return mBundle;
    }

    @Nullable
    @Override
    public Context getContext() {
        return mActivity;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mActivity);
    }

    public boolean isAdded() {
        // True only when both module indices have been set away from -1.
        return moduleAttached();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onCreate() {
        // Passes null, not the stored arguments.
        onCreate(null);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Ignores the inflater parameter and inflates the empty layout, mirroring
        // Controller.createView.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, container, false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }

    @Override
    public void permissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setArguments(Bundle args) {
        mBundle = args;
    }

    public void startActivityForResult(Intent intent, int code) {
        // Keeps the Fragment argument order and swaps it for the base method.
        super.startActivityForResult(code, intent);
    }
}
