// Stand-in for the billing plugin's consume response (pigeon message): result and purchase token.
package j3;

public final class m_2 {
    public final Object a;
    public final String b;

    public m_2(Object a, String b) { this.a = a; this.b = b; }
}
