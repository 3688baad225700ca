/*
 * Holds the outcome of a send. MainActivity reads only getMessage and shows it in a Snackbar,
 * whatever success holds.
 */
package com.vellalor.perrankana.esecretsantapp.model;

/**
 * The service's answer: whether the e-mails went out, and its message for the user.
 */
public class DataResponse {
    private boolean success;
    private String message;

    public DataResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
