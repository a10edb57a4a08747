/*
 * Common base for employer-profile sections: a FrameLayout that keeps the owning activity, a
 * native module handle and two colours for subclasses. Subclasses pass getModulePointer() to their
 * native calls and build their content in init.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.activities.MainActivity;

public abstract class EmployerProfileBaseSection extends FrameLayout {
  private final @NonNull MainActivity mActivity;
  protected final int mFontColor;
  private final ObjectNative mModule;

  protected final int mMainColor;

  protected MainActivity getActivity() {
    return mActivity;
  }

  protected long getModulePointer() {
    return mModule.pointer();
  }

  public EmployerProfileBaseSection(@NonNull MainActivity activity, ObjectNative module, int mainColor, int fontColor) {
    super(activity);

    mModule = module;
    mActivity = activity;
    mMainColor = mainColor;
    mFontColor = fontColor;

  }

  public void destroy ()
  {
    // Delegates to the module's own destroy and touches no views of the section.
    mModule.destroy();
  }

  public abstract String getTitle ();

  public abstract void init ();

}
