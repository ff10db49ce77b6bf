/*
 * Maps a social account's name to the matching SocialPlatform. The comparison is exact and
 * case-sensitive, so "Twitter" or any unknown name gives null, and callers must handle that.
 */
package app.util;

import app.nav.tabs.mapper.SocialAccountEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlatformUtilsKt {
   @Nullable
   public static final SocialPlatform getPlatform(@NotNull SocialAccountEntity account) {
      switch (account.getName()) {
      case "twitter":
         return SocialPlatform.Twitter;
      case "tiktok":
         return SocialPlatform.TikTok;
      case "instagram":
         return SocialPlatform.Instagram;
      case "snapchat":
         return SocialPlatform.Snapchat;
      case "facebook":
         return SocialPlatform.Facebook;
      default:
         break;
      }

      return null;
   }
}
