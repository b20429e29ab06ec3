// Stand-in for the in_app_purchase plugin's consume response (pigeon message): result and purchase token.
package io.flutter.plugins.inapppurchase;

public final class ConsumeResponse {
    public final Object a;
    public final String b;

    public ConsumeResponse(Object a, String b) { this.a = a; this.b = b; }
}
