/*
 * Holds a lookup array for switching on MaskLevel, filled once when the class loads. The entry at
 * a level's ordinal is 1 for LIGHT, 2 for MEDIUM and 3 for CONSERVATIVE. Any other level keeps the
 * array's default 0, matching none of these case numbers.
 */
package norlavo;

import com.amplitude.android.sessionreplay.config.MaskLevel;

public abstract class MaskLevelSwitchMap {
   public static final int[] $SwitchMap$com$amplitude$android$norlavo$config$MaskLevel;

   static {
      // Maps each mask level's ordinal to its case number; missing constants are skipped.
      int[] switchMap = new int[MaskLevel.values().length];
      try {
         switchMap[MaskLevel.LIGHT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[MaskLevel.MEDIUM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[MaskLevel.CONSERVATIVE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$amplitude$android$norlavo$config$MaskLevel = switchMap;
   }
}
