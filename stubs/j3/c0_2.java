// Stand-in for the billing plugin's product type (pigeon enum).
package j3;

public enum c0_2 {
    INAPP,
    SUBS
}
