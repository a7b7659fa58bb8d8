/*
 * Base for records with an id and a type, which Gson serializes as "id" and "type". A static
 * counter starting at 9 is shared by all records. IdGenerator.next increments it and returns the
 * new value, so its first call gives 10.
 */
package model;

import com.google.gson.annotations.SerializedName;

public abstract class EventRecord {

   @SerializedName("id")
   private final int entityId;

   @SerializedName("type")
   public final int type;

   private static int number = 9;

   public static final IdGenerator idGenerator = new IdGenerator();

   public static final int getCounter() {
      return number;
   }

   public static final void setCounter(int value) {
      number = value;
   }


   public final int getId() {
      return this.entityId;
   }

   public EventRecord(int entityId, int type) {
      this.entityId = entityId;
      this.type = type;
   }
}
