package integrity;

/** An integrity token issued for a request. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
