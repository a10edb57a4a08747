/*
 * Shows the first media item of a native gallery module as a preview image with a header, and
 * opens a `GalleryDialog` for browsing. The constructor builds the UI only when the module is
 * valid and has at least one item; otherwise the view is hidden. With several items, an "open
 * gallery" button launches the dialog over a darkened preview. With one item, tapping the preview
 * opens the dialog for an image or a `VIEW` intent for any other media. The dialog pulls items
 * from native code by index, and `destroy` releases the module when the owning section is torn
 * down.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.widget.dialogs.offer.GalleryDialog;

public class OfferDetailsSekcjaDonaGallery extends FrameLayout implements OfferDetailsSekcjaDonaBase {
	private GalleryDialog mGallery;
	private ObjectNative mModule;
	private ImageView mImage;
	private TextView mTitle;




	/**
	 * When the module is invalid or empty, `init` never runs, so the image, title and dialog
	 * fields stay null and the view is GONE.
	 */
	public OfferDetailsSekcjaDonaGallery(Context context, @NonNull ObjectNative module) {
		super(context);
		mModule = module;
		if(mModule.valid() && nativeCount(mModule.pointer()) > 0) {
			init(context);
		}
		else {
			setVisibility(View.GONE);
		}
	}

	private void init(Context context) {
		int headerColourText = nativeHeaderColourText(mModule.pointer());
		int backgroundColour = nativeHeaderColourBackground(mModule.pointer());

		LayoutInflater.from(context).inflate(R.layout.offer_details_gallery_layout, this);

		mImage = findViewById(R.id.iv_image);
		mTitle = findViewById(R.id.tv_title);
		// The dialog gets a lambda instead of a list, so each item is fetched from native code
		// when asked for; the module must still be alive while the dialog can be shown.
		mGallery = new GalleryDialog(context, (i) -> nativeGet(mModule.pointer(), i), backgroundColour, headerColourText, nativeCount(mModule.pointer()));

		mTitle.setTextColor(headerColourText);
		mTitle.setText(nativeHeaderText(mModule.pointer()));

		// The pair is (URI, media kind); the kind decides both the tap action and whether the
		// preview is a decoded image or a placeholder.
		Pair<String, Integer> media = nativeGet(mModule.pointer(), 0);
		if(nativeCount(mModule.pointer()) > 1) {
			TextView openGallery = findViewById(R.id.tv_open_gallery);
			openGallery.setVisibility(View.VISIBLE);
			// The existing filter is cleared first, so the header colour is the only filter
			// multiplied onto the button background.
			openGallery.getBackground().clearColorFilter();
			openGallery.getBackground().setColorFilter(headerColourText, PorterDuff.Mode.MULTIPLY);
			openGallery.setTextColor(headerColourText);
			openGallery.setOnClickListener((v) -> mGallery.showDialog());

			// The preview is darkened only when several items exist, under the button.
			mImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_gl_80262626), PorterDuff.Mode.MULTIPLY);
		} else {
			mImage.clearColorFilter();
			mImage.setOnClickListener((v) -> {
				if (media.second() == OfferDetailsController.EOfferDetailsGalleryMedia.Image) {
					mGallery.showDialog();
				} else {
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(media.first())));
				}
			});
		}

		if(media.second() == OfferDetailsController.EOfferDetailsGalleryMedia.Image) {
			// Native code supplies the preview bytes directly, without an index; they are decoded
			// only when the first item is an image, and a movie placeholder is used otherwise.
			byte[] bytes = nativeImage(mModule.pointer());
			mImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
		}
		else {
			mImage.setImageResource(R.drawable.bg_movie);
		}

		setBackgroundColor(backgroundColour);
	}

	@Override
	public void destroy() {
		mModule.destroy();
	}

	@Override
	public ObjectNative getModule() {
		return mModule;
	}

	private native int nativeHeaderColourText(long module);

	private native int nativeHeaderColourBackground(long module);

	private native String nativeHeaderText(long module);

	private native int nativeCount(long module);

	private native Pair<String, Integer> nativeGet(long module, int index);

	private native byte[] nativeImage(long module);
}
