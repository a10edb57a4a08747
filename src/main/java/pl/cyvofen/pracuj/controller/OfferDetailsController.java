/*
 * Shows an offer's details screen whose content and state live in a native module, reached through
 * native methods that take the module's pointer. The constructor registers with that module.
 * createView inflates and binds the layout, then after a short delay loadOffer asks native code to
 * load. From then on the private callback methods act as entry points for native code: they
 * deliver sections one at a time, drive the apply bar at the bottom, and open dialogs or other
 * controllers. Each section arrives as an ItemContainer whose flags pick its margins and z-order,
 * and whose module is kept until destroy releases it. The nested ScrollView reports scroll offsets
 * and horizontal swipes to a listener that the header section installs, and that listener asks an
 * IOfferSwipe to move to a neighbouring offer.
 */
package pl.cyvofen.pracuj.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Quadruple;
import pl.cyvofen.hermes.ext.tuple.Quintuple;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.interfaces.ToolbarInterface;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.ResourcesTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.EdgeAnimationView;
import pl.cyvofen.pracuj.widget.ScrollingDependLayout;
import pl.cyvofen.pracuj.widget.buttons.SafeClickLayoutButton;
import pl.cyvofen.pracuj.widget.dialogs.InfoDialog;
import pl.cyvofen.pracuj.widget.dialogs.NotepadDialog;
import pl.cyvofen.pracuj.widget.dialogs.OneClickApplyDialog;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsActions;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsAgreement;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsApplicationComparison;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsApplicationComparisonDeprecated;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsApplicationInfo;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsAttributes;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsClause;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsDescription;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsEmployer;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsGroup;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsHeader;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsMap;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsMetrics;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsNavigation;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsSalaryEmployer;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsSalaryEstimate;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsSekcjaDona;

/**
 * The class is a LifecycleObserver so that onResume and onPause follow the activity while
 * attached. As a ToolbarInterface it reports a transparent status bar and the navigation view's
 * height.
 */
public class OfferDetailsController extends Controller implements LifecycleObserver, ToolbarInterface {
	// ####################################################################################
	// ##								current EApplyMask								##
	// ####################################################################################
	public static class EApplyMask {
		// values are filled in by native code
		static {
			// Java requires each static final to be assigned exactly once in the initializer
			// before it is read, so every field gets 0 first. Because they are set in a block and
			// not with constant expressions, they are not compile-time constants, and callers read
			// their run-time values after nativeFill has run.
			Applied = 0;
			Apply = 0;
			Archival = 0;
			CVOptional = 0;
			Call = 0;
			Letter = 0;
			NotAvailable = 0;
			OneClick = 0;
			Recommendations = 0;
			// Runs last, when every field already holds 0. If the native library is not loaded
			// before this class initializes, the call throws UnsatisfiedLinkError and class
			// initialization fails.
			nativeFill();
		}
		private static native void nativeFill();

		/**
		 * Used as bit flags: callbackApplyMask and the description and header sections test them
		 * with and against the value from native code, so several can be set in one mask.
		 */
		public static final int Apply;
		public static final int Applied;

		public static final int Archival;
		public static final int CVOptional;
		public static final int Call;
		public static final int Letter;
		public static final int Recommendations;
		public static final int NotAvailable;
		public static final int OneClick;
	}
	// ####################################################################################
	// ##								current EApplyMask								##
	// ####################################################################################
	// ####################################################################################
	// ##					current EOfferDetailsApplyOneClickSetup						##
	// ####################################################################################
	public static class EOfferDetailsApplyOneClickSetup {
		// values are filled in by native code
		static {
			// Same zero-then-native pattern as EApplyMask. None below is a real constant 0 and
			// does not depend on native code.
			FileAvailable = 0;
			FileMissing = 0;
			nativeFill();
		}
		private static native void nativeFill();

		/**
		 * callbackApplyReady compares the first element of the one-click state only with
		 * FileMissing and FileAvailable. Any other value, None included, leaves the CV row
		 * disabled.
		 */
		public static final int None = 0;
		public static final int FileAvailable;
		public static final int FileMissing;
	}
	// ####################################################################################
	// ##					current EOfferDetailsApplyOneClickSetup						##
	// ####################################################################################
	// ####################################################################################
	// ##						current EOfferDetailsGalleryMedia						##
	// ####################################################################################
	public static class EOfferDetailsGalleryMedia {
		// values are filled in by native code
		static {
			Image = 0;
			Youtube = 0;
			nativeFill();
		}
		private static native void nativeFill();

		/**
		 * Video is a compile-time constant 0 and Vimeo is defined as Video, so Vimeo is always 0
		 * too; only Image and Youtube depend on native code.
		 */
		public static final int Video = 0;
		public static final int Image;

		public static final int Vimeo = Video;
		public static final int Youtube;
	}
	// ####################################################################################
	// ##						current EOfferDetailsGalleryMedia						##
	// ####################################################################################
	// ####################################################################################
	// ##									ItemContainer								##
	// ####################################################################################
	public static class ItemContainer {
		/**
		 * callbackSectionReady pushes this module onto mObjectNatives so destroy can release it
		 * with the rest.
		 */
		ObjectNative mModule;
		View mView;
		/**
		 * Passed to LayoutTool.setSectionZAxis, and compared with the previous section's value to
		 * decide whether a bottom margin is kept.
		 */
		boolean mOnBottom;
		boolean mHorizontalMargin;
		/**
		 * When false, callbackSectionReady never gives the section a bottom margin, whatever its
		 * neighbours are.
		 */
		boolean mOverlap;
		/**
		 * When false, callbackSectionReady skips both the margin and the z-axis setup, so the view
		 * keeps whatever layout params it already has.
		 */
		boolean mSectionItem;

		/**
		 * Defaults used by most section callbacks: onBottom false and horizontal margin on, plus
		 * overlap and sectionItem on through the six-argument constructor.
		 */
		public ItemContainer(ObjectNative module, View view) {
			this(module, view, false, true);
		}
		/**
		 * Keeps overlap and sectionItem on. The header section uses this form to turn the
		 * horizontal margin off.
		 */
		public ItemContainer(ObjectNative module, View view, boolean onBottom, boolean horizontalMargin) {
			this(module, view, onBottom, horizontalMargin, true, true);
		}
		public ItemContainer(ObjectNative module, View view, boolean onBottom, boolean horizontalMargin, boolean overlap, boolean sectionItem) {
			mModule = module;
			mView = view;
			mOnBottom = onBottom;
			mHorizontalMargin = horizontalMargin;
			mOverlap = overlap;
			mSectionItem = sectionItem;
		}

		public boolean horizontalMargin() { return mHorizontalMargin; }
		public ObjectNative module() { return mModule; }
		public boolean onBottom() { return mOnBottom; }
		public boolean overlap() { return mOverlap; }
		public boolean sectionItem() { return mSectionItem; }
		public View view() { return mView; }
	}
	// ####################################################################################
	// ##									ItemContainer								##
	// ####################################################################################
	// ####################################################################################
	// ##								ApplicationComparisionItemCustom				##
	// ####################################################################################
	public static class ApplicationComparisonItemCustom extends ListingController.Item {
		/**
		 * Stores one question, its answers as triples and a grades quadruple, all exactly as given
		 * with no copying or checks; the super call passes E.Comparison to ListingController.Item.
		 */
		Quadruple<Boolean, Integer, Integer, Integer> mGrades;
		Triple<Boolean, String, Integer>[] mAnswers;
		String mQuestion;

		public ApplicationComparisonItemCustom(String question, Triple<Boolean, String, Integer>[] answers, Quadruple<Boolean, Integer, Integer, Integer> grades, boolean highlighted, int position) {
			super(E.Comparison, highlighted, position);
			mQuestion = question;
			mAnswers = answers;
			mGrades = grades;
		}

		public Triple<Boolean, String, Integer>[] answers() { return mAnswers; }
		public Quadruple<Boolean, Integer, Integer, Integer> grades() { return mGrades; }
		public String question() { return mQuestion; }
	}
	// ####################################################################################
	// ##								ApplicationComparisionItemCustom				##
	// ####################################################################################
	// ####################################################################################
	// ##						ApplicationComparisionItemCustomUnansweredQuestions		##
	// ####################################################################################
	public static class ApplicationComparisonItemCustomUnansweredQuestions extends ListingController.Item {
		/**
		 * Returned unchanged by count(). The super call passes E.ComparisonUnansweredQuestions.
		 */
		private int mCount;

		public ApplicationComparisonItemCustomUnansweredQuestions(int count, boolean highlighted, int position) {
			super(E.ComparisonUnansweredQuestions, highlighted, position);
			mCount = count;
		}

		public int count() {
			return mCount;
		}
	}
	// ####################################################################################
	// ##						ApplicationComparisionItemCustomUnansweredQuestions		##
	// ####################################################################################
	// ####################################################################################
	// ##								Metric											##
	// ####################################################################################
	public static class Metric {
		/**
		 * Type tag returned by getType. Each subclass overrides getType with its own constant, so
		 * a renderer can switch on the tag and cast to the matching subclass.
		 */
		public enum E {
			BASE,
			ARRAY_STRING_STRING,
			PAIR,
			STRING_PAIR,
			STRING
		}

		/**
		 * The icon string, colour int and key-value flag are stored as given and only read back
		 * through the getters.
		 */
		private String mIcon;
		private int mColor;
		private boolean mKeyValue;

		public Metric(String icon, int color, boolean keyValue) {
			mIcon = icon;
			mColor = color;
			mKeyValue = keyValue;
		}

		public int getColor() { return mColor; }
		public String getIcon() { return mIcon; }
		public E getType() { return E.BASE; }
		public boolean isKeyValue() { return mKeyValue; }
	}
	// ####################################################################################
	// ##								Metric											##
	// ####################################################################################
	// ####################################################################################
	// ##								MetricArrayStringString							##
	// ####################################################################################
	public static class MetricArrayStringString extends Metric {
		/**
		 * The array is kept by reference, so changes the caller makes to it after construction
		 * show through getLocations.
		 */
		private final String[] mLocations;
		private final String mWorkplace;

		public MetricArrayStringString(String icon, int color, boolean keyValue, String[] locations, String workplace) {
			super(icon, color, keyValue);
			mLocations = locations;
			mWorkplace = workplace;
		}

		public String[] getLocations() { return mLocations; }
		@Override
		public E getType() { return E.ARRAY_STRING_STRING; }
		public String getWorkplace() { return mWorkplace; }
	}
	// ####################################################################################
	// ##								MetricArrayStringString							##
	// ####################################################################################
	// ####################################################################################
	// ##								MetricPair										##
	// ####################################################################################
	public static class MetricPair extends Metric {
		/**
		 * The outer pair holds two string pairs: first() is returned as the primary pair and
		 * second() as the secondary. A null data pair makes both getters throw
		 * NullPointerException.
		 */
		private Pair<Pair<String, String>, Pair<String, String>> mData;

		public MetricPair(String icon, int color, boolean keyValue, Pair<Pair<String, String>, Pair<String, String>> data) {
			super(icon, color, keyValue);
			mData = data;
		}

		public Pair<String, String> getPrimaryPair() {
			return mData.first();
		}
		public Pair<String, String> getSecondaryPair() {
			return mData.second();
		}
		@Override
		public E getType() { return E.PAIR; }
	}
	// ####################################################################################
	// ##								MetricPair										##
	// ####################################################################################
	// ####################################################################################
	// ##								MetricStringPair								##
	// ####################################################################################
	public static class MetricStringPair extends Metric {
		/**
		 * getFirst and getSecond read straight through to this pair, so a null pair fails on
		 * either call.
		 */
		private Pair<String, String> mData;

		public MetricStringPair(String icon, int color, boolean keyValue, Pair<String, String> data) {
			super(icon, color, keyValue);
			mData = data;
		}

		public String getFirst() {
			return mData.first();
		}
		public String getSecond() {
			return mData.second();
		}
		@Override
		public Metric.E getType() { return E.STRING_PAIR; }
	}
	// ####################################################################################
	// ##								MetricStringPair								##
	// ####################################################################################
	// ####################################################################################
	// ##								MetricString									##
	// ####################################################################################
	public static class MetricString extends Metric {
		private String mLabel;

		public MetricString(String icon, int color, boolean keyValue, String label) {
			super(icon, color, keyValue);
			mLabel = label;
		}

		public String getLabel() { return mLabel; }
		@Override
		public E getType() { return E.STRING; }
	}
	// ####################################################################################
	// ##								MetricString									##
	// ####################################################################################
	// ####################################################################################
	// ##								ApplicationStatus								##
	// ####################################################################################
	public static class ApplicationStatus {
		/**
		 * Plain status record. The date is kept as a string and is never parsed or formatted here.
		 */
		private boolean mActive;
		private int mColour;
		private String mDate;
		private String mDescription;

		public ApplicationStatus(boolean active, int colour, String date, String description) {
			mActive = active;
			mColour = colour;
			mDate = date;
			mDescription = description;
		}

		public boolean active() { return mActive; }
		public int colour() { return mColour; }
		public String date() { return mDate; }
		public String description() { return mDescription; }
	}
	// ####################################################################################
	// ##								ApplicationStatus								##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaHeader								##
	// ####################################################################################
	public static class SekcjaDonaHeader {
		/**
		 * Header fields shared by every SekcjaDona subclass. Each subclass passes these three
		 * values up through super before setting its own fields.
		 */
		private int mHeaderColourBackground;
		private int mHeaderColourText;
		private String mHeaderText;

		public SekcjaDonaHeader(int headerColourBackground, int headerColourText, String headerText) {
			mHeaderColourBackground = headerColourBackground;
			mHeaderColourText = headerColourText;
			mHeaderText = headerText;
		}

		public int headerColourBackground() { return mHeaderColourBackground; }
		public int headerColourText() { return mHeaderColourText; }
		public String headerText() { return mHeaderText; }
	}
	// ####################################################################################
	// ##								SekcjaDonaHeader								##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaTiles									##
	// ####################################################################################
	public static class SekcjaDonaTiles extends SekcjaDonaHeader {
		/**
		 * Each item pairs a string with a byte array; both the array of pairs and the byte arrays
		 * are kept as given.
		 */
		Pair<String, byte[]>[] mItems;
		int mColour;

		public SekcjaDonaTiles(int headerColourBackground, int headerColourText, String headerText, int colour, Pair<String, byte[]>[] items) {
			super(headerColourBackground, headerColourText, headerText);
			mColour = colour;
			mItems = items;
		}

		public int colour() { return mColour; }
		public Pair<String, byte[]>[] items() { return mItems; }
	}
	// ####################################################################################
	// ##								SekcjaDonaTiles									##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaTagsText								##
	// ####################################################################################
	public static class SekcjaDonaTagsText extends SekcjaDonaHeader {
		/**
		 * One colour for the whole block plus a plain string array of items.
		 */
		int mColour;
		String[] mItems;

		public SekcjaDonaTagsText(int headerColourBackground, int headerColourText, String headerText, int colour, String[] items) {
			super(headerColourBackground, headerColourText, headerText);
			mColour = colour;
			mItems = items;
		}

		public int colour() { return mColour; }
		public String[] items() { return mItems; }
	}
	// ####################################################################################
	// ##								SekcjaDonaTagsText								##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaTagsImage								##
	// ####################################################################################
	public static class SekcjaDonaTagsImage extends SekcjaDonaHeader {
		/**
		 * Each element of the outer array is one item's byte array, kept by reference.
		 */
		int mColour;
		byte[][] mItems;

		public SekcjaDonaTagsImage(int headerColourBackground, int headerColourText, String headerText, int colour, byte[][] items) {
			super(headerColourBackground, headerColourText, headerText);
			mColour = colour;
			mItems = items;
		}

		public int colour() { return mColour; }
		public byte[][] items() { return mItems; }
	}
	// ####################################################################################
	// ##								SekcjaDonaTagsImage								##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaPercentages							##
	// ####################################################################################
	public static class SekcjaDonaPercentages extends SekcjaDonaHeader {
		/**
		 * Items pair a string with an Integer. The background and content colours, icon key and
		 * raw background image bytes are kept separately.
		 */
		int mColourBackground;
		int mColourContent;
		Pair<String, Integer>[] mItems;
		String mIconKey;
		byte[] mBackgroundImage;

		public SekcjaDonaPercentages(int headerColourBackground, int headerColourText, String headerText, int colourBackground, int colourContent, Pair<String, Integer>[] items, String iconKey, byte[] backgroundImage) {
			super(headerColourBackground, headerColourText, headerText);
			mColourBackground = colourBackground;
			mColourContent = colourContent;
			mItems = items;
			mIconKey = iconKey;
			mBackgroundImage = backgroundImage;
		}

		public byte[] backgroundImage() { return mBackgroundImage; }
		public int colourBackground() { return mColourBackground; }
		public int colourContent() { return mColourContent; }
		public String iconKey() { return mIconKey; }
		public Pair<String, Integer>[] items() { return mItems; }
	}
	// ####################################################################################
	// ##								SekcjaDonaPercentages							##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaStages								##
	// ####################################################################################
	public static class SekcjaDonaStages extends SekcjaDonaHeader {
		/**
		 * Same colour, icon key and background image fields as SekcjaDonaPercentages, except that
		 * the items are plain strings.
		 */
		int mColourBackground;
		int mColourContent;
		String[] mItems;
		String mIconKey;
		byte[] mBackgroundImage;

		public SekcjaDonaStages(int headerColourBackground, int headerColourText, String headerText, int colourBackground, int colourContent, String[] items, String iconKey, byte[] backgroundImage) {
			super(headerColourBackground, headerColourText, headerText);
			mColourBackground = colourBackground;
			mColourContent = colourContent;
			mItems = items;
			mIconKey = iconKey;
			mBackgroundImage = backgroundImage;
		}

		public byte[] backgroundImage() { return mBackgroundImage; }
		public int colourBackground() { return mColourBackground; }
		public int colourContent() { return mColourContent; }
		public String iconKey() { return mIconKey; }
		public String[] items() { return mItems; }
	}
	// ####################################################################################
	// ##								SekcjaDonaStages								##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaParagraph								##
	// ####################################################################################
	public static class SekcjaDonaParagraph extends SekcjaDonaHeader {
		/**
		 * The separate flag is stored as given and is only read through separate().
		 */
		boolean mSeparate;
		String mParagraph;

		public SekcjaDonaParagraph(int headerColourBackground, int headerColourText, String headerText, String paragraph, boolean separate) {
			super(headerColourBackground, headerColourText, headerText);
			mParagraph = paragraph;
			mSeparate = separate;
		}

		public String paragraph() { return mParagraph; }
		public boolean separate() { return mSeparate; }
	}
	// ####################################################################################
	// ##								SekcjaDonaParagraph								##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaListWithLinks								##
	// ####################################################################################
	public static class SekcjaDonaListWithLinks extends SekcjaDonaHeader {
		/**
		 * Each entry pairs a string with an array of string triples; getLinks returns the same
		 * nested arrays unchanged.
		 */
		Pair<String, Triple<String, String, String>[]>[] mLinks;

		public SekcjaDonaListWithLinks(int headerColourBackground, int headerColourText, String headerText, Pair<String, Triple<String, String, String>[]>[] links) {
			super(headerColourBackground, headerColourText, headerText);
			mLinks = links;
		}

		public Pair<String, Triple<String, String, String>[]>[] getLinks() { return mLinks; }
	}
	// ####################################################################################
	// ##								SekcjaDonaListWithLinks							##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaBullets								##
	// ####################################################################################
	public static class SekcjaDonaBullets extends SekcjaDonaHeader {
		/**
		 * Bullets share a single colour and icon key, as opposed to per-item values.
		 */
		int mColour;
		String[] mBullets;
		String mIconKey;

		public SekcjaDonaBullets(int headerColourBackground, int headerColourText, String headerText, int colour, String[] bullets, String iconKey) {
			super(headerColourBackground, headerColourText, headerText);
			mColour = colour;
			mBullets = bullets;
			mIconKey = iconKey;
		}

		public String[] bullets() { return mBullets; }
		public int colour() { return mColour; }
		public String iconKey() { return mIconKey; }
	}
	// ####################################################################################
	// ##								SekcjaDonaBullets								##
	// ####################################################################################
	// ####################################################################################
	// ##								SekcjaDonaDeliveryMethods						##
	// ####################################################################################
	public static class SekcjaDonaDeliveryMethods extends SekcjaDonaHeader {
		/**
		 * Each delivery method is a triple of two strings and an array of string triples, kept
		 * next to one date string.
		 */
		String mDate;
		Triple<String, String, Triple<String, String, String>[]>[] mDeliveryMethods;

		public SekcjaDonaDeliveryMethods(int headerColourBackground, int headerColourText, String headerText, String date, Triple<String, String, Triple<String, String, String>[]>[] deliveryMethods) {
			super(headerColourBackground, headerColourText, headerText);
			mDate = date;
			mDeliveryMethods = deliveryMethods;
		}

		public String getDate() { return mDate; }
		public Triple<String, String, Triple<String, String, String>[]>[] getDeliveryMethods() { return mDeliveryMethods; }
	}
	// ####################################################################################
	// ##								SekcjaDonaDeliveryMethods						##
	// ####################################################################################




	public static class ScrollView extends NestedScrollView {
		/**
		 * Pixel threshold used when a screen dimension gives 0 or less after scaling.
		 */
		private static final int DEFAULT_SWIPE_THRESHOLD = 100;

		/**
		 * DIRECTION_LEFT and NONE both equal -1. NONE is only used to reset downX and downY, while
		 * the direction constants go to onSwipeDetected.
		 */
		public static final int DIRECTION_LEFT = -1 ;
		public static final int DIRECTION_RIGHT = 1;
		public static final int NONE = -1;

		/**
		 * Minimum horizontal travel and maximum vertical drift for a gesture to count as a swipe.
		 * Both are set once in init from the screen size.
		 */
		private int swipeThresholdX;
		private int swipeThresholdY;
		/**
		 * Raw screen coordinates where the gesture started. They begin at 0 and are reset to -1
		 * after each evaluated gesture; the next ACTION_MOVE fills in a -1 value.
		 */
		private float downX;
		private float downY;

		private IScrollListener mScrollListener;

		public ScrollView(@NonNull Context context) {
			this(context, null);
		}

		public ScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public ScrollView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			init(context);
		}

		/**
		 * Example: a 1080 x 1920 screen gives swipeThresholdX = 216 and swipeThresholdY = 192. The
		 * int casts truncate, so a width under 5 pixels gives 0 and falls back to 100.
		 */
		private void init(Context context) {
			int[] size = CommonTools.getScreenSize(context);
			swipeThresholdX = (int) (size[0] * 0.2);
			swipeThresholdY = (int) (size[1] * 0.1);

			if (swipeThresholdX <= 0) {
				swipeThresholdX = DEFAULT_SWIPE_THRESHOLD;
			}
			if (swipeThresholdY <= 0) {
				swipeThresholdY = DEFAULT_SWIPE_THRESHOLD;
			}

		}

		/**
		 * With no listener, or while the listener reports the view detached, every touch is
		 * intercepted and child views get none. Otherwise the event is first checked for a swipe
		 * and then left to NestedScrollView.
		 */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			if (mScrollListener == null || !mScrollListener.isViewAttached()) {
				return true;
			}
			checkForSwipe(ev);
			return super.onInterceptTouchEvent(ev);
		}

		/**
		 * Any negative offset is clamped to 0 before it reaches the listener, so the header only
		 * ever sees non-negative positions.
		 */
		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);

			if (mScrollListener != null) {
				mScrollListener.onScrollChanged(Math.max(l, 0), Math.max(t, 0));
			}
		}

		/**
		 * Mirrors onInterceptTouchEvent: with no attached listener the event is consumed and
		 * nothing scrolls. The swipe check also runs here, so gestures that reach the scroll view
		 * itself are tracked as well.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			if (mScrollListener == null || !mScrollListener.isViewAttached()) {
				return true;
			}
			checkForSwipe(ev);

			boolean touch = false;
			try {
				touch = super.onTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				// ignored, the event is treated as not handled
			}
			return touch;
		}

		/**
		 * ACTION_DOWN records the start. ACTION_MOVE records it only after a reset to -1, so a
		 * gesture whose DOWN was not seen still gets a start point. UP, CANCEL and a primary
		 * POINTER_UP evaluate the gesture, and the other listed actions change nothing.
		 */
		private void checkForSwipe(MotionEvent ev) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = ev.getRawX();
					downY = ev.getRawY();
					break;
				case MotionEvent.ACTION_MOVE:
					if (downX < 0 || downY < 0) {
						downX = ev.getRawX();
						downY = ev.getRawY();
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					checkForSwipe(ev, ev.getRawX(), ev.getRawY());
					break;
				case MotionEvent.ACTION_OUTSIDE:
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					break;
				// getAction() keeps the pointer index bits, so this case matches only when the
				// lifted pointer has index 0, which getActionIndex() then confirms.
				case MotionEvent.ACTION_POINTER_UP:
					if (ev.getActionIndex() == 0) {
						checkForSwipe(ev, ev.getRawX(), ev.getRawY());
					}
					break;
				case MotionEvent.ACTION_HOVER_MOVE:
					break;
				case MotionEvent.ACTION_SCROLL:
					break;
				case MotionEvent.ACTION_HOVER_ENTER:
					break;
				case MotionEvent.ACTION_HOVER_EXIT:
					break;
			}
		}

		/**
		 * A swipe needs horizontal travel larger than vertical travel, beyond swipeThresholdX,
		 * with vertical drift under swipeThresholdY. Example with thresholds 216 and 192: down
		 * (100, 500) and up (400, 550) give diffX 300 and absDiffY 50, so DIRECTION_LEFT is
		 * reported because diffX is positive. Up at (250, 550) gives 150, below 216, so nothing
		 * fires.
		 */
		private void checkForSwipe(MotionEvent ev, float x, float y) {
			float diffX = x - downX;
			float absDiffX = Math.abs(diffX);
			float absDiffY = Math.abs(y - downY);
			if (mScrollListener != null && absDiffX > absDiffY && absDiffX > swipeThresholdX && absDiffY < swipeThresholdY) {
				mScrollListener.onSwipeDetected(diffX > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT);
			}

			// Reset after every evaluation, swipe or not, so the next gesture starts from its own
			// DOWN or its first MOVE.
			downX = downY = NONE;
		}

		/**
		 * Only one listener is held, and setting another replaces it. With null, the view swallows
		 * all touches through the checks above.
		 */
		public void setScrollListener(IScrollListener scrollListener) {
			mScrollListener = scrollListener;
		}
	}

	/**
	 * Links ScrollView to the controller: scroll offsets, detected swipes, and whether the
	 * controller's view is attached, which gates all touch handling.
	 */
	private interface IScrollListener {
		void onScrollChanged(int x, int y);
		void onSwipeDetected(int horizontalDirection);
		boolean isViewAttached();
	}

	/**
	 * Returns false when the swipe could not move to another offer, and the header's listener then
	 * shows the edge animation. offerId and offset come from nativeParentInfo.
	 */
	public static interface IOfferSwipe {
		boolean offerSwipe(int offerId, int offset, int direction);
	}

	/**
	 * Set only by the three-argument constructor. While it is null, detected swipes do nothing.
	 */
	private IOfferSwipe mOfferSwipe;
	/**
	 * onBottom of the last section added. It decides the next section's bottom margin and is
	 * handed to the SekcjaDona section.
	 */
	private boolean mLastSectionOnBottom = false;


	// ####################################################################################
	// ##								OfferDetailsController							##
	// ####################################################################################

	@BindView(R.id.odc_navigation) OfferDetailsNavigation mNavigation;
	/**
	 * Bound as the nested ScrollView above, so the layout has to use that class for this id.
	 */
	@BindView(R.id.odc_scroll) ScrollView mScrollView;
	@BindView(R.id.ll_container) LinearLayout mContainer;
	/**
	 * Full-screen overlay toggled by callbackProcessingStateChanged and hidden by loadOffer.
	 */
	@BindView(R.id.pb_progress) View mProgress;
	@BindView(R.id.scb_action) SafeClickLayoutButton mMainAction;
	@BindView(R.id.iv_action_icon) ImageView mMainActionIcon;
	@BindView(R.id.iv_call_short) ImageView mCallToShort;
	@BindView(R.id.tv_action_label) TextView mMainActionLabel;
	@BindView(R.id.tv_apply_info) TextView mApplyInfo;
	@BindView(R.id.scb_call) SafeClickLayoutButton mCallTo;
	@BindView(R.id.pb_cv_progress) View mCVProgress;
	@BindView(R.id.v_divider) View mCVDivider;
	@BindView(R.id.tv_cv_edit_label) View mCVEditLabel;
	@BindView(R.id.iv_cv_ico) View mCVIcon;
	@BindView(R.id.tv_cv_label) TextView mCVLabel;
	@BindView(R.id.ll_apply_container) LinearLayout mApplyContainer;
	/**
	 * Its enabled state also gates the CV row clicks: resetApply disables it, and
	 * callbackApplyReady enables it for FileMissing or FileAvailable.
	 */
	@BindView(R.id.ll_apply_fast_container) ScrollingDependLayout mOneClickApplyContainer;
	@BindView(R.id.eav_swipe_indicator) EdgeAnimationView mSwipeEdgeIndicator;
	private OfferDetailsActions mActions;
	/**
	 * Inline spinner placed last in mContainer while loading. addView inserts sections before it,
	 * and callbackFinished removes it.
	 */
	private ProgressBar mProgressBar;
	private OfferDetailsDescription mDescription;
	private OfferDetailsHeader mHeader;
	/**
	 * mMap and mDescription are set only by their section callbacks and stay null until then, so
	 * onResume, onPause and destroy check them first.
	 */
	private OfferDetailsMap mMap;
	private InfoDialog mCallDialog;
	private NotepadDialog mNotepadDialog;
	/**
	 * Module of every section added, released in destroy. Its initial capacity comes from
	 * nativeCount, and the deque still grows beyond it.
	 */
	private Deque<ObjectNative> mObjectNatives;
	/**
	 * Embedded controllers created for some sections; detach drains this deque and detaches each
	 * one.
	 */
	private Deque<Controller> mControllers;
	private OfferDetailsSekcjaDona mSekcjaDona;

	/**
	 * Created on the first callbackApplyTimer and reused after that.
	 */
	private OneClickApplyDialog mOneClickApplyDialog = null;

	/**
	 * super stores the module before nativeCount and nativeCallbacks read its pointer, so this
	 * order cannot change.
	 */
	public OfferDetailsController(@NonNull MainActivity activity, ObjectNative module) {
		super(activity, module);
		mObjectNatives = new ArrayDeque<>(nativeCount(mModule.pointer()));
		mControllers = new ArrayDeque<>();

		// Runs last, once both deques that the section callbacks and callbackSectionReady push
		// into already exist.
		nativeCallbacks(mModule.pointer());
	}

	/**
	 * Adds the swipe handler after the two-argument constructor has finished, so nothing during
	 * construction sees it.
	 */
	public OfferDetailsController(@NonNull MainActivity activity, ObjectNative offer, IOfferSwipe offerSwipe) {
		this(activity, offer);
		mOfferSwipe = offerSwipe;
	}

	private native void nativeCallbacks(long pointer);
	private native int nativeCount(long pointer);
	private native void nativeLoad(long pointer, String initialState, String showLess, String showMore, Runnable stateChanged);
	private native void nativeNoteOpen(long pointer);
	private native void nativeSaveToggle(long pointer);
	private native boolean nativeSaved(long pointer);
	private native int nativeNoteStatus(long pointer);
	private native int nativeApplyMask(long pointer);
	private native Quintuple<String, String, Integer, Integer, Boolean> nativeGroup(long pointer, int id);
	private native void nativeGroupToggle(long pointer, int index);
	private native void nativeRecommendationsOpen(long pointer);
	private native int nativeOfferId(long pointer);
	private native void nativeRefreshNote(long pointer, boolean exists);
	private native void nativeShare(long pointer);
	private native Pair<Integer, Integer> nativeParentInfo(long pointer);

	private native void nativePhoneCall(long pointer);
	private native ItemContainer nativeSection(long pointer, int index);
	private native void nativeApply(long pointer, boolean ignoreOnlyLetterTemplate);
	private native void nativeClose(long pointer);
	private native void nativeDownloadFile(long pointer, Runnable callback);

	/**
	 * true shows the CV spinner and hides the icon, and false does the reverse. It is called with
	 * false on reset, on download result and on errors, so the spinner does not stay after a
	 * failure.
	 */
	private void fileProgressSet(boolean progressOn) {
		mCVIcon.setVisibility(progressOn ? View.GONE : View.VISIBLE);
		mCVProgress.setVisibility(progressOn ? View.VISIBLE : View.GONE);
	}

	/**
	 * Ends loading by dropping the inline spinner; removeView does nothing when the spinner is no
	 * longer a child.
	 */
	private void callbackFinished() {
		mContainer.removeView(mProgressBar);
	}

	/**
	 * Clears all content including group headers, puts the spinner back, and asks native code to
	 * load with an empty initial state and the clause label strings. Passing this::loadOffer as
	 * the state-changed callback means any state change reloads the whole screen in the same way.
	 * If the module is no longer valid, only the spinner remains.
	 */
	void loadOffer() {
		resetApply();

		mContainer.removeAllViews();
		mContainer.addView(mProgressBar);
		mProgress.setVisibility(View.GONE);
		if (mModule.valid()) {
			nativeLoad(mModule.pointer(), "", getString(R.string.offer_details_clause_show_less_label), getString(R.string.offer_details_clause_show_more_label), this::loadOffer);
		}
	}

	private void setItemVisibility(View item, boolean visible) {
		if (item != null) {
			item.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Group headers carry their key as tag (see setGroupView), and the group's members follow the
	 * header directly. Example: a header at child 3 with count 2 shows or hides children 4 and 5,
	 * and the header's expand state is set to the opposite of visible. Positions past the end give
	 * null from getChildAt, and setItemVisibility ignores null.
	 */
	private void callbackGroupToggle(int index, int id, int count, boolean visible) {
		OfferDetailsGroup group = mContainer.findViewWithTag(index);
		if (group == null) {
			return;
		}
		int pos = mContainer.indexOfChild(group);
		group.setExpandState(!visible);
		for (int i = 1; i <= count; i++) {
			setItemVisibility(mContainer.getChildAt(pos + i), visible);
		}
	}

	/**
	 * The int cast matters: tags are stored as boxed Integer and findViewWithTag compares with
	 * equals, so a boxed Long would never match. Keys with no header are skipped. Only headers are
	 * removed, not their sections.
	 */
	private void callbackGroupsRemove(long[] idx) {
		OfferDetailsGroup group;
		for (long i : idx) {
			group = mContainer.findViewWithTag((int) i);
			if (group != null) {
				mContainer.removeView(group);
			}
		}
	}

	/**
	 * Same as callbackGroupsRemove, taking int keys directly.
	 */
	private void callbackGroupsRemove32bit(int[] idx) {
		OfferDetailsGroup group;
		for (int i : idx) {
			group = mContainer.findViewWithTag(i);
			if (group != null) {
				mContainer.removeView(group);
			}
		}
	}

	/**
	 * Indices count sections only, so each is shifted by the number of group headers among
	 * children 0..i before removal. Example: children [group, A, B] with index 1 scan children 1
	 * and 0, find one header, and remove child 2 (B). Indices at or beyond the child count are
	 * skipped, and each removal changes the positions the next index sees.
	 */
	private void callbackSectionsRemove(long[] idx) {
		int index;
		int nbGrp;
		View view;
		for (long i : idx) {
			if (i < mContainer.getChildCount()) {

				nbGrp = 0;
				index = (int) i;
				for (long ixx = i; ixx >= 0; --ixx) {
					view = mContainer.getChildAt((int) ixx);
					nbGrp += (view instanceof OfferDetailsGroup) ? 1 : 0;
				}
				mContainer.removeViewAt(index + nbGrp);
			}
		}
		mContainer.requestLayout();
	}

	/**
	 * Same shifting removal as callbackSectionsRemove, for int indices.
	 */
	private void callbackSectionsRemove32bit(int[] idx) {
		int index;
		int nbGrp;
		View view;
		for (long i : idx) {
			if (i < mContainer.getChildCount()) {
				nbGrp = 0;
				index = (int) i;
				for (long ixx = i; ixx >= 0; --ixx) {
					view = mContainer.getChildAt((int) ixx);
					nbGrp += (view instanceof OfferDetailsGroup) ? 1 : 0;
				}
				mContainer.removeViewAt(index + nbGrp);
			}
		}
		mContainer.requestLayout();
	}

	/**
	 * This and the following open callbacks wrap the given module in a new controller and let the
	 * activity load it.
	 */
	private void callbackListingThankYouPageOpen(ObjectNative module) {
		mActivity.loadController(new ListingThankYouPageController(mActivity, module));
	}

	private void callbackSurveyApplyLegacyOpen(ObjectNative module) {
		mActivity.loadController(new SurveyApplyLegacyController(mActivity, module));
	}

	private void callbackSurveyApplyOpen(ObjectNative module) {
		mActivity.loadController(new SurveyApplyController(mActivity, module));
	}

	/**
	 * Receives a raw pointer instead of an ObjectNative. The controller is built with a null
	 * module and then given Cast.apply of that pointer before loading.
	 */
	private void callbackApplyOpen(long module) {
		ApplyController controller = new ApplyController(mActivity, null);
		controller.module(Cast.apply(module));

		mActivity.loadController(controller);
	}

	/**
	 * A single dialog is reused, so repeated timer callbacks show the same dialog with the new
	 * timer pointer and module.
	 */
	private void callbackApplyTimer(long timerPointer, ObjectNative variantModule) {
		if (mOneClickApplyDialog == null) {
			mOneClickApplyDialog = new OneClickApplyDialog(mActivity);
		}
		mOneClickApplyDialog.show(timerPointer, variantModule);
	}

	/**
	 * Ends the spinner that onCVClick started, then opens the file only if it exists and is
	 * readable; otherwise nothing more happens.
	 */
	private void callbackApplyFileDownload(String path) {
		fileProgressSet(false);

		File file = new File(path);
		if (file.exists() && file.canRead()) {
			mActivity.launchApp(file);
		}
	}

	private void callbackApplyMultipleLinksOpen(ObjectNative module) {
		mActivity.loadController(new MultipleLinksController(mActivity, module));
	}

	private void callbackLetterDetailsOpen(ObjectNative module) {
		mActivity.loadController(new LetterDetailsController(mActivity, module));
	}

	/**
	 * Checks the mask bits in a fixed order, and each match may overwrite the main button and the
	 * info text, so the last matching branch wins. Example: Applied with OneClick first sets the
	 * apply-again button calling nativeApply with true, then OneClick keeps that label but
	 * switches to nativeApply with false and adds the clock icon. Letter is checked after
	 * Archival, so its info text replaces Archival's.
	 */
	private void callbackApplyMask(int mask) {
		if ((mask & EApplyMask.NotAvailable) == EApplyMask.NotAvailable) {
			mApplyInfo.setVisibility(View.VISIBLE);
			mApplyInfo.setText(R.string.offer_details_employer_recruits_different_way);
			initActionButton(R.string.offer_details_apply_not_available, R.drawable.solid_gray_round_corners_30, null);
		}
		if ((mask & EApplyMask.Applied) == EApplyMask.Applied) {
			initActionButton(R.string.offer_details_apply_again, R.drawable.button_primary, view -> nativeApply(mModule.pointer(), true));
		}
		if ((mask & EApplyMask.Apply) == EApplyMask.Apply) {
			initActionButton(R.string.offer_details_apply, R.drawable.button_primary, view -> nativeApply(mModule.pointer(), true));
		}
		if ((mask & EApplyMask.CVOptional) == EApplyMask.CVOptional) {
			mApplyInfo.setVisibility(View.VISIBLE);
			mApplyInfo.setText(R.string.offer_details_cv_optional);
		}
		if ((mask & EApplyMask.Archival) == EApplyMask.Archival) {
			mApplyInfo.setVisibility(View.VISIBLE);
			mApplyInfo.setText(R.string.offer_details_archival);
		}
		// Call with Letter shows the short call icon; Call alone shows the full call button. Both
		// lead to onPhoneCallClick.
		if ((mask & EApplyMask.Call) == EApplyMask.Call) {
			if ((mask & EApplyMask.Letter) == EApplyMask.Letter) {
				mCallToShort.setVisibility(View.VISIBLE);
			} else {
				mCallTo.setVisibility(View.VISIBLE);
			}
		}
		if ((mask & EApplyMask.Recommendations) == EApplyMask.Recommendations) {
			initActionButton(R.string.offer_details_show_offers, R.drawable.button_primary, view -> nativeRecommendationsOpen(mModule.pointer()));
		}
		if ((mask & EApplyMask.Letter) == EApplyMask.Letter) {
			mApplyInfo.setVisibility(View.VISIBLE);
			mApplyInfo.setText(R.string.offer_details_applyinfo_letter);
			initActionButton(R.string.offer_details_apply_letter, R.drawable.button_primary, view -> nativeApply(mModule.pointer(), true));
		}
		if ((mask & EApplyMask.OneClick) == EApplyMask.OneClick) {
			initActionButton((mask & EApplyMask.Applied) != EApplyMask.Applied ? R.string.offer_details_apply_fast : R.string.offer_details_apply_again, R.drawable.button_primary, view -> nativeApply(mModule.pointer(), false));
			mMainActionIcon.setVisibility(View.VISIBLE);
			mMainActionIcon.setImageResource(R.drawable.vec_clock_fast);
		}

		// Shown after all bits are applied, even for a mask that matched no branch.
		mApplyContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides every apply bar view, disables the one-click container and clears the action icon,
	 * which gives callbackApplyMask a known start. loadOffer calls this before each load so views
	 * from an earlier mask do not remain.
	 */
	void resetApply() {
		View[] views = {mApplyContainer, mApplyInfo, mCallTo, mCallToShort, mMainAction};
		for (View v : views) {
			v.setVisibility(View.GONE);
		}
		mOneClickApplyContainer.setEnabled(false);
		fileProgressSet(false);
		mMainActionIcon.setImageResource(R.drawable.transparent);
		mMainActionIcon.setVisibility(View.GONE);
	}

	/**
	 * Applies the mask, then sets up the CV row from the one-click state. FileMissing shows only
	 * the edit label. FileAvailable shows the file name from second() with divider, label and
	 * icon. first() is an Integer unboxed for the comparison, so a null first element throws
	 * NullPointerException.
	 */
	private void callbackApplyReady(int mask, Pair<Integer, String> oneClickState) {
		callbackApplyMask(mask);

		mCVProgress.setVisibility(View.GONE);

		if(oneClickState.first() == EOfferDetailsApplyOneClickSetup.FileMissing) {
			mOneClickApplyContainer.setEnabled(true);
			mCVDivider.setVisibility(View.GONE);
			mCVLabel.setVisibility(View.GONE);
			mCVIcon.setVisibility(View.GONE);
			mCVEditLabel.setVisibility(View.VISIBLE);
		} else if(oneClickState.first() == EOfferDetailsApplyOneClickSetup.FileAvailable) {
			mOneClickApplyContainer.setEnabled(true);
			mCVLabel.setText(oneClickState.second());
			mCVDivider.setVisibility(View.VISIBLE);
			mCVLabel.setVisibility(View.VISIBLE);
			mCVIcon.setVisibility(View.VISIBLE);
			mCVEditLabel.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.pb_progress) protected void onProgressClicked() { } // consumes clicks on the progress overlay

	/**
	 * Loading is posted 300 ms later through a Handler on the calling thread's looper, and runs
	 * only if the module is still attached then, so a screen torn down quickly never starts
	 * loading.
	 */
	@Override
	protected void createView(@NonNull ViewGroup container) {
		mMainView = LayoutInflater.from(mActivity).inflate(R.layout.offer_details_layout, container, false);

		ButterKnife.bind(this, mMainView);

		// Inflated with mContainer as parent only to get layout params. It is not attached until
		// loadOffer adds it.
		mProgressBar = (ProgressBar) LayoutInflater.from(mActivity).inflate(R.layout.progress_layout, mContainer, false);
		mCallDialog = new InfoDialog(mActivity, R.layout.info_dialog_layout);
		mContainer.setClipChildren(false);

		mOneClickApplyContainer.updateHeightParams();
		initNoteDialog();

		new Handler().postDelayed(() -> {
			if (moduleAttached()) {
				loadOffer();
			}
		}, 300);
	}

	/**
	 * A global connection problem goes to the base handler. Any other error closes the screen on
	 * dismissal, or on retry when there is no retry module; with one, its pointer goes to
	 * nativeTryAgain and the module is destroyed right after. message must not be null, since
	 * contentEquals is called on it.
	 */
	@Override
	protected void callbackErrorDeprecated(int section, int id, String message, ObjectNative retry) {
		fileProgressSet(false);
		if (message.contentEquals("error_global_connection_problem")) {
			super.callbackErrorDeprecated(section, id, message, retry);
		} else {
			CommonTools.showErrorDialog(mActivity, section, id, message,
					() -> nativeClose(mModule.pointer()),
					() -> {
						if (retry == null) {
							nativeClose(mModule.pointer());
						} else {
							nativeTryAgain(retry.pointer());
							retry.destroy();
						}
					}
			);
		}
	}

	/**
	 * Releases the map, the description web view, then every section module, polling until the
	 * deque is empty so each is destroyed once. It then releases the SekcjaDona submodules and
	 * dismisses the note dialog if it is showing, and super.destroy runs only after all of these.
	 */
	@Override
	public void destroy() {
		if (mMap != null) {
			mMap.destroy();
		}
		if (mDescription != null) {
			mDescription.destroyWebView();
		}
		ObjectNative obj;
		do {
			obj = mObjectNatives.pollFirst();
			if (obj != null) {
				obj.destroy();
			}
		} while(obj != null);

		if (mSekcjaDona != null) {
			mSekcjaDona.destroySubmodules();
		}
		if (mNotepadDialog != null && mNotepadDialog.isShowing()) {
			mNotepadDialog.dismiss();
		}
		super.destroy();
	}

	/**
	 * While attached, the observer makes onResume and onPause follow the activity. The status bar
	 * is set light when the navigation view has no background logo; before binding, mNavigation is
	 * null and this step is skipped.
	 */
	@Override
	public void attach() {
		super.attach();
		mActivity.getLifecycle().addObserver(this);
        if (mNavigation != null) {
            mActivity.setStatusBarLightColor(!mNavigation.hasBackgroundLogo());
        }
	}

	/**
	 * Pauses the map and description first, then polls every embedded controller and detaches it.
	 * Because they are removed from the deque, a later detach does not reach them again. The
	 * observer is removed before super.detach.
	 */
	@Override
	public void detach() {
		onPause();
		Controller controller;
		do {
			controller = mControllers.pollFirst();
			if (controller != null) {
				controller.detach();
			}
		} while(controller != null);
		mActivity.getLifecycle().removeObserver(this);
		super.detach();
	}

	private void callbackSave(boolean save) {
		mNavigation.setSaveStatus(save);
	}

	private void callbackNoteStatus(int status) {
		mNavigation.setNoteStatus(status);
	}

	/**
	 * The listener turns the dialog's has-note flag into ENoteStatus.Edit or Add for the
	 * navigation bar and the actions section, then passes the flag to native code. It does nothing
	 * while the view is detached.
	 */
	private void initNoteDialog() {
		mNotepadDialog = new NotepadDialog(mActivity);
		mNotepadDialog.setOwnerActivity(mActivity);
		mNotepadDialog.setHasNoteListener(hasNote -> {
			if (viewAttached()) {
				int status = hasNote ? ENoteStatus.Edit : ENoteStatus.Add;
				if (mNavigation != null) {
					mNavigation.setNoteStatus(status);
				}

				if (mActions != null) {
					mActions.setNoteStatus(status);
				}

				nativeRefreshNote(mModule.pointer(), hasNote);
			}
		});
	}

	/**
	 * Reads the offer id from the given module, opens the note dialog for it, and destroys the
	 * module at once because nothing else here keeps it.
	 */
	private void callbackNoteOpen(ObjectNative module) {
		mNotepadDialog.show(nativeOfferId(module.pointer()));
		module.destroy();
	}

	/**
	 * Null or empty text shares nothing; otherwise a plain-text chooser titled with the share
	 * string is started.
	 */
	private void callbackShare(String text) {
		if (TextUtils.isEmpty(text)) {
			return;
		}

		final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		mActivity.startActivity(Intent.createChooser(sharingIntent, getString(R.string.title_share_offer)));
	}

	/**
	 * A dialog already showing is left as it is, so repeated callbacks do not rebuild it.
	 * ACTION_DIAL only opens the dialer with the number filled in. The neutral button opens an SMS
	 * composer through an smsto URI.
	 */
	private void callbackPhoneCall(final String phone) {
		if (!mCallDialog.isShowing()) {
			mCallDialog.setTitle(getString(R.string.offer_details_call_to_employer, phone));
			mCallDialog.setMessage(null);
			mCallDialog.setPositiveButton(getString(R.string.offer_details_label_call_now), (dialog, which) -> {
				final Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + phone));
				mActivity.startActivity(intent);
			});
			mCallDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
			mCallDialog.setNeutralButton(getString(R.string.offer_details_send_sms), (dialog, which) -> {
				final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
				mActivity.startActivity(intent);
			});
			mCallDialog.show();
		}
	}

	/**
	 * Each call overwrites the label, background and listener of the single main button and makes
	 * it visible, which is why branch order in callbackApplyMask decides the final button.
	 */
	private void initActionButton(@StringRes int labelId, @DrawableRes int background, View.OnClickListener clickListener) {
		mMainAction.setVisibility(View.VISIBLE);
		mMainActionLabel.setText(labelId);
		mMainAction.setBackgroundResource(background);
		mMainAction.setOnClickListener(clickListener);
	}

	/**
	 * Passes itself as the callback, so running the callback requests the download again; the
	 * result arrives in callbackApplyFileDownload.
	 */
	private void fetchFile() {
		nativeDownloadFile(mModule.pointer(), this::fetchFile);
	}

	/**
	 * Both CV handlers act only while the one-click container is enabled, that is after
	 * callbackApplyReady saw FileMissing or FileAvailable. Editing goes through nativeApply with
	 * true, like the standard apply buttons.
	 */
	@OnClick({R.id.tv_cv_edit_label, R.id.iv_cv_edit_ico}) protected void onCVEditClick() {
		if(mOneClickApplyContainer.isEnabled()) {
			nativeApply(mModule.pointer(), true);
		}
	}

	/**
	 * The spinner is shown before the request; callbackApplyFileDownload or the error callback
	 * hides it again.
	 */
	@OnClick({R.id.tv_cv_label, R.id.iv_cv_ico}) protected void onCVClick() {
		if(mOneClickApplyContainer.isEnabled()) {
			fileProgressSet(true);
			fetchFile();
		}
	}

	@OnClick({R.id.scb_call, R.id.iv_call_short}) protected void onPhoneCallClick() {
		nativePhoneCall(mModule.pointer());
	}

	/**
	 * Fetches the section at index from native code and places it in mContainer, after its group
	 * header if it has one.
	 */
	private void callbackSectionReady(int index, int groupKey, boolean hideGroup) {
		ItemContainer container = nativeSection(mModule.pointer(), index);
		// A null container or view means nothing is shown, and no module is kept for that call.
		if (container == null || container.view() == null) {
			return;
		}

		// Pushed before any layout work, so destroy releases the module even if a later step
		// throws.
		mObjectNatives.push(container.module());

		// The bottom margin is kept only when overlap is on and onBottom differs from the previous
		// section's. Example: previous false and current true keeps it; previous true and current
		// true drops it.
		boolean bottomMargin = container.overlap();
		if (bottomMargin) {
			if ((!mLastSectionOnBottom && !container.onBottom()) || (mLastSectionOnBottom && container.onBottom())) {
				bottomMargin = false;
			}
		}

		if (container.sectionItem()) {
			// The top margin is skipped for the header view and for sections whose group is
			// hidden.
			LayoutTool.setSectionMargins(container.view(), container.horizontalMargin(), container.view() != mHeader && !hideGroup, bottomMargin);
			LayoutTool.setSectionZAxis(container.view(), container.onBottom());
		}

		// The group header goes in first so it sits directly above its sections, which the
		// position maths in callbackGroupToggle depends on.
		setGroupView(groupKey, container.view());
		addView(container.view());
		mLastSectionOnBottom = container.onBottom();
	}

	/**
	 * Inserts before the spinner while it is attached. Example: children [A, B, spinner] give
	 * index 2, so the spinner stays last; after callbackFinished, views are appended at the end.
	 */
	private void addView(View view) {
		mContainer.addView(view, mContainer.getChildCount() - (mProgressBar.getParent() != null ? 1 : 0));
	}

	/**
	 * A negative key means no group. When the group's fourth element is 1, a tappable header is
	 * built from first() as the icon resource name, second() as label text and fifth() as expanded
	 * state, and is tagged with the key that the toggle and remove callbacks look up. The section
	 * itself is hidden when fifth() is false.
	 */
	private void setGroupView(int key, View view) {
		if (key >= 0) {
			Quintuple<String, String, Integer, Integer, Boolean> group = nativeGroup(mModule.pointer(), key);
			if (group != null) {
				switch (group.fourth()) {
					case 1:
						OfferDetailsGroup v = new OfferDetailsGroup(mActivity);
						v.setLabel(StringTool.getLocalText(mActivity, group.second()));
						v.setIcon(ResourcesTool.getDrawableResourceId(mActivity, group.first()));
						v.setExpandState(!group.fifth());
						v.setOnClickListener(view1 -> {
							// A tap only informs native code; the visible change comes back
							// through callbackGroupToggle.
							nativeGroupToggle(mModule.pointer(), key);
						});
						v.setTag(key);

						addView(v);
						LayoutTool.setSectionMargins(v, true, false, false);
						break;
				}

				view.setVisibility(group.fifth() ? View.VISIBLE : View.GONE);
			}
		}
	}

	@Override
	protected void callbackProcessingStateChanged(boolean processing) {
		super.callbackProcessingStateChanged(processing);
		// The blocking overlay follows native processing, and its empty click handler keeps taps
		// away from the content while it is shown.
		mProgress.setVisibility(processing ? View.VISIBLE : View.GONE);
	}

	/**
	 * Lets content lay out under the status bar, which matches the transparent colour from
	 * getStatusBarColor.
	 */
	@Override
	protected int getSystemUiVisibility() {
		return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
	}

	/**
	 * Runs through the observer registered in attach. The map and description may not exist yet,
	 * hence the null checks.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
		if (mMap != null) {
			mMap.resume();
		}

		if (mDescription != null) {
			mDescription.resume();
		}
	}

	/**
	 * detach also calls this directly, so embedded views stop even while the activity keeps
	 * running.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
		if (mMap != null) {
			mMap.pause();
		}

		if (mDescription != null) {
			mDescription.pause();
		}
	}

	// ####################################################################################
	// ##								OfferDetailsController							##
	// ####################################################################################
	// ####################################################################################
	// ##									ToolbarInterface							##
	// ####################################################################################

	@Override
	public int getStatusBarColor() {
		// Transparent, so content laid out under the status bar stays visible.
		return R.color.color_transparent;
	}

	@Override
	public int getToolbarHeight() {
		// The navigation view's current laid-out height, which is 0 before the first layout pass.
		return mNavigation.getHeight();
	}

	// ####################################################################################
	// ##									ToolbarInterface							##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionActions						##
	// ####################################################################################
	private ItemContainer callbackSectionActions(ObjectNative module) {
		// Kept so the note dialog listener can update this section's note status.
		mActions = new OfferDetailsActions(mActivity, module);
		return new ItemContainer(module, mActions);
	}
	// ####################################################################################
	// ##								OfferDetailsSectionActions						##
	// ####################################################################################

	// ####################################################################################
	// ##							OfferDetailsSectionAgreement						##
	// ####################################################################################
	private ItemContainer callbackSectionAgreement(ObjectNative module) {
		return new ItemContainer(module, new OfferDetailsAgreement(mActivity, module));
	}
	// ####################################################################################
	// ##							OfferDetailsSectionAgreement						##
	// ####################################################################################
	// ####################################################################################
	// ##							OfferDetailsSectionApplicationComparison			##
	// ####################################################################################
	private ItemContainer callbackSectionApplicationComparison(ObjectNative module) {
		// Embedded controller: pushed onto mControllers so detach reaches it. Its standalone view
		// is used with horizontal margin and overlap off.
		OfferDetailsApplicationComparison c = new OfferDetailsApplicationComparison(mActivity, module);
		mControllers.push(c);

		return new ItemContainer(module, c.standaloneView(), false, false, false, true);
	}
	// ####################################################################################
	// ##							OfferDetailsSectionApplicationComparison			##
	// ####################################################################################
	// ####################################################################################
	// ##						OfferDetailsSectionApplicationComparisonDeprecated		##
	// ####################################################################################
	private ItemContainer callbackSectionApplicationComparisonDeprecated(ObjectNative module) {
		// Horizontal margin on but overlap off, so this section never gets a bottom margin.
		return new ItemContainer(module, new OfferDetailsApplicationComparisonDeprecated(mActivity, module), false, true, false, true);
	}
	// ####################################################################################
	// ##						OfferDetailsSectionApplicationComparisonDeprecated		##
	// ####################################################################################
	// ####################################################################################
	// ##							OfferDetailsSectionApplicationInfo					##
	// ####################################################################################
	private ItemContainer callbackSectionApplicationInfo(ObjectNative module) {
		return new ItemContainer(module, new OfferDetailsApplicationInfo(mActivity, module));
	}
	// ####################################################################################
	// ##							OfferDetailsSectionApplicationInfo					##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionAttributes					##
	// ####################################################################################
	private ItemContainer callbackSectionAttributes(ObjectNative module) {
		return new ItemContainer(module, new OfferDetailsAttributes(mActivity, module));
	}
	// ####################################################################################
	// ##								OfferDetailsSectionAttributes					##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionBluePink						##
	// ####################################################################################

	private ItemContainer callbackSectionBluePink(ObjectNative module) {
		// Uses the same widget and default container flags as callbackSectionAttributes.
		OfferDetailsAttributes test = new OfferDetailsAttributes(mActivity, module);
		return new ItemContainer(module, test);
	}

	// ####################################################################################
	// ##								OfferDetailsSectionBluePink						##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionClause						##
	// ####################################################################################
	private ItemContainer callbackSectionClause(ObjectNative module) {
		return new ItemContainer(module, new OfferDetailsClause(mActivity, module));
	}
	// ####################################################################################
	// ##								OfferDetailsSectionClause						##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionDescriptionHtml				##
	// ####################################################################################
	private ItemContainer callbackSectionDescriptionHtml(ObjectNative module) {
		mDescription = new OfferDetailsDescription(mActivity, module);
		// The description starts expanded unless the apply mask has the Applied bit. Example: a
		// mask without Applied gives 0 after the and, so setExpanded(true).
		mDescription.setExpanded((nativeApplyMask(mModule.pointer()) & EApplyMask.Applied) == 0);
		return new ItemContainer(module, mDescription);
	}
	// ####################################################################################
	// ##								OfferDetailsSectionDescriptionHtml				##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionEmployer						##
	// ####################################################################################
	private ItemContainer callbackSectionEmployer(ObjectNative module) {
		OfferDetailsEmployer employer = new OfferDetailsEmployer(mActivity, module);
		// Tapping the header logo opens the employer profile, so the header section must already
		// have run; with mHeader still null this line throws NullPointerException.
		mHeader.setLogoClickListener(v -> employer.onProfileClick());
		return new ItemContainer(module, employer, false, true, false, true);
	}
	// ####################################################################################
	// ##								OfferDetailsSectionEmployer						##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionHeader						##
	// ####################################################################################
	private ItemContainer callbackSectionHeader(ObjectNative module) {
		// Connects the navigation buttons to native actions and sets the initial note and save
		// states, passing false as the second argument to both setters.
		mNavigation.setInternalIds(R.id.nav_back, R.id.nav_note, R.id.nav_save, R.id.nav_share);
		mNavigation.setNoteStatus(nativeNoteStatus(mModule.pointer()), false);
		mNavigation.setNoteClickListener(v -> nativeNoteOpen(mModule.pointer()));
		mNavigation.setSaveStatus(nativeSaved(mModule.pointer()), false);
		mNavigation.setSaveClickListener(v -> nativeSaveToggle(mModule.pointer()));
		mNavigation.setShareClickListener(v -> nativeShare(mModule.pointer()));

		// The header is built on the navigation view, and its archival state comes from the
		// Archival bit of the apply mask.
		mHeader = new OfferDetailsHeader(mNavigation, module);
		mHeader.setClipToOutline(true);
		mHeader.setArchival((nativeApplyMask(mModule.pointer()) & EApplyMask.Archival) != 0);

		// Each scroll touch is also fed to the one-click container. Returning false keeps normal
		// scroll handling.
		mScrollView.setOnTouchListener((v, event) -> {
			mOneClickApplyContainer.stateChanged(event);
			return false;
		});
		// Until this listener is set, ScrollView intercepts and consumes every touch, so scrolling
		// starts working only once the header section has run.
		mScrollView.setScrollListener(new IScrollListener() {
			@Override
			public void onScrollChanged(int x, int y) {
				mHeader.scrollOffsetChanged();
			}

			@Override
			public void onSwipeDetected(int horizontalDirection) {
				// nativeParentInfo supplies the offer id and offset for the swipe request. When
				// mOfferSwipe refuses, the edge indicator animates in the swipe direction; when
				// mOfferSwipe is null, nothing happens.
				Pair<Integer, Integer> pair = nativeParentInfo(mModule.pointer());

				if (mOfferSwipe != null && !mOfferSwipe.offerSwipe(pair.first(), pair.second(), horizontalDirection)) {
					mSwipeEdgeIndicator.showEdgeAnimation(horizontalDirection);
				}
			}

			@Override
			public boolean isViewAttached() {
				return viewAttached();
			}
		});

		// Header uses onBottom false and no horizontal margin.
		return new ItemContainer(module, mHeader, false, false);
	}
	// ####################################################################################
	// ##								OfferDetailsSectionHeader						##
	// ####################################################################################
	// ####################################################################################
	// ##					OfferDetailsSectionListingRecommendationsSimilarOffer		##
	// ####################################################################################
	private ItemContainer callbackSectionListingRecommendationsSimilarOffer(ObjectNative module) {
		// Like the comparison section: an embedded controller pushed for detach, with horizontal
		// margin and overlap off.
		ListingRecommendationsOffersController c = new ListingRecommendationsOffersController(mActivity, module);
		mControllers.push(c);

		return new ItemContainer(module, c.standaloneView(), false, false, false, true);
	}
	// ####################################################################################
	// ##					OfferDetailsSectionListingRecommendationsSimilarOffer		##
	// ####################################################################################
	// ####################################################################################
	// ##									OfferDetailsSectionMap						##
	// ####################################################################################
	private ItemContainer callbackSectionMap(ObjectNative module) {
		// Created and resumed at once because the section may arrive after the activity's
		// ON_RESUME; onPause, onResume and destroy manage it afterwards.
		mMap = new OfferDetailsMap(mActivity, module);
		mMap.create();
		mMap.resume();
		return new ItemContainer(module, mMap);
	}
	// ####################################################################################
	// ##									OfferDetailsSectionMap						##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionMetrics						##
	// ####################################################################################
	private ItemContainer callbackSectionMetrics(ObjectNative module) {
		return new ItemContainer(module, new OfferDetailsMetrics(mActivity, module));
	}
	// ####################################################################################
	// ##								OfferDetailsSectionMetrics						##
	// ####################################################################################

	// ####################################################################################
	// ##								OfferDetailsSectionSalaryEmployer				##
	// ####################################################################################
	private ItemContainer callbackSectionSalaryEmployer(ObjectNative module) {
		// Hides the header's separator when this section is present, so mHeader must already be
		// set.
		mHeader.setVisibilitySeparatorH(false);
		return new ItemContainer(module, new OfferDetailsSalaryEmployer(mActivity, module));
	}
	// ####################################################################################
	// ##								OfferDetailsSectionSalaryEmployer				##
	// ####################################################################################
	// ####################################################################################
	// ##								OfferDetailsSectionSalaryEstimate				##
	// ####################################################################################
	private ItemContainer callbackSectionSalaryEstimate(ObjectNative module) {
		return new ItemContainer(module, new OfferDetailsSalaryEstimate(mActivity, module));
	}
	// ####################################################################################
	// ##								OfferDetailsSectionSalaryEstimate				##
	// ####################################################################################
	// ####################################################################################
	// ##									OfferDetailsSekcjaDona						##
	// ####################################################################################
	private ItemContainer callbackSekcjaDona(ObjectNative module) {
		// Kept for destroySubmodules in destroy. It builds its own ItemContainer from the previous
		// section's onBottom.
		mSekcjaDona = new OfferDetailsSekcjaDona(mActivity, module);
		return mSekcjaDona.itemContainer(mLastSectionOnBottom);
	}
	// ####################################################################################
	// ##									OfferDetailsSekcjaDona						##
	// ####################################################################################
}
