/*
 * Shows a full-screen dialog that pages through gallery media, getting each page's URL and media
 * type from a Callbacks lookup. The inner Adapter builds pages on demand. An image comes from a
 * per-position bitmap cache, or, while it is missing, a native download is requested and a spinner
 * is shown. Downloaded bytes reach the cache through callbackImage and updateImage, which rebuild
 * the pages. YouTube links become embedded WebViews, and other media become a placeholder that
 * opens the URL externally. With more than one item, the constructor adds wrap-around arrows and a
 * "current / total" counter to the pager.
 */
package pl.cyvofen.pracuj.widget.dialogs.offer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.widget.GalleryViewPager;
import pl.cyvofen.pracuj.widget.ZoomImageView;

public class GalleryDialog extends Dialog
{
    ///////////////////////////////////////////////////////////////////////////
    ///public interface & classes
    ///////////////////////////////////////////////////////////////////////////

	public interface Callbacks
	{
		/**
		 * Returns the URL (first) and media type (second) for a position; instantiateItem calls it
		 * each time it builds a page below the count.
		 */
		Pair<String, Integer> get(int aIndex);
	}

	private class Adapter extends PagerAdapter
	{
		private Context mContext;
		private Callbacks mCallbacks;
		private final int mCount;
		/**
		 * Holds one decoded bitmap slot per position, sized to the count given at construction; a
		 * null slot means the image has not arrived or could not be decoded.
		 */
		private Bitmap[] mCache;
		private int mProgressSize;
		private int mProgressColor;


        ///////////////////////////////////////////////////////////////////////////
        ///constructors
        ///////////////////////////////////////////////////////////////////////////

		public Adapter(Context aContext, Callbacks aCallbacks, int aCount, int aProgressColor)
		{
			mContext = aContext;
			mCallbacks = aCallbacks;
			mCount = aCount;
			mCache = new Bitmap[aCount];
			mProgressColor = aProgressColor;
			mProgressSize = aContext.getResources().getDimensionPixelSize(R.dimen.gallery_progress_size);
		}


        ///////////////////////////////////////////////////////////////////////////
        ///methods
        ///////////////////////////////////////////////////////////////////////////

		private ZoomImageView createImageView(int aPosition, Bitmap aBitmap, @DrawableRes int aPlaceholder, boolean aIsEnabled, View.OnClickListener aListener)
		{
			ZoomImageView imageView = new ZoomImageView(mContext);
			imageView.setTag(aPosition);
			if (aBitmap != null)
				imageView.setImageBitmap(aBitmap);
			else
				imageView.setImageResource(aPlaceholder);

			imageView.setOnClickListener(aListener);
			imageView.setEnabled(aIsEnabled);
			return imageView;
		}

		public void updateImage(int aPos, byte[] aImage)
		{
			mCache[aPos] = BitmapFactory.decodeByteArray(aImage, 0, aImage.length);
			// Because getItemPosition returns POSITION_NONE, this rebuilds every live page,
			// replacing the spinner with the decoded bitmap. Nothing is rebuilt when decoding failed.
			if (mCache[aPos] != null)
				notifyDataSetChanged();
		}

		/**
		 * Turns a YouTube page URL into its embed form, or returns null when the URL lacks
		 * "youtube.com" or a "v=" after its first character. Embed URLs pass through unchanged.
		 * For a URL ending in "watch?v=abc&t=10", the id runs from just after "v=" up to the first
		 * "&", giving the embed prefix plus "abc"; without "&" the id runs to the end.
		 */
		private String youTubeUrl(String aUrl)
		{
			if (aUrl.contains("youtube.com"))
			{
				if (aUrl.contains("/embed/"))
					return aUrl;
				int $ = aUrl.indexOf("v=");
				if ($ > 0)
				{
					int q = aUrl.indexOf("&", $);
					return "https://www.youtube.com/embed/" + aUrl.substring($ + 2, q > 0 ? q : aUrl.length());
				}
			}
			return null;
		}


        ///////////////////////////////////////////////////////////////////////////
        ///override
        ///////////////////////////////////////////////////////////////////////////

        /* PagerAdapter implementations */

		@Override
		public boolean isViewFromObject(@NonNull View aView, @NonNull Object aObject)
		{
			return aView == aObject;
		}

		/**
		 * POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so
		 * updateImage can swap a spinner for its bitmap by letting instantiateItem rebuild the
		 * page.
		 */
		@Override
		public int getItemPosition(@NonNull Object aObject)
		{
			return POSITION_NONE;
		}

		@Override
		public int getCount()
		{
			return mCount;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup aContainer, int aPosition)
		{
			// Positions past the count get an empty view that is not added to the container.
			if (aPosition >= mCount)
				return new View(mContext);
			View $ = null;
			Pair<String, Integer> p = mCallbacks.get(aPosition);
			if (p.second() == OfferDetailsController.EOfferDetailsGalleryMedia.Image)
			{
				// A cached bitmap is shown at once in an enabled zoomable view. Otherwise a
				// download is requested and a centered spinner, tinted with the progress color,
				// stands in until updateImage fills the cache; a download is requested each time
				// an uncached page is built.
				if (aPosition < mCache.length && mCache[aPosition] != null)
					$ = createImageView(aPosition, mCache[aPosition], R.drawable.bg_movie, true, null);
				else
				{
					nativeImageDownload(p.first(), aPosition);
					FrameLayout frame = new FrameLayout(mContext);
					frame.setTag(aPosition);
					final ProgressBar progress = new ProgressBar(new ContextThemeWrapper(mContext, R.style.ProgressBar));
					FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(mProgressSize, mProgressSize, Gravity.CENTER);
					progress.setLayoutParams(progressParams);
					progress.getIndeterminateDrawable().setColorFilter(mProgressColor, PorterDuff.Mode.SRC_IN);
					frame.addView(progress);
					$ = frame;
				}
			}
			else
			{
				// Every non-image type comes here, but only YouTube links that youTubeUrl can
				// convert get a JavaScript-enabled WebView.
				if (p.second() == OfferDetailsController.EOfferDetailsGalleryMedia.Youtube)
				{
					String url = youTubeUrl(p.first());
					if (url != null)
					{
						WebView webView = new WebView(mContext);
						$ = webView;
						webView.getSettings().setJavaScriptEnabled(true);
						webView.loadUrl(url);
					}
				}

				// Other media, and YouTube URLs that youTubeUrl rejects, fall back to a disabled
				// placeholder whose listener opens the raw URL with ACTION_VIEW.
				if ($ == null)
					$ = createImageView(aPosition, null, R.drawable.bg_movie, false, (v) -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(p.first()))));
			}
			aContainer.addView($);
			return $;
		}

		/**
		 * Besides detaching the page, any WebView is destroyed so its resources are released once
		 * the page leaves the pager.
		 */
		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
		{
			container.removeView((View) object);
			if (object instanceof WebView)
				((WebView) object).destroy();
		}
	}


    ///////////////////////////////////////////////////////////////////////////
    ///variables
    ///////////////////////////////////////////////////////////////////////////

	private Adapter mAdapter;

	private GalleryViewPager mGallery;
	private TextView mCounter;


    ///////////////////////////////////////////////////////////////////////////
    ///constructors
    ///////////////////////////////////////////////////////////////////////////

	public GalleryDialog(@NonNull Context aContext, Callbacks aCallbacks, int aBgColor, int aFontColor, int aCount)
	{
		super(aContext, R.style.PracujTheme_GalleryDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View layout = getLayoutInflater().inflate(R.layout.gallery_full_screen_layout, null);
		// Keeps the background color's RGB but sets its alpha to 243 out of 255.
		layout.setBackgroundColor(ColorUtils.setAlphaComponent(aBgColor, 243));
		setContentView(layout);

		// Reads the window attributes, stretches the window to the parent in both directions with
		// its own animation style, then writes the attributes back so the change applies.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.windowAnimations = R.style.DialogPopupAnimation;
		getWindow().setAttributes(layoutParams);

		ImageView close = layout.findViewById(R.id.iv_close);
		// Mutates the drawable before tinting so the filter changes only this view's copy, not
		// other users of the same resource; the font color tints the icon by multiplication.
		close.getDrawable().mutate().clearColorFilter();
		close.getDrawable().mutate().setColorFilter(aFontColor, PorterDuff.Mode.MULTIPLY);
		close.setOnClickListener((v) -> dismiss());

		mGallery = layout.findViewById(R.id.vp_images);
		// The font color doubles as the adapter's spinner tint.
		mAdapter = new Adapter(aContext, aCallbacks, aCount, aFontColor);
		mGallery.setAdapter(mAdapter);
		// Keeps one page on each side of the current one alive; pages further away go through
		// destroyItem.
		mGallery.setOffscreenPageLimit(1);

		// Arrows and counter appear only for more than one item; otherwise mCounter stays null and
		// no page listener is added.
		if (aCount > 1)
		{
			ImageView next = layout.findViewById(R.id.iv_next);
			ImageView previous = layout.findViewById(R.id.iv_previous);

			mCounter = layout.findViewById(R.id.tv_counter);

			next.setVisibility(View.VISIBLE);
			previous.setVisibility(View.VISIBLE);
			mCounter.setVisibility(View.VISIBLE);

			next.getDrawable().mutate().clearColorFilter();
			next.getDrawable().mutate().setColorFilter(aFontColor, PorterDuff.Mode.MULTIPLY);
			previous.getDrawable().mutate().clearColorFilter();
			previous.getDrawable().mutate().setColorFilter(aFontColor, PorterDuff.Mode.MULTIPLY);
			mCounter.setTextColor(aFontColor);
			// Next wraps from the last index back to 0: with 5 items, index 4 goes to 0, and any
			// other index goes up by one.
			next.setOnClickListener((v) -> mGallery.setCurrentItem(mGallery.getCurrentItem() >= aCount - 1 ? 0 : mGallery.getCurrentItem() + 1, true));
			// Previous wraps the other way: with 5 items, index 0 gives 5 - 1 = 4, while index 3
			// gives 2.
			previous.setOnClickListener((v) -> mGallery.setCurrentItem((mGallery.getCurrentItem() > 0 ? mGallery.getCurrentItem() : aCount) - 1, true));

			mGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				@Override public void onPageScrolled(int i, float v, int i1) { }
				@Override public void onPageSelected(int i)
				{
					mCounter.setText(getText(i, aCount, aFontColor));
				}
				@Override public void onPageScrollStateChanged(int i) { }
			});

			// Sets the counter for the starting page, because onPageSelected fires only on later
			// changes.
			mCounter.setText(getText(mGallery.getCurrentItem(), aCount, aFontColor));
		}
	}


    ///////////////////////////////////////////////////////////////////////////
    ///methods
    ///////////////////////////////////////////////////////////////////////////

	private SpannableString getText(int aCurrent, int aCount, int aColor)
	{
		// Shows a 1-based current index: for index 2 of 5 the text is "3 / 5".
		String text = (aCurrent + 1) + " / " + aCount;
		SpannableString $ = new SpannableString(text);
		String zero = " / " + aCount;
		// The span covers the trailing " / 5" and draws it in the given color at alpha 80, so the
		// total looks dimmer than the current number.
		$.setSpan(new ForegroundColorSpan(Color.argb(80, Color.red(aColor), Color.green(aColor), Color.blue(aColor))), text.length() - zero.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return $;
	}

	/**
	 * Implemented natively; instantiateItem calls it for each image page that is not yet cached.
	 */
	private native void nativeImageDownload(String aImageUrl, int aPos);

	/**
	 * Passes downloaded bytes for a position into the adapter cache, which rebuilds the pages once
	 * the bytes decode.
	 */
	private void callbackImage(int aPos, byte[] aImage)
	{
		mAdapter.updateImage(aPos, aImage);
	}

	/**
	 * Rewinds to the first page before closing, so the next show starts at the beginning.
	 */
	@Override
	public void dismiss()
	{
		mGallery.setCurrentItem(0);
		super.dismiss();
	}

	/**
	 * Shows the dialog only when it is not already on screen, so repeated calls do nothing extra.
	 */
	public void showDialog()
	{
		if (!isShowing())
			show();
	}
}
