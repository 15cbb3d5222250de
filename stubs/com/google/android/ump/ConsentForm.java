// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves: there is no consent server, so the update succeeds at once and no consent form is ever required.
package com.google.android.ump;

/** Only its listener is needed: no form is ever shown here. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
