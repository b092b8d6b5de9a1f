/*
 * Maps the event API's JSON as a list of categories, each with an id, a name and its events, with
 * Gson filling the private fields by exact name and the @Parcel marks letting
 * EventModel$$Parcelable carry the tree between screens.
 */
package com.galritia.egatdsm.model;

import java.util.List;

@org.parceler.Parcel
public class EventModel {

    /**
     * Stays null when the JSON has no data key, since Gson leaves absent fields unset.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    @org.parceler.Parcel
    public static class DataEntity {

        private String id;
        private String category_name;
        private List<ItemsEntity> items;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        @org.parceler.Parcel
        public static class ItemsEntity {

            /**
             * category_id, create_date and update_date have no getter, so only reflection, as in
             * the parcel wrappers, reaches them.
             */
            private String summary;
            private String category_id;
            private String event_date;
            private String topic;
            private String gallery_id;
            private String shareUrl;
            private String id;
            private String detail;
            private String create_date;
            private String picture;
            private String update_date;

            public String getSummary() {
                return summary;
            }

            /**
             * event_date stays the raw JSON string; nothing in this class parses it.
             */
            public String getEvent_date() {
                return event_date;
            }

            public String getTopic() {
                return topic;
            }

            public String getGallery_id() {
                return gallery_id;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getId() {
                return id;
            }

            public String getDetail() {
                return detail;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
