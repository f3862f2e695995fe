package com.garsalor.jingyuan.app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Process-wide thread pools. The drive pools live only while a drive or watch screen is open:
 * each shutdownX() stops its pool (running tasks are interrupted, periodic ones cancelled) and the
 * next call of the getter builds a new one.
 */
public class AppExecutors {

    private static volatile AppExecutors instance;

    private final Executor mainThread = new MainThreadExecutor();
    private ExecutorService workThread;
    private ScheduledExecutorService scheduledWork;
    private ExecutorService driveWorkThread;
    private ScheduledExecutorService driveScheduledWork;
    private ScheduledExecutorService driveRockerWork;

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    /**
     * Runs tasks on the UI thread.
     */
    public Executor mainThread() {
        return mainThread;
    }

    public synchronized ExecutorService workThread() {
        if (workThread == null || workThread.isShutdown()) {
            workThread = Executors.newCachedThreadPool();
        }
        return workThread;
    }

    public synchronized ScheduledExecutorService scheduledWork() {
        if (scheduledWork == null || scheduledWork.isShutdown()) {
            scheduledWork = Executors.newScheduledThreadPool(2);
        }
        return scheduledWork;
    }

    public synchronized void shutdownScheduledWork() {
        if (scheduledWork != null) {
            scheduledWork.shutdownNow();
            scheduledWork = null;
        }
    }

    /**
     * Unbounded, because the media and control clients each keep a receive loop running here.
     */
    public synchronized ExecutorService driveWorkThread() {
        if (driveWorkThread == null || driveWorkThread.isShutdown()) {
            driveWorkThread = Executors.newCachedThreadPool();
        }
        return driveWorkThread;
    }

    public synchronized void shutdownDriveWorkThread() {
        if (driveWorkThread != null) {
            driveWorkThread.shutdownNow();
            driveWorkThread = null;
        }
    }

    /**
     * Heartbeats, timers and polls of a drive.
     */
    public synchronized ScheduledExecutorService driveScheduledWork() {
        if (driveScheduledWork == null || driveScheduledWork.isShutdown()) {
            driveScheduledWork = Executors.newScheduledThreadPool(4);
        }
        return driveScheduledWork;
    }

    public synchronized void shutdownDriveScheduledWork() {
        if (driveScheduledWork != null) {
            driveScheduledWork.shutdownNow();
            driveScheduledWork = null;
        }
    }

    /**
     * The control-frame sender of the rockers; one thread keeps the frames in order.
     */
    public synchronized ScheduledExecutorService driveRockerWork() {
        if (driveRockerWork == null || driveRockerWork.isShutdown()) {
            driveRockerWork = Executors.newSingleThreadScheduledExecutor();
        }
        return driveRockerWork;
    }

    public synchronized void shutdownDriveRockerWork() {
        if (driveRockerWork != null) {
            driveRockerWork.shutdownNow();
            driveRockerWork = null;
        }
    }

    private static class MainThreadExecutor implements Executor {

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
