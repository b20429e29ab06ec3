// Stand-in for the Flutter messaging library's channel reply callback: only the member this app calls.
package e3;

public interface c_2<T> {
    void J(T reply);
}
