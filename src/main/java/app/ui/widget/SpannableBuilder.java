/*
 * Adds an append that spans exactly the text it appends.
 */
package app.ui.widget;

import android.text.SpannableStringBuilder;

public class SpannableBuilder extends SpannableStringBuilder {

  public SpannableBuilder() {
    super();
  }

  public SpannableBuilder(CharSequence text) {
    super(text);
  }

  @Override
  public SpannableStringBuilder append(CharSequence text, Object span, int flag) {
    // The start is taken before appending, so appending "cd" with a span to "ab" spans 2 to 4.
    int start = length();
    append(text);
    setSpan(span, start, length(), flag);
    return this;
  }
}
