/*
 * Response to sendEvents that lists which submitted indexes failed and which succeeded; toString
 * prints both, e.g. EventResult{failedIndexes=[2], successIndexes=[0, 1]}.
 */
package app.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventResult {
  @SerializedName("failed_indexes")
  public List<Long> failedIndexes;
  @SerializedName("success_indexes")
  public List<Long> successIndexes;

  @Override
  @NonNull
  public String toString() {
    return "EventResult{failedIndexes=" + this.failedIndexes + ", successIndexes=" + this.successIndexes + '}';
  }
}
