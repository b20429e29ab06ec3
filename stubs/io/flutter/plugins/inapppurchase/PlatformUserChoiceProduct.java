// Stand-in for the in_app_purchase plugin's user-choice product (pigeon message io.flutter.plugins.inapppurchase.PlatformUserChoiceProduct): id, offer token and type.
package io.flutter.plugins.inapppurchase;

public final class PlatformUserChoiceProduct {
    public final String id;
    public final String offerToken;
    public final PlatformProductType type;

    public PlatformUserChoiceProduct(String id, String offerToken, PlatformProductType type) { this.id = id; this.offerToken = offerToken; this.type = type; }
}
