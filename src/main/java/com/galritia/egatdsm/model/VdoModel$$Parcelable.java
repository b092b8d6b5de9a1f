/*
 * Copies a VdoModel tree to an Android Parcel and back by hand, reaching the model's private
 * fields through Parceler's InjectionUtil, since the model has no setters. writeToParcel descends
 * root → data → items → each item, and the Parcel constructor reads in the same order. Every
 * nullable object or list is preceded by an int marker, with -1 meaning null. CREATOR lets Android
 * rebuild the wrapper, and getParcel hands back the model.
 */
package com.galritia.egatdsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritia.egatdsm.model.VdoModel.DataEntity;
import com.galritia.egatdsm.model.VdoModel.DataEntity.ItemsEntity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/** Wraps a VdoModel, possibly null, for a Parcel; fields are read back in the order written. */
public class VdoModel$$Parcelable implements Parcelable, ParcelWrapper<VdoModel> {

    private VdoModel vdoModel;

    public static final VdoModel$$Parcelable.Creator CREATOR = new VdoModel$$Parcelable.Creator();

    public VdoModel$$Parcelable(Parcel parcel) {
        // The leading int is the marker written by writeToParcel: -1 means the wrapped model was
        // null, and any other value means a model body follows.
        this.vdoModel = parcel.readInt() == -1 ? null : readVdoModel(parcel);
    }

    public VdoModel$$Parcelable(VdoModel vdoModel) {
        this.vdoModel = vdoModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (vdoModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeVdoModel(vdoModel, parcel, flags);
        }
    }

    private VdoModel readVdoModel(Parcel parcel) {
        VdoModel model = new VdoModel();
        // Reads the data marker and, unless it is -1, the DataEntity body. The reflective set
        // stands in for the setter the model lacks.
        InjectionUtil.setField(VdoModel.class, model, "data", parcel.readInt() == -1 ? null : readDataEntity(parcel));
        return model;
    }

    private DataEntity readDataEntity(Parcel parcel) {
        DataEntity dataEntity = new DataEntity();
        // The list count doubles as its null marker: -1 restores a null list, 0 an empty list, and
        // 3 reads three entries.
        int size = parcel.readInt();
        List<ItemsEntity> items = null;
        if (size >= 0) {
            items = new ArrayList<ItemsEntity>();
            for (int i = 0; i < size; i++) {
                // Each entry has its own marker, so a null element in the written list comes back
                // as null at the same index.
                items.add(parcel.readInt() == -1 ? null : readItemsEntity(parcel));
            }
        }
        InjectionUtil.setField(DataEntity.class, dataEntity, "items", items);
        return dataEntity;
    }

    private ItemsEntity readItemsEntity(Parcel parcel) {
        ItemsEntity itemsEntity = new ItemsEntity();
        // Reading must follow writeItemsEntity's order exactly: id as an int, then title, detail,
        // picture, url and date_add as strings. Swapping two lines would shift every later value
        // into the wrong field.
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "id", Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "title", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "detail", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "picture", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "url", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "date_add", parcel.readString());
        return itemsEntity;
    }

    private void writeVdoModel(VdoModel model, Parcel parcel, int flags) {
        DataEntity data = InjectionUtil.getField(DataEntity.class, VdoModel.class, model, "data");
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            // Writes 1 before a non-null data object so that the reader knows a body follows.
            parcel.writeInt(1);
            writeDataEntity(data, parcel, flags);
        }
    }

    private void writeDataEntity(DataEntity dataEntity, Parcel parcel, int flags) {
        List<?> items = InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "items");
        if (items == null) {
            parcel.writeInt(-1);
        } else {
            // Writes the size rather than a flag, so one int covers both the null case (-1) and
            // the length.
            parcel.writeInt(items.size());
            for (Object item : items) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeItemsEntity((ItemsEntity) item, parcel, flags);
                }
            }
        }
    }

    private void writeItemsEntity(ItemsEntity itemsEntity, Parcel parcel, int flags) {
        // id is a primitive int, so it is fetched as Integer.TYPE and written without a null
        // marker.
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ItemsEntity.class, itemsEntity, "id").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "title"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "detail"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "picture"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "url"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "date_add"));
    }

    public int describeContents() {
        return 0;
    }

    public VdoModel getParcel() {
        return vdoModel;
    }

    private static final class Creator implements Parcelable.Creator<VdoModel$$Parcelable> {

        public VdoModel$$Parcelable createFromParcel(Parcel parcel) {
            return new VdoModel$$Parcelable(parcel);
        }

        public VdoModel$$Parcelable[] newArray(int size) {
            return new VdoModel$$Parcelable[size];
        }
    }
}
