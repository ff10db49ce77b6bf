/*
 * Mutable page of stores with its pagination info, read from JSON; hasNextPage returns true only
 * when pagination is present and its flag is set, so a missing pagination stops paging.
 */
package f.c.d.d.b.store;

import com.google.gson.annotations.SerializedName;

import app.api.model.PageInfo;

import java.util.List;

public class StoreListResult {
   @SerializedName("pagination")
   public PageInfo pagination;
   @SerializedName("stores")
   public List<Store> stores;

   public boolean hasNextPage() {
      PageInfo pagination = this.pagination;
      boolean result;
      if(pagination != null && pagination.hasNextPage) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
