/*
 * Builds a row for each application status: the status text, an optional date and a tinted status
 * icon, with a dotted separator between rows. The view can also animate those rows in or out when
 * a compound button toggles. setStatuses rebuilds the children and the list of views to animate,
 * then collapses them by calling onCheckedChanged with false. The same instance is handed out as
 * the checked-change listener through getListener. The row for the last status with a non-empty
 * date is left out of that list, so it stays visible while the others are hidden.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.network.models.UltimateStatuses;
import pl.cyvofen.pracuj.tools.ColorImageTool;
import pl.cyvofen.pracuj.tools.CommonTools;

@Deprecated
public class ApplicationStatusContainer extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the status rows and separators that toggle together. setStatuses fills it and
     * onCheckedChanged reads it.
     */
    private List<View> viewsToAnimate = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Left padding of each separator in pixels, set by init to 2 dp; at density 3 it becomes 6 px.
     */
    private int separatorPaddingLeft = 0;

    public CompoundButton.OnCheckedChangeListener getListener() {
        return this;
    }

    /**
     * Adds the separator to this layout before returning it. It reads separatorPaddingLeft, so
     * init must have run first.
     */
    private View createSeparator() {
        ImageView r = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        r.setLayoutParams(lp);
        r.setImageResource(R.drawable.vertical_dots);
        r.setPadding(separatorPaddingLeft, 0, 0, 0);
        addView(r);

        return r;
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        // The cast truncates, so at density 1.5 the result is 3 px and at density 1.75 it is 3 px,
        // not 3.5.
        separatorPaddingLeft = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public ApplicationStatusContainer(Context context) {
        super(context);
        init(context);
    }

    public ApplicationStatusContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApplicationStatusContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("NewApi")
    public ApplicationStatusContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @SuppressLint("SetTextI18n")
    public TextView createStatus(int statusType, String status, String date) {
        // With a null parent the root's layout attributes from the XML are ignored, and addView
        // below gives the row default params.
        TextView r = (TextView) inflater.inflate(R.layout.application_status_row_layout, null);
        // The text is the status alone when the date is null or empty, otherwise "status, date".
        r.setText(status + (TextUtils.isEmpty(date) ? "" : ", " + date));
        // mutate gives this row its own drawable state, so the color filter does not tint other
        // users of ico_stat; statusType is used as a color resource id.
        Drawable image =  ContextCompat.getDrawable(getContext(), R.drawable.ico_stat).mutate();
        image.setColorFilter(getResources().getColor(statusType), PorterDuff.Mode.MULTIPLY);

        r.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        addView(r);

        return r;
    }

    @Override
    public void onCheckedChanged(CompoundButton switchCompat, boolean isChecked) {
        // Each view loads its own Animation instance and listener, so every view hides or shows on
        // its own end or start event.
        for (int i = 0; i < viewsToAnimate.size(); i++) {
            final View view = viewsToAnimate.get(i);
            Animation animation = AnimationUtils.loadAnimation(getContext(), (isChecked) ? R.anim.scale_in : R.anim.scale_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // On scale_out the view is hidden only after the animation ends, so the shrink
                    // stays visible; on scale_in it is shown at the start.
                    if (!isChecked)
                        view.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {
                    if (isChecked)
                        view.setVisibility(VISIBLE);
                }
            });
            view.startAnimation(animation);
        }
    }

    public void setStatuses(ArrayList<UltimateStatuses.Status> status) {
        // Both the children and the list are cleared, so repeated calls do not pile up rows or
        // animate detached views.
        removeAllViews();
        viewsToAnimate.clear();

        // An empty list hides the whole container and adds nothing.
        if (status.isEmpty()){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        int firstDate = -1;

        for (int i = 0; i < status.size(); i++) {
            UltimateStatuses.Status s = status.get(i);
            // Records the index the row is about to take, so at the end it points at the last
            // dated status. Example: A dated, B undated, C dated gives A0, sep1, B2, sep3, C4, so
            // the result is 4.
            if (!TextUtils.isEmpty(s.getFormatedDate()))
                firstDate = viewsToAnimate.size();
            TextView w = createStatus(ColorImageTool.getApplicationStatusColor(s.getStatusType()), CommonTools.nativeGetApplicationStatus(s.getStatusType(), false), s.getFormatedDate());
            viewsToAnimate.add(w);
            // A separator follows every row except the last one.
            if (i < status.size() - 1) {
                viewsToAnimate.add(createSeparator());
            }
        }

        // Removes by index, so that row is never animated and stays visible.
        if (firstDate >= 0)
            viewsToAnimate.remove(firstDate);

        // The button argument is not read, so passing null is fine; this starts the list
        // collapsed.
        onCheckedChanged(null, false);
    }
}
