package model;

public final class IdGenerator {

   // Advances the shared counter kept in EventRecord and returns the new value.
   public static int next() {
      // Read, increment and write are separate steps, so concurrent callers can get the same
      // value.
      EventRecord.setCounter(EventRecord.getCounter() + 1);
      return EventRecord.getCounter();
   }
}
