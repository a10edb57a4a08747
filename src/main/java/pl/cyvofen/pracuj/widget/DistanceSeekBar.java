/*
 * A vertical layout with a label above a seek bar. Each time the progress changes, the label is
 * rewritten with the distance_label_info string formatted with the new value. getProgress and
 * setProgress only delegate to the seek bar; a change made through setProgress also reaches the
 * listener and updates the label.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import pl.cyvofen.pracuj.R;

@Deprecated
public class DistanceSeekBar extends LinearLayout {

    private TextView label;
    private SeekBar progressBar;

    public DistanceSeekBar(Context context) {
        super(context);
        init(context);
    }

    public DistanceSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DistanceSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DistanceSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both views are inflated with a null parent, so their XML root layout attributes are
        // dropped, and addView gives them default params.
        label = (TextView) inflater.inflate(R.layout.distance_label_layout, null);
        progressBar = (SeekBar) inflater.inflate(R.layout.distance_progress_layout, null);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so changes made in code update the label the same way as
                // drags.
                label.setText(getContext().getString(R.string.distance_label_info, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Children are added label first, so the label sits above the seek bar.
        addView(label);
        addView(progressBar);

        // Sets the first text, because the listener fires only on later changes.
        label.setText(getContext().getString(R.string.distance_label_info, progressBar.getProgress()));
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
