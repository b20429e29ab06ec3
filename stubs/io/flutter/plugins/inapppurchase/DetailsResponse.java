// Stand-in for the in_app_purchase plugin's details response (pigeon message): result and value.
package io.flutter.plugins.inapppurchase;

public final class DetailsResponse {
    public final Object billingResult;
    public final String value;

    public DetailsResponse(Object billingResult, String value) { this.billingResult = billingResult; this.value = value; }
}
