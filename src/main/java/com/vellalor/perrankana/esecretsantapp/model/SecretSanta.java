/*
 * Value of one participant. Its fields are set once in the constructor and only read through
 * getters, so an edited santa is a new object. The avatar is the number that AvatarUtility maps to
 * a drawable.
 */
package com.vellalor.perrankana.esecretsantapp.model;

/**
 * A participant of the draw. The id is the row id in the database, 0 while it is not stored.
 */
public class SecretSanta {
    private int id;
    private String name;
    private String email;
    private int avatar;

    public SecretSanta(int id, String name, String email, int avatar) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getAvatar() {
        return avatar;
    }
}
