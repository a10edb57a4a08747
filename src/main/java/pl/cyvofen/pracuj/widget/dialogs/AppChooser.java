/*
 * Bottom-anchored dialog that lets the user pick among installed apps from a fixed list of package
 * names, showing them in a grid. show() collects launch intents for the packages that resolve,
 * then passes them to the inner adapter and displays the dialog when there are several. It
 * launches the only match directly, or does nothing when none match. Each grid cell resolves its
 * intent through the PackageManager for its label and icon, and tapping a cell dismisses the
 * dialog and starts that intent.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommonTools;

public class AppChooser extends Dialog {

    /**
     * Probed in this order by show(), so this order also sets the order of cells in the grid.
     */
    private static final String SUPPORTED_EMAIL_CLIENTS[] = {
            "com.google.android.gm",
            "com.android.email",
            "pl.interia.poczta_next",
            "pl.wp.wppoczta",
            "pl.onet.mail",
            "pl.wp.pocztao2",
            "com.microsoft.office.outlook",
            "com.yahoo.mobile.client.android.mail",
            "com.android.chrome",
            "com.android.browser"
    };

    private LaunchablesAdapter mAdapter;

    public AppChooser(@NonNull Context context) {
        super(context, R.style.PracujTheme_PickerDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so the root's own layout params come from the dialog's
        // content setup.
        View content = layoutInflater.inflate(R.layout.upload_file_layout, null);

        setContentView(content);

        mAdapter = new LaunchablesAdapter(context, layoutInflater);

        ((GridView) content.findViewById(R.id.gv_content)).setAdapter(mAdapter);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // The window width comes from the first entry of CommonTools.getScreenSize, and the height
        // wraps the grid.
        layoutParams.width = CommonTools.getScreenSize(context)[0];
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.DialogSlideAnimation;

        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * CHOOSER_TYPE values other than EMAIL leave the list empty, so nothing is shown or launched.
     */
    public void show(CHOOSER_TYPE chooserType) {
        List<Intent> resolvedActivities = new ArrayList<>();

        switch (chooserType) {

            case EMAIL:
                for (String email : SUPPORTED_EMAIL_CLIENTS) {
                    // Returns null for packages with no launchable activity, so only installed
                    // clients are collected.
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(email);
                    if (intent != null) {
                        resolvedActivities.add(intent);
                    }
                }
                break;
            default:
        }

        int activitiesFound = resolvedActivities.size();

        // Two or more matches show the grid. Exactly one is launched directly without showing the
        // dialog. Zero leaves the dialog hidden.
        if (activitiesFound > 1) {
            mAdapter.setItems(resolvedActivities);
            super.show();
        } else if (!resolvedActivities.isEmpty()) {
            getContext().startActivity(resolvedActivities.get(0));
        }
    }

    /**
     * Adapter over the collected launch intents. Each row's label and icon are resolved on every
     * bind rather than cached.
     */
    public class LaunchablesAdapter extends BaseAdapter {

        private Context mContext;
        private List<Intent> mItems = new ArrayList<>();
        private LayoutInflater mInflater;

        public LaunchablesAdapter(Context context, LayoutInflater inflater) {
            mInflater = inflater;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Intent getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            ViewHolder holder;

            // A new row view gets a ViewHolder stored in its tag. Recycled views reuse that
            // holder, so findViewById runs once per view.
            if (v == null) {
                v = mInflater.inflate(R.layout.intent_item_layout, parent, false);

                TextView label = v.findViewById(R.id.tv_label);
                ImageView ico = v.findViewById(R.id.iv_ico);

                holder = new ViewHolder(v, label, ico);

                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            PackageManager packageManager = mContext.getPackageManager();
            final Intent intent = getItem(position);
            // Resolves the launch intent back to its activity so the row can load that app's label
            // and icon.
            ResolveInfo resolveInfo = packageManager.resolveActivity(getItem(position), 0);

            holder.getLabel().setText(resolveInfo.loadLabel(packageManager));
            holder.getIco().setImageDrawable(resolveInfo.loadIcon(packageManager));

            // Dismisses only if still showing, then starts the intent captured for this row.
            holder.getContainer().setOnClickListener(view -> {
                if(AppChooser.this.isShowing()){
                    AppChooser.this.dismiss();
                }
                mContext.startActivity(intent);
            });

            return v;
        }

        /**
         * Replaces the list reference. show() calls this before the dialog is displayed.
         */
        public void setItems(List<Intent> items) {
            mItems = items;
        }
    }

    /**
     * Holds a row's views so recycled rows skip repeated lookups. container is the whole row and
     * receives the click listener.
     */
    private class ViewHolder {
        private TextView label;
        private ImageView ico;
        private View container;

        public ViewHolder(View container, TextView label, ImageView ico) {
            this.container = container;
            this.label = label;
            this.ico = ico;
        }

        public View getContainer() {
            return container;
        }

        public ImageView getIco() {
            return ico;
        }

        public TextView getLabel() {
            return label;
        }
    }

    public enum CHOOSER_TYPE {
        EMAIL,
    }
}
