/*
 * List adapter for browsing files to import. Each item pairs a label with a path; setItems sorts
 * the list and refreshes it, and getView draws a row whose icon comes from the folder or the file
 * extension. An entry labelled PARENT_TAG is the way up and is shown first, named with the root
 * title when its path is the start path. A tap plays a bounce animation on the icon, and the file
 * reaches OnFileClickListener only when the animation ends.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;

@Deprecated
public class FileImportAdapter extends BaseAdapter {
	/**
	 * Label that marks the parent entry. The comparator puts it first, and getView gives it the
	 * empty-folder icon.
	 */
	public static final String PARENT_TAG = "parent";

	public static final String FILE_PDF = "pdf";
	public static final String FILE_DOC = "doc";
	public static final String FILE_TXT = "txt";
	public static final String FILE_ODT = "odt";
	public static final String FILE_DOCX = "docx";

	public static final char DOT = '.';

	private LayoutInflater inflater;
	private OnFileClickListener listener;
	private String rootTitle;

	private String startPath = "";
	private List<Pair<String, String>> items = null;

	/**
	 * Ordering used by setItems: the parent entry first, then directories before files, and
	 * entries of the same kind by label under a Polish collator, so Polish letters sort
	 * alphabetically rather than by code point.
	 */
	private Comparator<Pair<String, String>> comparator = new Comparator<Pair<String, String>>() {
		private Collator c = Collator.getInstance(new Locale("pl", "PL"));

		@Override
		public int compare(Pair<String, String> lhs, Pair<String, String> rhs) {
			if (lhs.first().equals(PARENT_TAG)) {
				return -1;
			}
			if (rhs.first().equals(PARENT_TAG)) {
				return 1;
			}

			File file1 = new File(lhs.second());
			File file2 = new File(rhs.second());

			// Kinds are read from the file system on each comparison. A path that is neither a
			// file nor a directory compares equal to anything other than the parent entry.
			if ((file2.isFile() && file1.isFile()) || (file2.isDirectory() && file1.isDirectory())) {
				return c.compare(lhs.first(), rhs.first());
			} else if (file1.isDirectory() && file2.isFile()) {
				return -1;
			} else if (file1.isFile() && file2.isDirectory()) {
				return 1;
			}
			return 0;
		}
	};

	public FileImportAdapter(Context context, String startPath, OnFileClickListener listener) {
		this.startPath = startPath;
		inflater = LayoutInflater.from(context);
		rootTitle = context.getString(R.string.root_title);
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Until setItems is first called the list is null, and the adapter reports no rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so the ids change whenever setItems reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = inflater.inflate(R.layout.file_list_item, parent, false);
			viewHolder.name = convertView.findViewById(R.id.tv_name);
			viewHolder.ico = convertView.findViewById(R.id.iv_ico);
			viewHolder.container = convertView.findViewById(R.id.ll_item_container);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (items == null) {
			return convertView;
		}

		final File file = new File(items.get(position).second());

		// The file is captured per bind, so a recycled row opens the file it currently shows.
		viewHolder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.file_bounce);
				animation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The callback runs from onAnimationEnd, so the bounce plays fully before
						// the listener is called. With a null listener only the animation runs.
						if (listener != null) {
							listener.onFileClicked(file);
						}
					}
				});
				viewHolder.ico.startAnimation(animation);
			}
		});

		if (items.get(position).first().equalsIgnoreCase(PARENT_TAG)) {
			// When the parent is the start path itself, the root title is shown instead of a
			// folder name.
			viewHolder.name.setText(file.getPath().equals(startPath) ? rootTitle : file.getName());
			viewHolder.ico.setImageResource(R.drawable.folder_empty);
		} else {
			String name = file.getName();
			viewHolder.name.setText(name);

			if (file.isDirectory()) {
				// set proper icon for directory
				viewHolder.ico.setImageResource(R.drawable.folder);
			} else {
				// set proper icon for file extension
				int i = name.lastIndexOf(DOT);
				// i > 0 skips names with no dot and names whose only dot is the first character.
				// For example, "cv.PDF" gives i = 2 and extension "pdf", while ".docx" gets
				// file_none.
				if (i > 0) {
					String extension = name.substring(i + 1).toLowerCase();

                    if (extension.equals(FILE_PDF)) {
                            viewHolder.ico.setImageResource(R.drawable.file_pdf);
                    } else if (extension.equals(FILE_DOC)) {
                            viewHolder.ico.setImageResource(R.drawable.file_doc);
                    } else if (extension.equals(FILE_ODT)) {
                            viewHolder.ico.setImageResource(R.drawable.file_odt);
                    } else if (extension.equals(FILE_DOCX)) {
                            viewHolder.ico.setImageResource(R.drawable.file_docx);
                    } else if (extension.equals(FILE_TXT)) {
                            viewHolder.ico.setImageResource(R.drawable.file_txt);
                    } else {
                            viewHolder.ico.setImageResource(R.drawable.file_none);
                    }
				} else {
					viewHolder.ico.setImageResource(R.drawable.file_none);
				}
			}
		}

		return convertView;
	}

	public void setItems(List<Pair<String, String>> items) {
		// The given list is kept and sorted in place, so the caller's list is reordered too.
		this.items = items;

		Collections.sort(this.items, comparator);

		notifyDataSetChanged();
	}

	static class ViewHolder {
		TextView name;
		ImageView ico;
		View container;
	}

	public interface OnFileClickListener {
		void onFileClicked(File file);
	}

}
