// Stand-in for the Play services tasks library's executor holder (com.google.android.gms.tasks.TaskExecutors): only the members this app calls.
package com.google.android.gms.tasks;

public final class TaskExecutors {
  public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
