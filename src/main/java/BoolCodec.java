/**
 * Reads back a boolean written by <code>String.valueOf(boolean)</code>.
 */
public class BoolCodec {

    /**
     * Returns the boolean of a string.
     * @param s the string, "true" or "false"
     * @return <code>true</code> only for "true"
     */
    public static boolean parse(String s) {
        return "true".equals(s);
    }
}
