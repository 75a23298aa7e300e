package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adapters.StorageAdapter;
import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;
import data.SettingsStore;
import files.StorageUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import support.TestServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** F2: the storage location dialog and the data cleanup of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest {
    private TestServer host;

    @Before
    public void start() throws Exception {
        host = new TestServer().startMain();
    }

    @After
    public void restore() {
        host.stop();
        ShadowStatFs.reset();
        store().setDownloadsFolder(null);
    }

    private static SettingsStore store() {
        AppContainer container = AppContainer.getInstance();
        return new SettingsStore(container.context, container.getUserSettings(), container.appConfig);
    }

    /** Opens the storage dialog with an external folder of the given free blocks (4 KB each). */
    private static StorageAdapter openStorageDialog(View root, File external, int freeBlocks) {
        ShadowStatFs.registerStats(external, freeBlocks * 2, freeBlocks, freeBlocks);
        root.findViewById(R.id.settings_item_storage_path).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return (StorageAdapter) dialog.getListView().getAdapter();
    }

    @Test
    public void choosingAnotherLocationStoresItAndShowsItsPath() {
        SettingsFragment fragment = SettingsGeneralTest.open(host);
        View root = fragment.requireView();
        File external = fragment.requireContext().getExternalFilesDirs(null)[0];
        StorageAdapter adapter = openStorageDialog(root, external, 100_000);
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0).isSelected());
        assertTrue(adapter.isEnabled(1));

        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        ShadowLooper.idleMainLooper();

        File chosen = new File(external, StorageUtils.appFolderName);
        assertEquals(chosen.getAbsolutePath(), store().getDownloadsFolder().getAbsolutePath());
        View row = root.findViewById(R.id.settings_item_storage_path);
        assertTrue(viewTexts(row).contains(chosen.getAbsolutePath()));
    }

    @Test
    public void locationWithLessThan100MbFreeCannotBeChosen() {
        SettingsFragment fragment = SettingsGeneralTest.open(host);
        File external = fragment.requireContext().getExternalFilesDirs(null)[0];
        // 20,000 blocks of 4 KB = 78 MB free
        StorageAdapter adapter = openStorageDialog(fragment.requireView(), external, 20_000);
        assertEquals(2, adapter.getCount());
        assertFalse(adapter.isEnabled(1));
    }

    @Test
    public void cleanupOfCacheAndDownloadsDeletesBoth() throws Exception {
        SettingsFragment fragment = SettingsGeneralTest.open(host);
        Context context = AppContainer.getInstance().context;
        File cached = new File(context.getCacheDir(), "page.jpg");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        File downloads = StorageUtils.getDefaultStorage(store().isInternalStorage());
        downloads.mkdirs();
        File issue = new File(downloads, "n001-20261216");
        Files.write(issue.toPath(), new byte[]{4});

        fragment.requireView().findViewById(R.id.settings_item_data_management).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(1, true); // cache and downloads
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        support.TestServer.await(() -> !cached.exists() && !issue.exists());
        assertFalse(cached.exists());
        assertFalse(issue.exists());
    }

    static String viewTexts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(viewTexts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
