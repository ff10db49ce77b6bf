/*
 * Mutable record for one store as delivered in JSON, with a field per key and plain getters and
 * setters. Two methods add behavior: getSocialAccounts replaces a null list with an empty one and
 * keeps it, and isValid decides whether the record has enough data to be used. Gson fills the
 * public fields directly, so any key absent from the JSON leaves its field at the Java default
 * (null, false or 0).
 */
package f.c.d.d.b.store;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.orders.model.PhoneNumber;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Store {
   @SerializedName("id")
   public String id;
   @SerializedName("title")
   public String title;
   @SerializedName("email")
   public String email;
   @SerializedName("description")
   public String description;
   @SerializedName("status")
   public String status;
   @SerializedName("pendding")
   public boolean pending;
   @SerializedName("social_accounts")
   public List<AppLink> socialAccounts;
   @SerializedName("store_type")
   public String storeType;
   @SerializedName("store_status")
   public String storeStatus;
   @SerializedName("online_store_url")
   public String onlineStoreUrl;
   @SerializedName("phone")
   public PhoneNumber phone;
   @SerializedName("logo_url")
   public String logoUrl;
   @SerializedName("platform")
   public String platform;
   /**
    * Primitive int, so a missing or null JSON value leaves 0 rather than null.
    */
   @SerializedName("alexa_rank")
   public int alexaRank;
   @SerializedName("chat_urls")
   public List<String> chatUrls;
   @SerializedName("download_url")
   public String downloadUrl;

   public int getAlexaRank() {
      return this.alexaRank;
   }

   public List<String> getChatUrls() {
      return this.chatUrls;
   }

   public String getDescription() {
      return this.description;
   }

   public String getEmail() {
      return this.email;
   }

   public String getId() {
      return this.id;
   }

   public String getOnlineStoreUrl() {
      return this.onlineStoreUrl;
   }

   public PhoneNumber getPhone() {
      return this.phone;
   }

   public String getLogoUrl() {
      return this.logoUrl;
   }

   public String getPlatform() {
      return this.platform;
   }

   public String getDownloadUrl() {
      return this.downloadUrl;
   }

   /**
    * Lazily creates and stores an empty list when none is set, so this getter never returns null
    * and items added to the returned list stay on this store; a later setSocialAccounts(null)
    * makes the next call create a fresh empty list.
    */
   @NonNull
   public List<AppLink> getSocialAccounts() {
      if(this.socialAccounts == null) {
         this.socialAccounts = new ArrayList<>();
      }
      return this.socialAccounts;
   }

   public String getStatus() {
      return this.status;
   }

   public String getStoreStatus() {
      return this.storeStatus;
   }

   public String getStoreType() {
      return this.storeType;
   }

   public String getTitle() {
      return this.title;
   }

   public boolean isPending() {
      return this.pending;
   }

   /**
    * True only when id, title, onlineStoreUrl and storeType are all non-null and non-empty, since
    * TextUtils.isEmpty treats null and a zero-length string alike. A whitespace-only value still
    * passes, and other fields such as email or phone are not checked.
    */
   public boolean isValid() {
      return !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(this.onlineStoreUrl) && !TextUtils.isEmpty(this.storeType);
   }

   public void setAlexaRank(int alexaRank) {
      this.alexaRank = alexaRank;
   }

   public void setChatUrls(List<String> chatUrls) {
      this.chatUrls = chatUrls;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setOnlineStoreUrl(String onlineStoreUrl) {
      this.onlineStoreUrl = onlineStoreUrl;
   }

   public void setPending(boolean pending) {
      this.pending = pending;
   }

   public void setPhone(PhoneNumber phone) {
      this.phone = phone;
   }

   public void setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
   }

   public void setPlatform(String platform) {
      this.platform = platform;
   }

   public void setSocialAccounts(List<AppLink> socialAccounts) {
      this.socialAccounts = socialAccounts;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public void setStoreStatus(String storeStatus) {
      this.storeStatus = storeStatus;
   }

   public void setStoreType(String storeType) {
      this.storeType = storeType;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
