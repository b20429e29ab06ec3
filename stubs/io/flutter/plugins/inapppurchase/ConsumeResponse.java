// Stand-in for the in_app_purchase plugin's consume response (pigeon message): result and purchase token.
package io.flutter.plugins.inapppurchase;

public final class ConsumeResponse {
    public final Object billingResult;
    public final String purchaseToken;

    public ConsumeResponse(Object billingResult, String purchaseToken) { this.billingResult = billingResult; this.purchaseToken = purchaseToken; }
}
