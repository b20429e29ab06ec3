// Stand-in for the crash-report SDK's NDK scope observer (io.sentry.android.ndk): only the members this app calls.
package io.sentry.android.ndk;

import io.sentry.SentryOptions;
import io.sentry.ndk.NativeScope;

public class e_2 {
    public final SentryOptions a;
    public final NativeScope b;

    public e_2(SentryOptions options, NativeScope scope) { a = options; b = scope; }
}
