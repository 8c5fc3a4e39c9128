/*
 * Tests, validates and applies a pair of open and close strings.
 */
package app.emoji.listener;

public interface PairHandler {
    boolean matches(String open, String close);

    void apply(String open, String close);

    boolean validate(String open, String close);
}
