/*
 * Checks that the Parceler-generated "$$Parcelable" wrappers carry each JSON model through an
 * Android Parcel and back unchanged. Each fixture is parsed with Gson, wrapped with Parcels.wrap,
 * written to a Parcel, rebuilt through the wrapper's CREATOR and unwrapped. roundTrip compares the
 * model's Gson JSON before and after, and read checks that the wrapper reads back exactly the
 * bytes it wrote. The fixtures include null entries, empty and null lists, empty strings, missing
 * fields and int limits, so those cases are compared too.
 */
package com.galritia.egatdsm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritia.egatdsm.model.gallery.GalleryList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    /**
     * Written after each wrapper's own data so read can prove the reader consumed exactly what the
     * writer wrote; reading too little or too much would not land on this value.
     */
    private static final int SENTINEL = 0x5EED1234;
    /**
     * The event fixture holds a full item, a null item, and an item with an empty summary, missing
     * fields and a topic given as Unicode escapes. It also holds a null category, one category
     * with an empty items list and one with items null.
     */
    private static final String EVENT = "{'data':[{'id':'c1','category_name':'Workshops','items':["
            + "{'summary':'s1','category_id':'c1','event_date':'2015-10-01','topic':'t1','gallery_id':'g1','shareUrl':'u1',"
            + "'id':'e1','detail':'d1','create_date':'2015-09-01','picture':'p1.png','update_date':'2015-09-02'},"
            + "null,{'summary':'','topic':'\u0e07\u0e32\u0e19','id':'e2','picture':'p2.png'}]},"
            + "null,{'id':'c2','category_name':'Empty','items':[]},{'id':'c3','category_name':'None','items':null}]}";
    private static final String GALLERY = "{'data':{'items':[{'id':1,'name':'A','detail':'D','pictures':"
            + "[{'id':5,'picture':'p5.png','shareUrl':'s5'},null,{'id':-1,'picture':'','shareUrl':'s6'}]},"
            + "null,{'id':2,'name':'Empty','pictures':[]},{'id':3,'name':'None','pictures':null}]}}";
    /**
     * The second picture holds Integer.MAX_VALUE and Integer.MIN_VALUE, to show that ints survive
     * at their limits.
     */
    private static final String BY_ID = "{'success':true,'data':{'id':3,'name':'N','detail':'D','date_add':'2015-01-02',"
            + "'pictures':[{'id':11,'gallery_id':3,'picture':'p.png','display_order':2,'short_url':'su','shareUrl':'u'},"
            + "null,{'id':-1,'gallery_id':2147483647,'picture':'q.png','display_order':-2147483648,'short_url':'','shareUrl':'v'}]}}";

    /**
     * Each row pairs a model class with JSON to parse into it. Besides the full samples, each
     * model gets empty, missing-data and empty-object variants, and the nested entity classes are
     * also wrapped on their own.
     */
    private static final Object[][] SAMPLES = {
            {EventModel.class, EVENT}, {EventModel.class, "{'data':[]}"}, {EventModel.class, "{}"},
            {NewsModel.class, "{'data':{'items':[{'topic':'t','summary':'s','detail':'d','picture':'p','shareUrl':'u'},"
                    + "null,{'topic':'\u0e02\u0e48\u0e32\u0e27','summary':''}]}}"},
            {NewsModel.class, "{'data':{'items':[]}}"}, {NewsModel.class, "{'data':{}}"}, {NewsModel.class, "{}"},
            {VdoModel.class, "{'data':{'items':[{'id':7,'title':'T','detail':'D','picture':'P','url':'U','date_add':'A'},"
                    + "null,{'id':-1,'title':'','url':'V'}]}}"},
            {VdoModel.class, "{'data':{'items':[]}}"}, {VdoModel.class, "{'data':{}}"}, {VdoModel.class, "{}"},
            {GalleryList.class, GALLERY}, {GalleryList.class, "{'data':{'items':[]}}"},
            {GalleryList.class, "{'data':{}}"}, {GalleryList.class, "{}"},
            {GalleryByIdModel.class, BY_ID}, {GalleryByIdModel.class, "{'success':false,'data':{'id':4,'pictures':[]}}"},
            {GalleryByIdModel.class, "{'success':true,'data':{'name':'x'}}"}, {GalleryByIdModel.class, "{'success':true}"},
            {GalleryByIdModel.DataEntity.class, "{'id':9,'name':'n','detail':'d','date_add':'a','pictures':[null,{'id':1}]}"},
            {GalleryByIdModel.DataEntity.PicturesEntity.class,
                    "{'id':1,'gallery_id':2,'picture':'p','display_order':3,'short_url':'s','shareUrl':'u'}"},
            {EventModel.DataEntity.ItemsEntity.class, "{'summary':'a','category_id':'b','event_date':'c','topic':'d',"
                    + "'gallery_id':'e','shareUrl':'f','id':'g','detail':'h','create_date':'i','picture':'j','update_date':'k'}"},
    };

    /**
     * serializeNulls makes every field, null ones included, appear in the JSON that roundTrip
     * compares.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private <T> T parse(Class<T> type, String json) {
        // Single quotes in the fixtures become double quotes before parsing, so the Java strings
        // need no escaping.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    private Object read(Parcelable wrapped) throws Exception {
        Parcel parcel = Parcel.obtain();
        try {
            wrapped.writeToParcel(parcel, 0);
            parcel.writeInt(SENTINEL);
            parcel.setDataPosition(0);
            // CREATOR is looked up by reflection on the wrapper's runtime class.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) wrapped.getClass().getField("CREATOR").get(null);
            Parcelable back = (Parcelable) creator.createFromParcel(parcel);
            assertEquals(wrapped.getClass(), back.getClass());
            assertEquals("trailing data after " + wrapped.getClass().getSimpleName(), SENTINEL, parcel.readInt());
            assertEquals(0, parcel.dataAvail());
            return Parcels.unwrap(back);
        } finally {
            // Recycling in finally returns the parcel to the pool even when an assertion above
            // fails.
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T roundTrip(T model) throws Exception {
        Parcelable wrapped = Parcels.wrap(model);
        // Checks that wrap chose the wrapper generated for the model's own class.
        assertEquals(model.getClass().getName() + "$$Parcelable", wrapped.getClass().getName());
        T after = (T) read(wrapped);
        // Getting a different but equal instance shows that the value really went through the
        // parcel.
        assertNotSame(model, after);
        assertEquals(model.getClass(), after.getClass());
        assertEquals(gson.toJson(model), gson.toJson(after));
        return after;
    }

    @Test
    public void everyFieldOfEverySampleSurvives() throws Exception {
        for (Object[] sample : SAMPLES) {
            Object model = parse((Class<?>) sample[0], (String) sample[1]);
            try {
                roundTrip(model);
            } catch (AssertionError e) {
                // The error is rethrown with the sample's JSON in front, because the loop
                // otherwise gives no hint which sample failed.
                throw new AssertionError(sample[1] + ": " + e.getMessage(), e);
            }
        }
    }

    @Test
    public void nullModelsStayNullInEveryWrapper() throws Exception {
        assertNull(Parcels.wrap(null));
        assertNull(Parcels.unwrap(null));
        for (Object[] sample : SAMPLES) {
            Class<?> type = (Class<?>) sample[0];
            // Each generated wrapper is built with a null model. The (Object) cast passes one null
            // argument; an uncast null would be taken as a null varargs array, meaning no
            // arguments.
            Parcelable wrapper = (Parcelable) Class.forName(type.getName() + "$$Parcelable")
                    .getConstructor(type).newInstance((Object) null);
            Parcel parcel = Parcel.obtain();
            wrapper.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // A null model is written as the single int -1, four bytes in all, and read turns it
            // back into null.
            assertEquals(-1, parcel.readInt());
            assertEquals(4, parcel.dataSize());
            parcel.recycle();
            assertNull(read(wrapper));
        }
    }

    @Test
    public void nullAndEmptyListsStayApartAndNullEntriesKeepTheirPlace() throws Exception {
        // EVENT's data is [c1, null, c2 with items [], c3 with items null], and c1's items are
        // [e1, null, e2]. The asserts check that every slot kept its place, e2's empty summary
        // stayed empty, and its missing detail stayed null.
        List<EventModel.DataEntity> events = roundTrip(parse(EventModel.class, EVENT)).getData();
        assertEquals(4, events.size());
        assertNull(events.get(1));
        assertTrue(events.get(2).getItems().isEmpty());
        assertNull(events.get(3).getItems());
        List<EventModel.DataEntity.ItemsEntity> items = events.get(0).getItems();
        assertEquals(3, items.size());
        assertEquals("t1", items.get(0).getTopic());
        assertEquals("p1.png", items.get(0).getPicture());
        assertNull(items.get(1));
        assertEquals("", items.get(2).getSummary());
        assertNull(items.get(2).getDetail());

        List<GalleryList.DataEntity.ItemsEntity> albums = roundTrip(parse(GalleryList.class, GALLERY)).getData().getItems();
        assertEquals(4, albums.size());
        assertNull(albums.get(1));
        assertTrue(albums.get(2).getPictures().isEmpty());
        assertNull(albums.get(3).getPictures());
        assertEquals(3, albums.get(0).getPictures().size());
        assertNull(albums.get(0).getPictures().get(1));
        assertEquals("s6", albums.get(0).getPictures().get(2).getShareUrl());

        GalleryByIdModel byId = roundTrip(parse(GalleryByIdModel.class, BY_ID));
        assertTrue(byId.getSuccess());
        List<GalleryByIdModel.DataEntity.PicturesEntity> pictures = byId.getData().getPictures();
        assertEquals(3, pictures.size());
        assertNull(pictures.get(1));
        assertEquals(Integer.MIN_VALUE, pictures.get(2).getDisplay_order());
        // A model whose data is absent still round-trips and keeps success true.
        assertTrue(roundTrip(parse(GalleryByIdModel.class, "{'success':true}")).getSuccess());
    }
}
