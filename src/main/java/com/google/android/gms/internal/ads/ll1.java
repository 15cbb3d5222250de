/*
 * Each b() call takes an xl1 from the first provider and wraps it, together with the static lf0.a
 * value, in a new c91.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements z34 {
   private final n44 a;
   private final n44 b;

   public ll1(n44 xlProvider, n44 secondProvider) {
      this.a = xlProvider;
      this.b = secondProvider;
   }

   @Override
   public final Object b() {
      xl1 xlInstance = (xl1)this.a.b();
      mb3 mainExecutor = lf0.a;
      i44.b(mainExecutor);
      return new c91(xlInstance, mainExecutor);
   }
}
