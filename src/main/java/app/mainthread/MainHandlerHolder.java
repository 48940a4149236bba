package app.mainthread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** Holds the main-thread handler, created lazily under lock by MainThreadRunner. */
public final class MainHandlerHolder {
    public final Object lock = new Object();
    public volatile Handler handler;

    /** An async handler where the platform has one (API 28+), else a plain one. */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
