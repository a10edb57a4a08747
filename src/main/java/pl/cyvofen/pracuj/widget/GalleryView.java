/*
 * Horizontal image carousel that loads each URL into a card with Picasso and snaps the nearest
 * card into place when scrolling ends. Tapping a card opens a GalleryDialog at that index. The
 * dialog reports a position back, and the carousel scrolls there, jumping most of the way first
 * when the target is far off. setUrls hands the same array to both the adapter and the dialog, so
 * their positions match.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.GalleryLinearManager;
import pl.cyvofen.pracuj.widget.dialogs.GalleryDialog;

@Deprecated
public class GalleryView extends RecyclerView {

    private GalleryAdapter adapter;
    private GalleryLinearManager linearManager;
    private LinearSnapHelper snapHelper;
    private GalleryDialog dialog;

    public GalleryView(Context context) {
        super(context);
        init(context);
    }

    public GalleryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GalleryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The click lambda reads dialog only when a card is tapped, so the adapter can be built
        // before dialog is assigned below.
        adapter = new GalleryAdapter(position -> dialog.showDialog(position));
        linearManager = new GalleryLinearManager(getContext(), RecyclerView.HORIZONTAL, false);
        setLayoutManager(linearManager);
        setAdapter(adapter);

        snapHelper = new LinearSnapHelper();
        // The snap helper centres the closest card after a fling or drag. It is also used to find
        // the current card when scrolling to a chosen position.
        snapHelper.attachToRecyclerView(this);

        dialog = new GalleryDialog(context, position -> scrollToSelectedPosition(position));

        // Set gallery paddings by creating cards overlapping
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.gallery_padding_horizontal);
        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.gallery_padding_vertical);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        // With clipping off, cards also draw inside the padding, so the edges of the neighbouring
        // cards show beside the centred one.
        setClipToPadding(false);
    }

    private void scrollToSelectedPosition(int position) {
        // Negative positions are ignored.
        if (position >= 0) {
            View currentSnapped = snapHelper.findSnapView(linearManager);
            // With no snapped card there is no start point to measure from, so it smooth-scrolls
            // straight to the target.
            if (currentSnapped == null) smoothScrollToPosition(position);
            else {
                int oldPosition = linearManager.getPosition(currentSnapped);
                int diff = Math.abs(oldPosition - position);
                int jump = 10;
                // For example, moving from card 3 to card 30 gives a distance of 27, so it jumps
                // to 20 and then smooth-scrolls the last 10 cards after 100 ms; moving from 40 to
                // 5 jumps to 15. Distances of 10 or less scroll smoothly the whole way.
                if (diff > jump) {
                    // Jump close to the target first, then smooth scroll the rest
                    scrollToPosition(oldPosition <= position ? position - jump : position + jump);
                    // The delay lets the instant jump be applied before the smooth scroll starts
                    // from the new place.
                    postDelayed(() -> smoothScrollToPosition(position), 100);
                } else {
                    smoothScrollToPosition(position);
                }
            }
        }
    }

    public void setUrls(String[] urls) {
        // A null array is ignored, so the current images stay in both the adapter and the dialog.
        if (urls != null) {
            adapter.setItems(urls);
            dialog.setItems(urls);
        }
    }

    class GalleryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public GalleryViewHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }

    public interface OnItemClickInterface {
        void onItemClick(int position);
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
        /**
         * Starts empty, so getItemCount returns 0 until setUrls is called.
         */
        private String[] imageUrls = new String[0];
        private OnItemClickInterface clickListener;

        public GalleryAdapter(OnItemClickInterface clickListener) {
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView item = (ImageView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gallery_item_layout, parent, false);
            return new GalleryViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
            // For out-of-range or empty URLs nothing is loaded, so a recycled holder has its
            // pending request cancelled and its previous image cleared.
            if (position < imageUrls.length && !TextUtils.isEmpty(imageUrls[position]))
                Picasso.with(getContext()).load(imageUrls[position])
                        .placeholder(R.drawable.circle_progress)
                        .error(R.drawable.corrupted_image_drawable)
                        .into(holder.image);
            else {
                Picasso.with(getContext()).cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
            }
            // Set on every bind, so a recycled holder reports the position it now shows.
            holder.image.setOnClickListener(view -> clickListener.onItemClick(position));
        }

        @Override
        public int getItemCount() {
            return imageUrls.length;
        }

        private void setItems(String[] urls) {
            imageUrls = urls;
            // Does a full refresh, because the whole array is replaced.
            notifyDataSetChanged();
        }
    }

    public interface OnGaleryItemListener {
        void onItemPositionChanged(int position);
    }
}
