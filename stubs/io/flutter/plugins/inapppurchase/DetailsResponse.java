// Stand-in for the in_app_purchase plugin's details response (pigeon message): result and value.
package io.flutter.plugins.inapppurchase;

public final class DetailsResponse {
    public final Object a;
    public final String b;

    public DetailsResponse(Object a, String b) { this.a = a; this.b = b; }
}
