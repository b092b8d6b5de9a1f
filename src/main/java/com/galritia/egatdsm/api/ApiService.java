/*
 * Declares the content API's GET endpoints as Retrofit calls relative to Api's base URL, each
 * returning a Call that Gson parses into the matching model once it is executed or enqueued.
 */
package com.galritia.egatdsm.api;

import com.galritia.egatdsm.model.ApplicationModel;
import com.galritia.egatdsm.model.EventModel;
import com.galritia.egatdsm.model.GalleryByIdModel;
import com.galritia.egatdsm.model.NewsModel;
import com.galritia.egatdsm.model.ProjectModel;
import com.galritia.egatdsm.model.SettingModel;
import com.galritia.egatdsm.model.VdoModel;
import com.galritia.egatdsm.model.gallery.GalleryList;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The content API; every call takes the current time as a cache-busting query parameter.
 */
public interface ApiService {

    @GET("api/setting")
    Call<SettingModel> getSettingModel(@Query("time") long time);

    @GET("api/application")
    Call<ApplicationModel> getApplicationModel(@Query("time") long time);

    @GET("api/project")
    Call<ProjectModel> getProjectModel(@Query("time") long time);

    @GET("api/news")
    Call<NewsModel> getNewsModel(@Query("time") long time);

    @GET("api/event")
    Call<EventModel> getEventModel(@Query("time") long time);

    @GET("api/gallery")
    Call<GalleryList> getGalleryList(@Query("time") long time);

    /**
     * id fills the {id} path segment, so id "5" with time 1000 requests api/gallery/5?time=1000.
     */
    @GET("api/gallery/{id}")
    Call<GalleryByIdModel> getGalleryListById(@Path("id") String id, @Query("time") long time);

    @GET("api/video")
    Call<VdoModel> getVdoModel(@Query("time") long time);
}
