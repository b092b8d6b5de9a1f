/*
 * Holds a video response: a root with one data object, whose items list gives each video's numeric
 * id, title, detail, picture, url and date_add. The fields are private with getters only.
 * VdoModel$$Parcelable reads and sets them by their names through InjectionUtil, so a renamed
 * field must be renamed in those strings too.
 */
package com.galritia.egatdsm.model;

import java.util.List;

@org.parceler.Parcel
public class VdoModel {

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

            private int id;
            private String title;
            private String detail;
            private String picture;
            private String url;
            private String date_add;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public String getPicture() {
                return picture;
            }

            public String getUrl() {
                return url;
            }

            public String getDate_add() {
                return date_add;
            }
        }
    }
}
