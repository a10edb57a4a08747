/*
 * Builds the Android views for one offer section that native code describes, and holds them in a
 * single vertical container. `itemContainer` asks the native module how many child views it has,
 * fetches each one by index, and stacks the non-null ones. The private `callback*` methods
 * assemble those section views from the public builders (`title`, `subtitle`, `plain`, `bullet`,
 * `documents`, `links`, `iconTag`, `textTag`), which inflate and fill small layouts. Children
 * tagged with `tag_section_on_bottom` decide the colour inversion handed to the next child, and
 * the last such state goes back in the returned `ItemContainer`. `mMainView` is shared between
 * calls: building a new container first runs `destroySubmodules` on the old one.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.ResourcesTool;
import pl.cyvofen.pracuj.widget.IconTagsView;
import pl.cyvofen.pracuj.widget.TextTagsView;

public class OfferDetailsSekcjaDona {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Pixel sizes and colours are resolved once in the constructor so every builder and callback
	 * can reuse them without touching resources again.
	 */
	private int mDimen16dp;
	private int mDimen15dp;
	private int mDimen20dp;
	private int mTagHeight;
	private int mTagSpace;
	private int mSectionBackgroundColor;
	private int mSectionTextColor;

	/**
	 * Native module handle; its `pointer()` is what `nativeCount` and `nativeGet` receive.
	 */
	private ObjectNative mModule;
	/**
	 * Container built by the latest `itemContainer` call; it stays null until then, and
	 * `destroySubmodules` returns early in that case.
	 */
	private ViewGroup mMainView;

	public OfferDetailsSekcjaDona(Context context, ObjectNative module) {
		mModule = module;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);

		mDimen15dp = mContext.getResources().getDimensionPixelSize(R.dimen.padding_15dp);
		mDimen16dp = mContext.getResources().getDimensionPixelSize(R.dimen.padding_16dp);
		mDimen20dp = mContext.getResources().getDimensionPixelSize(R.dimen.padding_20dp);
		mTagHeight = mContext.getResources().getDimensionPixelSize(R.dimen.offer_details_tag_item_height);
		mTagSpace = mContext.getResources().getDimensionPixelSize(R.dimen.offer_details_tag_item_space);
		mSectionBackgroundColor = ContextCompat.getColor(mContext, R.color.color_gl_white);
		mSectionTextColor = ContextCompat.getColor(mContext, R.color.color_gl_262626);
		Crashlytics.log("constructor -> OfferDetailsSekcjaDona");
	}

	/**
	 * Builds a new container on each call, and `invertColor` is both the starting colour state and
	 * a running value updated per child.
	 */
	public OfferDetailsController.ItemContainer itemContainer(boolean invertColor) {
		// Children of the previous container release their native modules before the reference to
		// it is replaced.
		if(mMainView != null) {
			destroySubmodules();
		}
		mMainView = sectionLayout(android.R.color.transparent);
		mMainView.setZ(1f);
		// Count and each child are read from native code in index order; null entries are skipped
		// and do not change the colour state.
		int count = nativeCount(mModule.pointer());
		for(int i = 0; i < count; ++i) {
			View v = nativeGet(mModule.pointer(), i);
			if(v != null) {
				mMainView.addView(v);
				// Only the presence of the tag matters, not its value; the callbacks for
				// percentages, stages and gallery set it.
				boolean onBottom = v.getTag(R.id.tag_section_on_bottom) != null;
				LayoutTool.setSectionZAxis(v, onBottom);
				// The third flag is an exclusive-or of `invertColor` and `onBottom`: true/false
				// gives true, false/true gives true, and true/true or false/false gives false.
				LayoutTool.setSectionMargins(v, !onBottom, true, ((invertColor || onBottom) && !(invertColor && onBottom)));
				// The next child's inversion depends only on whether this child is bottom-tagged,
				// so the caller's `invertColor` affects just the first non-null child.
				invertColor = onBottom;
			}
		}
		// The `invertColor` passed on is the bottom-tag state of the last non-null child, or the
		// caller's value unchanged when native code supplied no usable child.
		return new OfferDetailsController.ItemContainer(
				mModule,
				mMainView,
				invertColor,
				false,
				true,
				false
		);
	}

	/**
	 * Only direct children of `mMainView` are checked, so an `OfferDetailsSekcjaDonaBase` placed
	 * inside another layout (for example, by `callbackSections`) is not reached here.
	 */
	public void destroySubmodules() {
		if(mMainView == null) {
			return;
		}
		for(int i = 0; i < mMainView.getChildCount(); ++i) {
			if(mMainView.getChildAt(i) instanceof OfferDetailsSekcjaDonaBase) {
				((OfferDetailsSekcjaDonaBase) mMainView.getChildAt(i)).destroy();
			}
		}
	}

	public View title(String title, int textColor, int backgroundColor) {
		// Inflated with a null parent, so the root's layout attributes from XML are not applied;
		// the caller gives it its place by adding it to a section layout.
		TextView textView = (TextView) mInflater.inflate(R.layout.offer_details_text_title_layout, null);
		textView.setText(title);
		textView.setTextColor(textColor);
		textView.setBackgroundColor(backgroundColor);
		return textView;
	}

	public View subtitle(String subtitle, int textColor) {
		TextView textView = (TextView) mInflater.inflate(R.layout.offer_details_text_subtitle_layout, null);
		textView.setText(subtitle);
		textView.setTextColor(textColor);
		return textView;
	}

	public View plain(String text, int textColor) {
		TextView textView = (TextView) mInflater.inflate(R.layout.offer_details_text_plain_layout, null);
		textView.setText(text);
		textView.setTextColor(textColor);
		return textView;
	}

	public View clause(String header, String text) {
		ViewGroup clauseLayout = (ViewGroup) mInflater.inflate(R.layout.offer_details_text_clause_layout, null);
		TextView headerTextView = (TextView) clauseLayout.findViewById(R.id.tv_title);
		TextView textView = (TextView) clauseLayout.findViewById(R.id.tv_text);
		// An empty or null header hides its row with GONE, so no blank space is left above the
		// body text.
		headerTextView.setVisibility(TextUtils.isEmpty(header) ? View.GONE : View.VISIBLE);
		headerTextView.setText(header);
		textView.setText(text);

		return clauseLayout;
	}

	public View bullet(String text, String iconName, int colour, boolean showDivider) {
		ViewGroup bulletLayout = (ViewGroup) mInflater.inflate(R.layout.offer_details_text_bullet_layout, null);
		((TextView) bulletLayout.findViewById(R.id.tv_offer_details_text_bullet_text)).setText(text);
		ImageView icon = (ImageView) bulletLayout.findViewById(R.id.iv_offer_details_text_bullet_icon);
		// The icon is looked up by resource name at run time, and `SRC_ATOP` tints its drawn
		// pixels with `colour`.
		icon.setImageResource(ResourcesTool.getDrawableResourceId(mContext, iconName));
		icon.setColorFilter(colour, PorterDuff.Mode.SRC_ATOP);
		// INVISIBLE rather than GONE keeps the divider's height, so bullets with and without a
		// divider keep equal spacing.
		bulletLayout.findViewById(R.id.v_offer_details_text_bullet_divider).setVisibility(showDivider ? View.VISIBLE: View.INVISIBLE);

		return bulletLayout;
	}

	public View date(String date) {
		FrameLayout layout = (FrameLayout) mInflater.inflate(R.layout.offer_details_text_date_layout, null);
		((TextView) layout.findViewById(R.id.offer_details_text_date_text)).setText(date);

		return layout;
	}

	/**
	 * `document.first()` is the title, `second()` the paragraph, and `third()` the links, each a
	 * triple built into a row by `link`.
	 */
	public View documents(Triple<String, String, Triple<String, String, String>[]> document, boolean showDivider) {
		ViewGroup documentsLayout = (ViewGroup) mInflater.inflate(R.layout.offer_details_text_links_layout, null);
		TextView title = (TextView) documentsLayout.findViewById(R.id.tv_offer_details_text_links_title);
		TextView paragraph = (TextView) documentsLayout.findViewById(R.id.tv_offer_details_text_links_paragraph);
		View dividerView = documentsLayout.findViewById(R.id.v_offer_details_text_links_divider);
		title.setText(document.first());
		paragraph.setText(document.second());
		dividerView.setVisibility(showDivider ? View.VISIBLE: View.INVISIBLE);
		LinearLayout linksLayout = (LinearLayout) documentsLayout.findViewById(R.id.ll_offer_details_text_links_container);
		// An empty link array hides the container with GONE instead of leaving an empty block.
		linksLayout.setVisibility(document.third().length > 0 ? View.VISIBLE : View.GONE);
		for(int i = 0; i < document.third().length; ++i) {
			linksLayout.addView(link(document.third()[i]));
		}

		return documentsLayout;
	}

	/**
	 * Reuses the documents layout without its title: `first()` fills the paragraph and `second()`
	 * holds the link triples.
	 */
	public View links(Pair<String, Triple<String, String, String>[]> links, boolean showDivider) {
		ViewGroup linksLayout = (ViewGroup) mInflater.inflate(R.layout.offer_details_text_links_layout, null);
		TextView title = (TextView) linksLayout.findViewById(R.id.tv_offer_details_text_links_title);
		TextView paragraph = (TextView) linksLayout.findViewById(R.id.tv_offer_details_text_links_paragraph);
		View dividerView = linksLayout.findViewById(R.id.v_offer_details_text_links_divider);
		title.setVisibility(View.GONE);
		paragraph.setText(links.first());
		dividerView.setVisibility(showDivider ? View.VISIBLE: View.INVISIBLE);

		LinearLayout linksLinearLayout = (LinearLayout) linksLayout.findViewById(R.id.ll_offer_details_text_links_container);
		linksLinearLayout.setVisibility(links.second().length > 0 ? View.VISIBLE : View.GONE);
		for(int i = 0; i < links.second().length; ++i) {
			linksLinearLayout.addView(link(links.second()[i]));
		}
		return linksLayout;
	}

	/**
	 * The triple is read as (scheme key, URI, label): the label is shown and the URI is used when
	 * tapped.
	 */
	public View link(Triple<String, String, String> link) {
		TextView linkLayout = (TextView) mInflater.inflate(R.layout.offer_details_text_link_layout, null);
		linkLayout.setText(link.third());
		linkLayout.setOnClickListener(v -> {
			// `ACTION_SENDTO` is the default, so "mailto" keeps it, "http" and "https" switch to
			// `ACTION_VIEW`, and any other key still sends with `SENDTO`.
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(link.second()));

			switch (link.first()) {
				case "mailto":
					intent.setAction(Intent.ACTION_SENDTO);
					break;
				case "https":
				case "http":
					intent.setAction(Intent.ACTION_VIEW);
					break;
				default:
					break;
			}

			try {
				mContext.startActivity(intent);
			} catch (ActivityNotFoundException ignored) {
				Toast.makeText(mContext, R.string.warning_cannot_launch_app, Toast.LENGTH_SHORT).show();
			}
		});
		return linkLayout;
	}

	// IconTag
	public View iconTag(byte[][] images, int color, boolean showDivider) {
		// Icons take the given colour, and the tag backgrounds take a lighter variant computed by
		// `CommonTools`.
		IconTagsView tagsView = new IconTagsView(mContext);
		tagsView.setIconColor(color);
		tagsView.setTagColor(CommonTools.lighterColor(color));
		setPadding(tagsView);

		for(byte[] image : images) {
			// Each byte array is decoded whole into a bitmap, one tag per array, kept in array
			// order.
			tagsView.addTag(BitmapFactory.decodeByteArray(image, 0, image.length));
		}

		return showDivider ? viewWithDivider(tagsView) : tagsView;
	}

	//TextTag
	public View textTag(String[] textTags, int color, boolean showDivider) {
		TextTagsView textTagsView = new TextTagsView(mContext);
		textTagsView.setTagColor(CommonTools.lighterColor(color));
		// Remove and plus marks are switched off, so the tags are display-only, sized by the
		// cached tag height and spacing.
		textTagsView.setRemoveMark(false);
		textTagsView.setPlusMark(false);
		textTagsView.setItemHeight(mTagHeight);
		textTagsView.setVerticalSpace(mTagSpace);
		textTagsView.setHorizontalSpace(mTagSpace);
		setPadding(textTagsView);

		for(String tag : textTags) {
			textTagsView.addTag(tag);
		}

		return showDivider ? viewWithDivider(textTagsView) : textTagsView;
	}

	/**
	 * The 16dp bottom padding reserves room under the content, and the divider, added second,
	 * draws over the content at bottom gravity, inset by 16dp at the start.
	 */
	private View viewWithDivider(View view) {
		FrameLayout frameLayout = new FrameLayout(mContext);
		frameLayout.setPadding(0, 0, 0, mDimen16dp);
		frameLayout.addView(view);
		View dividerView = new View(mContext);
		dividerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_gl_f1f1f1));
		FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(
				R.dimen.divider_height));
		dividerParams.gravity = Gravity.BOTTOM;
		dividerParams.setMarginStart(mDimen16dp);
		dividerView.setLayoutParams(dividerParams);
		frameLayout.addView(dividerView);
		return frameLayout;
	}

	/**
	 * Every section is a vertical `LinearLayout`, so views appear top to bottom in the order they
	 * are added.
	 */
	private ViewGroup sectionLayout(int backgroundColor) {
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundColor(backgroundColor);
		return linearLayout;
	}

	private void setPadding(View view) {
		// 15dp on the top and sides and 20dp at the bottom.
		view.setPadding(mDimen15dp, mDimen15dp, mDimen15dp, mDimen20dp);
	}

	/**
	 * Can return null; `itemContainer` skips those entries.
	 */
	private native View nativeGet(long module, int index);

	private native int nativeCount(long module);

	// The callbacks below are invoked by name from native code.
	private View callbackParagraph(OfferDetailsController.SekcjaDonaParagraph sekcjaDonaParagraph, boolean even, boolean first) {
		ViewGroup sectionLayout = sectionLayout(mSectionBackgroundColor);
		if(!TextUtils.isEmpty(sekcjaDonaParagraph.headerText())) {
			sectionLayout.addView(even ? subtitle(sekcjaDonaParagraph.headerText(), sekcjaDonaParagraph.headerColourText()) :
					title(sekcjaDonaParagraph.headerText(), sekcjaDonaParagraph.headerColourText(), sekcjaDonaParagraph.headerColourBackground()));
		}
		if(!TextUtils.isEmpty(sekcjaDonaParagraph.paragraph())) {
			sectionLayout.addView(plain(sekcjaDonaParagraph.paragraph(), mSectionTextColor));
		}
		// A divider is added only when the paragraph produced a view, is not the first, and asks
		// to be separated; an empty paragraph stays an empty layout without a divider.
		if(sectionLayout.getChildCount() > 0 && !first && sekcjaDonaParagraph.separate()) {
			View divider = new View(mContext);
			divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_gl_f1f1f1));
			LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(
					R.dimen.divider_height));
			dividerParams.gravity = Gravity.BOTTOM;
			dividerParams.setMarginStart(mDimen16dp);
			divider.setLayoutParams(dividerParams);
			sectionLayout.addView(divider);
			return sectionLayout;
		}
		else {
			return sectionLayout;
		}
	}

	private View callbackParagraphIcon(ObjectNative sekcjaDonaParagraphAsIcon) {
		return new OfferDetailsSekcjaDonaParagraphIcon(mContext, sekcjaDonaParagraphAsIcon);
	}

	private View callbackBullets(OfferDetailsController.SekcjaDonaBullets sekcjaDonaBullets, boolean even) {
		ViewGroup titleSectionLayout = sectionLayout(mSectionBackgroundColor);
		if(!TextUtils.isEmpty(sekcjaDonaBullets.headerText())) {
			titleSectionLayout.addView(even ? subtitle(sekcjaDonaBullets.headerText(), sekcjaDonaBullets.headerColourText()) :
					title(sekcjaDonaBullets.headerText(), sekcjaDonaBullets.headerColourText(), sekcjaDonaBullets.headerColourBackground()));
		}
		for(int i = 0; i < sekcjaDonaBullets.bullets().length; ++i) {
			String text = sekcjaDonaBullets.bullets()[i];
			// A divider goes under every bullet except the last: with three bullets, indices 0 and
			// 1 show it and index 2 does not.
			titleSectionLayout.addView(bullet(text, sekcjaDonaBullets.iconKey(), sekcjaDonaBullets.colour(), (i+1) < sekcjaDonaBullets.bullets().length));
		}
		return titleSectionLayout;
	}

	private View callbackDeliveryMethods(OfferDetailsController.SekcjaDonaDeliveryMethods sekcjaDonaDeliveryMethods, boolean even) {
		ViewGroup documentSectionLayout = sectionLayout(mSectionBackgroundColor);
		if(!TextUtils.isEmpty(sekcjaDonaDeliveryMethods.headerText())) {
			documentSectionLayout.addView(even ? subtitle(sekcjaDonaDeliveryMethods.headerText(), sekcjaDonaDeliveryMethods.headerColourText()) :
					title(sekcjaDonaDeliveryMethods.headerText(), sekcjaDonaDeliveryMethods.headerColourText(), sekcjaDonaDeliveryMethods.headerColourBackground()));
		}
		// The date row comes before the documents and only when a date string is present.
		if(!TextUtils.isEmpty(sekcjaDonaDeliveryMethods.getDate())) {
			documentSectionLayout.addView(date(sekcjaDonaDeliveryMethods.getDate()));
		}
		for(int i = 0; i < sekcjaDonaDeliveryMethods.getDeliveryMethods().length; ++i) {
			Triple<String, String, Triple<String, String, String>[]> document = sekcjaDonaDeliveryMethods.getDeliveryMethods()[i];
			// As with bullets, the last document shows no divider.
			documentSectionLayout.addView(documents(document, (i+1) < sekcjaDonaDeliveryMethods.getDeliveryMethods().length));
		}
		return documentSectionLayout;
	}

	private View callbackListWithLinks(OfferDetailsController.SekcjaDonaListWithLinks sekcjaDonaListWithLinks, boolean even) {
		ViewGroup linksSectionLayout = sectionLayout(mSectionBackgroundColor);
		if(!TextUtils.isEmpty(sekcjaDonaListWithLinks.headerText())) {
			linksSectionLayout.addView(even ? subtitle(sekcjaDonaListWithLinks.headerText(), sekcjaDonaListWithLinks.headerColourText()) :
					title(sekcjaDonaListWithLinks.headerText(), sekcjaDonaListWithLinks.headerColourText(), sekcjaDonaListWithLinks.headerColourBackground()));
		}
		for(int i = 0; i < sekcjaDonaListWithLinks.getLinks().length; ++i) {
			Pair<String, Triple<String, String, String>[]>links = sekcjaDonaListWithLinks.getLinks()[i];
			// Each pair becomes one links block, and the last block shows no divider.
			linksSectionLayout.addView(links(links, (i+1) < sekcjaDonaListWithLinks.getLinks().length));
		}
		return linksSectionLayout;
	}

	private View callbackTagsImage(OfferDetailsController.SekcjaDonaTagsImage sekcjaDonaTagsImage, boolean even) {
		ViewGroup iconTagsSectionLayout = sectionLayout(mSectionBackgroundColor);
		// The header is added as a subtitle here whatever `even` is, and is not checked for
		// emptiness; `even` only controls the divider (shown when false).
		iconTagsSectionLayout.addView(subtitle(sekcjaDonaTagsImage.headerText(), sekcjaDonaTagsImage.headerColourText()));
		iconTagsSectionLayout.addView(iconTag(sekcjaDonaTagsImage.items(), sekcjaDonaTagsImage.colour(), !even));
		return iconTagsSectionLayout;
	}

	private View callbackTagsText(OfferDetailsController.SekcjaDonaTagsText sekcjaDonaTagsText, boolean even) {
		ViewGroup textTagsSectionLayout = sectionLayout(mSectionBackgroundColor);
		textTagsSectionLayout.addView(subtitle(sekcjaDonaTagsText.headerText(), sekcjaDonaTagsText.headerColourText()));
		textTagsSectionLayout.addView(textTag(sekcjaDonaTagsText.items(), sekcjaDonaTagsText.colour(), !even));
		return textTagsSectionLayout;
	}

	private View callbackTiles(OfferDetailsController.SekcjaDonaTiles sekcjaDonaTiles) {
		return new OfferDetailsBenefit(mContext, sekcjaDonaTiles);
	}

	/**
	 * Wraps widgets that native code has already built under an optional title-style header,
	 * skipping null entries.
	 */
	private View callbackSections(OfferDetailsController.SekcjaDonaHeader sekcjaDonaHeader, View[] widgets) {
		ViewGroup wrapperSectionLayout = sectionLayout(mSectionBackgroundColor);
		if(!TextUtils.isEmpty(sekcjaDonaHeader.headerText())) {
			wrapperSectionLayout.addView(title(sekcjaDonaHeader.headerText(), sekcjaDonaHeader.headerColourText(), sekcjaDonaHeader.headerColourBackground()));
		}
		for (View widget : widgets) {
			if (widget != null) {
				wrapperSectionLayout.addView(widget);
			}
		}
		return wrapperSectionLayout;
	}

	private View callbackPercentages(OfferDetailsController.SekcjaDonaPercentages sekcjaDonaPercentages) {
		View view = new OfferDetailsActivityTime(mContext, sekcjaDonaPercentages);
		// The tag makes `itemContainer` treat this view as a bottom section when it sets z-order,
		// margins and the following colour state.
		view.setTag(R.id.tag_section_on_bottom, true);
		return view;
	}

	private View callbackStages(OfferDetailsController.SekcjaDonaStages sekcjaDonaStages) {
		View view = new OfferDetailsRecruitmentStages(mContext, sekcjaDonaStages);
		view.setTag(R.id.tag_section_on_bottom, true);
		return view;
	}

	private View callbackGallery(ObjectNative sekcjaDonaGallery) {
		View view = new OfferDetailsSekcjaDonaGallery(mContext, sekcjaDonaGallery);
		view.setTag(R.id.tag_section_on_bottom, true);
		return view;
	}
}
