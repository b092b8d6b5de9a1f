/*
 * Holds the settings response as a list of keyname/value string pairs under data.items. The class
 * offers no lookup by key, so a caller must scan items itself to find a setting.
 */
package com.galritia.egatdsm.model;

import java.util.List;

public class SettingModel {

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

            private String keyname;
            private String value;

            public String getKeyname() {
                return keyname;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
