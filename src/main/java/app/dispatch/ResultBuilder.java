/*
 * Collects a response code and debug message, then turns them into a BillingResult.
 */
package app.dispatch;

import billing.client.BillingResult;

/** Builds a BillingResult. */
public class ResultBuilder {
    public int responseCode;
    public String debugMessage = "";

    public BillingResult build() {
        return new BillingResult(responseCode, debugMessage);
    }
}
