// Stand-in for the Play Integrity library's token request: the nonce and the cloud project number.
package k2;

public final class h_2 {
  public final String nonce;
  public final Long cloudProjectNumber;

  public h_2(String nonce, Long cloudProjectNumber) {
    this.nonce = nonce;
    this.cloudProjectNumber = cloudProjectNumber;
  }
}
