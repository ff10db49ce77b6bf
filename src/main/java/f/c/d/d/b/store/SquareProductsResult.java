/*
 * Immutable page of products plus its pagination info, read from the "products" and "pagination"
 * JSON keys. hasNextPage reads the pagination flag so callers can decide whether to request the
 * following page, and equals, hashCode and copy cover both fields.
 */
package f.c.d.d.b.store;

import com.google.gson.annotations.SerializedName;

import app.api.model.PageInfo;
import shop.product.api.Product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareProductsResult {
   @SerializedName("products")
   @Nullable
   public final List<Product> products;
   @SerializedName("pagination")
   @Nullable
   public final PageInfo pagination;

   /**
    * The unchecked cast only changes the declared element type; the list passed in is stored as
    * is, so later changes to it show through getProducts.
    */
   public SquareProductsResult(@Nullable List<? extends Product> products, @Nullable PageInfo pagination) {
      this.products = (List<Product>)products;
      this.pagination = pagination;
   }

   @Nullable
   public final PageInfo getPagination() {
      return this.pagination;
   }

   @Nullable
   public final List<Product> getProducts() {
      return this.products;
   }

   /**
    * A missing pagination counts as no further page, so a null pagination ends paging rather than
    * failing.
    */
   public final boolean hasNextPage() {
      PageInfo pagination = this.pagination;
      boolean result;
      if(pagination != null) {
         result = pagination.hasNextPage;
      } else {
         result = false;
      }

      return result;
   }

   @NotNull
   public final SquareProductsResult copy(@Nullable List<? extends Product> products, @Nullable PageInfo pagination) {
      return new SquareProductsResult(products, pagination);
   }

   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof SquareProductsResult) {
            SquareProductsResult result = (SquareProductsResult)other;
            if(Intrinsics.areEqual(this.products, result.products) && Intrinsics.areEqual(this.pagination, result.pagination)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Null fields hash to 0; the list hash comes from List.hashCode, which depends on element order
    * and on each Product's hashCode.
    */
   public int hashCode() {
      List products = this.products;
      int paginationHash = 0;
      int productsHash;
      if(products != null) {
         productsHash = products.hashCode();
      } else {
         productsHash = 0;
      }

      PageInfo pagination = this.pagination;
      if(pagination != null) {
         paginationHash = pagination.hashCode();
      }

      return productsHash * 31 + paginationHash;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SquareProductsResult(products=");
      builder.append(this.products);
      builder.append(", pagination=");
      builder.append(this.pagination);
      builder.append(")");
      return builder.toString();
   }
}
