// Stand-in for the activity-result library's contract (androidx.activity.result.contract.ActivityResultContract): only its synchronous result type.
package androidx.activity.result.contract;

public abstract class ActivityResultContract {
  public static final class SynchronousResult {
  }
}
