package com.evsanor.pressreader.android.core.downloading;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pacificmagazines.newidea.R;

import java.util.List;

import app.component2.AppContainer;
import app.download.Edition;

/**
 * The notifications of the download service: one that tells how many issues are still
 * downloading (gone when none is), and one for each issue that finished downloading.
 */
public class DownloadNotifications {
    public static final String CHANNEL_ID = "downloads";
    public static final int PROGRESS_ID = 11045;

    /** Shows how many library issues are downloading now, or removes the notice when none is. */
    public void update(Context context) {
        NotificationManager manager = manager(context);
        int downloading = 0;
        List<Edition> issues = AppContainer.get().getLibrary().getIssues();
        for (Edition edition : issues) {
            if (edition.isDownloading()) {
                downloading++;
            }
        }
        if (downloading == 0) {
            manager.cancel(PROGRESS_ID);
            return;
        }
        manager.notify(PROGRESS_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download)
                .setContentTitle(context.getString(R.string.downloads_in_progress, downloading))
                .setOngoing(true)
                .build());
    }

    /** Tells that the issue finished downloading (one notice per issue). */
    public void showDownloaded(Context context, Edition edition) {
        manager(context).notify((int) edition.id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download)
                .setContentTitle(edition.title)
                .setContentText(context.getString(R.string.download_complete))
                .setAutoCancel(true)
                .build());
    }

    /** Opens the app from a download notification; requestCode keeps different uses apart. */
    public PendingIntent pendingIntent(int requestCode) {
        Context context = AppContainer.get().context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.downloads_channel), NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }
}
