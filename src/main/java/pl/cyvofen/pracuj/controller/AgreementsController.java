/*
 * Shows a screen of agreement texts read from a native module. createView sets the title, then
 * joins the non-empty texts in index order into one block, separated by blank lines. The back icon
 * hands over to the activity's back handling.
 */
package pl.cyvofen.pracuj.controller;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

public class AgreementsController extends Controller {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_agreements)
    TextView mAgreements;

    public AgreementsController(@NonNull MainActivity mainActivity, ObjectNative module) {
        super(mainActivity, module);
    }

    @Override
    protected void createView(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mMainView = inflater.inflate(R.layout.agreements_layout, parent, false);
        ButterKnife.bind(this, mMainView);
        mTitle.setText(nativeTitle(mModule.pointer()));
        int count = nativeCount(mModule.pointer());
        StringBuilder agreements = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String agreement = nativeAgreement(mModule.pointer(), i);
            if (!TextUtils.isEmpty(agreement)) {
                agreements.append(agreement);
                // The separator depends on the index, not on whether a later text is non-empty:
                // with three texts where the last is empty, the result ends with a trailing
                // blank-line pair.
                if (i < count - 1) {
                    agreements.append("\n\n");
                }
            }

        }
        mAgreements.setText(agreements);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Does nothing when no activity is attached.
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public MainActivity.MenuState getMenuState() {  return MainActivity.MenuState.MENU_GONE_BACK_GONE;  }

    @Override
    public String getTitle() {
        return null;
    }

    private native String nativeTitle(long pointer);

    private native int nativeCount(long pointer);

    private native String nativeAgreement(long pointer, int index);
}
