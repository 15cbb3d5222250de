// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves: there is no consent server, so the update succeeds at once and no consent form is ever required.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
