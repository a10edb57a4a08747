/*
 * Full-screen dialog that lists choices in a vertical RecyclerView and closes after a pick or a
 * tap on the close view. The constructor inflates the layout, binds its views and sizes the
 * window. It gives a VerticalPickAdapter the caller's DataController, with this dialog as
 * behaviour controller. Item clicks therefore reach onClick here, which forwards them to the
 * caller's controller and then dismisses.
 */
package pl.cyvofen.pracuj.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.PickAdapter;
import pl.cyvofen.pracuj.adapters.VerticalPickAdapter;

/*
 * Pick item dialog
  */

public class PickItemDialogFragment extends Dialog
        implements PickAdapter.BehaviourController {
    @BindView(R.id.iv_close)
    protected View mClose;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.rv_items)
    protected RecyclerView mRvItems;

    private PickAdapter mAdapter;
    private String mTitle;
    private PickAdapter.BehaviourController mBehaviourController;

    public PickItemDialogFragment(@NonNull Context context, Resources resources, String title, PickAdapter.DataController dataController,
                                  PickAdapter.BehaviourController behaviourController) {
        super(context, R.style.PracujTheme_Dialog);

        // Must run before setContentView below, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mTitle = title;
        mBehaviourController = behaviourController;

        mAdapter = new VerticalPickAdapter(resources, dataController, this);

        final View view = getLayoutInflater().inflate(R.layout.pick_item_dialog_layout,null);
        // Binding against the inflated view rather than the window fills the fields before
        // setContentView.
        ButterKnife.bind(this, view);
        setContentView(view);

        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        // Dims the content behind the dialog to 0.8 on the 0 to 1 dim scale.
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);


        mClose.setOnClickListener(v -> PickItemDialogFragment.this.dismiss());
        mTvTitle.setText(mTitle);

        //do recycler view
        ViewCompat.setNestedScrollingEnabled(mRvItems, false);
        mRvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvItems.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(String text, int id, int not_used_1, int not_used_2, int not_used_3) {
        // The caller's controller may be null, and the dialog still closes. isShowing keeps
        // dismiss from running on a dialog that is not shown.
        if (mBehaviourController != null)
            mBehaviourController.onClick(text, id, not_used_1, not_used_2, not_used_3);
        if (isShowing())
            dismiss();
    }
}
