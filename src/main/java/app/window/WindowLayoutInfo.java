/*
 * Wraps a list of display features as a value: equality and hash code come from the list alone,
 * and the text form lists every element in order.
 */
package app.window;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so only another WindowLayoutInfo can be equal.
        if (other == null || !WindowLayoutInfo.class.equals(other.getClass())) {
            return false;
        }
        WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) other;
        return this.displayFeatures.equals(windowLayoutInfo.displayFeatures);
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        // A limit of -1 means no truncation, so "..." never appears; features A and B give
        // "WindowLayoutInfo{ DisplayFeatures[A, B] }".
        return CollectionsKt.joinToString(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", -1, "...", null);
    }
}
