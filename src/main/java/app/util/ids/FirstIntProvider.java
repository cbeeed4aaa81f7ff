/*
 * Shared instance whose getValue returns PlatformInts.firstValue() on each call.
 */
package app.util.ids;

import platform.PlatformInts;

public final class FirstIntProvider {
   public static final FirstIntProvider instance = new FirstIntProvider();

   public final int getValue() {
      return PlatformInts.firstValue();
   }
}
