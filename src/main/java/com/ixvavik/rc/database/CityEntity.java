/*
 * Holds one city record, its province link and a failure counter in public mutable fields.
 */
package com.ixvavik.rc.database;

public final class CityEntity {
   public String id;
   public String name;
   public String provinceId;
   public int failCount;

   public CityEntity(String id, String name, String provinceId, int failCount) {
      // A null id is stored as an empty string.
      this.id = id == null ? "" : id;
      this.name = name;
      this.provinceId = provinceId;
      this.failCount = failCount;
   }

   @Override
   public final String toString() {
      return "CityEntity{id='" + this.id + "', name='" + this.name + "', provinceId='" + this.provinceId + "', failCount=" + this.failCount + "}";
   }

   public CityEntity() {
   }
}
