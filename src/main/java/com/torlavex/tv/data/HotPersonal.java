/*
 * Gives feed entries an equality in which two entries match when their authors' uids agree,
 * ignoring case, and their feeds have the same addtime. The hash uses addtime alone, so entries
 * that are equal land in the same hash bucket.
 */
package com.torlavex.tv.data;

public class HotPersonal extends FeedsEntity {
    @Override
    public boolean equals(Object o) {

        // A missing author, author uid or feed on either side, or a missing addtime on this side,
        // makes the result false instead of throwing.
        if (!(o instanceof HotPersonal)) {
            return false;
        }
        HotPersonal entity = (HotPersonal) o;
        if (entity.getAuthor() == null) {
            return false;
        }
        if (this.getAuthor() == null) {
            return false;
        }

        if (entity.getAuthor().getUid() == null) {
            return false;
        }
        if (this.getAuthor().getUid() == null) {
            return false;
        }

        if (entity.getFeed() == null) {
            return false;
        }
        if (this.getFeed() == null) {
            return false;
        }
        if (this.getFeed().getAddtime() == null) {
            return false;
        }

        // Example: uids "AB" and "ab" with the same addtime are equal, while the same uid with a
        // different addtime is not.
        return this.getAuthor().getUid().equalsIgnoreCase(entity.getAuthor().getUid()) && this.getFeed().getAddtime().equals(entity.getFeed().getAddtime());

    }

    /** Equal entries share their feed's addtime, so it alone gives the hash. */
    @Override
    public int hashCode() {
        return getFeed() == null || getFeed().getAddtime() == null ? 0 : getFeed().getAddtime().hashCode();
    }
}
