/*
 * Lists a user's links inside an expandable widget, with one row per link showing its URL and a
 * type name taken from the link type dictionary. When the list is null or empty, a default message
 * is shown instead. The widget registers itself for item clicks: editing the item at a position
 * opens the link details screen for the link stored at that position, and adding opens the same
 * screen with no link. The userLinks field holds the last list given, so click positions are
 * matched against it.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.profile.UserLinkDetailsFragment;
import pl.cyvofen.pracuj.network.models.UserLink;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;

@Deprecated
public class WidgetUserLinks extends WidgetExpendableDynamicContent {

    private List<UserLink> userLinks;

    public WidgetUserLinks(Context context) {
        super(context);
    }

    public WidgetUserLinks(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetUserLinks(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetUserLinks(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context pContext) {
        super.init(pContext);
        // Passing this routes item clicks to the onEditExpandableItem and onAddExpandableItem
        // overrides below.
        addOnDynamicContentClickListener(this);
    }

    private View getViewItemFromUserLinkAndFillItWithData(UserLink userLink) {
        // The row is inflated with no parent and is attached later, when the content list is set.
        final View dynamicView = inflater.inflate(R.layout.dynamic_content_userlink, null);

        TextView tvUrl = (TextView) dynamicView.findViewById(R.id.tv_link_url);
        TextView tvType = (TextView) dynamicView.findViewById(R.id.tv_link_type);

        tvUrl.setText(userLink.url);
        final SimpleDictionary linkTypeDictionary = ((SimpleDictionary) DataManager.getInstance()
                .get(EDataType.LinkTypeDictionary.toInt()));
        SimpleDictionary.Element element = linkTypeDictionary.getById(userLink.typeId);
        // An unknown type id gives an empty type label rather than a null dereference.
        tvType.setText(element != null ? element.mName : "");

        return dynamicView;
    }

    @Override
    public void onEditExpandableItem(int position) {
        // This skips clicks when no list is stored or the position lies past the end; for example,
        // with two links, position 2 returns without loading anything.
        if (userLinks == null || userLinks.size() <= position) {
            return;
        }
        UserLink userLink = userLinks.get(position);
        loadController(UserLinkDetailsFragment.getInstance((MainActivity) getContext(), userLink));
    }

    @Override
    public void onAddExpandableItem() {
        // A null link is what the details screen receives for a new entry.
        loadController(UserLinkDetailsFragment.getInstance((MainActivity) getContext(), null));
    }

    public void setUserLinks(List<UserLink> pUserLinks) {
        userLinks = pUserLinks;
        if (userLinks == null || userLinks.isEmpty()) {
            setDefaultMessage(getContext().getString(R.string.label_default_user_links));
            return;
        }

        // Rows are built in list order, so row i matches userLinks.get(i) in onEditExpandableItem.
        List<View> dynamicContentViews = new ArrayList<>();
        for (int i = 0; i < pUserLinks.size(); ++i)
            dynamicContentViews.add(getViewItemFromUserLinkAndFillItWithData(pUserLinks.get(i)));
        setContentListClearingContainerBeforehand(dynamicContentViews);
    }
}
