package billing.client;

/** Details of an alternative billing request. */
public class AlternativeBillingDetails {
}
