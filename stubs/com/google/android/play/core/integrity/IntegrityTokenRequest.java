// Stand-in for the Play Integrity library's token request (com.google.android.play.core.integrity.IntegrityTokenRequest): the nonce and the cloud project number.
package com.google.android.play.core.integrity;

public final class IntegrityTokenRequest {
  public final String nonce;
  public final Long cloudProjectNumber;

  public IntegrityTokenRequest(String nonce, Long cloudProjectNumber) {
    this.nonce = nonce;
    this.cloudProjectNumber = cloudProjectNumber;
  }
}
