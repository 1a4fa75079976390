package com.welratec.report.overview.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welratec.report.overview.FixTableLayout;
import com.welratec.report.overview.interfaces.ITableData;
import com.welratec.report.overview.model.TableRowData;
import com.welratec.report.overview.model.TitleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Fills a FixTableLayout with one row per item and one column per title; the cells show the item's
 * getTableRowData in column order. Column 0 is the fixed first column. The rows shown can be
 * narrowed by a search (getFilter) and sorted by a column (sort).
 */
public abstract class BaseTableAdapter<T extends ITableData> implements Filterable {

    /**
     * Tells whether an item matches a search query. Without one, an item matches when any of its
     * cells contains the query, ignoring case.
     */
    public interface FilterConsumer<T> {
        boolean test(T item, String query);
    }

    private final FixTableLayout tableLayout;
    private final ArrayList<TitleItem> titles;
    private final ArrayList<T> all = new ArrayList<>();
    private final ArrayList<T> filterData = new ArrayList<>();
    private final TableAdapter leftAdapter = new TableAdapter(true);
    private final TableAdapter adapter = new TableAdapter(false);
    private String query = "";
    private int sortColumn = -1;
    private boolean sortDescending;
    private Filter filter;
    private FilterConsumer<T> filterConsumer;
    private Consumer<Boolean> filterStateConsumer;
    private Function3<? super Integer, ? super List<TextView>, ? super List<ImageView>, Unit> onBindCellView;
    private Function4<? super Integer, ? super TextView, ? super ImageView, ? super T, Unit> onBindCellLeftHeaderView;
    private Function3<? super Integer, ? super TextView, ? super TitleItem, Unit> onTitleClick;
    private Function2<? super Integer, ? super T, Unit> onItemClick;

    /**
     * @param bottomText titles of a totals row under the table; the screens pass none
     * @param cornerText title of the fixed first column
     */
    public BaseTableAdapter(FixTableLayout tableLayout, ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText, String cornerText) {
        this.tableLayout = tableLayout;
        this.titles = titles;
        FrameLayout corner = tableLayout.getCornerCell();
        corner.getLayoutParams().width = dp(titles.get(0).getWidth());
        ((TextView) corner.getChildAt(0)).setText(cornerText);
        corner.setOnClickListener(v -> titleClicked(0, (TextView) corner.getChildAt(0)));
        tableLayout.getTitleRow().removeAllViews();
        for (int i = 1; i < titles.size(); i++) {
            FrameLayout cell = tableLayout.createCell(titles.get(i), true);
            TextView text = (TextView) cell.getChildAt(0);
            text.setText(titles.get(i).getTitle());
            int column = i;
            cell.setOnClickListener(v -> titleClicked(column, text));
            tableLayout.getTitleRow().addView(cell);
        }
        tableLayout.getLeftList().setAdapter(leftAdapter);
        tableLayout.getBodyList().setAdapter(adapter);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                tableLayout.getResources().getDisplayMetrics());
    }

    private void titleClicked(int column, TextView textView) {
        if (onTitleClick != null && titles.get(column).isSort()) {
            onTitleClick.invoke(column, textView, titles.get(column));
        }
    }

    public T getItemAtPosition(int row) {
        return filterData.get(row);
    }

    /** The rows shown: all rows narrowed by the last search. */
    public List<T> getFilterData() {
        return filterData;
    }

    /** The adapter of the scrolling cells; getRawItemCount is the number of rows before searching. */
    public TableAdapter getAdapter() {
        return adapter;
    }

    public void addData(ArrayList<T> items) {
        all.addAll(items);
        refresh();
    }

    public void clear() {
        all.clear();
        refresh();
    }

    /**
     * Sorts the rows with the comparator; sorting the same column again reverses the order.
     */
    public void sort(int column, Comparator<T> comparator) {
        sortDescending = column == sortColumn && !sortDescending;
        sortColumn = column;
        Collections.sort(all, sortDescending ? Collections.reverseOrder(comparator) : comparator);
        refresh();
    }

    /** Shows the image in place of the cell's text. */
    public void setImage(@DrawableRes int resId, ImageView imageView, TextView textView) {
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

    private void refresh() {
        filterData.clear();
        for (T item : all) {
            if (matches(item, query)) filterData.add(item);
        }
        leftAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    private boolean matches(T item, String query) {
        if (query.isEmpty()) return true;
        if (filterConsumer != null) return filterConsumer.test(item, query);
        String lower = query.toLowerCase(Locale.ENGLISH);
        for (TableRowData cell : item.getTableRowData()) {
            if (cell.getValue() != null && cell.getValue().toLowerCase(Locale.ENGLISH).contains(lower)) return true;
        }
        return false;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    results.values = constraint == null ? "" : constraint.toString();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    query = (String) results.values;
                    refresh();
                    if (filterStateConsumer != null) {
                        try {
                            filterStateConsumer.accept(query.isEmpty());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        return filter;
    }

    public FilterConsumer<T> getFilterConsumer() {
        return filterConsumer;
    }

    public void setFilterConsumer(FilterConsumer<T> filterConsumer) {
        this.filterConsumer = filterConsumer;
    }

    /** Told after each search whether it shows every row (true) or a narrowed set (false). */
    public void setFilterConsumer(Consumer<Boolean> filterStateConsumer) {
        this.filterStateConsumer = filterStateConsumer;
    }

    public Function3<? super Integer, ? super List<TextView>, ? super List<ImageView>, Unit> getOnBindCellView() {
        return onBindCellView;
    }

    /** Called for each row of scrolling cells with its text and image views, indexed by column. */
    public void setOnBindCellView(
            Function3<? super Integer, ? super List<TextView>, ? super List<ImageView>, Unit> onBindCellView) {
        this.onBindCellView = onBindCellView;
    }

    public Function4<? super Integer, ? super TextView, ? super ImageView, ? super T, Unit> getOnBindCellLeftHeaderView() {
        return onBindCellLeftHeaderView;
    }

    /** Called for each first-column cell with its text and image views and its item. */
    public void setOnBindCellLeftHeaderView(
            Function4<? super Integer, ? super TextView, ? super ImageView, ? super T, Unit> onBindCellLeftHeaderView) {
        this.onBindCellLeftHeaderView = onBindCellLeftHeaderView;
    }

    /** Called with the column, title view and title when a sortable column title is tapped. */
    public void setOnTitleClick(Function3<? super Integer, ? super TextView, ? super TitleItem, Unit> onTitleClick) {
        this.onTitleClick = onTitleClick;
    }

    public void setOnItemClick(Function2<? super Integer, ? super T, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ArrayList<TextView> texts = new ArrayList<>();
        final ArrayList<ImageView> images = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
            for (int i = 0; i < row.getChildCount(); i++) {
                FrameLayout cell = (FrameLayout) row.getChildAt(i);
                texts.add((TextView) cell.getChildAt(0));
                images.add((ImageView) cell.getChildAt(1));
            }
        }
    }

    /**
     * Rows of the first column (left) or of the other columns. A row of the other columns keeps a
     * hidden cell for column 0, so its views are indexed by column.
     */
    public class TableAdapter extends RecyclerView.Adapter<RowHolder> {
        private final boolean left;

        TableAdapter(boolean left) {
            this.left = left;
        }

        public int getRawItemCount() {
            return all.size();
        }

        @Override
        public int getItemCount() {
            return filterData.size();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < (left ? 1 : titles.size()); i++) {
                FrameLayout cell = tableLayout.createCell(titles.get(i), false);
                if (!left && i == 0) cell.setVisibility(View.GONE);
                row.addView(cell);
            }
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            T item = filterData.get(position);
            ArrayList<TableRowData> cells = item.getTableRowData();
            for (int i = 0; i < holder.texts.size(); i++) {
                TextView text = holder.texts.get(i);
                ImageView image = holder.images.get(i);
                text.setText(i < cells.size() ? cells.get(i).getValue() : "");
                text.setVisibility(View.VISIBLE);
                text.setOnClickListener(null);
                text.setClickable(false);
                image.setVisibility(View.GONE);
                image.setOnClickListener(null);
                image.setClickable(false);
            }
            holder.itemView.setOnClickListener(v -> {
                int row = holder.getAdapterPosition();
                if (onItemClick != null && row != RecyclerView.NO_POSITION) onItemClick.invoke(row, filterData.get(row));
            });
            if (left) {
                if (onBindCellLeftHeaderView != null) {
                    onBindCellLeftHeaderView.invoke(position, holder.texts.get(0), holder.images.get(0), item);
                }
            } else if (onBindCellView != null) {
                onBindCellView.invoke(position, holder.texts, holder.images);
            }
        }
    }
}
