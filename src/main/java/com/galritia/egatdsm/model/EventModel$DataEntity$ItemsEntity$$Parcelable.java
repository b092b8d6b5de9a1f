/*
 * Wraps an EventModel.DataEntity.ItemsEntity so it can travel through an Android Parcel, and hands
 * it back through getParcel. On the write side, writeToParcel first emits a presence marker and
 * then the entity's eleven string fields in a fixed order. On the read side,
 * Creator.createFromParcel calls the Parcel constructor, which checks that marker and rebuilds the
 * entity field by field in the same order. The two sides share only the wrapped entity, but their
 * field order must match exactly, because a Parcel holds values by position, not by name.
 */
package com.galritia.egatdsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class EventModel$DataEntity$ItemsEntity$$Parcelable implements Parcelable, ParcelWrapper<EventModel.DataEntity.ItemsEntity> {
    /**
     * The wrapped entity. It may be null, and writeToParcel encodes that case as the -1 marker.
     */
    private  EventModel.DataEntity.ItemsEntity itemsEntity;

    /**
     * Android looks up this static CREATOR field by name when it rebuilds instances of this class
     * from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator CREATOR = new Creator();

    @SuppressWarnings("unused")
    public EventModel$DataEntity$ItemsEntity$$Parcelable(EventModel.DataEntity.ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public EventModel$DataEntity$ItemsEntity$$Parcelable(Parcel in) {
        EventModel.DataEntity.ItemsEntity itemsEntity;
        // The first int is the presence flag written by writeToParcel: -1 means a null entity, and
        // any other value (writeToParcel writes 1) means the string fields follow.
        if (in.readInt() == -1) {
            itemsEntity = null;
        } else {
            itemsEntity = readItemsEntity(in);
        }
        this.itemsEntity = itemsEntity;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the flag before the fields lets a null entity round-trip: only -1 is written,
        // and the reader then skips readItemsEntity entirely.
        if(itemsEntity == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeItemsEntity(itemsEntity, dest, flags);
        }
    }

    /**
     * Reads each field by its declared name through Parceler's InjectionUtil, so every name here
     * must match a field in ItemsEntity.
     */
    private void writeItemsEntity(EventModel.DataEntity.ItemsEntity itemsEntity, Parcel parcel, int i) {
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "summary"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "category_id"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "event_date"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "topic"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "gallery_id"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "shareUrl"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "id"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "detail"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "create_date"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "picture"));
        parcel.writeString(InjectionUtil.<String>getField(String.class, EventModel.DataEntity.ItemsEntity.class, itemsEntity, "update_date"));
    }

    /**
     * Builds an entity with the no-argument constructor, then assigns each field the next string
     * from the Parcel. The order must mirror writeItemsEntity: if summary and topic were swapped
     * on one side only, each value would land in the other's field.
     */
    private EventModel.DataEntity.ItemsEntity readItemsEntity(Parcel parcel) {
        EventModel.DataEntity.ItemsEntity itemsEntity__Parcelable = new EventModel.DataEntity.ItemsEntity();

        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "summary", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "category_id", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "event_date", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "topic", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "gallery_id", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "shareUrl", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "id", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "detail", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "create_date", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "picture", parcel.readString());
        InjectionUtil.setField(EventModel.DataEntity.ItemsEntity.class, itemsEntity__Parcelable, "update_date", parcel.readString());

        return itemsEntity__Parcelable;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public EventModel.DataEntity.ItemsEntity getParcel() {
        return itemsEntity;
    }

    @SuppressWarnings("UnusedDeclaration")
    private static final class Creator implements Parcelable.Creator<EventModel$DataEntity$ItemsEntity$$Parcelable> {
        @Override
        public EventModel$DataEntity$ItemsEntity$$Parcelable createFromParcel(Parcel source) {
            return new EventModel$DataEntity$ItemsEntity$$Parcelable(source);
        }

        @Override
        public EventModel$DataEntity$ItemsEntity$$Parcelable[] newArray(int size) {
            return new EventModel$DataEntity$ItemsEntity$$Parcelable[size];
        }
    }
}
