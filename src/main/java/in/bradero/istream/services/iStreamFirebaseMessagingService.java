package in.bradero.istream.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import base.BaseApplication;

import data.ApiService;
import data.BillingGateway;

/**
 * Receives push messages. It keeps the current token as fcm_token, which login and register send
 * to the server, and shows each message as a notification unless notification_enabled is off.
 * Its fields are set through the application's injector map in onCreate.
 */
public class iStreamFirebaseMessagingService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "istream_messages";
    // Each message gets its own id, so a new one does not replace the last.
    private static int nextNotificationId = 1;

    public ApiService api;
    public BillingGateway preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        ((BaseApplication) getApplication()).injector.inject(this);
    }

    @Override
    public void onNewToken(String token) {
        preferences.preferences.edit().putString("fcm_token", token).apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A missing key reads as true, as on the settings switch.
        if (!preferences.preferences.getBoolean("notification_enabled", true)) {
            return;
        }
        String title = message.getData().get("title");
        String body = message.getData().get("body");
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            title = notification.getTitle();
            body = notification.getBody();
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A tap opens the app at its launcher screen.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent open = launch == null ? null : PendingIntent.getActivity(this, 0, launch,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(nextNotificationId++, builder.build());
    }
}
