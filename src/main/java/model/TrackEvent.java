/*
 * Base for tracked events that carry a type, a timestamp, an arbitrary data payload and a sequence
 * id, which Gson serializes under their annotated names. A static flush interval of 5000 by
 * default is shared by every instance and changed only through its setter.
 */
package model;

import com.google.gson.annotations.SerializedName;

public abstract class TrackEvent {

   @SerializedName("type")
   private final int type;

   @SerializedName("timestamp")
   private final long timestamp;

   @SerializedName("data")
   private final Object data;

   @SerializedName("seqId")
   private final long seqId;

   private static int flushIntervalMs = 5000;


   public static final IdGenerator sequencer = new IdGenerator();

   public static final int getFlushIntervalMs() {
      return flushIntervalMs;
   }

   public static final void setFlushIntervalMs(int value) {
      flushIntervalMs = value;
   }


   public TrackEvent(int type, long timestamp, Object data, long seqId) {
      super();
      this.type = type;
      this.timestamp = timestamp;
      this.data = data;
      this.seqId = seqId;
   }
}
