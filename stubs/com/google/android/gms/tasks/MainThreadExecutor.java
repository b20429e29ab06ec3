// Stand-in for the Play services tasks library's main-thread executor (TaskExecutors.MAIN_THREAD's class): only the members this app calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  @Override
  public void execute(Runnable command) { new Handler(Looper.getMainLooper()).post(command); }
}
