/*
 * Lets the user move people between a grid of chosen people and a searchable pool of unchosen
 * ones, then hands the chosen list back through OnHaulListener. newInstance packs both lists and a
 * position into the fragment arguments, onCreate unpacks them, and initView wires the two grids
 * and the search box. Tapping a pool cell moves its bean into hauledBeans, and the delete icon on
 * a chosen cell moves it back, keeping allUnhauledBeans in step so search filters the whole pool.
 * onDestroyView ends the search subscription.
 */
package com.mibetra.delivery.base.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.ViewMeasureUtils;
import com.mibetra.delivery.widget.gridview.NoScrollGridView;
import com.mibetra.delivery.widget.rx.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HaulManDialog extends CommDevDialog {

    /**
     * Beans currently chosen; HaulAdapter reads this list directly, so any change here needs
     * notifyDataSetChanged on that adapter.
     */
    private List<HaulManBean> hauledBeans = new ArrayList<>();
    /**
     * Pool entries visible in unhauledGrid. The ArrayAdapter is built on this list, so its add and
     * remove calls change this list, and each search result replaces its contents.
     */
    private List<HaulManBean> unhauledBeans = new ArrayList<>();
    /**
     * Full pool of unchosen beans, unaffected by the search filter; search results are drawn from
     * it, so every move into or out of the pool must update it too.
     */
    private List<HaulManBean> allUnhauledBeans = new ArrayList<>();

    private HaulAdapter hauledAdapter = null;
    private ArrayAdapter<HaulManBean> unhauledAdapter = null;

    private OnHaulListener listener;

    @BindView(R.id.hauledGrid)
    NoScrollGridView hauledGrid;
    @BindView(R.id.unhauledGrid)
    GridView unhauledGrid;
    @BindView(R.id.et_search)
    TextInputEditText et_search;

    /**
     * Index given by the caller, passed back unchanged to OnHaulListener.onConfirm.
     */
    private int position;

    private static final String HUALED_KEY = "hualed";
    private static final String UNHAULED_KEY = "unhualed";

    private Subscription searchSubscription = null;

    /**
     * True when the dialog was opened with no chosen beans; lets onConfirm close without a
     * callback if nothing was picked.
     */
    private boolean hauledEmpty = false;

    /**
     * Must run after view binding because it uses the bound grids and search field; the search
     * subscription it creates is released in onDestroyView.
     */
    private void initAdapters() {

        unhauledAdapter = new ArrayAdapter<>(activity, R.layout.dialog_haulman_hauleditem, R.id.txt_name, unhauledBeans);
        unhauledGrid.setAdapter(unhauledAdapter);
        // Deferred with post so the grid holds its items before its height is fitted; fitting is
        // repeated after each later change to the pool.
        unhauledGrid.post(() -> ViewMeasureUtils.fitGridViewHeight(activity, unhauledGrid));
        unhauledGrid.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the filtered unhauledBeans, so the bean is looked up there and then
            // removed from both pool lists.
            final HaulManBean bean = unhauledBeans.get(position);
            unhauledAdapter.remove(bean);
            ViewMeasureUtils.fitGridViewHeight(activity, unhauledGrid);
            allUnhauledBeans.remove(bean);
            hauledBeans.add(bean);
            hauledAdapter.notifyDataSetChanged();
        });

        hauledAdapter = new HaulAdapter();
        hauledGrid.setAdapter(hauledAdapter);

        // Each text change is debounced for 300 ms, then allUnhauledBeans is filtered by a
        // case-sensitive substring match on the user name; typing "an" keeps names containing "an"
        // but not "An", and empty text matches every name.
        searchSubscription = RxView.textChanges(et_search)
                .observeOn(Schedulers.io())
                .debounce(300, TimeUnit.MILLISECONDS)
                .flatMap(sequence ->
                        Observable.from(allUnhauledBeans)
                                .filter(s -> s.getUser_name().contains(sequence))
                                .toList()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Contents are replaced in place rather than the list being reassigned,
                    // because the ArrayAdapter holds this same list.
                    unhauledBeans.clear();
                    unhauledBeans.addAll(list);
                    unhauledAdapter.notifyDataSetChanged();
                    ViewMeasureUtils.fitGridViewHeight(activity, unhauledGrid);
                }, throwable -> KLog.d(throwable.getMessage()));
    }

    @Override
    protected void onConfirm() {
        // Closes without calling the listener only when the dialog started with no chosen beans
        // and none were added; otherwise the listener, set through setOnConfirmListener, receives
        // the current list, which may be empty if every starting bean was removed.
        if (hauledEmpty && ListTools.isEmpty(hauledBeans)) {
            dismiss();
        } else {
            listener.onConfirm(this, hauledBeans, position);
        }
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.dialog_haulman);
    }

    @Override
    protected void initView() {
        super.initView();
        initAdapters();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are the only source of data, so a dialog made without newInstance starts with
        // both lists empty and position 0.
        if (getArguments() != null) {
            if (!ListTools.isEmpty(getArguments().getParcelableArrayList(HUALED_KEY))) {
                hauledBeans.addAll(getArguments().getParcelableArrayList(HUALED_KEY));
                hauledEmpty = false;
            } else {
                hauledEmpty = true;
            }
            if (!ListTools.isEmpty(getArguments().getParcelableArrayList(UNHAULED_KEY))) {
                unhauledBeans.addAll(getArguments().getParcelableArrayList(UNHAULED_KEY));
                // Seeds the full pool with the same beans so the first search can find them.
                allUnhauledBeans.addAll(unhauledBeans);
            }
            position = getArguments().getInt("position");
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed before the views are torn down so a late debounced result cannot touch the
        // grid or adapter afterwards.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public static HaulManDialog newInstance(List<HaulManBean> hauledBeans, List<HaulManBean> unhauledBeans, int position) {
        final Bundle bundle = new Bundle();
        final HaulManDialog manDialog = new HaulManDialog();
        // The casts require callers to pass ArrayList instances; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(HUALED_KEY, (ArrayList<? extends Parcelable>) hauledBeans);
        bundle.putParcelableArrayList(UNHAULED_KEY, (ArrayList<? extends Parcelable>) unhauledBeans);
        bundle.putInt("position", position);
        manDialog.setArguments(bundle);
        return manDialog;
    }

    public HaulManDialog setOnConfirmListener(OnHaulListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Adapter for the chosen grid, reading hauledBeans directly and giving each cell a delete icon
     * that returns its bean to the pool.
     */
    class HaulAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hauledBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return hauledBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            final ItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.dialog_haulman_hauleditem, null);
                viewHolder = new ItemViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }
            final HaulManBean bean = hauledBeans.get(position);
            // The listener is reset on every bind, so it captures the cell's current position; the
            // bean at that index goes back into both pool lists and the pool grid is refitted.
            viewHolder.deleteIcon.setOnClickListener(view -> {
                final HaulManBean removed = hauledBeans.get(position);
                hauledBeans.remove(position);
                notifyDataSetChanged();
                unhauledAdapter.add(removed);
                ViewMeasureUtils.fitGridViewHeight(activity, unhauledGrid);
                allUnhauledBeans.add(removed);
            });
            viewHolder.nameText.setText(bean.getUser_name());
            return convertView;
        }

        class ItemViewHolder {
            ImageView deleteIcon;
            TextView nameText;

            public ItemViewHolder(View view) {
                deleteIcon = view.findViewById(R.id.iv_del);
                // Made visible only here; the unhauled grid uses the same item layout through
                // ArrayAdapter without this step.
                deleteIcon.setVisibility(View.VISIBLE);
                nameText = view.findViewById(R.id.txt_name);
            }
        }
    }

    /**
     * Callback for the confirm action, receiving this dialog, the chosen beans and the position
     * given to newInstance.
     */
    public interface OnHaulListener {

        void onConfirm(CoreDialog dialog, List<HaulManBean> beans, int position);

    }
}
