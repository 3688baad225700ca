/*
 * Carries what one send needs: the santas of the draw and the free text for every e-mail.
 * MainActivity fills it with a copy of the adapter's list, so later edits to the list do not
 * change a request already built.
 */
package com.vellalor.perrankana.esecretsantapp.model;

import java.util.ArrayList;

/**
 * Body of the send request: the santas of the draw and the message that every e-mail carries.
 */
public class DataRequest {
    private ArrayList<SecretSanta> santas;
    private String message;

    public DataRequest(ArrayList<SecretSanta> santas, String message) {
        this.santas = santas;
        this.message = message;
    }

    public ArrayList<SecretSanta> getSantas() {
        return santas;
    }

    public String getMessage() {
        return message;
    }
}
