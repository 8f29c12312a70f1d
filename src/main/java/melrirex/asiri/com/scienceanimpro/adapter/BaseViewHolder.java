package melrirex.asiri.com.scienceanimpro.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base {@link RecyclerView.ViewHolder} implementation.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private BaseViewHolder(View viewHolder) {
        super(viewHolder);
    }

    /**
     * The marker argument is unused. Subclasses pass null.
     */
    public BaseViewHolder(View viewHolder, DefaultConstructorMarker marker) {
        this(viewHolder);
    }

    /**
     * Empty hook called from ItemAdapter.onViewDetachedFromWindow. Being final, subclasses cannot override it.
     */
    public final void onDetached() {
    }
}
