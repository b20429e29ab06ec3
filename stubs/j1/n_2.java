// Stand-in for the Play services tasks library's main-thread executor: only the members this app calls.
package j1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class n_2 implements Executor {
  @Override
  public void execute(Runnable command) { new Handler(Looper.getMainLooper()).post(command); }
}
