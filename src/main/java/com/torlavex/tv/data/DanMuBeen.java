/*
 * Plain holder for one 弹幕 message: the sender's uid, name, head, level and medal, plus its
 * content. It is filled field by field through the setters or all at once by the six-argument
 * constructor. Every field is public, so a setter and a direct field write have the same effect.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

/**
 * 弹幕
 */
public class DanMuBeen implements Serializable{

    public String uid;
    public String name;
    public String head;
    public String content;
    public String level;
    /**
     * This class implements Serializable, so Java serialization of an instance with a non-null
     * medal also requires Medal to be Serializable.
     */
    public Medal medal;

    public DanMuBeen() {}

    public String getContent() {
        return content;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public Medal getMedal() {
        return medal;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMedal(Medal medal) {
        this.medal = medal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



    /**
     * Stores the six arguments exactly as given, with no null checks.
     */
    public DanMuBeen(String uid, String name, String head, String content, String level, Medal medal) {
        this.uid = uid;
        this.name = name;
        this.head = head;
        this.content = content;
        this.level = level;
        this.medal = medal;
    }
}
