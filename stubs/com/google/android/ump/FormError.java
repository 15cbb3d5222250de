// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves: there is no consent server, so the update succeeds at once and no consent form is ever required.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
