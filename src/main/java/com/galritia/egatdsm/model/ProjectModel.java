/*
 * Holds a project response as a root with one data object, whose items list gives each project's
 * id, topic, show_url and url, all as strings. Unlike the news and video models it carries no
 * Parceler annotation, and only getters are declared.
 */
package com.galritia.egatdsm.model;

import java.util.List;

public class ProjectModel {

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
            private String topic;
            private String show_url;
            private String url;

            public String getId() {
                return id;
            }

            public String getTopic() {
                return topic;
            }

            public String getShow_url() {
                return show_url;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
