/*
 * A seek bar whose progress never stays below 1. setProgress lifts values of 0 or less to 1, and
 * an internal change listener, installed through super in init, pushes any zero progress back to 1
 * before forwarding each event to the client listener held in a field.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar with the minimum value of {@link #MIN_VALUE}.
 */
public class MinSeekBar extends AppCompatSeekBar {
	private static final int MIN_VALUE = 1;

	/**
	 * Client listener; events reach it only through the internal listener.
	 */
	private OnSeekBarChangeListener listener;

	public MinSeekBar(Context context) {
		super(context);
		init();
	}

	public MinSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MinSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public void init() {
		// Registered through super because the overridden setter only stores the client listener.
		super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Example: the user drags to 0, so progress becomes 1, the thumb is moved to 1,
				// and the client listener receives 1 rather than 0.
				if (progress <= 0) {
					progress = MIN_VALUE;
					setProgress(MIN_VALUE);
				}
				if (listener != null) {
					listener.onProgressChanged(seekBar, progress, fromUser);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				if (listener != null) {
					listener.onStartTrackingTouch(seekBar);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (listener != null) {
					listener.onStopTrackingTouch(seekBar);
				}
			}
		});
	}

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		// Replacing the client listener leaves the internal clamping listener in place; null just
		// stops forwarding.
		listener = l;
	}

	@Override
	public synchronized void setProgress(int progress) {
		// For example, -5 or 0 both become 1.
		if (progress <= 0) {
			super.setProgress(MIN_VALUE);
		} else {
			super.setProgress(progress);
		}
	}
}
