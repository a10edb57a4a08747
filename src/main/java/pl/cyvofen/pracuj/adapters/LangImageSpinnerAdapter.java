/*
 * Spinner adapter over language codes that draws each entry as a flag image, using the same layout
 * and code path for the closed spinner and its dropdown.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import pl.cyvofen.pracuj.R;

public class LangImageSpinnerAdapter extends ArrayAdapter<String>
{

	public LangImageSpinnerAdapter(@NonNull Context context, @NonNull String[] objects)
	{
		super(context, R.layout.employer_profile_spiner_image_item, objects);
	}

	private View getImageView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			LayoutInflater viewInflater = LayoutInflater.from(getContext());
			convertView = viewInflater.inflate(R.layout.employer_profile_spiner_image_item, parent, false);
		}

		// Flags are set only when the layout root is an ImageView. "pl" maps to the Polish flag
		// and "en" to the British one, and any other code sets no image here.
		if (convertView instanceof ImageView)
		{
			if (getItem(position).equals("pl"))
				((ImageView) convertView).setImageResource(R.drawable.vec_flag_pl);
			if (getItem(position).equals("en"))
				((ImageView) convertView).setImageResource(R.drawable.vec_flag_gb);
		}
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return getImageView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return getImageView(position, convertView, parent);
	}
}
