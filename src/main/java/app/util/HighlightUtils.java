/*
 * Turns search text that marks matches with <em>…</em> tags into a SpannableString in which the
 * marked parts are bold and the tags are removed. It does this by finding every tag, converting
 * tag positions into positions in the stripped text, and then adding bold spans. When the tags
 * cannot be paired, or span building fails, it falls back to the plain stripped text.
 */
package app.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.ALog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {
   public static final String EM_OPEN = "<em>";
   public static final String EM_CLOSE = "</em>";
   public static final String EM_TAG_REGEX = "<em>|</em>";
   public static final Pattern EM_TAG_PATTERN = Pattern.compile("<em>|</em>");

   public HighlightUtils() {
   }

   @NonNull
   public static String stripHighlight(@Nullable String text) {
      if (TextUtils.isEmpty(text)) {
         return "";
      } else {
         // Removes every tag wherever it appears, paired or not. Empty or null input gives "".
         return text.replaceAll("<em>|</em>", "");
      }
   }

   @NonNull
   public static CharSequence getHighlightTitle(@Nullable String text) {
      if (TextUtils.isEmpty(text)) {
         return "";
      } else {
         try {
            Matcher m = EM_TAG_PATTERN.matcher(text);
            List<HighlightRange> openRanges = new ArrayList<>();
            List<HighlightRange> closeRanges = new ArrayList<>();

            // Records each tag's start and end offsets in the original text, keeping opening and
            // closing tags in separate lists in the order they are found.
            while (m.find()) {
               String group = m.group();
               int start = m.start();
               int end = group.length() + start;
               if ("<em>".equals(group)) {
                  openRanges.add(new HighlightRange(start, end));
                  continue;
               }

               closeRanges.add(new HighlightRange(start, end));
            }

            // Pairing is by order: the i-th "<em>" goes with the i-th "</em>". Any count mismatch,
            // or having no tags at all, skips the spans and returns the stripped text below.
            if (!openRanges.isEmpty() && !closeRanges.isEmpty() && openRanges.size() == closeRanges.size()) {
               int size = openRanges.size();
               List<HighlightRange> highlightRanges = new ArrayList<>();

               for (int i = 0; i < size; ++i) {
                  HighlightRange openRange = openRanges.get(i);
                  HighlightRange closeRange = closeRanges.get(i);
                  // each earlier pair removes 9 chars ("<em>" and "</em>"), the current "<em>" another 4
                  int removed = 9 * i;
                  // Worked example for "a<em>b</em>c<em>d</em>", which strips to "abcd". Pair 0:
                  // start 1, end 6-4=2, giving "b". Pair 1: start 12-9=3, end 17-9-4=4, giving
                  // "d".
                  int highlightEnd = closeRange.start - removed - 4;
                  highlightRanges.add(new HighlightRange(openRange.start - removed, highlightEnd));
               }

               text = text.replaceAll("<em>|</em>", "");
               SpannableString highlightTitle = new SpannableString(text);

               for (HighlightRange highlightRange : highlightRanges) {
                  // Text typed at the span edges is not bolded.
                  highlightTitle.setSpan(new StyleSpan(Typeface.BOLD), highlightRange.start, highlightRange.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               }

               return highlightTitle;
            }
         } catch (Exception e) {
            // For example, setSpan throws when a range falls outside the stripped text. The error
            // is logged and the fallback below is used.
            ALog.error("getHighlightTitle fail -> [" + text + "]", e);
         }

         // text may already be stripped at this point, and stripping again leaves it unchanged.
         return stripHighlight(text);
      }
   }

   /**
    * Holds a half-open range, with start inclusive and end exclusive. It is used first for tag
    * offsets in the original text and then for bold ranges in the stripped text.
    */
   public static class HighlightRange {
      public int start;
      public int end;

      public HighlightRange(int start, int end) {
         this.start = start;
         this.end = end;
      }
   }
}
