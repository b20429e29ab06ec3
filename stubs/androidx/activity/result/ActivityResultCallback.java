// Stand-in for the activity-result library's result callback (androidx.activity.result.ActivityResultCallback): only the member this app calls.
package androidx.activity.result;

public interface ActivityResultCallback<T> {
    void onActivityResult(T result);
}
