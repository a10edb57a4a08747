/*
 * A modal wait dialog that neither back nor an outside touch can close. setMessage switches
 * between a bare indicator on a transparent background and a captioned one on a white rounded
 * card.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import pl.cyvofen.pracuj.R;

public class ProgressDialog extends AppCompatDialog
{
    TextView mMessageTextView;
    View mLayoutView;

    public ProgressDialog(@NonNull Context context)
    {
        super(context, R.style.ProgressDialog);
        setContentView(R.layout.progress_dialog_layout);
        // Together with setCancelable(false), this means only code calling dismiss closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mMessageTextView = (TextView) findViewById(R.id.progress_dialog_message);
        mLayoutView = findViewById(R.id.progress_dialog_layout);
    }

    public void setMessage(String message)
    {
        // isEmpty treats null and "" alike, so both produce the bare, transparent variant.
        if (!TextUtils.isEmpty(message))
        {
            mMessageTextView.setVisibility(View.VISIBLE);
            mMessageTextView.setText(message);
            mLayoutView.setBackgroundResource(R.drawable.solid_white_round_corners_10);
        }
        else
        {
            mMessageTextView.setVisibility(View.GONE);
            // The text is still overwritten so that an earlier message cannot reappear if the view
            // is shown again.
            mMessageTextView.setText(message);
            mLayoutView.setBackgroundResource(R.color.color_transparent);
        }
    }
}
