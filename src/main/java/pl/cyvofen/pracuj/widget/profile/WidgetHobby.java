/*
 * Shows the user's hobby text in an expandable widget, or a default message when there is none.
 * setHobby stores the hobby and replaces the widget content with a freshly inflated row. The
 * edit-whole-widget action opens HobbyDetailsFragment with whatever hobby is stored at click time.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.profile.HobbyDetailsFragment;
import pl.cyvofen.pracuj.network.models.Hobby;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetHobby extends WidgetExpendableDynamicContent {

    private Hobby hobby;


    public WidgetHobby(Context context) {
        super(context);
    }

    public WidgetHobby(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetHobby(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetHobby(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates a new row on every call; the TextView named date holds the hobby text.
     */
    private View getViewItemFromHobbyAndFillItWithData(Hobby hobby) {

        View view = inflater.inflate(R.layout.dynamic_content_hobby, null);

        TextView date = view.findViewById(R.id.tv_hobby);
        date.setText(hobby.text);

        return view;
    }

    @Override
    protected void init (Context context) {

        // Super initialization.
        super.init(context);

        // onClick listener
        ExpandableWidgetEditWholeListener listener = new ExpandableWidgetEditWholeListener() {
            @Override
            public void onClickEditWidget() {
                // Reads the hobby field when clicked, so it may be null if setHobby was never
                // called or was given null.
                HobbyDetailsFragment hobbyDetailsFragment = HobbyDetailsFragment.getInstance((MainActivity)getContext(), hobby);
                loadController(hobbyDetailsFragment);
            }
        };

        addOnEditWholeWidgetListener(listener);
    }

    /**
     * The hobby is stored even when it is null or has empty text; in that case only the default
     * message is shown. Editing is still offered with that stored value.
     */
    public void setHobby(Hobby hobby) {

        this.hobby = hobby;

        if (hobby != null && !TextUtils.isEmpty(hobby.text)) {
            View view = getViewItemFromHobbyAndFillItWithData(hobby);

            addSingleContentClearingContainerBeforehand(view);
        }
        else {

            setDefaultMessage(getContext().getString(R.string.label_default_hobby));
        }
    }
}
