// Stand-in for the activity-result library's result callback: only the member this app calls.
package d;

public interface c_2<T> {
    void a(T result);
}
