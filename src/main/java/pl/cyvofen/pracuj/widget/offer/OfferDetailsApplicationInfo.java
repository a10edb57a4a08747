/*
 * Builds and toggles an expandable block about a job application: its statuses, a removal action,
 * the workplace, attached files and agreements. All of this is read through native calls keyed by
 * mModule's pointer. Collapsed, the container holds only the active status. A tap on the expand
 * button rebuilds the full list around that item and reports the opening to native code, and
 * another tap collapses it again. Native code can also call back into callbackAgreementsOpen to
 * load a new controller into the main activity.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.AgreementsController;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.tools.ColorImageTool;

public class OfferDetailsApplicationInfo extends FrameLayout {

	/**
	 * Holds every status, text and file row; the expand listener reads its child count and first
	 * child to decide whether the block is collapsed.
	 */
	@BindView(R.id.ll_status_container) protected LinearLayout mContainer;
	@BindView(R.id.iv_expand_button) protected ImageView mExpand;

	/**
	 * Supplies the pointer passed to every native method; it must be set before init, which
	 * already queries it.
	 */
	private ObjectNative mModule;
	/**
	 * One AutoTransition shared by every animated insertion, created in init before the first
	 * status is shown.
	 */
	private Transition mTransition;

	public OfferDetailsApplicationInfo(Context context, ObjectNative module) {
		super(context);

		mModule = module;
		init();

		// Native callbacks are registered only after init has already shown the active status.
		nativeCallbacksOfferDetailsApplicationInfo(mModule.pointer());
	}

	// Appends the view, or inserts it before the last child when not appending.
	private void addView(View v, boolean animated, boolean behind) {
		if (animated) {
			// The transition must start before the change, so that the framework animates the
			// layout difference caused by the insertion that follows.
			TransitionManager.beginDelayedTransition(this, mTransition);
		}
		if (behind) {
			mContainer.addView(v);
		} else {
			// An empty container falls back to index 0; with one child the view goes to index 0,
			// ahead of that child. This keeps the active status row last while the statuses before
			// it are inserted.
			mContainer.addView(v, mContainer.getChildCount() > 0 ? mContainer.getChildCount() - 1 : 0);
		}
	}

	private void applicationRemove() {
		// Passes a reference to this same method to native code as its callback.
		nativeApplicationRemove(mModule.pointer(), this::applicationRemove);
	}

	// Invoked from native code.
	private void callbackAgreementsOpen(ObjectNative module) {
		// The cast requires the view's context to be a MainActivity; any other context throws
		// ClassCastException.
		MainActivity activity = (MainActivity) getContext();
		activity.loadController(new AgreementsController(activity, module));
	}

	/**
	 * Builds a compact row with an icon and one line of text, used for file names, the empty and
	 * missing-file messages, and the workplace name.
	 */
	private View fileItem(String name, @DrawableRes int icon) {
		OfferDetailsApplicationInfoItem fileItem = new OfferDetailsApplicationInfoItem(getContext());
		fileItem.setId(View.generateViewId());
		fileItem.setHeight(R.dimen.offer_details_status_smallest_item_height);
		fileItem.setIcon(icon);
		fileItem.setStatus(name);

		return fileItem;
	}

	private TextView getTextItem(@IdRes int id, @StringRes int text, @ColorRes int colour, @StyleRes int textStyle) {
		// The style is applied twice, as the theme of the view's context and as its text
		// appearance; the colour argument then overrides the style's text colour.
		TextView textItem = new TextView(new ContextThemeWrapper(getContext(), textStyle));
		TextViewCompat.setTextAppearance(textItem, textStyle);

		textItem.setId(id);
		textItem.setText(text);
		textItem.setTextColor(ContextCompat.getColor(getContext(), colour));

		return textItem;
	}

	private void init() {
		// Inflating into this view attaches the layout, and binding fills mContainer and mExpand;
		// this must come before setActiveItem and the click listener, which use both.
		ButterKnife.bind(this, inflate(getContext(), R.layout.offer_details_status_layout, this));

		setId(R.id.section_application_info);

		// This 10dp value becomes the start and end margin of the rows; the view's own padding is
		// only a 1dp bottom inset.
		int padding = getResources().getDimensionPixelOffset(R.dimen.padding_10dp);
		setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_1dp));
		setBackgroundResource(R.drawable.offer_detail_status_item_background);

		mTransition = new AutoTransition();

		setActiveItem(padding);

		mExpand.setOnClickListener(v -> {
			// At most one child, other than the closing spacer, means the collapsed state; zero
			// children occur when there is no active status. Any other content collapses again.
			if (mContainer.getChildCount() <= 1 && !(mContainer.getChildAt(0) instanceof Space)) {
				setAllItems(padding);

				// Native code is told only when the block expands, after the full list is built;
				// collapsing makes no native call.
				nativeOpen(mModule.pointer());
			} else {
				setActiveItem(padding);
			}
		});
	}

	/**
	 * Maps one status to a row. The status colour tints the arrow icon, while a grey status gets
	 * the dots icon, a smaller height, and no connector lines unless it is bordered. position and
	 * count pick the lines: with count 3, position 0 shows only the bottom line, and positions 1
	 * and 2 show both.
	 */
	private OfferDetailsApplicationInfoItem initItem(OfferDetailsController.ApplicationStatus status, int position, int count) {
		int colour = ColorImageTool.getApplicationStatusColor(status.colour());
		boolean arrow = status.colour() != Controller.EColourApplicationStatus.Grey;

		OfferDetailsApplicationInfoItem item = new OfferDetailsApplicationInfoItem(getContext());

		// The active status gets the fixed id that setStatusItems later searches for; every other
		// status gets a fresh id.
		item.setId(status.active() ? R.id.offer_details_status_active_item : View.generateViewId());
		item.setHeight(arrow ? R.dimen.offer_details_status_item_height : R.dimen.offer_details_status_smaller_item_height);
		if (arrow) {
			item.setIcon(R.drawable.vec_application_status, colour);
		} else {
			item.setIcon(R.drawable.ico_offer_details_dots);
		}
		item.setStatus(status.description());
		item.setDate(status.date());

		// A border marks the active status only when it is not first and there is more than one
		// status. setActiveItem passes 0 and 1, so a non-grey collapsed row gets no border and
		// both of its lines are hidden.
		if (status.active() && position > 0 && count > 1) {
			item.setBorder(colour);
		} else if (arrow) {
			item.setTopLine(position > 0 && position <= count);
			item.setBottomLine(position >= 0 && position < count && count != 1);
		}

		return item;
	}

	/**
	 * Collapsed state: clears everything and shows only the active status, or leaves the container
	 * empty when native code returns null.
	 */
	private void setActiveItem(int padding) {
		mExpand.setImageResource(R.drawable.ico_blue_arrow_expand);
		mContainer.removeAllViews();

		OfferDetailsController.ApplicationStatus statusActive = nativeStatusActive(mModule.pointer());
		if (statusActive != null) {
			View childView = initItem(statusActive, 0, 1);
			// The id is set again whatever status.active() returns, so that setStatusItems can
			// find this row in every case.
			childView.setId(R.id.offer_details_status_active_item);

			addView(childView, false, true);
			setMargins(childView, padding, padding);
		}
	}

	/**
	 * Expanded state: the sections run in display order, each appending below the previous one.
	 * setStatusItems must come first because it may clear the container.
	 */
	private void setAllItems(int padding) {
		mExpand.setImageResource(R.drawable.ico_blue_arrow_collapse);

		setStatusItems(padding);
		setRemoveItems(padding);
		setLocationItem(padding);
		setFilesAndGDPRItems(padding);
		int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10dp);

		// This closing spacer is what lets the click listener recognise the expanded state when
		// nothing else was added, since a lone Space counts as expanded.
		Space space = new Space(getContext());
		space.setLayoutParams(new ViewGroup.LayoutParams(bottomMargin, bottomMargin));
		addView(space, false, true);
	}

	private void setFilesAndGDPRItems(int padding) {
		boolean filesVisible = nativeFilesVisible(mModule.pointer());
		boolean agreementsVisible = nativeAgreementsVisible(mModule.pointer());

		// With neither files nor agreements visible, the whole section is skipped, including its
		// separator and title.
		if (!filesVisible && !agreementsVisible) {
			return;
		}

		int margin = getResources().getDimensionPixelOffset(R.dimen.padding_10dp);
		View separator = new View(getContext());
		separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.padding_1dp)));
		separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_e5e5e5));

		addView(separator, false, true);
		((MarginLayoutParams) separator.getLayoutParams()).setMargins(0, margin, 0, 0);

		TextView title = getTextItem(R.id.tv_files_title_label, R.string.offer_details_application_files_and_gdpr, R.color.color_gl_9a9a9a, R.style.OfferDetailsFilesTitle);
		addView(title, false, true);
		setMargins(title, padding, padding);

		if (filesVisible) {
			// A file error replaces the list with a single missing-files row. Otherwise a count of
			// 0 shows the empty message with the same icon, and a positive count gives one row per
			// index, named by nativeFile.
			if (nativeFileError(mModule.pointer())) {
				View file = fileItem(getContext().getString(R.string.offer_details_application_files_missing), R.drawable.ico_file_missing);

				addView(file, false, true);
				setMargins(file, padding, padding);
			} else {
				int count = nativeFileCount(mModule.pointer());
				if (count == 0) {
					View file = fileItem(getContext().getString(R.string.offer_details_application_files_empty), R.drawable.ico_file_missing);

					addView(file, false, true);
					setMargins(file, padding, padding);
				} else {
					for (int i = 0; i < count; i++) {
						View file = fileItem(nativeFile(mModule.pointer(), i), R.drawable.ico_file);

						addView(file, false, true);
						setMargins(file, padding, padding);
					}
				}
			}
		}

		if (agreementsVisible) {
			OfferDetailsApplicationInfoItem item = new OfferDetailsApplicationInfoItem(getContext());
			item.setId(View.generateViewId());
			item.setHeight(R.dimen.offer_details_status_smallest_item_height);
			item.setIcon(R.drawable.paragraph_grey);
			item.setStatusColor(R.color.color_gl_blue);
			item.setStatus(getContext().getString(R.string.tn_agreements_title));
			// Tapping the row only notifies native code with the module pointer.
			item.setOnClickListener(v -> nativeAgreementsOpen(mModule.pointer()));

			addView(item, false, true);
			setMargins(item, padding, padding);
		}
	}

	private void setLocationItem(int padding) {
		// The separator, title and workplace row are all appended together, or none of them when
		// the workplace is hidden.
		if (nativeWorkplaceVisible(mModule.pointer())) {
			int margin = getResources().getDimensionPixelOffset(R.dimen.padding_10dp);
			View separator = new View(getContext());
			separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.padding_1dp)));
			separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_e5e5e5));

			addView(separator, false, true);
			((MarginLayoutParams) separator.getLayoutParams()).setMargins(0, margin, 0, 0);

			TextView title = getTextItem(R.id.tv_location_title_label, R.string.offer_details_application_location, R.color.color_gl_9a9a9a, R.style.OfferDetailsFilesTitle);
			addView(title, false, true);
			setMargins(title, padding, padding);

			View location = fileItem(nativeWorkplaceName(mModule.pointer()), R.drawable.vec_map_marker_check);
			addView(location, false, true);
			setMargins(location, padding, padding);
		}
	}

	/**
	 * The cast needs margin-capable params, so callers use it only after addView. Adding to the
	 * LinearLayout converts other param types, such as the item's ConstraintLayout params, and
	 * supplies defaults for text views that had none.
	 */
	private void setMargins(View v, int marginStart, int marginEnd) {
		MarginLayoutParams layoutParams = (MarginLayoutParams) v.getLayoutParams();
		layoutParams.setMarginStart(marginStart);
		layoutParams.setMarginEnd(marginEnd);
	}

	private void setRemoveItems(int padding) {
		if (nativeApplicationRemoveAllow(mModule.pointer())) {
			// Remove texts are indented past the row padding by the status text margins, so the
			// start margin is the text start margin plus 10dp.
			int paddingStart = getResources().getDimensionPixelOffset(R.dimen.offer_details_status_text_start_margin) + padding;
			int paddingEnd = padding + getResources().getDimensionPixelOffset(R.dimen.offer_details_status_text_end_margin);

			TextView descriptionItem = getTextItem(R.id.tv_remove_item_description, R.string.offer_details_status_remove_description_label, R.color.color_gl_9a9a9a, R.style.OfferDetailsStatusText);

			addView(descriptionItem, false, true);
			setMargins(descriptionItem, paddingStart, paddingEnd);

			TextView removeItem = getTextItem(R.id.tv_remove_item_action, R.string.offer_details_status_remove_action_label, R.color.color_gl_1b75bc, R.style.OfferDetailsStatusText);
			// Tapping the action text starts removal through native code.
			removeItem.setOnClickListener(v -> applicationRemove());

			addView(removeItem, false, true);
			setMargins(removeItem, paddingStart, paddingEnd);
		}
	}

	private void setStatusItems(int padding) {
		boolean append = false;
		// This row exists only after setActiveItem showed an active status; in that case statuses
		// are inserted around it rather than rebuilt.
		OfferDetailsApplicationInfoItem statusActiveItem = mContainer.findViewById(R.id.offer_details_status_active_item);
		// Without that row the container is cleared and every status is appended in order.
		if (statusActiveItem == null) {
			append = true;
			mContainer.removeAllViews();
		}

		int i = 0;
		int count = nativeStatusCount(mModule.pointer());
		while (i < count) {
			OfferDetailsController.ApplicationStatus status = nativeStatus(mModule.pointer(), i);

			// A null status is skipped, but its index still counts toward the positions given to
			// later rows.
			if (status != null) {
				// The existing active row is bordered rather than duplicated, and every later
				// status is appended below it. With count 3 and index 1 active: index 0 goes
				// before the active row, index 1 borders it, and index 2 is appended after it.
				if (status.active() && statusActiveItem != null) {
					statusActiveItem.setBorder(ColorImageTool.getApplicationStatusColor(status.colour()));
					append = true;
				} else {
					OfferDetailsApplicationInfoItem item = initItem(status, i, count);

					// Only status rows animate in; the other sections are added without a
					// transition.
					addView(item, true, append);
					setMargins(item, padding, padding);
				}
			}
			i++;
		}
	}

	private native void nativeAgreementsOpen(long objectPointer);

	private native boolean nativeAgreementsVisible(long objectPointer);

	private native void nativeApplicationRemove(long objectPointer, Runnable callback);

	private native boolean nativeApplicationRemoveAllow(long objectPointer);

	private native void nativeCallbacksOfferDetailsApplicationInfo(long objectPointer);

	private native String nativeFile(long objectPointer, int index);

	private native int nativeFileCount(long objectPointer);

	private native boolean nativeFileError(long objectPointer);

	private native boolean nativeFilesVisible(long objectPointer);

	private native void nativeOpen(long objectPointer);

	private native OfferDetailsController.ApplicationStatus nativeStatus(long objectPointer, int index);

	private native OfferDetailsController.ApplicationStatus nativeStatusActive(long objectPointer);

	private native int nativeStatusCount(long objectPointer);

	private native String nativeWorkplaceName(long objectPointer);

	private native boolean nativeWorkplaceVisible(long objectPointer);

}
