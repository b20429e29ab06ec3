// Stand-in for the in_app_purchase plugin's user-choice details (pigeon message io.flutter.plugins.inapppurchase.PlatformUserChoiceDetails): transaction id, token and products.
package io.flutter.plugins.inapppurchase;

import java.util.List;

public final class PlatformUserChoiceDetails {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List<?> products;

    public PlatformUserChoiceDetails(String originalExternalTransactionId, String externalTransactionToken, List<?> products) { this.originalExternalTransactionId = originalExternalTransactionId; this.externalTransactionToken = externalTransactionToken; this.products = products; }
}
