/*
 * Builds and posts one ongoing notification with a custom RemoteViews layout showing a state text,
 * a media-type icon and a play or stop icon; tapping it opens CastSplashActivity. On every call,
 * showNotification rebuilds the layout into the static remoteViews field and calls createChannel
 * before posting. It always posts under id 2000, so each call replaces the previous notification
 * instead of adding one. The same RemoteViews serves as the normal, expanded and heads-up content.
 */
package com.pelvalix.casthd.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.pelvalix.casthd.R;
import com.pelvalix.casthd.ui.activity.CastSplashActivity;

public class NotificationHelper {
    /**
     * 通知渠道 ID
     */
    private final static String CHANNEL_ID = "notify";
    //自定义通知布局
    private static RemoteViews remoteViews;

    public static void  showNotification(Context context, String state, int type, boolean isStart) {
        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        // Above R (API 31+), where a PendingIntent must declare its mutability, the flag becomes
        // FLAG_IMMUTABLE alone; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE;
        }
        // A fresh RemoteViews is built on each call, so no icon or visibility from an earlier
        // state carries over.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        //绑定自定义
        remoteViews.setTextViewText(R.id.state_tv,state);
        //判断视频、图片、音乐，视频图标不同
        if(1 == type){
            // Type 1 shows ic_photo, 3 shows ic_audio and 2 shows ic_video; any other value hides
            // both the type and status icons.
            remoteViews.setImageViewResource(R.id.iv_type, R.mipmap.ic_photo);
            remoteViews.setViewVisibility(R.id.iv_type,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_status,View.VISIBLE);
        }else  if(3 == type){
            remoteViews.setImageViewResource(R.id.iv_type,R.mipmap.ic_audio);
            remoteViews.setViewVisibility(R.id.iv_type,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_status,View.VISIBLE);
        }else if(2 == type){
            remoteViews.setImageViewResource(R.id.iv_type,R.mipmap.ic_video);
            remoteViews.setViewVisibility(R.id.iv_type,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_status,View.VISIBLE);
        }else{
            remoteViews.setViewVisibility(R.id.iv_type,View.GONE);
            remoteViews.setViewVisibility(R.id.iv_status,View.GONE);
        }
        //是否经在投屏判断
        if(isStart){
            remoteViews.setImageViewResource(R.id.iv_status, R.mipmap.ic_notification_play);
        }else {
            remoteViews.setImageViewResource(R.id.iv_status, R.mipmap.ic_notification_stop);
        }

        // The fixed request code 20015 and the same target intent mean repeated calls address one
        // PendingIntent rather than creating new ones.
        PendingIntent intent = PendingIntent.getActivity(context,20015, new Intent(context, CastSplashActivity.class), pendingIntentFlag);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs before build and notify, so that on 8.0+ the channel exists when the notification
        // is posted.
        createChannel(notificationManager);
        // Sound, vibration and ticker are nulled and defaults set to 0. Ongoing with no
        // auto-cancel keeps the notification in the shade until code removes it.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.launch_tran_icon).setVibrate(null)
                .setOngoing(true).setAutoCancel(false).setTicker(null).setSound(null)
                .setContentIntent(intent)
                .setChannelId(CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(0)
                .setContent(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setCustomHeadsUpContentView(remoteViews)
                .build();

        // The expanded view is also assigned directly on the built Notification, besides
        // setCustomBigContentView.
        notification.bigContentView = remoteViews;
        // Id 2000 is constant, so this updates the existing notification in place.
        notificationManager.notify(2000, notification);

    }

    /**
     * 创建通知渠道（Android 8.0 及以上）
     */
    private static void createChannel(@NonNull NotificationManager notificationManager) {
        // Below 8.0 there are no channels and nothing happens here; the builder's own settings
        // apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel;
            // CHANNEL_ID doubles as the user-visible channel name and, below, as its description.
            notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationChannel.setDescription(CHANNEL_ID);
            //锁屏时显示通知内容
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //关闭闪光灯
            notificationChannel.enableLights(false);
            //关闭震动
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(true);
            notificationChannel.setSound(null, null);
            // The channel shows a badge, has no sound, lights or vibration, and requests to bypass
            // Do Not Disturb.
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

}
