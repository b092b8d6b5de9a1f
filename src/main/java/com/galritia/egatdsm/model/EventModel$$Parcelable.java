/*
 * Writes an EventModel into a Parcel and reads it back, so the model can travel in an Intent or
 * Bundle. Its fields are private with no setters, so InjectionUtil reads and sets them by
 * reflection. Each list goes out as its size, or -1 for null, followed by its elements; each
 * category is prefixed by 1, or -1 when null. Events are written and read through
 * EventModel$DataEntity$ItemsEntity$$Parcelable, and every read must consume values in exactly the
 * order they were written.
 */
package com.galritia.egatdsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritia.egatdsm.model.EventModel.DataEntity;
import com.galritia.egatdsm.model.EventModel.DataEntity.ItemsEntity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/** Wraps an EventModel, possibly null, for a Parcel; each event goes through its own wrapper. */
public class EventModel$$Parcelable implements Parcelable, ParcelWrapper<EventModel> {

    private EventModel eventModel;

    public static final EventModel$$Parcelable.Creator CREATOR = new EventModel$$Parcelable.Creator();

    public EventModel$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null model, matching what writeToParcel puts first.
        this.eventModel = parcel.readInt() == -1 ? null : readEventModel(parcel);
    }

    public EventModel$$Parcelable(EventModel eventModel) {
        this.eventModel = eventModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (eventModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEventModel(eventModel, parcel, flags);
        }
    }

    private EventModel readEventModel(Parcel parcel) {
        EventModel model = new EventModel();
        int size = parcel.readInt();
        List<DataEntity> data = null;
        // A size of -1 restores a null list, so a null list and an empty one come back as
        // different values.
        if (size >= 0) {
            data = new ArrayList<DataEntity>();
            for (int i = 0; i < size; i++) {
                // Each category has its own present-or-null flag ahead of its fields.
                data.add(parcel.readInt() == -1 ? null : readDataEntity(parcel));
            }
        }
        InjectionUtil.setField(EventModel.class, model, "data", data);
        return model;
    }

    private DataEntity readDataEntity(Parcel parcel) {
        DataEntity dataEntity = new DataEntity();
        // The order must mirror writeDataEntity: id, category_name, then the items list.
        InjectionUtil.setField(DataEntity.class, dataEntity, "id", parcel.readString());
        InjectionUtil.setField(DataEntity.class, dataEntity, "category_name", parcel.readString());
        int size = parcel.readInt();
        List<ItemsEntity> items = null;
        if (size >= 0) {
            items = new ArrayList<ItemsEntity>();
            for (int i = 0; i < size; i++) {
                // This read and the matching write below must use the same bytes per event, or
                // every later value in the parcel shifts.
                items.add(new EventModel$DataEntity$ItemsEntity$$Parcelable(parcel).getParcel());
            }
        }
        InjectionUtil.setField(DataEntity.class, dataEntity, "items", items);
        return dataEntity;
    }

    private void writeEventModel(EventModel model, Parcel parcel, int flags) {
        // A null list writes -1 and no elements.
        List<?> data = InjectionUtil.getField(List.class, EventModel.class, model, "data");
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            // A list of [entity, null] writes 2, then 1 and that entity's fields, then -1.
            parcel.writeInt(data.size());
            for (Object dataEntity : data) {
                if (dataEntity == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDataEntity((DataEntity) dataEntity, parcel, flags);
                }
            }
        }
    }

    private void writeDataEntity(DataEntity dataEntity, Parcel parcel, int flags) {
        parcel.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "id"));
        parcel.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "category_name"));
        List<?> items = InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "items");
        if (items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(items.size());
            for (Object item : items) {
                // Unlike categories, no flag is written here ahead of each event; each event goes
                // through the item wrapper's writeToParcel.
                new EventModel$DataEntity$ItemsEntity$$Parcelable((ItemsEntity) item).writeToParcel(parcel, flags);
            }
        }
    }

    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public EventModel getParcel() {
        return eventModel;
    }

    /**
     * Android finds CREATOR by that name when unparcelling and rebuilds the wrapper through the
     * Parcel constructor.
     */
    private static final class Creator implements Parcelable.Creator<EventModel$$Parcelable> {

        public EventModel$$Parcelable createFromParcel(Parcel parcel) {
            return new EventModel$$Parcelable(parcel);
        }

        public EventModel$$Parcelable[] newArray(int size) {
            return new EventModel$$Parcelable[size];
        }
    }
}
