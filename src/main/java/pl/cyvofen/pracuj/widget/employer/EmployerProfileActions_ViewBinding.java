/*
 * Binds the header container, pager and tab layout of EmployerProfileActions to their views by id,
 * and clears them again on unbind. Utils.findRequiredViewAsType fails when a view is missing or of
 * another type. The single-argument constructor searches within the target itself.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;

public class EmployerProfileActions_ViewBinding implements Unbinder
{
    private EmployerProfileActions target;

    @UiThread
    public EmployerProfileActions_ViewBinding(EmployerProfileActions target)
    {
        this(target, target);
    }

    @UiThread
    public EmployerProfileActions_ViewBinding(EmployerProfileActions target, View v)
    {
        this.target = target;
        target.mHeaderContainer = Utils.findRequiredViewAsType(v, R.id.fl_employer_profile_actions_header, "field 'mHeaderContainer'", FrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(v, R.id.vp_employer_profile_actions_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(v, R.id.tl_employer_profile_actions_tabs, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The first unbind nulls target, so a second call throws; the fields are cleared only
        // after this check.
        EmployerProfileActions target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
            this.target = null;
        target.mHeaderContainer = null;
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
