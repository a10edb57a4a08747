/*
 * A form header that shows the job title, the company and an optional logo decoded from raw image
 * bytes. It fills these once in its constructor, after binding the layout, and the logo can be
 * replaced later through updateLogo.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.pracuj.R;

public class ApplyItemHeaderView extends ApplyItemView {
    @BindView(R.id.tv_apply_item_header_job_title)
    TextView mJobTitle;

    @BindView(R.id.tv_apply_item_header_company)
    TextView mCompany;

    @BindView(R.id.siv_apply_item_header_logo)
    ShapeableImageView mLogo;

    public ApplyItemHeaderView(@NonNull Context context,
                               int id,
                               int itemId,
                               String title,
                               boolean required,
                               String jobTitle,
                               String company,
                               byte[] logo,
                               boolean visible) {
        super(context, id, itemId, title, required, visible);

        // Must be bound before updateLogo and the setText calls, because they use the bound views.
        final View view = inflate(getContext(), R.layout.apply_item_header, this);
        ButterKnife.bind(this, view);

        updateLogo(logo);

        mJobTitle.setText(jobTitle);
        mCompany.setText(company);
    }

    /**
     * Null or empty bytes are ignored, which leaves the current image and visibility as they are.
     * Only non-empty data decodes a bitmap and shows the logo.
     */
    public void updateLogo(byte[] logo) {
        if (logo != null && logo.length > 0) {
            mLogo.setImageBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));
            mLogo.setVisibility(View.VISIBLE);
        }
    }
}
