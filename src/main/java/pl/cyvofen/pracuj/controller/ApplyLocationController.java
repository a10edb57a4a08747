/*
 * Screen for choosing a location from a searchable list held by the native ApplyLocation bridge.
 * createView inflates and binds the layout, then feeds a RecyclerView through an adapter whose
 * listener reads the count and labels straight from the bridge and forwards selections to it. Text
 * typed in the input goes to the bridge only when it is empty or at least three characters long.
 * The Function0 given to updateView switches between the results and empty layouts and reloads the
 * adapter. The bridge's processing state shows or hides a progress overlay.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.ApplySelectAdapter;
import pl.cyvofen.pracuj.adapters.DividerItemDecorator;
import pl.cyvofen.pracuj.widget.apply.ApplyItemInputView;

public class ApplyLocationController extends Controller
{
    @BindView(R.id.tv_apply_location_toolbar_title)
    protected TextView mTitle;
    @BindView(R.id.et_apply_location_input)
    protected EditText mInput;
    @BindView(R.id.rv_apply_location_container)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.nsv_apply_location_search_result)
    protected View mSearchLayout;
    @BindView(R.id.ll_apply_location_search_empty)
    protected View mEmptyLayout;
    @BindView(R.id.fl_apply_location_progress_layout)
    protected View mProgressLayout;

    /**
     * Built in createView. Its rows come from the bridge through the listener, not from the empty
     * list it is constructed with.
     */
    ApplySelectAdapter mAdapter;

    public ApplyLocationController(@NonNull MainActivity parentActivity, ObjectNative aInitBridge)
    {
        super(parentActivity, aInitBridge);
    }

    /**
     * Shows the progress overlay while processing, and uses GONE rather than INVISIBLE afterwards
     * so the overlay takes no layout space.
     */
    @Override
    protected void callbackProcessingStateChanged(boolean processing)
    {
        if (processing)
            mProgressLayout.setVisibility(View.VISIBLE);
        else
            mProgressLayout.setVisibility(View.GONE);
    }

    /**
     * The cast assumes the bridge that Controller holds in mModuleBridge is an ApplyLocation.
     */
    private ApplyLocation getBridge()
    {
        return (ApplyLocation) mModuleBridge;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void createView(@NonNull ViewGroup container)
    {
        // Inflate the layout

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mMainView = inflater.inflate(R.layout.apply_location_layout, container, false);

        // Must run before any bound field is used, as the next line does with mTitle.
        ButterKnife.bind(this, mMainView);

        mTitle.setText(getBridge().title());

        // The empty list and the 0 are only initial arguments. count and label are answered live
        // by the bridge, so each refresh shows whatever the bridge holds at that moment.
        mAdapter = new ApplySelectAdapter(ApplyItemInputView.EType.LOCATION_SELECT, 0, new ArrayList<>(),
                new ApplySelectAdapter.ApplySelectAdapterItemsListener()
                {
                    @Override
                    public int count()
                    {
                        return getBridge().count();
                    }

                    @Override
                    public String label(int index)
                    {
                        return getBridge().name(index);
                    }

                    @Override
                    public void onSelectedPosition(int index)
                    {
                        getBridge().select(index);
                    }

                    // Left empty, since choosing a row already reaches the bridge through
                    // onSelectedPosition.
                    @Override
                    public void onAcceptClicked()
                    {
                    }
                }, null);

        mRecyclerView.addItemDecoration(new DividerItemDecorator(ContextCompat.getDrawable(getContext(), R.drawable.divider_recycler_view)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // Registered after the adapter is attached, so the callback can refresh it. When count is
        // 0, for example after a search with no matches, the empty layout replaces the results.
        getBridge().updateView(() ->
        {
            if (getBridge().count() > 0)
            {
                mSearchLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            else
            {
                mSearchLayout.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
            // Reloads the whole list because any number of entries can change between updates,
            // which is why the NotifyDataSetChanged lint warning is suppressed on this method.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public MainActivity.MenuState getMenuState()
    {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public String getTitle()
    {
        // Null, so the shared toolbar gets no title. This screen shows its own title in mTitle.
        return null;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ll_apply_location_toolbar_back)
    protected void back()
    {
        // Closing is handed to the bridge rather than done by the controller here.
        getBridge().close();
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.et_apply_location_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable)
    {
        // Typing "W" or "Wa" sends nothing, "War" sends the search, and clearing the field sends
        // "" so the list can reset. Deleting back down to one or two characters forwards nothing,
        // so the last three-character search stays in effect.
        if (editable.length() >= 3 || editable.toString().equals(""))
        {
            // The adapter gets the same text the bridge searches, keeping the two in step.
            mAdapter.setSearchedText(editable.toString());
            getBridge().value(editable.toString());
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_apply_location_clear)
    protected void onClearTextClicked()
    {
        // Setting empty text fires afterTextChanged, which passes "" to both the adapter and the
        // bridge.
        mInput.setText("");
    }

    @Override
    public boolean onBackPressed()
    {
        // Hides the soft keyboard before the default back handling decides the result.
        mActivity.hideKeyboard();
        return super.onBackPressed();
    }
}
