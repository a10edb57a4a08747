/*
 * Shows a list of image URLs full screen in a swipeable pager, with one zoomable page per URL
 * loaded by Picasso. setItems passes the URLs to the inner adapter, and showDialog picks the
 * starting page. dismiss, whether from the close icon or from a direct call, reports the page on
 * screen to the OnGaleryItemListener before closing.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.GalleryView;
import pl.cyvofen.pracuj.widget.GalleryViewPager;
import pl.cyvofen.pracuj.widget.ZoomImageView;

public class GalleryDialog extends Dialog {
    private GalleryDialogAdapter adapter;
    private GalleryView.OnGaleryItemListener galeryItemListener;

    @BindView(R.id.vp_images)
    GalleryViewPager imagesContainer;

    public GalleryDialog(@NonNull Context context, GalleryView.OnGaleryItemListener listener) {
        super(context, R.style.PracujTheme_GalleryDialog);
        galeryItemListener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE );

        View rootView = getLayoutInflater().inflate(R.layout.gallery_full_screen_layout, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);

        WindowManager.LayoutParams windowLP = getWindow().getAttributes();
        // The window takes the display's full pixel width and height.
        windowLP.width = context.getResources().getDisplayMetrics().widthPixels;
        windowLP.height = context.getResources().getDisplayMetrics().heightPixels;

        getWindow().setAttributes(windowLP);

        adapter = new GalleryDialogAdapter(context);
        imagesContainer.setAdapter(adapter);
        // Keeps one page on each side of the current one, so a neighbouring image is already
        // loaded when the user swipes.
        imagesContainer.setOffscreenPageLimit(1);
    }

    @OnClick(R.id.iv_close) @Override
    public void dismiss() {
        // Reports the page while the pager still holds it, before the window closes.
        if(galeryItemListener != null)
            galeryItemListener.onItemPositionChanged(imagesContainer.getCurrentItem());
        super.dismiss();
    }

    public void setItems(String[] urls) {
        adapter.setItems(urls);
    }

    public void showDialog(int currentPosition) {
        // A position past the end falls back to the first page: with 3 items, position 5 opens
        // page 0.
        imagesContainer.setCurrentItem(currentPosition < adapter.getCount() ? currentPosition : 0);
        // Calling this again while the dialog is showing only moves the pager.
        if(!isShowing())
            show();
    }

    /**
     * Creates a new page for each position it is asked for and removes it when it is destroyed;
     * each page's view serves as its own key.
     */
    public class GalleryDialogAdapter extends PagerAdapter {

        /**
         * Starts empty, so getCount is 0 until setItems gets a non-null array.
         */
        private String[] imageUrls = {};
        private Context context;

        public GalleryDialogAdapter(Context ctx){
            this.context = ctx;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ZoomImageView(context);

            imageView.setTag(position);

            imageView.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

            // Uses the dialog's context. A progress drawable is shown while the image loads and a
            // corrupted-image icon if loading fails.
            Picasso.with(getContext())
                    .load(imageUrls[position])
                    .placeholder(R.drawable.circle_progress)
                    .error(R.drawable.ico_image_corrupted)
                    .into(imageView);

            container.addView(imageView);

            return imageView;
        }

        public void setItems(String[] imageUrls) {
            // A null array is ignored, and the previous list stays.
            if(imageUrls == null)
                return;

            this.imageUrls = imageUrls;

            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so a
            // new URL list replaces the images on screen.
            return POSITION_NONE;
        }
    }

}
