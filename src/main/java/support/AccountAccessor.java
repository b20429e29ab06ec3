package support;

/** Gives the signed-in account to a service broker. */
public interface AccountAccessor {
}
