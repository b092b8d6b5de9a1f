/*
 * Holds the application API response, nested as data, then a list of items each with an id, a
 * name, an Android link and an icon, with Gson filling the private fields by name, so they must
 * match JSON keys such as android_url.
 */
package com.galritia.egatdsm.model;

import java.util.List;

public class ApplicationModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {

            private String id;
            private String name;
            private String android_url;
            private String app_icon;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public String getApp_icon() {
                return app_icon;
            }
        }
    }
}
