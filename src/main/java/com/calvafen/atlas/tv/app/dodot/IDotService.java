package com.calvafen.atlas.tv.app.dodot;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Analytics dots: one GET per event, uri relative to the log host, the event's values as query.
 */
public interface IDotService {
    @GET
    Observable<Object> doDot(@Url String uri, @QueryMap Map<String, String> params);
}
