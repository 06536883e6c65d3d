/*
 * Shows the user's ticket list and opens an institution's detail screen when a ticket is tapped.
 * newInstance stores an int under the Tag key, and onViewCreated reads it back. onViewCreated then
 * sets up the list and starts a single request through TicketCollectionModule. A successful reply
 * replaces the adapter data, and the adapter's empty view shows while there are no tickets.
 */
package com.sybetra.music.training.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.TicketCollectionAdapter;
import com.sybetra.music.training.me.bean.MyTicketData;
import com.sybetra.music.training.me.module.TicketCollectionModule;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;

public class TicketCollectionFragment extends Fragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    private String userId;
    private String openId;
    TicketCollectionAdapter ticketCollectionAdapter;
    int mode;
    /**
     * Also used as the argument bundle key for the mode value.
     */
    public static final String Tag = "TicketCollectionFragment";

    /**
     * This is the way to create the fragment, because onViewCreated reads the arguments it sets.
     */
    public static TicketCollectionFragment newInstance(int mode) {
        TicketCollectionFragment fragment = new TicketCollectionFragment();
        Bundle args = new Bundle();
        args.putInt(Tag, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null if the fragment was not created through newInstance, and this line
        // would then throw.
        mode = getArguments().getInt(Tag);
        initRecyclerView();
        // The request runs after the adapter is attached, so the success callback always has an
        // adapter to fill.
        requestData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        BottomDecoration bottomDecoration = new BottomDecoration(getContext(), 0, 10);
        rv.addItemDecoration(bottomDecoration);

        ticketCollectionAdapter = new TicketCollectionAdapter(R.layout.item_ticket_colcetion);
        // The adapter shows this view whenever its data is empty, before the first reply included.
        ticketCollectionAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_ticket, null));
        rv.setAdapter(ticketCollectionAdapter);

        ticketCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches the row that was
                // tapped.
                String mechanismId = ticketCollectionAdapter.getData().get(position).getMechanismId();
                Intent intent = new Intent(getContext(), OrganizeDetailActivity.class);
                // The detail activity is given the institution id under the "ORGANIZE_ID_KEY"
                // extra.
                intent.putExtra("ORGANIZE_ID_KEY", mechanismId);
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        TicketCollectionModule ticketCollectionModule = new TicketCollectionModule();
        // The user is looked up through getView's context, so this only works while the view
        // exists.
        ticketCollectionModule.getMyTicket(getContext(), UserUtils.getUser(getView().getContext()).getId(), UserUtils.getUser(getView().getContext()).getOpenId(), new OnDataCallback<MyTicketData>() {
            @Override
            public void onSuccessResult(MyTicketData myTicketData) {
                // setNewData replaces the whole list rather than appending.
                ticketCollectionAdapter.setNewData(myTicketData.getTicketUrlList());
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound RecyclerView field is released when the view is destroyed.
        unbinder.unbind();
    }
}
