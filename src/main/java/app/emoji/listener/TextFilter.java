/*
 * Decides whether a given text string is accepted.
 */
package app.emoji.listener;

public interface TextFilter {
    boolean accepts(String text);
}
