// Stand-in for the Play Integrity library's manager (com.google.android.play.core.integrity.IntegrityManager): no service, a token computed from the request.
package com.google.android.play.core.integrity;

import android.util.Base64;

import integrity.TokenResult;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import tasks.CompletionTask;

public final class IntegrityManager {
  /** A completed task: SHA-256 hex of "nonce:projectNumber", or a failure when the nonce is under 16 bytes. */
  public CompletionTask requestIntegrityToken(IntegrityTokenRequest request) {
    CompletionTask task = new CompletionTask();
    try {
      if (Base64.decode(request.nonce, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).length < 16) {
        throw new IllegalArgumentException("Nonce is too short: it needs at least 16 bytes.");
      }
      byte[] digest = MessageDigest.getInstance("SHA-256")
          .digest((request.nonce + ":" + request.cloudProjectNumber).getBytes(StandardCharsets.UTF_8));
      task.setResult(new TokenResult(String.format("%064x", new BigInteger(1, digest))));
    } catch (Exception e) {
      task.setException(e);
    }
    return task;
  }
}
