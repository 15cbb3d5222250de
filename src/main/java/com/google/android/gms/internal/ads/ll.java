/*
 * Callback that updates state held by the outer nl instance while holding the monitor returned by
 * nl.e, then calls notifyAll so any threads waiting on it wake.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.DeadObjectException;

import k2.c_2;

final class ll implements c_2.a_2 {
   final nl a;

   ll(nl outer) {
      this.a = outer;
   }

   @Override
   public final void F0(Bundle bundle) {
      synchronized(nl.e(this.a)) {
         try {
            nl outer = this.a;
            if (nl.c(outer) != null) {
               nl.k(outer, nl.c(outer).k0());
            }
         } catch (DeadObjectException e) {
            // The exception is logged and nl.h is called; waiters are still notified because
            // notifyAll sits outside the try.
            ye0.e("Unable to obtain a cache service instance.", e);
            nl.h(this.a);
         }

         nl.e(this.a).notifyAll();
      }
   }

   @Override
   public final void a(int reason) {
      synchronized(nl.e(this.a)) {
         nl.k(this.a, null);
         nl.e(this.a).notifyAll();
      }
   }
}
