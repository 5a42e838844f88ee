// Stand-in for a renamed Taboola SDK internal (a configuration-fetch error; not served by any registry):
// its message and error code.
package errors;

public final class ConfigError {
    public final String message;
    public final int code;

    public ConfigError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConfigError{code=" + code + ", message=" + message + "}";
    }
}
