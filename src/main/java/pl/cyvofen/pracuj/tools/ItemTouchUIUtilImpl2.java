/*
 * Supplies ItemTouchUIUtil implementations that move a RecyclerView item while it is dragged or
 * swiped. BaseImpl moves the view through its translation properties. Api21Impl extends it by
 * lifting the active view above every other child and restoring its earlier elevation in
 * clearView, keeping that value in a view tag between the calls. Gingerbread instead hides the
 * real view when it is selected and redraws it translated on the canvas: under the other children
 * for swipes, over them for drags.
 */
package pl.cyvofen.pracuj.tools;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;

@Deprecated
class ItemTouchUIUtilImpl2 {

	/**
	 * Does not translate the view itself; its visibility is switched by onSelected and clearView.
	 */
	static class Gingerbread
		implements ItemTouchUIUtil {

		/**
		 * save and restore keep the translation from leaking into drawing that follows on the same
		 * canvas.
		 */
		private void draw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY) {
			c.save();
			c.translate(dX, dY);
			recyclerView.drawChild(c, view, 0);
			c.restore();
		}

		@Override
		public void clearView(View view) {
			view.setVisibility(View.VISIBLE);
		}

		@Override
		public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
			// A swiped item is drawn in the normal pass, beneath the other children.
			if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
				draw(c, recyclerView, view, dX, dY);
			}
		}

		@Override
		public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
			// A dragged item is drawn in the over pass, so it appears on top of the other children
			// while it moves.
			if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
				draw(c, recyclerView, view, dX, dY);
			}
		}

		@Override
		public void onSelected(View view) {
			// Hides the real view so only the canvas copy is visible during the gesture.
			view.setVisibility(View.INVISIBLE);
		}
	}

	static class Api21Impl extends BaseImpl {

		/**
		 * Returns the highest elevation among the other children, for example 2 and 4 give 4; with
		 * no other children it returns 0.
		 */
		private float findMaxElevation(RecyclerView recyclerView, View itemView) {
			final int childCount = recyclerView.getChildCount();
			float max = 0;
			for (int i = 0; i < childCount; i++) {
				final View child = recyclerView.getChildAt(i);
				if (child == itemView) {
					continue;
				}
				final float elevation = ViewCompat.getElevation(child);
				if (elevation > max) {
					max = elevation;
				}
			}
			return max;
		}

		@Override
		public void clearView(View view) {
			// Restores the elevation saved in the tag, then clears the tag so the next gesture
			// saves a fresh value.
			final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
			if (tag != null && tag instanceof Float) {
				ViewCompat.setElevation(view, (Float) tag);
			}
			view.setTag(R.id.item_touch_helper_previous_elevation, null);
			// The base class then resets the translation.
			super.clearView(view);
		}

		@Override
		public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
			if (isCurrentlyActive) {
				Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
				// The tag is empty only on the first active frame, so the original elevation is
				// saved once and not replaced by the raised value on later frames.
				if (originalElevation == null) {
					originalElevation = ViewCompat.getElevation(view);
					// One above the highest sibling, so the other children with elevations 2 and 4
					// give 5 and the item draws above them.
					final float newElevation = 1f + findMaxElevation(recyclerView, view);
					ViewCompat.setElevation(view, newElevation);
					view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
				}
			}
			// Translation is applied on every frame, whether the item is active or not.
			super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
		}

	}

	/**
	 * Moves the item through view translation, so the RecyclerView draws it at the offset without
	 * any canvas work.
	 */
	static class BaseImpl implements ItemTouchUIUtil {

		@Override
		public void clearView(View view) {
			view.setTranslationX(0f);
			view.setTranslationY(0f);
		}

		@Override
		public void onSelected(View view) {

		}

		@Override
		public void onDraw(Canvas c, RecyclerView recyclerView, View view,
		                   float dX, float dY, int actionState, boolean isCurrentlyActive) {
			// dX and dY are the current gesture offsets from the item's resting place.
			view.setTranslationX(dX);
			view.setTranslationY(dY);
		}

		@Override
		public void onDrawOver(Canvas c, RecyclerView recyclerView,
		                       View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {

		}
	}

}
