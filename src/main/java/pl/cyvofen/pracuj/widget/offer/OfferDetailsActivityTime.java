/*
 * Builds an offer-details section that shows a grid of labelled percentage bars from a
 * SekcjaDonaPercentages model. The constructor reads the padding and margin sizes, then initData
 * copies the model's icon, title and colours into the base section. It also schedules an optional
 * background bitmap and adds one OfferDetailsPercentProgress per model item to the grid returned
 * by container(). After a width change, onSizeChanged may raise the grid's column count so more
 * bars fit per row.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.gridlayout.widget.GridLayout;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.tools.ResourcesTool;

public class OfferDetailsActivityTime extends OfferDetailsBackgroundSection {
    /**
     * Column count the grid starts with; onSizeChanged only ever raises the count above this
     * value.
     */
    private static final int INITIAL_COLUMNS = 2;

    private int mStartEndPadding;

    private int mBottomMargin;

    private GridLayout mGrid;

    private OfferDetailsController.SekcjaDonaPercentages mPercentages;

    public OfferDetailsActivityTime(Context ctx,
                                    OfferDetailsController.SekcjaDonaPercentages percentages) {
        super(ctx);
        Crashlytics.log("constructor -> OfferDetailsActivityTime");
        setId(R.id.section_activity_time);
        mPercentages = percentages;
        mStartEndPadding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_30dp);
        mBottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.offer_details_activity_time_margin_size);
        initData();
    }

    /**
     * First element is the content (foreground) colour, second the background colour; initData
     * relies on this order.
     */
    private Pair<Integer, Integer> colours() {
        return new Pair<>(
                mPercentages.colourContent(),
                mPercentages.colourBackground()
        );
    }

    private int count() {
        return mPercentages.items().length;
    }

    /**
     * Decodes the model's bytes into a new drawable on every call, so the bitmap is decoded once
     * for the null check in initData and again when the layout listener applies it. Null or
     * zero-length bytes yield null.
     */
    private Drawable imageBackground() {
        byte[] bgBitmapBytes = mPercentages.backgroundImage();
        return (bgBitmapBytes != null && bgBitmapBytes.length > 0) ?
                new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(bgBitmapBytes, 0,
                        bgBitmapBytes.length)) :
                null;
    }

    /**
     * Requires mGrid to already exist, because it is assigned only in container() and the item
     * loop adds views to it directly.
     */
    private void initData() {
        setIcon(
                ResourcesTool.getDrawableResourceId(
                        getContext(),
                        mPercentages.iconKey()
                )
        );
        setTitle(mPercentages.headerText());
        final Pair<Integer, Integer> colours = colours();
        setForeground(colours.first());
        setBackground(colours.second());
        // Each bar gets the content colour as its primary colour and an alpha-adjusted copy of it
        // as its secondary colour.
        int secondaryColor = getColorWithAlpha(colours.first());
        // The image is applied only after the first layout pass, through loadBackground.
        if (imageBackground() != null) {
            loadBackground();
        }
        for (int i = 0; i < count(); i++) {
            OfferDetailsPercentProgress view = itemView();
            Pair<String, Integer> item = item(i);
            view.setLabel(item.first());
            view.setPercent(item.second());
            view.setPrimaryColor(colours.first());
            view.setSecondaryColor(secondaryColor);
            mGrid.addView(view);
        }
    }

    private Pair<String, Integer> item(int idx) {
        return mPercentages.items()[idx];
    }

    /**
     * Both specs use UNDEFINED so GridLayout places children in the order they are added, and
     * weight 1.0 so each row and column shares spare space evenly.
     */
    private OfferDetailsPercentProgress itemView() {
        OfferDetailsPercentProgress itemView = new OfferDetailsPercentProgress(getContext());
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1.0f),
                GridLayout.spec(GridLayout.UNDEFINED, 1.0f)
        );
        params.bottomMargin = mBottomMargin;
        itemView.setLayoutParams(params);
        itemView.setPadding(mStartEndPadding, 0, mStartEndPadding, 0);
        return itemView;
    }

    private void loadBackground() {
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first means the image is applied once, on the first
                    // global layout, and not again on later layouts.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setBackgroundImage(imageBackground());
                }
            });
        }
    }

    /**
     * Only BitmapDrawable results are used; a null image from imageBackground fails the instanceof
     * test and leaves the background unchanged.
     */
    private void setBackgroundImage(Drawable image) {
        if (image instanceof BitmapDrawable) {
            setBackground(((BitmapDrawable) image).getBitmap());
        }
    }

    @Override
    View container() {
        // Created on the first call and reused afterwards, so every call returns the same grid
        // with vertical padding only.
        if (mGrid == null) {
            mGrid = new GridLayout(getContext());
            mGrid.setPadding(
                    0,
                    getResources().getDimensionPixelSize(R.dimen.padding_35dp),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.padding_15dp)
            );
            mGrid.setColumnCount(INITIAL_COLUMNS);
        }
        return mGrid;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width left for cells after the grid's start and end padding, which container() sets to
        // zero.
        int width = (w - (mGrid.getPaddingStart() + mGrid.getPaddingEnd()));
        if (width > 0 && w != oldw && mGrid.getChildCount() > 0) {
            // Columns are how many copies of the first child's measured width fit, e.g. width 1080
            // and a child 300 wide give 3. Results of INITIAL_COLUMNS or fewer leave the current
            // count as it is, so the count never shrinks here.
            final int columns = width / mGrid.getChildAt(0).getMeasuredWidth();
            if (columns > INITIAL_COLUMNS) {
                // Posted so the column change runs after this size-change callback instead of
                // inside it.
                post(() -> mGrid.setColumnCount(columns));
            }
        }
    }
}
