/*
 * A RecyclerView that remembers a requested position and scrolls there once it is attached,
 * posting the scroll so it runs after the current message is handled. It can also be set to
 * intercept every touch so its children get none.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PostponeScrollRecyclerView extends RecyclerView implements PostponeScroll {
	/**
	 * Marks that no scroll is pending.
	 */
	private static final int NOT_SET = -1;
	private int mPostponePosition = NOT_SET;
	private boolean mIntercept = false;
	public PostponeScrollRecyclerView(Context context) {
		super(context);
	}

	public PostponeScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public PostponeScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void scroll() {
		if (mPostponePosition != NOT_SET) {
			final int position = mPostponePosition;
			// Cleared before posting so a later attach does not repeat the same scroll.
			mPostponePosition = NOT_SET;
			post(() -> {
				final Adapter adapter = getAdapter();
				// Checked when the posted code runs, since the adapter may change in between;
				// positions past the item count, or a non-linear layout manager, drop the request,
				// otherwise the item is placed at the top with offset 0.
				if (adapter != null && position < adapter.getItemCount()
						&& getLayoutManager() instanceof LinearLayoutManager) {
					((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
				}
			});
		}
	}

	public void intercept(boolean intercept) {
		mIntercept = intercept;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		scroll();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When the flag is set, every touch is taken by the list itself and none reaches its
		// children.
		return mIntercept || super.onInterceptTouchEvent(event);
	}

	@Override
	public void postponeScrollTo(int position) {
		mPostponePosition = position;
		// While detached the position only waits for onAttachedToWindow; a later call before
		// attaching replaces it.
		if (isAttachedToWindow()) {
			scroll();
		}
	}
}
