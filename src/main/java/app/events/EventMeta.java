/*
 * Event header carrying a name, a type and a numeric timestamp, serialized under event, type and
 * timestamp. The constructor sets all three; the setters change one at a time.
 */
package app.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class EventMeta {
  @SerializedName("event")
  public String event;
  @SerializedName("type")
  public String type;
  /**
   * A primitive long, so it can never be null. The value is whatever the caller passes; no unit is
   * enforced here.
   */
  @SerializedName("timestamp")
  public long timestamp;

  public EventMeta(@NonNull String event, @NonNull String type, @NonNull long timestamp) {
    this.event = event;
    this.type = type;
    this.timestamp = timestamp;
  }

  public String getEvent() {
    return this.event;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  public String getType() {
    return this.type;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Produces, for example, EventMeta{event='open', type='app', timestamp=42}; the quotes are added
   * literally and are not escaped.
   */
  @Override
  @NonNull
  public String toString() {
    return new StringBuilder("EventMeta{event='").append(this.event).append('\'').append(", type='").append(this.type).append('\'').append(", timestamp=").append(this.timestamp).append('}').toString();
  }
}
