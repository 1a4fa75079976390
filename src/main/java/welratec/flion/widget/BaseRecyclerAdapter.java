/*
 * Binds items to rows inflated through a view-binding factory, and narrows and highlights them by
 * a text query. add and addAll store each item in both lists. getFilter builds a Filter:
 * performFiltering scans a snapshot of getFilterSource, and publishResults replaces the shown
 * list, stores the query and passes the new row count to the two optional listeners.
 * onBindViewHolder first wires the item click, then lets the subclass fill the row, then paints a
 * yellow background over each case-insensitive match of the stored query in the views the subclass
 * lists.
 */
package welratec.flion.widget;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import welratec.flion.interfaces.VehicleListCallback;

/**
 * List adapter over view bindings. copyAll holds every item added; all holds the rows shown, which
 * are the filter source (copyAll unless a subclass narrows it) narrowed by the last search.
 * Subclasses bind one row in populateItem.
 */
public abstract class BaseRecyclerAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder<VB>> implements Filterable {

    /**
     * Tells whether an item matches a search query. Without one, an item matches when its
     * toString contains the query, ignoring case.
     */
    public interface FilterConsumer<T> {
        /**
         * Return true to keep the item. It is called only for non-empty queries, inside
         * performFiltering, which Filter runs on a worker thread.
         */
        boolean filter(T item, String query);
    }

    public static class MyViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public MyViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called with attachToParent false, so the RecyclerView attaches the row itself. The parent is
     * still passed, so the row XML's layout params apply.
     */
    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;
    private final ArrayList<T> all = new ArrayList<>();
    private final ArrayList<T> copyAll = new ArrayList<>();
    private FilterConsumer<T> filterConsumer;
    private Filter.FilterListener filterListener;
    private VehicleListCallback vehicleListCallback;
    private Function2<? super Integer, ? super T, Unit> onItemClick;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter filter;
    /** The last query applied, highlighted in the views from getSpannableViews. */
    private String query = "";

    public BaseRecyclerAdapter(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    protected abstract void populateItem(VB binding, T item, int position);

    /**
     * The row's text views in which the search query is highlighted.
     */
    protected ArrayList<TextView> getSpannableViews(VB itemView) {
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder<>(inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder<VB> holder, int position) {
        T item = all.get(position);
        // Set before populateItem, so a click listener the row sets on its root wins.
        if (onItemClick != null) {
            // getAdapterPosition is read at click time, so it follows later moves and is -1 once
            // the row has left the adapter. The item, though, stays the one bound here.
            holder.itemView.setOnClickListener(v -> onItemClick.invoke(holder.getAdapterPosition(), item));
        }
        populateItem(holder.binding, item, position);
        // Runs after populateItem, so it marks the text the subclass has just set. An empty query
        // leaves that text untouched.
        if (!query.isEmpty()) {
            for (TextView textView : getSpannableViews(holder.binding)) {
                highlight(textView);
            }
        }
    }

    private void highlight(TextView textView) {
        String text = textView.getText().toString();
        String q = query;
        // Example: query "ab" in "Cab Abba" matches at 1, and the next search starts at 3 and
        // matches at 4. That gives spans [1,3) and [4,6); matches never overlap.
        int start = indexOfIgnoreCase(text, q, 0);
        if (start < 0) return;
        // Built from the plain string, so any styling already on the view's text is lost when the
        // text is replaced.
        SpannableString spannable = new SpannableString(text);
        while (start >= 0) {
            spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + q.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = indexOfIgnoreCase(text, q, start + q.length());
        }
        textView.setText(spannable);
    }

    private static int indexOfIgnoreCase(String text, String q, int from) {
        // Stops once fewer than q.length() characters remain. An empty q would match at from, but
        // highlight is reached only with a non-empty query.
        for (int i = from; i + q.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, q, 0, q.length())) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * Returns the live shown list. Changing it from outside needs a notify call to reach the
     * screen.
     */
    public ArrayList<T> getAll() {
        return all;
    }

    public ArrayList<T> getCopyAll() {
        return copyAll;
    }

    public T getItemAtPosition(int position) {
        return all.get(position);
    }

    /**
     * Appended to the shown list whatever the active query is. A new item therefore shows until
     * the next filter run, even if it does not match.
     */
    public void addAll(Collection<? extends T> items) {
        all.addAll(items);
        copyAll.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        all.add(item);
        copyAll.add(item);
        notifyDataSetChanged();
    }

    public void add(int index, T item) {
        // Math.min clamps the index for each list separately. With a filter active, the item can
        // land at different positions: index 5 with 3 shown rows goes to position 3 in all, but to
        // position 5 in copyAll if it holds 6 or more items.
        all.add(Math.min(index, all.size()), item);
        copyAll.add(Math.min(index, copyAll.size()), item);
        notifyDataSetChanged();
    }

    public void clear() {
        all.clear();
        copyAll.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClick(Function2<? super Integer, ? super T, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Sets action as the view's click listener; each click invokes it with the view.
     */
    public void singleClick(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    public FilterConsumer<T> getFilterConsumer() {
        return filterConsumer;
    }

    public void setFilterConsumer(FilterConsumer<T> filterConsumer) {
        this.filterConsumer = filterConsumer;
    }

    /**
     * Told the number of rows shown after each search.
     */
    public void setFilterConsumer(Filter.FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Told the query (a status for the vehicle list) and the number of rows shown after each search.
     */
    public void setVehicleListCallback(VehicleListCallback vehicleListCallback) {
        this.vehicleListCallback = vehicleListCallback;
    }

    /**
     * The items that a search looks through: every item added, unless a subclass narrows them.
     */
    protected ArrayList<T> getFilterSource() {
        return copyAll;
    }

    /**
     * Both sides are lowercased with Locale.ENGLISH, so the device locale does not change the
     * result. For example, an item whose toString is "KA-01 Truck" matches the query "truck".
     */
    private boolean matches(T item, String query) {
        if (filterConsumer != null) return filterConsumer.filter(item, query);
        return String.valueOf(item).toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // A null constraint counts as an empty query, so every source item is kept.
                    String q = constraint == null ? "" : constraint.toString();
                    ArrayList<T> result = new ArrayList<>();
                    // Copies the source first, so the loop walks a fixed snapshot.
                    for (T item : new ArrayList<>(getFilterSource())) {
                        // An empty query shows every row.
                        if (q.isEmpty() || matches(item, q)) result.add(item);
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The query is stored here, together with the rows it produced, so later binds
                    // highlight the query whose results are shown.
                    query = constraint == null ? "" : constraint.toString();
                    all.clear();
                    all.addAll((ArrayList<T>) results.values);
                    notifyDataSetChanged();
                    // Both listeners get the row count only after the shown list has been replaced
                    // and notified.
                    if (filterListener != null) filterListener.onFilterComplete(all.size());
                    if (vehicleListCallback != null) vehicleListCallback.filterStatusCount(query, all.size());
                }
            };
        }
        return filter;
    }
}
