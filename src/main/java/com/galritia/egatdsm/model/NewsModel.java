/*
 * Holds a news response as a three-level tree: a root with one data object, whose items list
 * carries each entry's topic, summary, detail, picture and share URL as strings. Each level is
 * marked with Parceler's @Parcel. Only getters are declared, so nothing in these classes fills the
 * fields.
 */
package com.galritia.egatdsm.model;

import java.util.List;

@org.parceler.Parcel
public class NewsModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    @org.parceler.Parcel
    public static class DataEntity {

        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        @org.parceler.Parcel
        public static class ItemsEntity {

            private String topic;
            private String summary;
            private String detail;
            private String picture;
            private String shareUrl;

            public String getTopic() {
                return topic;
            }

            public String getSummary() {
                return summary;
            }

            public String getDetail() {
                return detail;
            }

            public String getPicture() {
                return picture;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}
