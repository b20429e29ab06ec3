// Stand-in for the in_app_purchase plugin's product type (pigeon enum io.flutter.plugins.inapppurchase.PlatformProductType).
package io.flutter.plugins.inapppurchase;

public enum PlatformProductType {
    INAPP,
    SUBS
}
