/*
 * Keeps the typeface callback that a font request delivers its loaded font to.
 */
package fontrequest;

import fonts.TypefaceCallback;

/** A font request's callback. */
public class FontCallbackHolder {
    public final Object callback;

    public FontCallbackHolder(TypefaceCallback callback) {
        this.callback = callback;
    }
}
