// Stand-in for the event transport's HTTP request (com.google.android.datatransport.cct.CctTransportBackend.HttpRequest): URL, request body and API key.
package com.google.android.datatransport.cct;

public class HttpRequest {
  public Object url;
  public Object requestBody;
  public Object apiKey;
}
