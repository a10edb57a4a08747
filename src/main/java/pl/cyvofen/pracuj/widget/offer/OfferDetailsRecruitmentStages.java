/*
 * Builds an offer-details section that lists recruitment stages as a vertical column of numbered
 * rows. The constructor stores the stages object, sets the section id and calls initData. initData
 * applies the icon, title and colours, adds one OfferDetailsRecruitmentStagesItem per stage to the
 * container and, when image bytes are present, waits for the first layout pass before applying the
 * image as background. Every helper reads from the stored stages object, so it is assigned before
 * initData runs.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.tools.ResourcesTool;

public class OfferDetailsRecruitmentStages extends OfferDetailsBackgroundSection {

    /**
     * Source of all section content; the helpers read it on each call instead of keeping copies.
     */
    private OfferDetailsController.SekcjaDonaStages mStages;

    /**
     * Created by container(). initData adds rows to it, so it must already exist by then.
     */
    private LinearLayout mContainer;

    public OfferDetailsRecruitmentStages(Context context, OfferDetailsController.SekcjaDonaStages stages)
    {
        super(context);
        Crashlytics.log("constructor -> OfferDetailsRecruitmentStages");
        this.mStages = stages;

        setId(R.id.section_recruitment_stages);

        initData(context);
    }

    @Override
    View container() {
        // The null check makes every call return the one layout that initData fills.
        if (mContainer == null) {
            mContainer = new LinearLayout(getContext());
            mContainer.setPadding(
                    0,
                    getResources().getDimensionPixelSize(R.dimen.padding_20dp),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.padding_40dp)
            );
            mContainer.setOrientation(LinearLayout.VERTICAL);
            mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        return mContainer;
    }

    private void initData(Context context) {
        setIcon(ResourcesTool.getDrawableResourceId(getContext(), mStages.iconKey()));
        setTitle(mStages.headerText());

        Pair<Integer, Integer> colours = colours();

        setForeground(colours.first());
        setBackground(colours.second());

        final int linesColour = getColorWithAlpha(colours.first());

        // Only a non-empty image buffer schedules the deferred load. Without one, the plain
        // background colour stays.
        if (imageBackground() != null) {
            loadBackground();
        }

        // With three stages lastItem is 2, so rows are numbered 1, 2 and 3. The first row hides
        // its top line, the last hides its bottom line, and the middle row shows both. A single
        // stage shows neither line, and an empty list adds no rows.
        final int lastItem = count() - 1;
        OfferDetailsRecruitmentStagesItem item;

        for (int i = 0; i <= lastItem; i++) {
            item = new OfferDetailsRecruitmentStagesItem(context);
            item.setId(View.generateViewId());
            item.setLabel(item(i));
            item.setNumber(i + 1);
            item.setForegroundColor(colours.first());
            item.setLinesColor(linesColour);
            item.setTopLine(i != 0);
            item.setBottomLine(i != lastItem);

            mContainer.addView(item);
        }
    }

    private void setBackgroundImage(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            setBackground(((BitmapDrawable) drawable).getBitmap());
        }
    }

    /**
     * Registers a one-shot listener that removes itself on the first global layout, then decodes
     * the image again and sets it as background. Nothing is registered if the observer is no
     * longer alive.
     */
    private void loadBackground() {
        final ViewTreeObserver vto = getViewTreeObserver();

        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    OfferDetailsRecruitmentStages.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setBackgroundImage(imageBackground());
                }
            });
        }
    }

    /**
     * Has no bounds check; initData keeps index within 0..count()-1.
     */
    private String item(int index) {
        return mStages.items()[index];
    }

    private int count() {
        return mStages.items().length;
    }

    private Pair<Integer, Integer> colours() {
        return new Pair<>(mStages.colourContent(), mStages.colourBackground());
    }

    /**
     * Returns null for a null or empty buffer. Otherwise it decodes the whole buffer into a new
     * BitmapDrawable on each call.
     */
    private Drawable imageBackground() {
        byte[] imageBuffer = mStages.backgroundImage();
        Drawable result = null;

        if (imageBuffer != null && imageBuffer.length > 0) {
            result = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));
        }
        return result;
    }
}
