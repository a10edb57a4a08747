/*
 * Shows a titled grid of benefit tiles, each made of a label and an icon decoded from bytes, all
 * taken from a SekcjaDonaTiles. The constructor reads the dimension resources, styles the header
 * from the tile colours and inflates one item per tile, and it hides the whole view when there are
 * no tiles. onMeasure then picks the column count from the measured width and makes every tile a
 * square of the same size. It also gives each tile a layered background that leaves a divider line
 * on its right and bottom edges.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;

public class OfferDetailsBenefit extends LinearLayout {
    private GridLayoutWithCustomBG mContainer;

    private int mMinItemWidth = 0;
    private int mDividerSize = 0;
    private int mMinIconSize = 0;
    /**
     * Width used in the last grid layout pass; onMeasure skips the recalculation while the width
     * stays the same.
     */
    private int mLastParentWidth = 0;
    private OfferDetailsController.SekcjaDonaTiles mTiles;

    public OfferDetailsBenefit(Context context, OfferDetailsController.SekcjaDonaTiles tiles) {
        super(context);
        Crashlytics.log("constructor -> OfferDetailsBenefit");
        mTiles = tiles;

        setId(R.id.section_benefit);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.offer_details_benefit_layout, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));

        mContainer = findViewById(R.id.gl_benefits);
        mMinIconSize = context.getResources().getDimensionPixelSize(R.dimen.offer_details_benefit_min_icon_size);
        mMinItemWidth = context.getResources().getDimensionPixelSize(R.dimen.offer_details_benefit_min_width);
        mDividerSize = context.getResources().getDimensionPixelSize(R.dimen.offer_details_benefit_divider_width);

        setTitle();
        initData();
    }

    /**
     * Header background, header text and tile icon colour, in that order; a new Triple is built on
     * each call.
     */
    private Triple<Integer,Integer,Integer> colours() {
        return new Triple<>(mTiles.headerColourBackground(),
                mTiles.headerColourText(),
                mTiles.colour());
    }

    private int getCount() {
        return mTiles.items().length;
    }

    private Pair<String, byte[]> getItem(final int position) {
        return mTiles.items()[position];
    }

    private void initData() {
        // With no tiles the view is hidden and the grid is never set up.
        if(getCount() == 0) {
            setVisibility(GONE);
            return;
        }

        // One column until the first measure sets the real count.
        mContainer.setColumnCount(1);
        mContainer.setImages(R.drawable.bg_benefit_1, R.drawable.bg_benefit_2, R.drawable.bg_benefit_3);
        final int colour = colours().third();

        for (int i = 0; i < getCount(); i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.offer_details_benefit_item_layout, mContainer, false);

            // Provisional width; onMeasure replaces it with the square tile size.
            item.setLayoutParams(new ViewGroup.LayoutParams(mMinItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) item.findViewById(R.id.tv_label)).setText(getItem(i).first());

            byte[] imageData = getItem(i).second();
            ImageView icon = item.findViewById(R.id.iv_icon);
            // decodeByteArray returns null for data it cannot decode, which leaves the icon empty.
            icon.setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
            // SRC_IN recolours the icon's non-transparent pixels with the tile colour.
            icon.setColorFilter(colour, PorterDuff.Mode.SRC_IN);

            mContainer.addView(item);
        }
    }

    private void setTitle() {
        TextView title = findViewById(R.id.tv_title);

        title.setText(mTiles.headerText());
        title.setBackgroundColor(colours().first());
        title.setTextColor(colours().second());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = getMeasuredWidth();

        if (parentWidth <= 0 || parentWidth == mLastParentWidth) {
            return;
        }

        mLastParentWidth = parentWidth;

        // The column count is the number of minimum widths that fit, at least one, and the
        // leftover width is shared among the columns. For 1000 px and a 300 px minimum this gives
        // 3 columns of 300 + 100 / 3 = 333 px.
        int cols = Math.max(1, parentWidth / mMinItemWidth);
        int itemWidth = mMinItemWidth + (parentWidth - cols * mMinItemWidth) / cols;

        mContainer.setColumnCount(cols);

        int count = mContainer.getChildCount();
        // With 7 tiles and 3 columns this gives 3 rows.
        double rows = Math.ceil(count / (1.0f * cols));

        for (int i = 0; i < count; i++) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(Color.WHITE);

            GradientDrawable border = new GradientDrawable();
            border.setShape(GradientDrawable.RECTANGLE);
            border.setColor(ContextCompat.getColor(getContext(),R.color.color_gl_e5e5e5));

            // The grey border layer sits under the white layer, and insetting the white layer
            // uncovers mDividerSize pixels of grey.
            Drawable[] layers = new Drawable[2];
            layers[0] = border;
            layers[1] = background;

            ViewGroup.LayoutParams params = mContainer.getChildAt(i).getLayoutParams();

            // Height equals width, so each tile is square.
            params.height = itemWidth;
            params.width = itemWidth;

            // row is i % cols, the position within a row, and column is i / cols, the row number.
            // For tile 5 in the example they are 2 and 1, so the tile gets a bottom divider but no
            // right one.
            int row = i % cols;
            int column = i / cols;
            LayerDrawable layerDrawable = new LayerDrawable(layers);

            // Dividers on the right and bottom, except for the last column and the last row
            layerDrawable.setLayerInset(1, 0, 0, (cols - 1) > row ? mDividerSize: 0, (rows - 1) > column ? mDividerSize: 0);
            mContainer.getChildAt(i).setBackground(layerDrawable);
        }
    }
}
