/*
 * Shows a bottom-anchored picker dialog that lists the apps able to supply a file of a given
 * policy file type, then starts the chosen one for a result on the owning activity. show(type)
 * asks the package manager for ACTION_GET_CONTENT activities matching the type's MIME filter and
 * drops excluded packages. If nothing is left, it opens ImportActivity directly and the dialog
 * stays hidden. Otherwise it fills the grid adapter and shows the dialog. The adapter keeps the
 * type from the latest show so that a tapped row can rebuild the same request aimed at that row's
 * component.
 */
package pl.cyvofen.pracuj.widget.dialogs.files;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.ImportActivity;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.Logger;

public class UploadFileDialog extends Dialog {

    private TextView mTitle;
    private TextView mMessage;

    private MainActivity mActivity;

    private LaunchablesAdapter mAdapter;

    /**
     * Used both for the direct ImportActivity launch and for every row launch, so the activity's
     * result handler must expect this code for all outcomes of the dialog.
     */
    public static final int FILE_REQUEST_CODE = 1001;

    /**
     * Activities from these packages are filtered out of the query results before they can appear
     * in the grid.
     */
    private static final String[] NOT_SUPPORTED_LIST= {
            "com.microsoft.skydrive",
            "com.lostpixels.fieldservice"
    };


    /**
     * The window is resized after setContentView: full screen width taken from the first element
     * of getScreenSize, wrapped height, and anchored at the bottom with a slide animation.
     */
    public UploadFileDialog(@NonNull MainActivity activity) {
        super(activity, R.style.PracujTheme_PickerDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.upload_file_layout, null);

        GridView gridView = view.findViewById(R.id.gv_content);
        mTitle = view.findViewById(R.id.tv_title);
        mMessage = view.findViewById(R.id.tv_message);

        setContentView(view);

        mActivity = activity;

        mAdapter = new LaunchablesAdapter(inflater, mActivity,this);
        gridView.setAdapter(mAdapter);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        int[] size = CommonTools.getScreenSize(mActivity);
        params.width = size[0];
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogSlideAnimation;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Filters the given list in place and returns the same object. Each excluded package gets a
     * fresh iterator, and removal goes through Iterator.remove so the list can shrink during the
     * loop without a ConcurrentModificationException.
     */
    private List<ResolveInfo> checkItemsFromBlackList(List<ResolveInfo> list){
        if(NOT_SUPPORTED_LIST.length <= 0)
            return list;


        for(String notSupported: NOT_SUPPORTED_LIST){
            Iterator<ResolveInfo> infoIterator = list.iterator();

            while(infoIterator.hasNext()){
                ResolveInfo info = infoIterator.next();

                if(notSupported.equals(info.activityInfo.applicationInfo.packageName)){
                    infoIterator.remove();
                    // Every matching entry of an excluded package is removed.
                }
            }
        }

        return list;
    }

    /**
     * Returns true only when the adapter now holds items and the dialog should appear. Example: if
     * only the two excluded packages answer the query, the list ends up empty, ImportActivity is
     * started and false is returned.
     */
    private boolean getLaunchIntents(PolicyFileType type) {
        String mime = FileTool.getFileTypeFilter(type);

        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.setType(mime);
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        PackageManager manager = getContext().getPackageManager();
        // GET_RESOLVED_FILTER makes each ResolveInfo carry the intent filter that matched.
        List<ResolveInfo> launchables = manager.queryIntentActivities(contentIntent, PackageManager.GET_RESOLVED_FILTER);

        launchables = checkItemsFromBlackList(launchables);

        //No other app can provide the file, so open the built-in import screen directly
        if(launchables.isEmpty()) {
            Intent importIntent = new Intent(mActivity, ImportActivity.class);
            importIntent.putExtra("FileData", type);
            if(mActivity != null) {

                mActivity.startActivityForResult(importIntent, FILE_REQUEST_CODE);
            }

            return false;
        }

        // Runs only when other apps were found. The explicit intent resolves to this app's
        // ImportActivity, which is appended so the built-in import appears after the external
        // providers.
        List<ResolveInfo> additionalLaunchables = mActivity.getPackageManager().queryIntentActivities(new Intent(mActivity, ImportActivity.class), 0);

        launchables.addAll(additionalLaunchables);

        // setItems copies the list and refreshes the grid. The type is stored so the row click
        // handlers can rebuild the MIME filter.
        mAdapter.setItems(launchables);
        mAdapter.setPolicyType(type);
        return true;
    }

    /**
     * Null or empty text leaves the view untouched, so a message shown earlier stays visible.
     */
    public void message(String message) {
        if(!TextUtils.isEmpty(message)) {
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(message);
        }
    }

    /**
     * The dialog is displayed only when at least one launchable survived filtering; otherwise the
     * import screen has already been started.
     */
    public void show(PolicyFileType type) {
        if(getLaunchIntents(type))
            super.show();
    }

    public void title(String message) {
        if(!TextUtils.isEmpty(message)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(message);
        }
    }

    /**
     * Backs the grid with ResolveInfo rows. A row tap dismisses the dialog and starts that row's
     * activity for FILE_REQUEST_CODE on the activity.
     */
    public class LaunchablesAdapter extends BaseAdapter {

        private PolicyFileType mPolicyType;

        private final Dialog mDialog;

        private LayoutInflater mInflater;
        private ArrayList<ResolveInfo> mItems;
        private MainActivity mActivity;

        public LaunchablesAdapter(LayoutInflater inflater, MainActivity activity, Dialog dialog) {
            mItems = new ArrayList<>();

            mInflater = inflater;
            mDialog = dialog;

            mActivity = activity;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public ResolveInfo getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled. The holder created for a new row is stored in its tag and read
            // back when the row is reused.
            if(convertView == null) {
                convertView = mInflater.inflate(R.layout.intent_item_layout, parent, false);

                viewHolder = new ViewHolder(convertView, (TextView)convertView.findViewById(R.id.tv_label), (ImageView)convertView.findViewById(R.id.iv_ico));
                convertView.setTag(viewHolder);
            }
            else
                viewHolder = (ViewHolder)convertView.getTag();

            ResolveInfo info = getItem(position);
            viewHolder.label().setText(info.loadLabel(getContext().getPackageManager()));
            viewHolder.ico().setImageDrawable(info.loadIcon(getContext().getPackageManager()));

            // The listener is set again on every bind because a recycled row may now show a
            // different app.
            viewHolder.container().setOnClickListener(v -> {
                if(mDialog.isShowing())
                    mDialog.dismiss();

                // The target is set explicitly, but the action, type and category match the query so the
                // chosen app gets the same request it was matched against.
                Intent launchIntent = new Intent(Intent.ACTION_GET_CONTENT);
                launchIntent.setType(FileTool.getFileTypeFilter(mPolicyType));
                launchIntent.setClassName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                launchIntent.addCategory(Intent.CATEGORY_OPENABLE);

                // Only entries from this app's own package, such as the appended ImportActivity,
                // receive the policy type under "FileData", matching the direct launch path.
                if(info.activityInfo.applicationInfo.packageName.equals(getContext().getPackageName()))
                    launchIntent.putExtra("FileData", mPolicyType);

                // A SecurityException from a non-exported or protected activity is only logged.
                // The dialog has already been dismissed, so the user sees nothing further.
                try {
                    mActivity.startActivityForResult(launchIntent, FILE_REQUEST_CODE);
                } catch (SecurityException e) {
                    Logger.e("UploadFileDialog", "SECURITY_EXCEPTION CANNOT OPEN APP " + info.activityInfo.name + " PACKAGE: " + info.activityInfo.applicationInfo.packageName);
                }
            });

            return convertView;
        }

        /**
         * A null list is ignored and the current rows are kept.
         */
        public void setItems(List<ResolveInfo> items) {
            if(items != null) {
                mItems.clear();
                mItems.addAll(items);
                notifyDataSetChanged();
            }
        }

        public void setPolicyType(PolicyFileType policyType) {
            this.mPolicyType = policyType;
        }
    }

    private class ViewHolder {
        private View mContainer;

        private TextView mLabel;
        private ImageView mIco;

        public ViewHolder(View container, TextView label, ImageView iconView) {
            mContainer = container;
            mLabel = label;
            mIco = iconView;
        }

        public View container() {
            return mContainer;
        }

        public ImageView ico() {
            return mIco;
        }

        public TextView label() {
            return mLabel;
        }
    }
}
