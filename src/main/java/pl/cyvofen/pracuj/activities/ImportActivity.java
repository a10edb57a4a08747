/*
 * Lets the user browse device storage and pick one file, which is returned to the caller as a file
 * Uri in the result intent. An optional "FileData" extra supplies a file policy that decides which
 * picked files are accepted and which tracking events are sent. On each resume the storage read
 * permission is checked, and once it is granted a new adapter is built and the current directory
 * is listed again. Navigation keeps the current directory in currentPath and its entries in items;
 * when below the root, the first entry always points to the parent directory.
 */
package pl.cyvofen.pracuj.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.FileImportAdapter;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.network.models.FileData;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;

@Deprecated
public class ImportActivity extends AppCompatActivity implements FileFilter, FileImportAdapter.OnFileClickListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 6000;
    protected ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Absolute path of the primary external storage, set in onCreate.
     */
    private String sdCardPath;
    /**
     * Topmost directory the user can browse to; back at this path leaves the activity instead of
     * going up.
     */
    private String rootPath;
    private String currentPath;
    private FileImportAdapter adapter;
    /**
     * Entries of the directory now shown, as (display name, path) pairs; rebuilt by each
     * getFileDir call.
     */
    private List<Pair<String, String>> items = null;
    /**
     * Upload policy from the "FileData" intent extra; may stay null when the extra is absent.
     */
    private PolicyFileType filePolicy;


    public ListView listView;

    public Toolbar toolbar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(null);

        this.setContentView(R.layout.import_layout);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.color_blue_font);
        setSupportActionBar(toolbar);

        actionBarDrawerToggle = new ActionBarDrawerToggle(this, null, R.string.empty, R.string.empty);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // Reads the policy extra from the launching intent before anything uses filePolicy.
        onNewIntent(getIntent());
        sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        rootPath = sdCardPath;

        // On devices whose storage lives under /mnt/, for example "/mnt/sdcard", browsing starts
        // one level up at "/mnt" so sibling mounts are reachable.
        if (rootPath.startsWith("/mnt/"))
            rootPath = "/mnt";
        currentPath = rootPath;
    }

    @Override
    public boolean accept(File pathName) {
        char firstchar;
        // Names beginning with a dot are filtered out before any type check, so dot-directories
        // are hidden too.
        firstchar = pathName.getName().toLowerCase().charAt(0);
        if (firstchar == '.')
            return false;

        // Order matters: visible directories are always accepted, then hidden regular files are
        // rejected, then remaining regular files are accepted; anything else is rejected.
        if (pathName.isDirectory())
            return true;
        else if (pathName.isHidden())
            return false;
        else if (pathName.isFile())
            return true;

        else
            return false;

    }

    @Override
    public void onBackPressed() {
        // leave at root, otherwise go up to the parent directory
        if (currentPath.equals(rootPath)) {
            super.onBackPressed();
        } else {
            // Below the root, entry 0 is the "parent" pair added by getFileDir, so this moves up
            // one level.
            if (items.size() >= 1) {
                getFileDir(items.get(0).second());
            }
        }
    }

    // get list of file in selected path
    private void getFileDir(String dirPath) {
        // Updating currentPath first lets onBackPressed and later resumes see the directory now
        // shown.
        currentPath = dirPath;
        items = new ArrayList<>();

        File file = new File(dirPath);
        // Title is the root label only for the exact root path, otherwise the last path segment.
        if (file.getPath().equals(rootPath))
            setTitle(getString(R.string.root_title));
        else
            setTitle(file.getName());

        // Passes this activity as the filter, so accept decides which children are listed.
        File[] files = file.listFiles(this);

        // The parent entry is added first, ahead of the directory's own files.
        if (!dirPath.equals(rootPath)) {
            items.add(new Pair<>("parent", file.getParent()));
        }

        // listFiles returns null when the path cannot be read, which leaves only the parent entry.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                items.add(new Pair<>(f.getName(), f.getPath()));
            }
        }

        adapter.setItems(items);
    }

    @Override
    public void onFileClicked(File file) {
        // Tapping a directory navigates into it; a file is returned only if it passes the policy.
        if (file.isDirectory()) {
            getFileDir(file.getPath());
        } else if (filePolicy != null && filePolicy.getRawTypeId().equals(FileData.FileType.ERIC)
                || FileTool.checkFileWithPolicy(filePolicy, file.getName(), this, FileTool.getFileSizeInMB(file.length()))) {
            final Uri uri = Uri.fromFile(file);
            final Intent returnIntent = new Intent();
            returnIntent.setData(uri);
            // The chosen file goes back to the caller as the result intent's data Uri.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("FileData")) {
            filePolicy = extras.getParcelable("FileData");
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back: it moves up one directory or leaves at the
            // root.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showFiles();
                } else {
                    onUnsuccessfulPermissions();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracking is sent only when a policy was supplied; CV files and OTHER or ML files report
        // different screens.
        if (filePolicy != null) {
            switch (filePolicy.getRawTypeId()) {
                case CV:
                    TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenFileManagerCV, ETrackerMask.GoogleAnalytics);
                    break;
                case OTHER:
                case ML:
                    TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenFileManagerOther, ETrackerMask.GoogleAnalytics);
                    break;
            }

            TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);
        }

        // Runs on every resume, so after returning from the permission dialog the file list is
        // rebuilt at currentPath.
        checkPermission();
    }

    public void setStatusBarColor(int colorId) {
        // setStatusBarColor exists only from Lollipop; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set and the translucent flag cleared for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(colorId));
        }
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, no new request is made; the user
            // is warned and the screen is left.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                onUnsuccessfulPermissions();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        } else {
            showFiles();
        }
    }

    private void onUnsuccessfulPermissions() {
        Toast.makeText(this, R.string.info_warning_storage_permission_denied, Toast.LENGTH_LONG).show();
        // Goes through onBackPressed, so the result depends on whether currentPath is the root.
        onBackPressed();
    }

    private void showFiles() {
        // A new adapter is made on each call, and getFileDir then fills it with the entries of
        // currentPath.
        adapter = new FileImportAdapter(this, currentPath, this);
        listView.setAdapter(adapter);
        getFileDir(currentPath);
    }
}
