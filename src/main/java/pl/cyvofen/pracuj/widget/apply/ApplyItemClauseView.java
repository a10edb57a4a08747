/*
 * Shows a form item made of clause texts plus an error line that animates open or shut. Each
 * clause is inflated as its own text view, added to a container, and filled from an
 * IApplyTextExpandable at a given index. removeAllViews clears the clauses so the item can be
 * filled again.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ApplyController;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.tools.StringTool;

public class ApplyItemClauseView extends ApplyItemView {

    @BindView(R.id.ll_apply_item_clause_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_apply_item_clause_error)
    TextView mErrorText;

    public ApplyItemClauseView(@NonNull Context context, int index, int id, String title, boolean isEditable, boolean isRequired) {
        super(context, index, id, title, isEditable, isRequired);

        View v = FrameLayout.inflate(getContext(), R.layout.apply_item_clause, this);
        ButterKnife.bind(this, v);
    }

    public void addClause(int index, ApplyController.IApplyTextExpandable applyTextExpandable){
        // Inflated with the container as parent but not attached to it. This gives the view the
        // container's layout params, and it is then added exactly once below.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.apply_item_clause_item, mContainer, false);
        // With a null expandable or an empty title, the view is still added but shows only the
        // layout's own text. Otherwise, the click handler passed to expendableMessageSet calls
        // selectText with this clause's index.
        if (applyTextExpandable != null && !TextUtils.isEmpty(applyTextExpandable.title(index))){
            StringTool.expendableMessageSet(getContext(), textView, applyTextExpandable.title(index), applyTextExpandable.titleMore(index), v -> applyTextExpandable.selectText(index));
        }
        mContainer.addView(textView);
    }

    @Override
    public void removeAllViews() {
        // Clears only the clauses; the error view stays in place.
        mContainer.removeAllViews();
    }

    @Override
    public void setError(String error) {
        super.setError(error);
        mErrorText.setText(getError());
        if (hasError()){
            AnimationTool.expand(mErrorText, 200);
        }else {
            AnimationTool.collapse(mErrorText, 200);
        }
    }
}
