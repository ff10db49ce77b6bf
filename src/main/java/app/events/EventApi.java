/*
 * Retrofit event endpoints: sendEvents POSTs a free-form map and emits an EventResult, while
 * sendBusinessEvents POSTs a string map and expects an empty payload.
 */
package app.events;

import com.branebex.framework.api.repo.Repo;

import app.api.cart.model.EmptyPayload;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventApi {
  @POST("events")
  Observable<Repo<EventResult>> sendEvents(@Body Map<String, Object> events);

  @POST("events/business")
  Single<Repo<EmptyPayload>> sendBusinessEvents(@Body Map<String, String> events);
}
