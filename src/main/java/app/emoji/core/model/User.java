package app.emoji.core.model;

/**
 * A user named in a live-room message (its id and the name shown).
 */
public class User {

    public String id;
    public String nickname;

    public User() {
    }

    public User(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
