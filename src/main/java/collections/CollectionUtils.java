package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Joins a collection's elements into one string. */
public final class CollectionUtils {
    /** Kotlin's joinToString; the mask marks the defaulted parameters, so limit and truncated keep theirs. */
    public static String joinToString(Collection collection, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(collection, separator, prefix, postfix, -1, "...", transform);
    }
}
