/*
 * A value holding one user agent and the dates it was used. Equality and hashing go by content,
 * and equals compares against any HeartBeatInfo through its getters.
 */
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {

  public final String userAgent;
  public final List<String> usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
    // Only userAgent is checked for null; usedDates is stored as given.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public final List<String> getUsedDates() {
    return usedDates;
  }

  @Override
  public final String getUserAgent() {
    return userAgent;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof HeartBeatInfo) {
      HeartBeatInfo that = (HeartBeatInfo) object;
      return this.userAgent.equals(that.getUserAgent()) && this.usedDates.equals(that.getUsedDates());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines both fields, so two results equal by content also hash the same.
    return ((userAgent.hashCode() ^ 0xf4243) * 1000003) ^ usedDates.hashCode();
  }

  @Override
  public final String toString() {
    return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
  }
}
