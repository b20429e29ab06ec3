package widget;

import android.graphics.Typeface;
import android.widget.TextView;

/** A TextView waiting for its font; accepts it while the request is still pending. */
public class TextFontHelper {
    public final TextView textView;
    public boolean acceptsTypeface;
    public Typeface typeface;

    public TextFontHelper(TextView textView, boolean acceptsTypeface) {
        this.textView = textView;
        this.acceptsTypeface = acceptsTypeface;
    }
}
