/*
 * Pairs an EventMeta header with a string-to-string data map, serialized under the keys meta and
 * data. create is a static alias for the constructor, and both mark their arguments non-null.
 */
package app.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class EventBatch {
  @SerializedName("meta")
  public EventMeta meta;
  @SerializedName("data")
  public Map<String, String> data;

  public EventBatch(@NonNull EventMeta meta, @NonNull Map<String, String> data) {
    this.meta = meta;
    this.data = data;
  }

  public static EventBatch create(@NonNull EventMeta meta, @NonNull Map<String, String> data) {
    return new EventBatch(meta, data);
  }

  public Map<String, String> getData() {
    return this.data;
  }

  public EventMeta getMeta() {
    return this.meta;
  }

  /**
   * The setters replace the references without any null check, unlike the constructor's
   * annotations.
   */
  public void setData(Map<String, String> data) {
    this.data = data;
  }

  public void setMeta(EventMeta meta) {
    this.meta = meta;
  }
}
