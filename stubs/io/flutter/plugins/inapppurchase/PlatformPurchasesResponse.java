// Stand-in for the in_app_purchase plugin's purchases response (pigeon message io.flutter.plugins.inapppurchase.PlatformPurchasesResponse): result and purchases.
package io.flutter.plugins.inapppurchase;

public final class PlatformPurchasesResponse {
    public final Object a;
    public final Object b;

    public PlatformPurchasesResponse(Object a, Object b) { this.a = a; this.b = b; }
}
