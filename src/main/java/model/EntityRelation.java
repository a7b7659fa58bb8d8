/*
 * Holds an entity id and a boxed parent id that may be null, which Gson serializes under the names
 * "id" and "parentId".
 */
package model;

import com.google.gson.annotations.SerializedName;

public final class EntityRelation {

   @SerializedName("id")
   private final int entityId;
   @SerializedName("parentId")
   private final Integer parentId;

   public EntityRelation(int entityId, Integer parentId) {
      super();
      this.entityId = entityId;
      this.parentId = parentId;
   }
}
