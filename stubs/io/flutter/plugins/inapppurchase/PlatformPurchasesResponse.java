// Stand-in for the in_app_purchase plugin's purchases response (pigeon message io.flutter.plugins.inapppurchase.PlatformPurchasesResponse): result and items (purchases, or product details).
package io.flutter.plugins.inapppurchase;

public final class PlatformPurchasesResponse {
    public final Object billingResult;
    public final Object items;

    public PlatformPurchasesResponse(Object billingResult, Object items) { this.billingResult = billingResult; this.items = items; }
}
