/*
 * Posts two kinds of high-priority status notifications, one when a machine has been assigned and
 * one when the connection has closed, and cancels them by id. Both show methods build the same
 * launch-the-app PendingIntent, make sure their channel exists, then post through
 * NotificationManagerCompat under a fixed id, so a repeat call replaces the earlier notification
 * instead of adding another. createNotificationChannel is the shared step that registers a channel
 * with vibration on Android O and later.
 */
package com.dravovel.mobileirdc.app.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dravovel.mobileirdc.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object NotificationHelper {
    /**
     * Fixed ids passed to notify; callers hand the same values to cancelNotification to remove a
     * posted notification.
     */
    const val REMOTE_CONNECT_NOTIFICATION_ID: Int = 101
    const val CONNECT_CLOSE_NOTIFICATION_ID: Int = 100

    /** 显示机器已连接通知  */
    fun showRemoteConnectedNotification(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Receives the same arguments as the getActivity call below, and the hook two lines down
        // receives its result as well.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pi, context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val CHANNEL_ID = "remote_connect"
        // Channels are only created on O and later inside createNotificationChannel, so on N and
        // N_MR1 this call creates nothing; NotificationCompat ignores the channel id on releases
        // before O.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            createNotificationChannel(
                context, CHANNEL_ID, "机器获取成功",
                NotificationManager.IMPORTANCE_HIGH
            )
        }
        // Because the channel carries its own vibration pattern, on O and later the system uses
        // the channel's pattern, and setVibrate here matters only on older releases.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("已为您安排好机器，请开始游戏吧！")
            .setContentIntent(pi)
            .setSmallIcon(R.mipmap.ic_notification_small_logo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(10, 20))
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(REMOTE_CONNECT_NOTIFICATION_ID, builder.build())
    }

    /** 显示连接断开服务通知  */
    fun showConnectCloseNotification(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pi, context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val CHANNEL_ID = "WebSock_connect_error_close"
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            createNotificationChannel(
                context,
                CHANNEL_ID, "连接状态",
                NotificationManager.IMPORTANCE_HIGH
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.connect_close_to_app_reconnect))
            .setContentIntent(pi)
            .setSmallIcon(R.mipmap.ic_notification_small_logo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(10, 20))
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(CONNECT_CLOSE_NOTIFICATION_ID, builder.build())
    }

    /** 取消指定通知  */
    fun cancelNotification(context: Context, notificationId: Int) {
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.cancel(notificationId)
    }

    /** 创建通知渠道  */
    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int
    ): String {
        var channelId = channelId
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(10, 20, 30)
            // If a channel with this id already exists, the system keeps its importance and
            // vibration settings, so changing them here does not alter a channel created earlier
            // on the device.
            manager.createNotificationChannel(channel)
        } else {
            // Neither show method uses the returned id; each passes its own constant to the
            // builder.
            channelId = ""
        }
        return channelId
    }
}
