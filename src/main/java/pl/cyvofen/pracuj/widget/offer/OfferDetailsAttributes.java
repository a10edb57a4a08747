/*
 * Builds a vertical, white list of label and value rows from pairs read through native calls on
 * the module's pointer. The rows are built once, at construction, and nothing here refreshes them
 * later.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;

public class OfferDetailsAttributes extends LinearLayout {

	private ObjectNative mModule;

	public OfferDetailsAttributes(Context context, ObjectNative module) {
		super(context);

		mModule = module;

		init(context);
	}

	private void init(Context context) {
		setId(R.id.section_attributes);
		setOrientation(VERTICAL);

		int padding = getResources().getDimensionPixelOffset(R.dimen.padding_10dp);
		// Keeps the existing horizontal padding and sets 10dp at top and bottom; this padding
		// stays even when count is 0 and no rows are added.
		setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
		setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));

		int count = nativeCount(mModule.pointer());
		for (int i = 0; i < count; i++) {
			addView(itemCreate(context, nativeGet(mModule.pointer(), i)));
		}
	}

	private View itemCreate(Context context, Pair<String, String> attribute) {
		// Inflating with attachToRoot false takes this view's layout params but leaves the actual
		// adding to init.
		View item = LayoutInflater.from(context).inflate(R.layout.offer_details_section_attribute_row, this, false);
		((TextView) item.findViewById(R.id.tv_offer_details_attribute_label)).setText(attribute.first());
		((TextView) item.findViewById(R.id.tv_offer_details_attribute_value)).setText(attribute.second());

		return item;
	}

	private native int nativeCount(long objectPointer);

	private native Pair<String, String> nativeGet(long objectPointer, int index);

}
