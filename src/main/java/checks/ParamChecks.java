package checks;

/**
 * Rejects a null argument with a NullPointerException that names the parameter.
 */
public final class ParamChecks {

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
