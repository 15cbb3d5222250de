/*
 * Posts handler.i(first, second) to t1.o2_2.i; the c10 fields are read when a() runs, so the
 * delayed call uses those values.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements gm0 {
   public final c10 a;

   public o00(c10 params, byte[] ignored) {
      this.a = params;
   }

   @Override
   public final void a() {
      c10 params = this.a;
      t10 handler = params.a;
      s10 first = params.b;
      n00 second = params.c;
      // Schedules the call after a ten-second delay.
      t1.o2_2.i.postDelayed(() -> {
         handler.i(first, second);
      }, 10000L);
   }
}
