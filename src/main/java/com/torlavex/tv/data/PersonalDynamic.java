/*
 * Gives feed entries value equality: two PersonalDynamic objects are equal when their authors'
 * uids match ignoring case and their feeds' addtime values are equal. A missing author, uid, feed
 * or addtime makes equals return false.
 */
package com.torlavex.tv.data;

public class PersonalDynamic extends FeedsEntity {
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof PersonalDynamic)) return false;
        PersonalDynamic d = (PersonalDynamic)obj;
        if (d.getAuthor() == null) return false;
        if (getAuthor() == null) return false;
        if (d.getAuthor().getUid() == null) return false;
        if (getAuthor().getUid() == null) return false;
        if (d.getFeed() == null) return false;
        if (getFeed() == null) return false;
        if (getFeed().getAddtime() == null) return  false;

        return getAuthor().getUid().equalsIgnoreCase(d.getAuthor().getUid()) &&
                getFeed().getAddtime().equals(d.getFeed().getAddtime());
    }

    /** Equal entries share their feed's addtime, so it alone gives the hash. */
    @Override
    public int hashCode() {
        return getFeed() == null || getFeed().getAddtime() == null ? 0 : getFeed().getAddtime().hashCode();
    }
}
