/*
 * Builds StringJoiner instances through a static helper, passing the delimiter, prefix and suffix
 * straight through.
 */
package app.text;

import java.util.StringJoiner;

public abstract class JoinerFactory {

    public static StringJoiner newJoiner(
            CharSequence delimiter,
            CharSequence prefix,
            CharSequence suffix) {
        // StringJoiner throws NullPointerException if any argument is null.
        return new StringJoiner(delimiter, prefix, suffix);
    }

}
