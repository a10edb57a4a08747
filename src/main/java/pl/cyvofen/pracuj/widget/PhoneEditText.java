package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that prevent from put '+' anywhere else than at front
 */
@Deprecated
public class PhoneEditText extends EditText {
	/**
	 * last cursor start
	 */
	private int selection = 0;

	/**
	 * Time of the last cursor start update
	 */
	private long lastTineChangeSelection = 0;

	/**
	 * True while the watcher rewrites the text itself
	 */
	private boolean replacing = false;

	public PhoneEditText(Context context) {
		super(context);
		init();
	}

	public PhoneEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Records the edit start of every user edit. The replace below re-enters this
				// watcher with start 0, and that nested call must not overwrite the user's cursor
				// position.
				if (!replacing) {
					selection = start;
					lastTineChangeSelection = System.currentTimeMillis();
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					// Index 0 is skipped, so a '+' survives only as the first character. For
					// example, "+48+1" becomes "+481".
					String text = s.subSequence(1, s.length()).toString();
					if (text.contains("+")) {
						char prefix = s.charAt(0);
						text = text.replace("+", "");
						// This replace triggers the watcher again. The second pass finds no '+'
						// after index 0 and stops.
						replacing = true;
						try {
							s.replace(0, s.length(), prefix + text);
						} finally {
							replacing = false;
						}
						int position = selection;
						// The text shrank, so the saved position is clamped to 0..length.
						// setSelection throws for positions outside the text.
						if (position < 0) {
							position = 0;
						} else if (position > s.length()) {
							position = s.length();
						}
						setSelection(position);
					}
				}
			}
		});
	}
}
