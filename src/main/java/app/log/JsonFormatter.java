package app.log;

public class JsonFormatter {
  public static final String INDENT = "  ";

  /**
   * Pretty-prints a JSON string with line breaks and indentation; returns the input unchanged on failure.
   */
  public static String format(String json) {
    // Characters inside strings are copied with no layout, so commas and brackets in values stay
    // put. Whitespace already in the input is kept, so pre-formatted JSON gains extra blank space.
    // Example: {"a":1} becomes "{", "  \"a\":1", "}" on three lines. A null input is caught and
    // returned as is.
    try {
      char[] jsonArray = json.toCharArray();
      int indent = 0;
      StringBuilder result = new StringBuilder();
      for (int i = 0; i < jsonArray.length; i++) {
        if (jsonArray[i] == '"') { // copy string values as is.
          result.append(jsonArray[i]);
          while (true) {
            if (++i >= jsonArray.length)
              break;
            if (jsonArray[i] == '"' && isQuoteUnescaped(jsonArray, i - 1))
              break; // done with inner loop.
            else
              result.append(jsonArray[i]);
          }
          // An unterminated string stops at the end of input and gets no closing quote.
          if (i < jsonArray.length)
            result.append(jsonArray[i]);
        } else if (jsonArray[i] == ',') {
          result.append(',').append('\n').append(indent(indent));
        } else if (jsonArray[i] == '{' || jsonArray[i] == '[') {
          indent = indent + 1;
          result.append(jsonArray[i]).append('\n').append(indent(indent
          ));
        } else if (jsonArray[i] == '}' || jsonArray[i] == ']') {
          // Extra closers drive indent below zero, and indent() then returns "".
          indent = indent - 1;
          result.append('\n').append(indent(indent)).append(jsonArray[i]);
        } else {
          result.append(jsonArray[i]);
        }
      }
      return result.toString();
    } catch (Exception e) {
      e.printStackTrace();
      return json;
    }
  }

  public static String indent(int count) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < count; i++) {
      sb.append(INDENT);
    }

    return sb.toString();
  }

  /**
   * An even count of backslashes before the quote means it closes the string. For example, a\\"
   * ends the string but a\" does not.
   */
  public static boolean isQuoteUnescaped(char[] arr, int i) {
    int slashCount = 0;
    for (; i > -1; i--) { // walk back and count slashes
      if (arr[i] == '\\')
        slashCount++;
      else
        break; // not anymore slash we are done.
    }

    // if number of slashes are divisible by 2 then the quote is not escaped
    return slashCount % 2 == 0;
  }
}
