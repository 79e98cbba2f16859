/*
 * Prepares each process of the app at startup. attachBaseContext installs MultiDex. onCreate then
 * does several things in order: it sets up AutoSize and a delayed ready notification, but only in
 * the main process; on Android P and later it gives every other process its own WebView
 * data-directory suffix; it clears a leftover WebView lock file; and it installs the crash
 * handler. The main-process test compares the package name with the result of
 * getCurrentProcessName. In lock cleanup, clearStaleWebViewLock collects the candidate lock paths,
 * and releaseStaleLock with createFileIfAbsent frees or recreates the first one that exists.
 */
package com.pelvalix.casthd;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.pelvalix.casthd.util.GlobalFlags;
import com.pelvalix.casthd.util.NotificationHelper;
import com.pelvalix.common.CastBaseApp;
import com.pelvalix.common.crash.CrashHandler;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import me.jessyan.autosize.AutoSizeConfig;

public final class CastApplication extends CastBaseApp {

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs after super so the base context is already attached; any failure
        // is only printed and startup continues.
        super.attachBaseContext(base);
        try{
            MultiDex.install(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the process whose name equals the package name runs AutoSize setup and the ready
        // notification; if no process name is found, the empty string never matches and both are
        // skipped.
        if(getPackageName().equals(getCurrentProcessName())){
            initAutoSize();

            // 延迟一秒显示就绪提示
            new Handler().postDelayed(() -> {
                // new Handler() binds to the calling thread's looper, here the main thread, so
                // this runs there 1000 ms after onCreate.
                showReadyToast();
            }, 1000);
        }

        // From Android P each process that uses WebView needs its own data directory, so secondary
        // processes use their process name as suffix while the main process keeps the default;
        // this must happen before any WebView is created in the process.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = getCurrentProcessName();
            if(!getPackageName().equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }
        //清理之前残留的 WebView 锁文件
        clearStaleWebViewLock(getApplicationContext());

        // Set last, replacing any default uncaught-exception handler set before this point, for
        // every thread of this process.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getPackageName()));


    }

    private void initAutoSize(){
        //关闭字体适配
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeConfig.getInstance().setLog(GlobalFlags.enabled);
    }


    /**
     * 显示"准备投屏"信息
     */
    private void showReadyToast() {
        NotificationHelper.showNotification(
                this.getApplicationContext(),
                "Ready to project",
                0,false
        );
    }


    /**
     * 从逗号分隔的字符串中随机选一个
     */
    private String pickRandomItem(String val) {
        if (TextUtils.isEmpty(val)) return "";
        if (!val.contains(",")) return val;

        try {
            String[] parts = val.split(",");
            return parts[new Random().nextInt(parts.length)];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * 通过反射去除隐藏 API 警告
     */
    private void disableHiddenApiWarning() {
        //去警告的
        try {
            Class packageParserPackageClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = packageParserPackageClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object obj = currentActivityThread.invoke(null);
            Field field = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            field.setBoolean(obj, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static void createFileIfAbsent(File path, boolean isDeleted) {
        try {
            if (isDeleted && !path.exists()) {
                path.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取当前进程名
     */
    private String getCurrentProcessName() {
        // Scans running app processes for this pid and returns "" when no entry matches; if
        // several match, the last one wins.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    private static void clearStaleWebViewLock(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;

        try {
            Set<String> lockPaths = new HashSet<>();
            String dataDir = context.getDataDir().getAbsolutePath();
            // Application.getProcessName gives the name of the current process, so despite the
            // variable name this is the main process only when it equals the package name.
            String mainProcessName = android.app.Application.getProcessName();
            String currentPackageName = context.getPackageName();

            // Example: in a process named "pkg:remote" the suffix is "pkg:remote" and the only
            // candidate is app_webview_pkg:remote/webview_data.lock; an empty name falls back to
            // the package name.
            if (!TextUtils.equals(currentPackageName, mainProcessName)) {

                String suffix = !TextUtils.isEmpty(mainProcessName) ? mainProcessName : currentPackageName;
                WebView.setDataDirectorySuffix(suffix);
                lockPaths.add(dataDir + "/app_webview_" + suffix + "/webview_data.lock");
            } else {

                lockPaths.add(dataDir + "/app_webview/webview_data.lock");
                lockPaths.add(dataDir + "/app_webview_" + mainProcessName + "/webview_data.lock");
            }


            // 只处理第一个存在的锁文件
            for (String path : lockPaths) {
                File lockFile = new File(path);
                if (lockFile.exists()) {
                    releaseStaleLock(lockFile);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @TargetApi(Build.VERSION_CODES.P)
    private static void releaseStaleLock(File lockFile) {
        try (RandomAccessFile raf = new RandomAccessFile(lockFile, "rw")) {
            // A non-null lock means no other process holds the file, so it is released at once and
            // the file kept; null means another process holds it, so the file is deleted and, if
            // that worked, an empty one is created in its place.
            FileLock lock = raf.getChannel().tryLock();
            if (lock != null) {
                lock.close();
            } else {
                createFileIfAbsent(lockFile, lockFile.delete());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error, such as a lock already held inside this JVM, the file is deleted if
            // present and recreated only when that delete succeeded; the file was already closed
            // by try-with-resources.
            createFileIfAbsent(lockFile, lockFile.exists() && lockFile.delete());
        }
    }
}
