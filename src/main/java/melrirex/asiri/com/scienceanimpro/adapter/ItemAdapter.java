/*
 * RecyclerView adapter that shows a fixed number of rows from a DataSet, with position 1 as an
 * image row and every other position as a user row. getItemViewType turns a position into a
 * ViewType code. onCreateViewHolder maps that code back through ViewType's lookup table and
 * inflates the matching layout. onBindViewHolder then fills the holder from
 * dataSet.getItem(position). The row count comes from the constructor rather than from the
 * DataSet, so the DataSet must answer for every position below it.
 */
package melrirex.asiri.com.scienceanimpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import melrirex.asiri.com.scienceanimpro.DataSet;
import melrirex.asiri.com.scienceanimpro.R;

public final class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final int itemCount;

    private final DataSet dataSet;

    public ItemAdapter(int itemCount, DataSet dataSet) {
        super();
        this.itemCount = itemCount;
        this.dataSet = dataSet;
    }

    private final UserViewHolder inflateUserView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_user, parent, false);
        // Each user row gets its own listener bound to that row view, which opens WebViewActivity
        // for the name shown in the row.
        view.setOnClickListener(new UserClickListener(view));
        return new UserViewHolder(view);
    }

    private final ImageViewHolder inflateImageView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Dispatches on the holder's class rather than on the view type; image rows use only the
        // item's avatar resource.
        if (viewHolder instanceof UserViewHolder) {
            ((UserViewHolder) viewHolder).bind(dataSet.getItem(position));

        } else if (viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).bindImage(dataSet.getItem(position).getAvatar());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 1 gives code 2 (IMAGE); positions 0, 2, 3 and beyond give code 1
        // (USER).
        ViewType type = position == 1 ? ViewType.IMAGE : ViewType.USER;
        return type.getCode();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder inflateImageView;

        // Mask 2 makes USER the fallback, so an unknown code such as 7 still yields a user row.
        switch (ViewType.Companion.fromCodeDefault(ViewType.companion, viewType, null, 2, null)) {

            case USER:
                inflateImageView = inflateUserView(parent);
                break;

            case IMAGE:
                inflateImageView = inflateImageView(parent);
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        return inflateImageView;
    }

    enum ViewType {
        USER(1),
        IMAGE(2);

        public static final Companion companion = new Companion(null);

        private static final Map<Integer, ViewType> typesByCode;

        public static final Map<Integer, ViewType> getTypesByCode() {
            return typesByCode;
        }

        private final int code;

        ViewType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        static {
            ViewType[] values = values();
            int capacity = MapsKt.mapCapacity(values.length);
            // Builds a code-to-constant table, {1: USER, 2: IMAGE}, with a capacity of at least
            // 16; it is filled once, when the enum is first loaded.
            Map<Integer, ViewType> linkedHashMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(capacity, 16));
            for (ViewType viewType : values) {
                linkedHashMap.put(viewType.code, viewType);
            }
            typesByCode = linkedHashMap;
        }


        public static final class Companion {
            public final ViewType fromCode(int code, ViewType defaultValue) {
                Object obj = getTypesByCode().get(code);
                // A code missing from the table returns defaultValue, which may be null if no
                // fallback was supplied.
                return obj != null ? (ViewType) obj : defaultValue;
            }

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Mirrors a Kotlin default argument: when bit 2 of defaultsMask is set, the passed
             * default is discarded and USER is used; the last parameter is ignored.
             */
            public static ViewType fromCodeDefault(Companion companion, int code, ViewType defaultValue, int defaultsMask, Object unused) {
                if ((defaultsMask & 2) != 0) {
                    defaultValue = USER;
                }
                return companion.fromCode(code, defaultValue);
            }
        }
    }
}
