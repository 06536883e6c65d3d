/*
 * Shows a list of strings in a four-column grid inside a dialog whose OK button dismisses it.
 */
package com.sybetra.music.training.course.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.adapter.ComomListAdapter;

import java.util.List;

/**
 * 通用弹出列表dialog
 */
public class ComomListDialog extends Dialog {

    private Context mContext;
    /**
     * Handed to the adapter only in onCreate, when the dialog is first created or shown.
     */
    private List<String> dataLists;
    private RecyclerView mRecyclerView;
    private ComomListAdapter mComomListAdapter;
    private Button mBtn_ok;

    public ComomListDialog(@NonNull Context context, List<String> dataLists) {
        super(context);
        this.mContext = context;
        this.dataLists = dataLists;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        // initView must run first, because setListener uses the button that initView finds.
        initView();
        setListener();
    }

    private void setListener() {
        mBtn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mBtn_ok = (Button)findViewById(R.id.btn_ok);
        // Four columns, so ten strings fill rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mComomListAdapter = new ComomListAdapter(mContext);
        mRecyclerView.setAdapter(mComomListAdapter);
        // The adapter is built empty, then filled with the list given to the constructor.
        mComomListAdapter.upData(dataLists);
    }
}
